/*
 * Reassembles ZL battery frames from BLE notifications and decodes them into battery details, cell
 * voltages, temperatures and warning flags. handleNotify collects packets into the static begin
 * array, starting a frame at a packet that opens with 3a3031. A frame is parsed only when the next
 * header packet arrives. parseFrame converts the hex to ASCII and walks the text field by field.
 * It feeds the four warning words to parseWarnings1 to parseWarnings4 and the cell block to
 * parseCellVoltages, and pushes every result to BatteryDataCache.
 */
package app.battery.protocol;

import app.resources.ResourceIds;
import app.util.DataFormatUtils;
import app.util.HexStringUtil;
import app.util.HexUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.ProtectionBean;
import com.ixreno.lib_base.bean.WriteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * ZL 协议解析
 */
public class ZlParser implements BleLink {

    /**
     * Raw bytes of the frame being assembled, or null when none is in progress. Because it is
     * static, every ZlParser instance shares it.
     */
    public static byte[] begin = null;

    /** A frame is known complete only when the next one starts, so replies run in timed write mode. */
    public ZlParser() {
        GattUuidResolver.delayedWriteMode = true;
    }

    @Override
    public boolean handleNotify(int format, byte[] value) {
        // Holds the whole packet as lowercase hex; only its prefix is tested below.
        String headerCode = HexUtil.bytesToHex(value).toLowerCase();

        // A new header first flushes the previous frame to parseFrame, and then this packet starts
        // the next frame. The last frame of a burst therefore stays buffered until another header
        // arrives.
        if (headerCode.startsWith("3a3031") && begin != null) {
            parseFrame(HexUtil.bytesToHex(begin).toLowerCase());

            begin = null;
        }
        if (headerCode.startsWith("3a3031") && begin != null && begin.length > 300) {
            begin = null;
        }
        // The header packet's array is stored as is. Later packets are added by building a new
        // array with Arrays.copyOf.
        if (headerCode.startsWith("3a3031") && begin == null) {
            begin = value;
        }
        // Continuation packets grow begin by copying. Packets that arrive while begin is null are
        // dropped.
        if (begin != null && !headerCode.startsWith("3a3031")) {
            byte[] temp = begin;
            int len = temp.length;
            begin = Arrays.copyOf(temp, len + value.length);
            System.arraycopy(value, 0, begin, len, value.length);

        }
        // Parsing happens whenever the next header comes in; in timed write mode the result is not
        // used.
        return false;
    }

    @Override
    public String getType() {
        return "ZL";
    }

    /**
     * The same request bean is placed in the list twice.
     */
    @Override
    public List<WriteBean> getWriteBeans() {
        WriteBean bean = new WriteBean("3A3030303230303030306565387E", 263);
        List<WriteBean> writes = new ArrayList<>();
        writes.add(bean);
        writes.add(bean);
        return writes;
    }

    /**
     * Pads the hex to 16 bits and reverses the string so index 0 is the least significant bit.
     * Bits 0 to 10 map to warning strings, mostly in descending resource order. Example: 0003
     * becomes 11, padded and reversed to 1100000000000000, so str_zl_warn_9 and str_zl_warn_11 are
     * set.
     */
    public final void parseWarnings1(ProtectionBean protection, String data) {
        String b = NumberUtil.hexToBinary(data);
        b = DataFormatUtils.padLeftZeros(b, 16);
        b = new StringBuilder(b).reverse().toString();
        protection.addItem(readFlag(b, 0), ResourceIds.str_zl_warn_9);
        protection.addItem(readFlag(b, 1), ResourceIds.str_zl_warn_11);
        protection.addItem(readFlag(b, 2), ResourceIds.str_zl_warn_10);
        protection.addItem(readFlag(b, 3), ResourceIds.str_zl_warn_8);
        protection.addItem(readFlag(b, 4), ResourceIds.str_zl_warn_7);
        protection.addItem(readFlag(b, 5), ResourceIds.str_zl_warn_6);
        protection.addItem(readFlag(b, 6), ResourceIds.str_zl_warn_5);
        protection.addItem(readFlag(b, 7), ResourceIds.str_zl_warn_4);
        protection.addItem(readFlag(b, 8), ResourceIds.str_zl_warn_3);
        protection.addItem(readFlag(b, 9), ResourceIds.str_zl_warn_2);

        protection.addItem(readFlag(b, 10), ResourceIds.str_zl_warn_1);

    }

