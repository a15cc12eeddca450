/*
 * Rebuilds hex notifications from a battery board into frames and decodes them into beans for
 * BatteryDataCache or the event bus. handleNotify appends each chunk to builder until a chunk ends
 * with the tail marker. dispatchFrame then picks a decoder by request key. Key 263, the only
 * request getWriteBeans issues, goes to parseData. Keys 564 to 568 build MYSetBean settings, 569
 * becomes a pass/fail event, and any other key is posted with its raw hex. parseData walks the
 * frame field by field, using getProtect, getWarn, getVoltage and getNTC for the bit-packed and
 * variable-length parts.
 */
package app.battery.protocol;

import c.e.app.event.DataEventMessage;
import app.error.ErrorReporter;
import app.util.DataFormatUtils;
import app.util.DateUtil;
import app.util.EventBusUtil;
import app.util.HexUtil;
import app.util.LogUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;
import app.resources.ResourceIds;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.ProtectionBean;
import com.ixreno.lib_base.bean.WriteBean;
import com.ixreno.lib_base.bean.my.MYSetBean;

import java.util.ArrayList;
import java.util.List;

public class MyProtocolParser implements BleLink {
    /**
     * Holds the uppercase hex of the frame in progress. Null means no frame has been started, and
     * it is set back to null after each dispatched frame.
     */
    public StringBuilder builder;
    public final String head = "7EA1";
    public final String tail = "AA55";
    /**
     * Set from the length byte of a new frame, at hex characters 10–12, doubled to a character
     * count. It is cleared after dispatch. Completion in handleNotify is decided by the tail
     * marker, not by this value.
     */
    public long needLen = 0;

    public MyProtocolParser() {
    }

    /**
     * Expects x in the form built by getProtect, where character i holds bit i. Returns true only
     * when that character is "1".
     */
    public final boolean isProtectBit1(String x, int i) {
        String s = DataFormatUtils.substr(x, i, 1);
        return "1".equals(s);
    }

    public final boolean isWarnBit1(String x, int i) {
        String s = DataFormatUtils.substr(x, i, 1);
        return "1".equals(s);
    }

