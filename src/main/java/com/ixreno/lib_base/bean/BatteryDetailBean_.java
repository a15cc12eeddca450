/*
 * Describes the BatteryDetailBean entity to the ObjectBox database: its name, its entity id, a
 * descriptor for each persisted field, which field is the primary key, and how to create cursors
 * and read ids. ObjectBox asks for these through the EntityInfo getters. Each getter returns one
 * of the static constants declared above it, so every instance gives the same answers. Queries
 * elsewhere can name a column through the static Property fields. Static fields initialize in
 * textual order, so the singleton must exist before the properties that point to it, and the
 * properties must exist before the arrays that collect them.
 */
package com.ixreno.lib_base.bean;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class BatteryDetailBean_ implements EntityInfo<BatteryDetailBean> {

    public final static String __DB_NAME = "BatteryDetailBean";

    /**
     * Model id of this entity, returned by getEntityId; BleBean_ uses 7, so the two entities are
     * told apart by this number.
     */
    public final static int __ENTITY_ID = 2;
    public final static String __ENTITY_NAME = "BatteryDetailBean";

    public final static Class<BatteryDetailBean> __ENTITY_CLASS = BatteryDetailBean.class;

    /**
     * Handed to ObjectBox through getCursorFactory to build the cursor that reads and writes
     * BatteryDetailBean records.
     */
    public final static CursorFactory<BatteryDetailBean> __CURSOR_FACTORY = new BatteryDetailBeanCursor.CursorFactory();

    /**
     * A single stateless reader of the id field, returned by getIdGetter.
     */
    public final static EntityIdGetter __ID_GETTER = new EntityIdGetter();


    /**
     * Must be declared before the Property fields. Static fields initialize top to bottom, and
     * each Property receives __INSTANCE as its owner, which would still be null if this line came
     * later.
     */
    public final static BatteryDetailBean_ __INSTANCE = new BatteryDetailBean_();


    /**
     * In each Property the second argument is the ordinal, which equals the property's index in
     * __ALL_PROPERTIES, and the third is the model property id; the type and name follow. Here
     * data is ordinal 0 with id 1.
     */
    public final static Property<BatteryDetailBean> data = new Property<>(__INSTANCE, 0, 1, String.class, "data");


    public final static Property<BatteryDetailBean> instDate = new Property<>(__INSTANCE, 1, 2, String.class, "instDate");


    /**
     * Ordinal and id need not agree: instDateL sits at ordinal 2 but has property id 53, and no
     * property here uses ids 23 or 33, so an id cannot be derived from a position.
     */
    public final static Property<BatteryDetailBean> instDateL = new Property<>(__INSTANCE, 2, 53, long.class, "instDateL");


    public final static Property<BatteryDetailBean> mac = new Property<>(__INSTANCE, 3, 3, String.class, "mac");


    public final static Property<BatteryDetailBean> name = new Property<>(__INSTANCE, 4, 4, String.class, "name");

    /**
     * The extra true marks id as the primary key, with "id" as its database name; it is the
     * property aliased by __ID_PROPERTY, and EntityIdGetter reads the same field.
     */
    public final static Property<BatteryDetailBean> id = new Property<>(__INSTANCE, 5, 5, long.class, "id", true, "id");


    public final static Property<BatteryDetailBean> totalVoltage = new Property<>(__INSTANCE, 6, 6, String.class, "totalVoltage");


    public final static Property<BatteryDetailBean> totalVoltage3 = new Property<>(__INSTANCE, 7, 45, String.class, "totalVoltage3");


    public final static Property<BatteryDetailBean> current = new Property<>(__INSTANCE, 8, 7, String.class, "current");


    public final static Property<BatteryDetailBean> residualCapacity = new Property<>(__INSTANCE, 9, 8, String.class, "residualCapacity");


    public final static Property<BatteryDetailBean> standarCapacity = new Property<>(__INSTANCE, 10, 9, String.class, "standarCapacity");


    public final static Property<BatteryDetailBean> cycles = new Property<>(__INSTANCE, 11, 10, String.class, "cycles");


    public final static Property<BatteryDetailBean> dateOfProduction = new Property<>(__INSTANCE, 12, 11, String.class, "dateOfProduction");


    public final static Property<BatteryDetailBean> equilibrium = new Property<>(__INSTANCE, 13, 12, String.class, "equilibrium");


    public final static Property<BatteryDetailBean> equilibriumHigh = new Property<>(__INSTANCE, 14, 13, String.class, "equilibriumHigh");


    public final static Property<BatteryDetailBean> ProtectionOfState = new Property<>(__INSTANCE, 15, 14, String.class, "ProtectionOfState");


    public final static Property<BatteryDetailBean> state = new Property<>(__INSTANCE, 16, 29, String.class, "state");


    public final static Property<BatteryDetailBean> SoftwareVersion = new Property<>(__INSTANCE, 17, 15, String.class, "SoftwareVersion");


    public final static Property<BatteryDetailBean> residualCapacityPercentage = new Property<>(__INSTANCE, 18, 16, String.class, "residualCapacityPercentage");


    public final static Property<BatteryDetailBean> controlState = new Property<>(__INSTANCE, 19, 17, String.class, "controlState");


    /**
     * Mapped as a primitive boolean, as are isDisCharge and weakCurrent; apart from instDateL and
     * id, which are long, every other property is a String.
     */
    public final static Property<BatteryDetailBean> isCharge = new Property<>(__INSTANCE, 20, 18, boolean.class, "isCharge");


    public final static Property<BatteryDetailBean> isDisCharge = new Property<>(__INSTANCE, 21, 19, boolean.class, "isDisCharge");


    public final static Property<BatteryDetailBean> weakCurrent = new Property<>(__INSTANCE, 22, 41, boolean.class, "weakCurrent");


    public final static Property<BatteryDetailBean> batteryNumber = new Property<>(__INSTANCE, 23, 20, String.class, "batteryNumber");


    public final static Property<BatteryDetailBean> numberNTC = new Property<>(__INSTANCE, 24, 21, String.class, "numberNTC");


    public final static Property<BatteryDetailBean> temperature = new Property<>(__INSTANCE, 25, 22, String.class, "temperature");


    public final static Property<BatteryDetailBean> temperatureMOS = new Property<>(__INSTANCE, 26, 44, String.class, "temperatureMOS");


    public final static Property<BatteryDetailBean> temperaturePower = new Property<>(__INSTANCE, 27, 46, String.class, "temperaturePower");


    public final static Property<BatteryDetailBean> temperatureMax = new Property<>(__INSTANCE, 28, 26, String.class, "temperatureMax");


    public final static Property<BatteryDetailBean> temperatureMin = new Property<>(__INSTANCE, 29, 27, String.class, "temperatureMin");


    public final static Property<BatteryDetailBean> maxVoltage = new Property<>(__INSTANCE, 30, 24, String.class, "maxVoltage");


    public final static Property<BatteryDetailBean> minVoltage = new Property<>(__INSTANCE, 31, 25, String.class, "minVoltage");


    public final static Property<BatteryDetailBean> minVoltageIndex = new Property<>(__INSTANCE, 32, 50, String.class, "minVoltageIndex");


    public final static Property<BatteryDetailBean> maxVoltageIndex = new Property<>(__INSTANCE, 33, 51, String.class, "maxVoltageIndex");


    public final static Property<BatteryDetailBean> averageVoltage = new Property<>(__INSTANCE, 34, 52, String.class, "averageVoltage");


    public final static Property<BatteryDetailBean> difVoltage = new Property<>(__INSTANCE, 35, 54, String.class, "difVoltage");


    public final static Property<BatteryDetailBean> hsoc = new Property<>(__INSTANCE, 36, 28, String.class, "hsoc");


    public final static Property<BatteryDetailBean> serialNumber = new Property<>(__INSTANCE, 37, 30, String.class, "serialNumber");


    public final static Property<BatteryDetailBean> SOH = new Property<>(__INSTANCE, 38, 31, String.class, "SOH");


    public final static Property<BatteryDetailBean> workState = new Property<>(__INSTANCE, 39, 32, String.class, "workState");


    public final static Property<BatteryDetailBean> bootVersion = new Property<>(__INSTANCE, 40, 40, String.class, "bootVersion");


    public final static Property<BatteryDetailBean> updateName = new Property<>(__INSTANCE, 41, 43, String.class, "updateName");


    public final static Property<BatteryDetailBean> fullCapacity = new Property<>(__INSTANCE, 42, 34, String.class, "fullCapacity");


    public final static Property<BatteryDetailBean> nominalCapacity = new Property<>(__INSTANCE, 43, 55, String.class, "nominalCapacity");


    public final static Property<BatteryDetailBean> dischargeTime = new Property<>(__INSTANCE, 44, 35, String.class, "dischargeTime");


    public final static Property<BatteryDetailBean> chargeTime = new Property<>(__INSTANCE, 45, 36, String.class, "chargeTime");


    public final static Property<BatteryDetailBean> chargeIntervalNow = new Property<>(__INSTANCE, 46, 37, String.class, "chargeIntervalNow");


    public final static Property<BatteryDetailBean> chargeIntervalMore = new Property<>(__INSTANCE, 47, 38, String.class, "chargeIntervalMore");


    public final static Property<BatteryDetailBean> hardwareVersion = new Property<>(__INSTANCE, 48, 39, String.class, "hardwareVersion");


    public final static Property<BatteryDetailBean> SamplingCorrection = new Property<>(__INSTANCE, 49, 49, String.class, "SamplingCorrection");


    public final static Property<BatteryDetailBean> errTimes = new Property<>(__INSTANCE, 50, 42, String.class, "errTimes");


    public final static Property<BatteryDetailBean> password = new Property<>(__INSTANCE, 51, 47, String.class, "password");


    public final static Property<BatteryDetailBean> batteryModel = new Property<>(__INSTANCE, 52, 48, String.class, "batteryModel");

    /**
     * Holds all 53 properties in ordinal order 0 to 52. It must stay below every Property
     * declaration, because a field declared after it would still be null when the array is built,
     * and a new property has to be inserted here at its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<BatteryDetailBean>[] __ALL_PROPERTIES = new Property[]{data, instDate, instDateL, mac, name, id, totalVoltage, totalVoltage3, current, residualCapacity, standarCapacity, cycles, dateOfProduction, equilibrium, equilibriumHigh, ProtectionOfState, state, SoftwareVersion, residualCapacityPercentage, controlState, isCharge, isDisCharge, weakCurrent, batteryNumber, numberNTC, temperature, temperatureMOS, temperaturePower, temperatureMax, temperatureMin, maxVoltage, minVoltage, minVoltageIndex, maxVoltageIndex, averageVoltage, difVoltage, hsoc, serialNumber, SOH, workState, bootVersion, updateName, fullCapacity, nominalCapacity, dischargeTime, chargeTime, chargeIntervalNow, chargeIntervalMore, hardwareVersion, SamplingCorrection, errTimes, password, batteryModel};

    /**
     * Aliases the id property, so both refer to the same descriptor.
     */
    public final static Property<BatteryDetailBean> __ID_PROPERTY = id;

    /**
     * Returns the shared static array itself, so a caller that writes into it changes it for every
     * user of this entity info.
     */
    @Override
    public Property<BatteryDetailBean>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<BatteryDetailBean> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public CursorFactory<BatteryDetailBean> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<BatteryDetailBean> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<BatteryDetailBean> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the public id field directly; a null object throws NullPointerException.
     */
    public static final class EntityIdGetter implements IdGetter<BatteryDetailBean> {
        @Override
        public long getId(BatteryDetailBean object) {
            return object.id;
        }
    }
}