    /**
     * Same decoding as parseWarnings1; only bits 0 to 7 are read.
     */
    public final void parseWarnings2(ProtectionBean protection, String data) {
        String b = NumberUtil.hexToBinary(data);
        b = DataFormatUtils.padLeftZeros(b, 16);
        b = new StringBuilder(b).reverse().toString();
        protection.addItem(readFlag(b, 0), ResourceIds.str_zl_warn_19);
        protection.addItem(readFlag(b, 1), ResourceIds.str_zl_warn_18);
        protection.addItem(readFlag(b, 2), ResourceIds.str_zl_warn_17);
        protection.addItem(readFlag(b, 3), ResourceIds.str_zl_warn_16);
        protection.addItem(readFlag(b, 4), ResourceIds.str_zl_warn_15);
        protection.addItem(readFlag(b, 5), ResourceIds.str_zl_warn_14);
        protection.addItem(readFlag(b, 6), ResourceIds.str_zl_warn_13);
        protection.addItem(readFlag(b, 7), ResourceIds.str_zl_warn_12);
    }

    /**
     * Same decoding; bits 0 to 13 are read.
     */
    public final void parseWarnings3(ProtectionBean protection, String data) {
        String b = NumberUtil.hexToBinary(data);
        b = DataFormatUtils.padLeftZeros(b, 16);
        b = new StringBuilder(b).reverse().toString();
        protection.addItem(readFlag(b, 0), ResourceIds.str_zl_warn_33);
        protection.addItem(readFlag(b, 1), ResourceIds.str_zl_warn_32);
        protection.addItem(readFlag(b, 2), ResourceIds.str_zl_warn_31);
        protection.addItem(readFlag(b, 3), ResourceIds.str_zl_warn_30);
        protection.addItem(readFlag(b, 4), ResourceIds.str_zl_warn_29);
        protection.addItem(readFlag(b, 5), ResourceIds.str_zl_warn_28);
        protection.addItem(readFlag(b, 6), ResourceIds.str_zl_warn_27);
        protection.addItem(readFlag(b, 7), ResourceIds.str_zl_warn_26);
        protection.addItem(readFlag(b, 8), ResourceIds.str_zl_warn_25);
        protection.addItem(readFlag(b, 9), ResourceIds.str_zl_warn_24);
        protection.addItem(readFlag(b, 10), ResourceIds.str_zl_warn_23);
        protection.addItem(readFlag(b, 11), ResourceIds.str_zl_warn_22);
        protection.addItem(readFlag(b, 12), ResourceIds.str_zl_warn_21);
        protection.addItem(readFlag(b, 13), ResourceIds.str_zl_warn_20);

    }

    /**
     * parseFrame passes only 2 hex characters here, so bits 8 to 15 are always 0. Only bits 0 to 5
     * are read.
     */
    public final void parseWarnings4(ProtectionBean protection, String data) {
        String b = NumberUtil.hexToBinary(data);
        b = DataFormatUtils.padLeftZeros(b, 16);
        b = new StringBuilder(b).reverse().toString();
        protection.addItem(readFlag(b, 0), ResourceIds.str_zl_warn_39);
        protection.addItem(readFlag(b, 1), ResourceIds.str_zl_warn_38);
        protection.addItem(readFlag(b, 2), ResourceIds.str_zl_warn_37);
        protection.addItem(readFlag(b, 3), ResourceIds.str_zl_warn_36);
        protection.addItem(readFlag(b, 4), ResourceIds.str_zl_warn_35);
        protection.addItem(readFlag(b, 5), ResourceIds.str_zl_warn_34);
    }


    /**
     * One byte per sensor, offset by 40: 41 = 65 gives 25.0. An odd trailing character is ignored.
     */
    public final List<Float> parseNtcTemps(String data) {
        List<Float> temps = new ArrayList<>();
        int num = data.length() / 2;
        for (int i = 0; i < num; i++) {
            String s = data.substring(i * 2, i * 2 + 2);
            float temp = NumberUtil.hexToLong(s) - 40;
            temps.add(temp);
        }
        return temps;
    }

    /**
     * Gives 1 only when the character at index is '1'; any other character gives 0.
     */
    public final int readFlag(String binStr, int index) {
        String s = DataFormatUtils.substr(binStr, index, 1);
        if ("1".equals(s)) {
            return 1;
        }
        return 0;
    }

