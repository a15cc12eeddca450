/*
 * Writes BatteryDetailBean entities into an ObjectBox store. Each property id is copied from
 * BatteryDetailBean_ into a static constant. put reads the entity's 48 string fields and passes
 * them four at a time through twelve collect400000 calls. It follows these with one collect004000
 * call carrying the long instDateL, the three boolean flags and the entity id. The first call
 * opens the record with flag 1, the middle ones add to it with flag 0, and the last closes it with
 * flag 2 and returns the stored id, which is written back to the entity. CursorFactory builds this
 * cursor for the ObjectBox runtime.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

public final class BatteryDetailBeanCursor extends Cursor<BatteryDetailBean> {
    /**
     * This id reader is taken from BatteryDetailBean_, and getId delegates to it.
     */
    public static final BatteryDetailBean_.EntityIdGetter idGetter = BatteryDetailBean_.__ID_GETTER;
    /**
     * Each of these constants holds the numeric property id from the metadata class. put passes
     * them to tell the store which property each value belongs to, so swapping two constants would
     * store values under the wrong property.
     */
    public static final int dataId = com.ixreno.lib_base.bean.BatteryDetailBean_.data.id;
    public static final int instDateId = com.ixreno.lib_base.bean.BatteryDetailBean_.instDate.id;
    public static final int instDateLId = com.ixreno.lib_base.bean.BatteryDetailBean_.instDateL.id;
    public static final int macId = com.ixreno.lib_base.bean.BatteryDetailBean_.mac.id;
    public static final int nameId = com.ixreno.lib_base.bean.BatteryDetailBean_.name.id;
    public static final int totalVoltageId = com.ixreno.lib_base.bean.BatteryDetailBean_.totalVoltage.id;
    public static final int totalVoltage3Id = com.ixreno.lib_base.bean.BatteryDetailBean_.totalVoltage3.id;
    public static final int currentId = com.ixreno.lib_base.bean.BatteryDetailBean_.current.id;
    public static final int residualCapacityId = com.ixreno.lib_base.bean.BatteryDetailBean_.residualCapacity.id;
    public static final int standarCapacityId = com.ixreno.lib_base.bean.BatteryDetailBean_.standarCapacity.id;
    public static final int cyclesId = com.ixreno.lib_base.bean.BatteryDetailBean_.cycles.id;
    public static final int dateOfProductionId = com.ixreno.lib_base.bean.BatteryDetailBean_.dateOfProduction.id;
    public static final int equilibriumId = com.ixreno.lib_base.bean.BatteryDetailBean_.equilibrium.id;
    public static final int equilibriumHighId = com.ixreno.lib_base.bean.BatteryDetailBean_.equilibriumHigh.id;
    public static final int protectionOfStateId = com.ixreno.lib_base.bean.BatteryDetailBean_.ProtectionOfState.id;
    public static final int stateId = com.ixreno.lib_base.bean.BatteryDetailBean_.state.id;
    public static final int softwareVersionId = com.ixreno.lib_base.bean.BatteryDetailBean_.SoftwareVersion.id;
    public static final int residualCapacityPercentageId = com.ixreno.lib_base.bean.BatteryDetailBean_.residualCapacityPercentage.id;
    public static final int controlStateId = com.ixreno.lib_base.bean.BatteryDetailBean_.controlState.id;
    /**
     * isCharge, isDisCharge and weakCurrent are booleans, so they travel in the final long call
     * instead of among the strings.
     */
    public static final int isChargeId = com.ixreno.lib_base.bean.BatteryDetailBean_.isCharge.id;
    public static final int isDisChargeId = com.ixreno.lib_base.bean.BatteryDetailBean_.isDisCharge.id;
    public static final int weakCurrentId = com.ixreno.lib_base.bean.BatteryDetailBean_.weakCurrent.id;
    public static final int batteryNumberId = com.ixreno.lib_base.bean.BatteryDetailBean_.batteryNumber.id;
    public static final int numberNTCId = com.ixreno.lib_base.bean.BatteryDetailBean_.numberNTC.id;
    public static final int temperatureId = com.ixreno.lib_base.bean.BatteryDetailBean_.temperature.id;
    public static final int temperatureMOSId = com.ixreno.lib_base.bean.BatteryDetailBean_.temperatureMOS.id;
    public static final int temperaturePowerId = com.ixreno.lib_base.bean.BatteryDetailBean_.temperaturePower.id;
    public static final int temperatureMaxId = com.ixreno.lib_base.bean.BatteryDetailBean_.temperatureMax.id;
    /**
     * This one is written without the package prefix, but it resolves to the same class because
     * both share a package.
     */
    public static final int temperatureMinId = BatteryDetailBean_.temperatureMin.id;
    public static final int maxVoltageId = com.ixreno.lib_base.bean.BatteryDetailBean_.maxVoltage.id;
    public static final int minVoltageId = com.ixreno.lib_base.bean.BatteryDetailBean_.minVoltage.id;
    public static final int minVoltageIndexId = com.ixreno.lib_base.bean.BatteryDetailBean_.minVoltageIndex.id;
    public static final int maxVoltageIndexId = com.ixreno.lib_base.bean.BatteryDetailBean_.maxVoltageIndex.id;
    public static final int averageVoltageId = com.ixreno.lib_base.bean.BatteryDetailBean_.averageVoltage.id;
    public static final int difVoltageId = com.ixreno.lib_base.bean.BatteryDetailBean_.difVoltage.id;
    public static final int hsocId = com.ixreno.lib_base.bean.BatteryDetailBean_.hsoc.id;
    public static final int serialNumberId = com.ixreno.lib_base.bean.BatteryDetailBean_.serialNumber.id;
    public static final int sohId = com.ixreno.lib_base.bean.BatteryDetailBean_.SOH.id;
    public static final int workStateId = com.ixreno.lib_base.bean.BatteryDetailBean_.workState.id;
    public static final int bootVersionId = com.ixreno.lib_base.bean.BatteryDetailBean_.bootVersion.id;
    public static final int updateNameId = com.ixreno.lib_base.bean.BatteryDetailBean_.updateName.id;
    public static final int fullCapacityId = com.ixreno.lib_base.bean.BatteryDetailBean_.fullCapacity.id;
    public static final int nominalCapacityId = com.ixreno.lib_base.bean.BatteryDetailBean_.nominalCapacity.id;
    public static final int dischargeTimeId = com.ixreno.lib_base.bean.BatteryDetailBean_.dischargeTime.id;
    public static final int chargeTimeId = com.ixreno.lib_base.bean.BatteryDetailBean_.chargeTime.id;
    public static final int chargeIntervalNowId = com.ixreno.lib_base.bean.BatteryDetailBean_.chargeIntervalNow.id;
    public static final int chargeIntervalMoreId = com.ixreno.lib_base.bean.BatteryDetailBean_.chargeIntervalMore.id;
    public static final int hardwareVersionId = com.ixreno.lib_base.bean.BatteryDetailBean_.hardwareVersion.id;
    public static final int samplingCorrectionId = com.ixreno.lib_base.bean.BatteryDetailBean_.SamplingCorrection.id;
    public static final int errTimesId = com.ixreno.lib_base.bean.BatteryDetailBean_.errTimes.id;
    public static final int passwordId = com.ixreno.lib_base.bean.BatteryDetailBean_.password.id;
    public static final int batteryModelId = com.ixreno.lib_base.bean.BatteryDetailBean_.batteryModel.id;


    /**
     * The transaction and native cursor handle come from the ObjectBox runtime through
     * CursorFactory, while BatteryDetailBean_.__INSTANCE supplies the entity metadata.
     */
    public BatteryDetailBeanCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, BatteryDetailBean_.__INSTANCE, boxStore);
    }

    /**
     * Returns the entity's id field through the shared getter, which is the field put writes the
     * assigned id into.
     */
    public long getId(BatteryDetailBean entity) {
        return idGetter.getId(entity);
    }

    /**
     * Builds one stored record from the entity through thirteen native calls on this cursor. Each
     * string getter is read once into a local, so the null check and the value passed to the store
     * agree.
     */
    @Override
    public final long put(BatteryDetailBean entity) {
        String data = entity.getData();
        // A null string is paired with property id 0, which leaves that slot out of the record.
        // For example, if data is null and the other three are set, this call writes only
        // instDate, mac and name.
        int __id1 = data != null ? dataId : 0;
        String instDate = entity.getInstDate();
        int __id2 = instDate != null ? instDateId : 0;
        String mac = entity.getMac();
        int __id3 = mac != null ? macId : 0;
        String name = entity.getName();
        int __id4 = name != null ? nameId : 0;
        // Flag 1 starts a new put sequence, so this call must come first. The key 0L is a
        // placeholder because the real id is given only in the closing call.
        collect400000(cursor, 0L, 1, __id1, data, __id2, instDate, __id3, mac, __id4, name);
        String totalVoltage = entity.getTotalVoltage();
        int __id5 = totalVoltage != null ? totalVoltageId : 0;
        String totalVoltage3 = entity.getTotalVoltage3();
        int __id6 = totalVoltage3 != null ? totalVoltage3Id : 0;
        String current = entity.getCurrent();
        int __id7 = current != null ? currentId : 0;
        String residualCapacity = entity.getResidualCapacity();
        int __id8 = residualCapacity != null ? residualCapacityId : 0;
        // Flag 0 and key 0 continue the sequence begun above. How the strings are grouped into
        // fours does not change which property a value lands in, since each value carries its own
        // property id.
        collect400000(cursor, 0, 0, __id5, totalVoltage, __id6, totalVoltage3, __id7, current, __id8, residualCapacity);
        String standarCapacity = entity.getStandarCapacity();
        int __id9 = standarCapacity != null ? standarCapacityId : 0;
        String cycles = entity.getCycles();
        int __id10 = cycles != null ? cyclesId : 0;
        String dateOfProduction = entity.getDateOfProduction();
        int __id11 = dateOfProduction != null ? dateOfProductionId : 0;
        String equilibrium = entity.getEquilibrium();
        int __id12 = equilibrium != null ? equilibriumId : 0;
        // Every group repeats the same pattern: read four strings, zero the id of each null one,
        // and pass them together.
        collect400000(cursor, 0, 0, __id9, standarCapacity, __id10, cycles, __id11, dateOfProduction, __id12, equilibrium);
        String equilibriumHigh = entity.getEquilibriumHigh();
        int __id13 = equilibriumHigh != null ? equilibriumHighId : 0;
        String protectionOfState = entity.getProtectionOfState();
        int __id14 = protectionOfState != null ? protectionOfStateId : 0;
        String state = entity.getState();
        int __id15 = state != null ? stateId : 0;
        String softwareVersion = entity.getSoftwareVersion();
        int __id16 = softwareVersion != null ? softwareVersionId : 0;
        collect400000(cursor, 0, 0, __id13, equilibriumHigh, __id14, protectionOfState, __id15, state, __id16, softwareVersion);
        String residualCapacityPercentage = entity.getResidualCapacityPercentage();
        int __id17 = residualCapacityPercentage != null ? residualCapacityPercentageId : 0;
        String controlState = entity.getControlState();
        int __id18 = controlState != null ? controlStateId : 0;
        String batteryNumber = entity.getBatteryNumber();
        int __id19 = batteryNumber != null ? batteryNumberId : 0;
        String numberNTC = entity.getNumberNTC();
        int __id20 = numberNTC != null ? numberNTCId : 0;
        // These values are stored as text like every value in the string calls, and the store does
        // no numeric conversion on them.
        collect400000(cursor, 0, 0, __id17, residualCapacityPercentage, __id18, controlState, __id19, batteryNumber, __id20, numberNTC);
        String temperature = entity.getTemperature();
        int __id21 = temperature != null ? temperatureId : 0;
        String temperatureMOS = entity.getTemperatureMOS();
        int __id22 = temperatureMOS != null ? temperatureMOSId : 0;
        String temperaturePower = entity.getTemperaturePower();
        int __id23 = temperaturePower != null ? temperaturePowerId : 0;
        String temperatureMax = entity.getTemperatureMax();
        int __id24 = temperatureMax != null ? temperatureMaxId : 0;
        // The five temperature fields are split between this call and the next, because each call
        // carries at most four strings.
        collect400000(cursor, 0, 0, __id21, temperature, __id22, temperatureMOS, __id23, temperaturePower, __id24, temperatureMax);
        String temperatureMin = entity.getTemperatureMin();
        int __id25 = temperatureMin != null ? temperatureMinId : 0;
        String _maxVoltage = entity.getMaxVoltage();
        int __id26 = _maxVoltage != null ? maxVoltageId : 0;
        String minVoltage = entity.getMinVoltage();
        int __id27 = minVoltage != null ? minVoltageId : 0;
        String minVoltageIndex = entity.getMinVoltageIndex();
        int __id28 = minVoltageIndex != null ? minVoltageIndexId : 0;
        // _maxVoltage is stored under maxVoltageId like any other field; only the local variable's
        // name differs.
        collect400000(cursor, 0, 0, __id25, temperatureMin, __id26, _maxVoltage, __id27, minVoltage, __id28, minVoltageIndex);
        String maxVoltageIndex = entity.getMaxVoltageIndex();
        int __id29 = maxVoltageIndex != null ? maxVoltageIndexId : 0;
        String averageVoltage = entity.getAverageVoltage();
        int __id30 = averageVoltage != null ? averageVoltageId : 0;
        String difVoltage = entity.getDifVoltage();
        int __id31 = difVoltage != null ? difVoltageId : 0;
        String hsoc = entity.getHsoc();
        int __id32 = hsoc != null ? hsocId : 0;
        collect400000(cursor, 0, 0, __id29, maxVoltageIndex, __id30, averageVoltage, __id31, difVoltage, __id32, hsoc);
        String serialNumber = entity.getSerialNumber();
        int __id33 = serialNumber != null ? serialNumberId : 0;
        String SOH = entity.getSOH();
        int __id34 = SOH != null ? sohId : 0;
        String workState = entity.getWorkState();
        int __id35 = workState != null ? workStateId : 0;
        String bootVersion = entity.getBootVersion();
        int __id36 = bootVersion != null ? bootVersionId : 0;
        collect400000(cursor, 0, 0, __id33, serialNumber, __id34, SOH, __id35, workState, __id36, bootVersion);
        String updateName = entity.getUpdateName();
        int __id37 = updateName != null ? updateNameId : 0;
        String fullCapacity = entity.getFullCapacity();
        int __id38 = fullCapacity != null ? fullCapacityId : 0;
        String nominalCapacity = entity.getNominalCapacity();
        int __id39 = nominalCapacity != null ? nominalCapacityId : 0;
        String dischargeTime = entity.getDischargeTime();
        int __id40 = dischargeTime != null ? dischargeTimeId : 0;
        collect400000(cursor, 0, 0, __id37, updateName, __id38, fullCapacity, __id39, nominalCapacity, __id40, dischargeTime);
        String chargeTime = entity.getChargeTime();
        int __id41 = chargeTime != null ? chargeTimeId : 0;
        String chargeIntervalNow = entity.getChargeIntervalNow();
        int __id42 = chargeIntervalNow != null ? chargeIntervalNowId : 0;
        String chargeIntervalMore = entity.getChargeIntervalMore();
        int __id43 = chargeIntervalMore != null ? chargeIntervalMoreId : 0;
        String hardwareVersion = entity.getHardwareVersion();
        int __id44 = hardwareVersion != null ? hardwareVersionId : 0;
        collect400000(cursor, 0, 0, __id41, chargeTime, __id42, chargeIntervalNow, __id43, chargeIntervalMore, __id44, hardwareVersion);
        String samplingCorrection = entity.getSamplingCorrection();
        int __id45 = samplingCorrection != null ? samplingCorrectionId : 0;
        String errTimes = entity.getErrTimes();
        int __id46 = errTimes != null ? errTimesId : 0;
        String password = entity.getPassword();
        int __id47 = password != null ? passwordId : 0;
        String batteryModel = entity.getBatteryModel();
        int __id48 = batteryModel != null ? batteryModelId : 0;
        // This is the twelfth and last string call, so by here all 48 string fields have been
        // handed over.
        collect400000(cursor, 0, 0, __id45, samplingCorrection, __id46, errTimes, __id47, password, __id48, batteryModel);
        // Flag 2 completes the record and returns its id. An entity.id of 0 asks the store for a
        // new id, while a nonzero id replaces the stored object with that id. The booleans become
        // 1 or 0. Unlike the strings, these four values always use their real property ids, so
        // they are written even when false or 0.
        long __assignedId = collect004000(cursor, entity.id, 2, instDateLId, entity.getInstDateL(), isChargeId, entity.isCharge() ? 1 : 0, isDisChargeId, entity.isDisCharge() ? 1 : 0, weakCurrentId, entity.isWeakCurrent() ? 1 : 0);
        // Writing the id back means a second put of the same object updates the stored record
        // instead of inserting a copy.
        entity.id = __assignedId;
        return __assignedId;
    }

    /**
     * Lets the store create a cursor bound to a given transaction and native handle, and it keeps
     * no state of its own.
     */
    public static final class CursorFactory implements io.objectbox.internal.CursorFactory<BatteryDetailBean> {
        @Override
        public Cursor<BatteryDetailBean> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new BatteryDetailBeanCursor(tx, cursor, boxStore);
        }
    }
}