    /**
     * Reads one cell per 4 hex characters; the count is x.length()/4, so a trailing partial group
     * is ignored. Each group is byte-reordered, parsed and divided by 1000; for example, a
     * reordered 0CE8 is 3304 and gives "3.304". The list sets the bean's max/min and is also
     * cached as its own voltage bean.
     */
    public final void getVoltage(BatteryDetailBean bean, String x) {
        BatteryVoltageBean voltageBean = new BatteryVoltageBean();
        int len = x.length() / 4;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            String temp = x.substring(i * 4, i * 4 + 4);
            float v = NumberUtil.hexToLong(DataFormatUtils.reverseByteOrder(temp)) / 1 / 1000f;
            list.add(NumberUtil.formatDecimal(v, 3));
        }
        voltageBean.setList(list);
        bean.setMaxAndMinVoltage(list);
        BatteryDataCache.setBatteryVoltage(voltageBean);
    }

    /**
     * Fields are consumed left to right by slicing result, so each width below fixes the offset of
     * every later field, and changing one shifts all the rest. A string shorter than the fields
     * need makes substring throw StringIndexOutOfBoundsException.
     */
    public final void parseData(String data) {
        BatteryDetailBean batteryDetailBean = new BatteryDetailBean();
        ErrorReporter.collectError("data-->" + data);
        // MAC and name come from the current connection and stay unset when nothing is connected.
        if (BleManager.getConnectedBean() != null) {
            batteryDetailBean.setMac(BleManager.getConnectedBean().getMac());
            batteryDetailBean.setName(BleManager.getConnectedBean().getName());
        }
        batteryDetailBean.setData(data);
        batteryDetailBean.setInstDate(DateUtil.nowDateTime());

        // Skips the first 10 hex characters. The next byte, read below as serialNumber, sits at
        // the same position that handleNotify and dispatchFrame read as the length byte.
        String result = data.substring(10);
        String serialNumber = result.substring(0, 2);
        result = result.substring(2);
        String electronicVersion = result.substring(0, 2);
        result = result.substring(2);
        String capAtWarning = result.substring(0, 2);
        result = result.substring(2);
        // Sensor and cell counts are single hex bytes that later size the variable blocks. For
        // example, numberBattery "10" means 16 cells, so 64 hex characters of voltages.
        String numberNTC = result.substring(0, 2);
        batteryDetailBean.setNumberNTC(NumberUtil.hexToDecimal(numberNTC));
        result = result.substring(2);
        String numberBattery = result.substring(0, 2);
        batteryDetailBean.setBatteryNumber(NumberUtil.hexToDecimal(numberBattery));
        result = result.substring(2);
        ///? 保护
        ProtectionBean protectBean = new ProtectionBean();
        // Protection flags take 16 hex characters, which is 8 bytes or 64 bits.
        String ohFun = result.substring(0, 16);
        getProtect(protectBean, ohFun);
        result = result.substring(16);
        ///? 告警
        String warning = result.substring(0, 16);
        // Warning bits go into the same protectBean as the protection bits. That bean is published
        // to the cache once, after the battery code field is skipped.
        getWarn(protectBean, warning);
        result = result.substring(16);
        String batteryCode = result.substring(0, 16);
        result = result.substring(16);

        //合并保护
        BatteryDataCache.refreshProtection(protectBean);
        // Cell block length is the cell count times 4 hex characters, so the offsets of all later
        // fields depend on numberBattery.
        String devices = result.substring(0, NumberUtil.hexToInt(numberBattery) * 4);
        getVoltage(batteryDetailBean, devices);
        result = result.substring(NumberUtil.hexToInt(numberBattery) * 4);

        // The temperature sensor block is sized the same way, by numberNTC times 4.
        String tNTC = result.substring(0, NumberUtil.hexToInt(numberNTC) * 4);
        ///? 处理温度
        getNTC(batteryDetailBean, tNTC);


        result = result.substring(NumberUtil.hexToInt(numberNTC) * 4);
        // Temperatures are byte-reordered and parsed with hexToIntByLength without scaling, then
        // formatted to one decimal.
        String temperature = result.substring(0, 4);
        float t = NumberUtil.hexToIntByLength(DataFormatUtils.reverseByteOrder(temperature));
        batteryDetailBean.setTemperature(NumberUtil.formatDecimal(t, 1));
        result = result.substring(4);
        String temperatureMOS = result.substring(0, 4);
        float tos = NumberUtil.hexToIntByLength(DataFormatUtils.reverseByteOrder(temperatureMOS));
        batteryDetailBean.setTemperatureMOS(NumberUtil.formatDecimal(tos, 1));
        result = result.substring(4);
        String totalVoltage = result.substring(0, 4);
        // Total voltage is in hundredths. For example, a reordered 1450 is 5200, /100 gives 52.0.
        float v = NumberUtil.hexToLong(DataFormatUtils.reverseByteOrder(totalVoltage)) / 100f;
        batteryDetailBean.setTotalVoltage(NumberUtil.formatDecimal(v, 1));
        result = result.substring(4);
        String current = result.substring(0, 4);
        ErrorReporter.collectError("current-1->" + current);
        current = DataFormatUtils.reverseByteOrder(current);
        ErrorReporter.collectError("current-1->" + current);
        // Current is in tenths and parsed like the temperatures rather than with hexToLong. For
        // example, a reordered 0064 is 100, which gives "10.0".
        float cur = NumberUtil.hexToIntByLength(current) / 10f;
        batteryDetailBean.setCurrent(NumberUtil.formatDecimal(cur, 1));
        result = result.substring(4);
        ErrorReporter.collectError("current-1->" + batteryDetailBean.getCurrent());

        String residual_capacity_percentage = result.substring(0, 4);
        // SOC and SOH are stored as decimal strings with no scaling.
        String residual_capacity_percentage_num = NumberUtil.hexToDecimal(DataFormatUtils.reverseByteOrder(residual_capacity_percentage));
        batteryDetailBean.setResidualCapacityPercentage(residual_capacity_percentage_num);
        result = result.substring(4);

        String sOH = result.substring(0, 4);
        String r = NumberUtil.hexToDecimal(DataFormatUtils.reverseByteOrder(sOH));
        batteryDetailBean.setSOH(r);
        result = result.substring(4);
        String disCharge = result.substring(0, 2);
        // Only exactly "01" counts as on; any other byte gives false.
        boolean isDisCharge = "01".equals(disCharge) ? true : false;
        batteryDetailBean.setDisCharge(isDisCharge);

        result = result.substring(2);
        String charge = result.substring(0, 2);
        boolean isCharge = "01".equals(charge) ? true : false;
        batteryDetailBean.setCharge(isCharge);

        result = result.substring(2);
        String equilibrium_current = result.substring(0, 4);
        // The balancing field is stored as reordered hex, not converted to a number.
        batteryDetailBean.setEquilibrium(DataFormatUtils.reverseByteOrder(equilibrium_current));
        result = result.substring(4);
        String standarCapacity = result.substring(0, 8);
        // The capacities use 8 hex characters in millionths. For example, a reordered 05F5E100 is
        // 100000000, which gives "100.0".
        float sh = NumberUtil.hexToLong(DataFormatUtils.reverseByteOrder(standarCapacity)) / 1000000.0f;
        batteryDetailBean.setStandarCapacity(NumberUtil.formatDecimal(sh, 1));
        result = result.substring(8);

        String residualCapacity = result.substring(0, 8);
        long dRi = NumberUtil.hexToLong(DataFormatUtils.reverseByteOrder(residualCapacity));
        batteryDetailBean.setResidualCapacity(NumberUtil.formatDecimal(dRi / 1000000.0f, 1));
        result = result.substring(8);
        String fullCapacity = result.substring(0, 8);
        long dFull = NumberUtil.hexToLong(DataFormatUtils.reverseByteOrder(fullCapacity));
        batteryDetailBean.setFullCapacity(NumberUtil.formatDecimal(dFull / 1000000.0f, 1));
        result = result.substring(8);
        // 计算循环次数 //循环容量/额定电量
        String cycleCapacity = result.substring(0, 8);
        // Cycles are the cycle capacity in the same unit divided by the standard capacity, which
        // is re-read from the bean's one-decimal string; the int cast truncates. For example, a
        // reordered 3B9ACA00 gives 1000.0 / 100.0 = 10. A standard capacity that parses as 0 gives
        // Infinity (cast to Integer.MAX_VALUE), or NaN for 0/0 (cast to 0).
        int circulations = (int) (NumberUtil.hexToLong(DataFormatUtils.reverseByteOrder(cycleCapacity)) / 1000000.0f / ParseUtils.parseFloat(batteryDetailBean.getStandarCapacity()));
        batteryDetailBean.setCycles(String.valueOf(circulations));
        result = result.substring(8);
        String rc = result.substring(0, 8);
        result = result.substring(8);
        String plane = result.substring(0, 8);
        result = result.substring(8);
        String rc2 = result.substring(0, 8);
        result = result.substring(8);


        // The detail bean is cached last, after this frame's protection and voltage entries.
        BatteryDataCache.setBatteryDetail(batteryDetailBean);
    }

    @Override
    public boolean handleNotify(int resultKey, byte[] value) {
        try {
            String v = HexUtil.bytesToHex(value).toUpperCase();
            // A new head chunk discards a buffer that has grown past 500 characters, so a frame
            // whose tail never came cannot block the next one. A head chunk arriving while the
            // buffer is shorter than that is appended to it instead.
            if (v.startsWith(head) && builder != null && builder.length() > 500) {
                builder = null;
            }
            // A frame starts only on a head chunk. If a chunk without the head arrives while
            // builder is null, the append below throws NullPointerException. The catch absorbs it
            // and false is returned, so that chunk is dropped.
            if (builder == null && v.startsWith(head)) {
                needLen = NumberUtil.hexToLong(v.substring(10, 12)) * 2;
                builder = new StringBuilder();
            }
            builder.append(v);
            String allStr = builder.toString();
            // Completion needs the buffer to start with the head and the latest chunk to end with
            // the tail. State is cleared before returning true so the next head chunk starts a new
            // frame.
            if (allStr.startsWith(head) && v.endsWith(tail)) {
                dispatchFrame(resultKey, allStr);
                needLen = 0;
                builder = null;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public String getType() {
        return "MY";
    }

    @Override
    public List<WriteBean> getWriteBeans() {
        List<WriteBean> list = new ArrayList<>();
        // This is the only polling request. Its key 263 is the one dispatchFrame routes to
        // parseData.
        list.add(new WriteBean("7EA1010000BE1855AA55", 263));
        return list;
    }

    /**
     * Each key has an exact hex-length gate, and a frame of any other length is dropped without an
     * event.
     */
    public void dispatchFrame(int resultKey, String readHex) {
        LogUtil.debug("蚂蚁--------->" + resultKey + "  " + readHex);
        if (resultKey == 263) {
            // Expected length is the length byte doubled plus 20 hex characters of framing. For
            // example, length byte 0x40 is 64, giving 128 + 20 = 148 characters.
            long dLen = NumberUtil.hexToLong(readHex.substring(10, 12)) * 2;
            long all = dLen + 20;
            if (readHex.length() == all) {
                parseData(readHex);
            }
        } else {
            DataEventMessage message;
            if (resultKey == 564) {
                if (readHex.length() == 136) {
                    // The second argument of MYSetBean.get picks the layout, 0 to 4 for keys 564
                    // to 568.
                    MYSetBean myBLESetBean = MYSetBean.get(readHex, 0);
                    message = new DataEventMessage<>(resultKey, myBLESetBean);
                } else {
                    return;
                }
            } else if (resultKey == 565) {
                if (readHex.length() == 124) {
                    MYSetBean myBLESetBean = MYSetBean.get(readHex, 1);
                    message = new DataEventMessage<>(resultKey, myBLESetBean);
                } else {
                    return;
                }
            } else if (resultKey == 566) {
                if (readHex.length() == 100) {
                    MYSetBean myBLESetBean = MYSetBean.get(readHex, 2);
                    message = new DataEventMessage<>(resultKey, myBLESetBean);
                } else {
                    return;
                }
            } else if (resultKey == 567) {
                // Key 567 is the one key that accepts two frame lengths.
                if (readHex.length() == 56 || readHex.length() == 64) {
                    MYSetBean myBLESetBean = MYSetBean.get(readHex, 3);
                    message = new DataEventMessage<>(resultKey, myBLESetBean);
                } else {
                    return;
                }
            } else if (resultKey == 568) {
                if (readHex.length() == 132) {
                    MYSetBean myBLESetBean = MYSetBean.get(readHex, 4);
                    message = new DataEventMessage<>(resultKey, myBLESetBean);
                } else {
                    return;
                }
            } else if (resultKey == 569) {
                // Key 569 posts only a result: event 569 when the frame contains FF0A, 576
                // otherwise, with no payload.
                if (readHex.contains("FF0A")) {
                    message = new DataEventMessage<>(569);
                } else {
                    message = new DataEventMessage<>(576);
                }
                EventBusUtil.postMessage(message);
                return;
            } else {
                // Unrecognised keys are forwarded with their raw hex for listeners to decode.
                message = new DataEventMessage<>(resultKey, readHex);
            }
            EventBusUtil.postMessage(message);
        }
    }

    /**
     * The 16 warning hex characters are byte-reordered, converted to binary, left-padded to 64 and
     * reversed. Character i of x is then bit i counted from the least significant end; for
     * example, a value ending in binary 101 sets bits 0 and 2. Bits 0–22 and 25–34 are mapped,
     * some with a short label; bits 23, 24 and those above 34 are not read.
     */
    public final void getWarn(ProtectionBean protectBean, String warning) {
        String f = DataFormatUtils.reverseByteOrder(warning);
        String x = NumberUtil.hexToBinary(f);
        x = DataFormatUtils.padLeftZeros(x, 64);
        x = DataFormatUtils.reverseString(x);
        protectBean.addWarnItem(isWarnBit1(x, 0), ResourceIds.str_my_alarm_0);
        protectBean.addWarnItem(isWarnBit1(x, 1), ResourceIds.str_my_alarm_1);
        protectBean.addWarnItem(isWarnBit1(x, 2), ResourceIds.str_my_alarm_2, ResourceIds.str_my_alarm_2_short);
        protectBean.addWarnItem(isWarnBit1(x, 3), ResourceIds.str_my_alarm_3, ResourceIds.str_my_alarm_3_short);
        protectBean.addWarnItem(isWarnBit1(x, 4), ResourceIds.str_my_alarm_4);
        protectBean.addWarnItem(isWarnBit1(x, 5), ResourceIds.str_my_alarm_5);
        protectBean.addWarnItem(isWarnBit1(x, 6), ResourceIds.str_my_alarm_6);
        protectBean.addWarnItem(isWarnBit1(x, 7), ResourceIds.str_my_alarm_7);
        protectBean.addWarnItem(isWarnBit1(x, 8), ResourceIds.str_my_alarm_8);
        protectBean.addWarnItem(isWarnBit1(x, 9), ResourceIds.str_my_alarm_9);
        protectBean.addWarnItem(isWarnBit1(x, 10), ResourceIds.str_my_alarm_10);
        protectBean.addWarnItem(isWarnBit1(x, 11), ResourceIds.str_my_alarm_11);
        protectBean.addWarnItem(isWarnBit1(x, 12), ResourceIds.str_my_alarm_12, ResourceIds.str_my_alarm_12_short);
        protectBean.addWarnItem(isWarnBit1(x, 13), ResourceIds.str_my_alarm_13, ResourceIds.str_my_alarm_13_short);
        protectBean.addWarnItem(isWarnBit1(x, 14), ResourceIds.str_my_alarm_14);
        protectBean.addWarnItem(isWarnBit1(x, 15), ResourceIds.str_my_alarm_15);
        protectBean.addWarnItem(isWarnBit1(x, 16), ResourceIds.str_my_alarm_16);
        protectBean.addWarnItem(isWarnBit1(x, 17), ResourceIds.str_my_alarm_17);
        protectBean.addWarnItem(isWarnBit1(x, 18), ResourceIds.str_my_alarm_18);
        protectBean.addWarnItem(isWarnBit1(x, 19), ResourceIds.str_my_alarm_19);
        protectBean.addWarnItem(isWarnBit1(x, 20), ResourceIds.str_my_alarm_20);
        protectBean.addWarnItem(isWarnBit1(x, 21), ResourceIds.str_my_alarm_21);
        protectBean.addWarnItem(isWarnBit1(x, 22), ResourceIds.str_my_alarm_22);
        protectBean.addWarnItem(isWarnBit1(x, 25), ResourceIds.str_my_alarm_25);
        protectBean.addWarnItem(isWarnBit1(x, 26), ResourceIds.str_my_alarm_26);
        protectBean.addWarnItem(isWarnBit1(x, 27), ResourceIds.str_my_alarm_27);
        protectBean.addWarnItem(isWarnBit1(x, 28), ResourceIds.str_my_alarm_28);
        protectBean.addWarnItem(isWarnBit1(x, 29), ResourceIds.str_my_alarm_29);
        protectBean.addWarnItem(isWarnBit1(x, 30), ResourceIds.str_my_alarm_30);
        protectBean.addWarnItem(isWarnBit1(x, 31), ResourceIds.str_my_alarm_31);
        protectBean.addWarnItem(isWarnBit1(x, 32), ResourceIds.str_my_alarm_32);
        protectBean.addWarnItem(isWarnBit1(x, 33), ResourceIds.str_my_alarm_33);
        protectBean.addWarnItem(isWarnBit1(x, 34), ResourceIds.str_my_alarm_34);
    }

    /**
     * Uses the same bit layout as getWarn. Bits 0–16 and 25–31 are mapped, and bits 17–24 and
     * those above 31 are not read.
     */
    public final void getProtect(ProtectionBean protectBean, String protect) {
        String f = DataFormatUtils.reverseByteOrder(protect);
        String x = NumberUtil.hexToBinary(f);
        x = DataFormatUtils.padLeftZeros(x, 64);
        x = DataFormatUtils.reverseString(x);
        protectBean.addProtectionItem(isProtectBit1(x, 0), ResourceIds.str_my_protect_0);
        protectBean.addProtectionItem(isProtectBit1(x, 1), ResourceIds.str_my_protect_1, ResourceIds.str_my_protect_1_short);
        protectBean.addProtectionItem(isProtectBit1(x, 2), ResourceIds.str_my_protect_2, ResourceIds.str_my_protect_2_short);
        protectBean.addProtectionItem(isProtectBit1(x, 3), ResourceIds.str_my_protect_3, ResourceIds.str_my_protect_3_short);
        protectBean.addProtectionItem(isProtectBit1(x, 4), ResourceIds.str_my_protect_4, ResourceIds.str_my_protect_4_short);
        protectBean.addProtectionItem(isProtectBit1(x, 5), ResourceIds.str_my_protect_5, ResourceIds.str_my_protect_5_short);
        protectBean.addProtectionItem(isProtectBit1(x, 6), ResourceIds.str_my_protect_6, ResourceIds.str_my_protect_6_short);
        protectBean.addProtectionItem(isProtectBit1(x, 7), ResourceIds.str_my_protect_7, ResourceIds.str_my_protect_7_short);
        protectBean.addProtectionItem(isProtectBit1(x, 8), ResourceIds.str_my_protect_8, ResourceIds.str_my_protect_8_short);
        protectBean.addProtectionItem(isProtectBit1(x, 9), ResourceIds.str_my_protect_9, ResourceIds.str_my_protect_9_short);
        protectBean.addProtectionItem(isProtectBit1(x, 10), ResourceIds.str_my_protect_10, ResourceIds.str_my_protect_10_short);
        protectBean.addProtectionItem(isProtectBit1(x, 11), ResourceIds.str_my_protect_11, ResourceIds.str_my_protect_11_short);
        protectBean.addProtectionItem(isProtectBit1(x, 12), ResourceIds.str_my_protect_12, ResourceIds.str_my_protect_12_short);
        protectBean.addProtectionItem(isProtectBit1(x, 13), ResourceIds.str_my_protect_13, ResourceIds.str_my_protect_13_short);
        protectBean.addProtectionItem(isProtectBit1(x, 14), ResourceIds.str_my_protect_14, ResourceIds.str_my_protect_14_short);
        protectBean.addProtectionItem(isProtectBit1(x, 15), ResourceIds.str_my_protect_15, ResourceIds.str_my_protect_15_short);
        protectBean.addProtectionItem(isProtectBit1(x, 16), ResourceIds.str_my_protect_16, ResourceIds.str_my_protect_16_short);
        protectBean.addProtectionItem(isProtectBit1(x, 25), ResourceIds.str_my_protect_25, ResourceIds.str_my_protect_25_short);
        protectBean.addProtectionItem(isProtectBit1(x, 26), ResourceIds.str_my_protect_26);
        protectBean.addProtectionItem(isProtectBit1(x, 27), ResourceIds.str_my_protect_27, ResourceIds.str_my_protect_27_short);
        protectBean.addProtectionItem(isProtectBit1(x, 28), ResourceIds.str_my_protect_28, ResourceIds.str_my_protect_28_short);
        protectBean.addProtectionItem(isProtectBit1(x, 29), ResourceIds.str_my_protect_29);
        protectBean.addProtectionItem(isProtectBit1(x, 30), ResourceIds.str_my_protect_30);
        protectBean.addProtectionItem(isProtectBit1(x, 31), ResourceIds.str_my_protect_31);
    }

    /**
     * Each 4-hex group is byte-reordered and parsed like the temperature fields, without scaling.
     * The value is formatted to one decimal and parsed back to Float for the bean's list.
     */
    public final void getNTC(BatteryDetailBean bean, String x) {
        List<Float> list = new ArrayList<>();
        int len = x.length() / 4;
        for (int i = 0; i < len; i++) {
            String temp = x.substring(i * 4, i * 4 + 4);
            String result = DataFormatUtils.reverseByteOrder(temp);
            float hexToInt = NumberUtil.hexToIntByLength(result);
            list.add(ParseUtils.parseFloat(NumberUtil.formatDecimal(hexToInt, 1)));
        }
        bean.setListNTC(list);
    }
}