    /**
     * dataStr is hex of ASCII text, and that text itself holds hex digits, so every field below is
     * a run of hex characters. After 25 skipped characters come total voltage (4), cell count (2),
     * cellNum*4 cell voltages, two 4-character current values, and a sensor count (2) with 2 per
     * sensor. Then follow warnings 4+4+4+2, 24 skipped, cycles 4, 8 skipped, SOC 2, and residual
     * and rated capacity at 4 each. Any exception, such as a frame too short for substring, stops
     * parsing. Fields set so far are still cached, and protection is refreshed only if the
     * warnings were reached.
     */
    public void parseFrame(String dataStr) {
        BatteryDetailBean batteryDetail = new BatteryDetailBean();
        try {

            //处理收到的字符数据
            String frame = HexStringUtil.hexToAscii(dataStr);
            int len = frame.length();
            String dataN = frame.substring(11);

            dataN = dataN.substring(14);
            // 总电压
            String pullV = dataN.substring(0, 4);
            // The raw value is doubled and divided by 1000: 1A2C = 6700 gives 13.40.
            pullV = NumberUtil.formatDecimal(NumberUtil.hexToLong(pullV) * 2 / 1000f, 2);
            batteryDetail.setTotalVoltage(pullV);
            dataN = dataN.substring(4);
            //锂电池串数
            int cellNum = (int) NumberUtil.hexToLong(dataN.substring(0, 2));
            batteryDetail.setBatteryNumber(cellNum + "");

            dataN = dataN.substring(2);
            // 单串电压
            String podV = dataN.substring(0, cellNum * 4);
            parseCellVoltages(batteryDetail, podV);
            dataN = dataN.substring(cellNum * 4);
            String pullc = dataN.substring(0, 4);
            double pullccc = NumberUtil.hexToLong(pullc);
            //充放模拟
            pullc = dataN.substring(4, 8);
            double pulluuu = NumberUtil.hexToLong(pullc);
            // A non-zero second value wins and is negated, otherwise the first is used. 01F4 with
            // 0000 gives 5.0, and anything with 00C8 gives -2.0.
            if (pulluuu == 0) {
                pullc = "" + NumberUtil.formatDecimal(pullccc / 100d, 1);
            } else {
                pullc = "" + NumberUtil.formatDecimal(-pulluuu / 100d, 1);
            }
            batteryDetail.setCurrent(pullc);
            dataN = dataN.substring(8);
            //温度数量
            int tnum = (int) NumberUtil.hexToLong(dataN.substring(0, 2));
            batteryDetail.setNumberNTC(tnum + "");
            String ntcTemp = dataN.substring(2, 2 + tnum * 2);
            List<Float> listNTC = parseNtcTemps(ntcTemp);
            if (listNTC != null && listNTC.size() > 0) {
                batteryDetail.setListNTC(listNTC);
                batteryDetail.setTemperature(listNTC.get(0) + "");
            }
            dataN = dataN.substring(2 + tnum * 2);
            ProtectionBean protection = new ProtectionBean();
            String warn1 = dataN.substring(0, 4);
            parseWarnings1(protection, warn1);
            dataN = dataN.substring(4);
            String warn2 = dataN.substring(0, 4);
            parseWarnings2(protection, warn2);
            dataN = dataN.substring(4);
            String warn3 = dataN.substring(0, 4);
            parseWarnings3(protection, warn3);
            dataN = dataN.substring(4);
            String warn4 = dataN.substring(0, 2);
            parseWarnings4(protection, warn4);
            dataN = dataN.substring(2);
            BatteryDataCache.refreshProtection(protection);//更新保护信息缓存
            dataN = dataN.substring(24);

            //循环次数
            String circle = dataN.substring(0, 4);
            batteryDetail.setCycles(NumberUtil.hexToDecimal(circle));

            dataN = dataN.substring(4).substring(4);
            // soc
            batteryDetail.setResidualCapacityPercentage(NumberUtil.hexToDecimal(dataN.substring(0, 2)));
            dataN = dataN.substring(2);
            float ah = (float) NumberUtil.hexToLong(dataN.substring(0, 4));
            // 剩余容量
            batteryDetail.setResidualCapacity(ah / 10 + "");
            // 额定容量
            ah = (float) NumberUtil.hexToLong(dataN.substring(4).substring(0, 4));
            batteryDetail.setStandarCapacity(ah / 10 + "");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // 允许充放电
        batteryDetail.setCharge(true);
        batteryDetail.setDisCharge(true);
        BatteryDataCache.setBatteryDetail(batteryDetail);//更新电池详细数据到缓存

    }

    /**
     * Values are millivolts, converted with double division and stored unformatted: 0CE4 = 3300
     * gives 3.3. Zero serves as "not set yet" for max and min, so the first voltage seeds both.
     * With no cells, both stay 0.
     */
    public final void parseCellVoltages(BatteryDetailBean batteryDetail, String podV) {
        BatteryVoltageBean voltageBean = new BatteryVoltageBean();
        voltageBean.getList().clear();
        int num = podV.length() / 4;
        for (int i = 0; i < num; i++) {
            String s = podV.substring(i * 4, i * 4 + 4);
            double ispV = NumberUtil.hexToLong(s) ;
            voltageBean.getList().add(ispV / 1000 + "");

        }

        float maxV = 0, minV = 0;
        try {
            for (String volt : voltageBean.getList()) {
                float v = ParseUtils.parseFloat(volt);
                if (minV == 0) {
                    minV = v;
                }
                if (maxV == 0) {
                    maxV = v;
                }
                if (minV > v) {
                    minV = v;
                }
                if (maxV < v) {
                    maxV = v;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        voltageBean.setMaxV(NumberUtil.formatDecimal(maxV, 3));
        voltageBean.setMinV(NumberUtil.formatDecimal(minV, 3));
        batteryDetail.setMaxAndMinVoltage(voltageBean.getList());
        BatteryDataCache.setBatteryVoltage(voltageBean);
    }


}
