/*
 * Reassembles notification chunks from the battery into one hex string and decodes fixed-offset
 * fields from it into detail, cell-voltage and protection beans stored in BatteryDataCache.
 * handleNotify appends each chunk to a shared buffer and treats any chunk that is not exactly 20
 * bytes as the end of a frame. It then runs parseDetail and parseVoltages on the same hex text and
 * clears the buffer. parseDetail passes four 2-byte alarm words to the add...ProtectionFlags
 * methods, which map single bits through readFlagBit onto resource ids, and parseBalanceBits turns
 * the balance word into one boolean per bit.
 */
package app.battery.protocol;

import app.resources.ResourceIds;
import app.util.DataFormatUtils;
import app.util.HexUtil;
import app.util.LogUtil;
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
 * dataBuffer is static, so a partly received frame is shared by every instance of this class. It
 * is null between frames; the first chunk is kept by reference, and each later chunk produces a
 * new, larger copy.
 */
public class DlProtocol implements BleLink {

    // 缓冲区
    public static byte[] dataBuffer;

    /**
     * 解析均衡字节为8位二进制，再把字符串翻转后转成布尔数组
     */
    public static boolean[] parseBalanceBits(String data) {
        StringBuffer sb = new StringBuffer();
        // Each pair of hex characters is one byte; an odd trailing character is dropped by the
        // integer division.
        int length = data.length() / 2;
        for (int i = 0; i < length; i++) {
            String dt = NumberUtil.hexToBinary(data.substring(i * 2, i * 2 + 2));
            // hexToBinary output is padded back to 8 characters so that every byte keeps a fixed
            // position in the joined bit string.
            while (dt.length() < 8) {
                dt = "0" + dt;
            }
            sb.append(dt);
        }
        data = sb.toString();
        // Reversing the whole string makes index 0 the last bit of the last byte. Example: "0102"
        // joins to "0000000100000010" and reverses to "0100000010000000", so only bs[1] and bs[8]
        // are true.
        char[] cs = new StringBuilder(data).reverse().toString().toCharArray();
        boolean[] bs = new boolean[cs.length];
        for (int i = 0; i < cs.length; i++) {
            if ("1".equals(String.valueOf(cs[i]))) {
                bs[i] = true;
            } else {
                bs[i] = false;
            }
        }
        return bs;
    }

    @Override
    public boolean handleNotify(int type, byte[] data) {

        LogUtil.debug("DL-->" + HexUtil.bytesToHex(data));

        // The first chunk of a frame becomes the buffer itself; later chunks are appended to a new
        // array sized for both.
        if (dataBuffer == null) {
            dataBuffer = data;
        } else {
            int length = dataBuffer.length;
            dataBuffer = Arrays.copyOf(dataBuffer, data.length + length);
            System.arraycopy(data, 0, dataBuffer, length, data.length);
        }

        // A full 20-byte chunk means more data follows, so the caller gets false and the buffer
        // keeps growing. A chunk of any other length, shorter or longer, ends the frame.
        if (data.length == 20) {
            return false;
        }

        // Both parsers read this same string at two hex characters per byte, so all of their
        // offsets are counted in hex characters.
        String text = HexUtil.bytesToHex(dataBuffer);

        parseDetail(text);
        parseVoltages(text);

        // Reset so the next notification starts a new frame. Each parser catches its own
        // exceptions, so a parse failure does not prevent this reset.
        dataBuffer = null;

        return true;
    }

    @Override
    public String getType() {
        return "DL";
    }

    @Override
    public List<WriteBean> getWriteBeans() {
        List<WriteBean> writeBeans = new ArrayList<>();
        writeBeans.add(new WriteBean("d203008000019641", 263));
        writeBeans.add(new WriteBean("d2030000003ed7b9", 263));
        return writeBeans;
    }

    /**
     * 第一组告警信息
     */
    public final void addFirstProtectionFlags(ProtectionBean protectionBean, String data) {
        // data is two bytes written as four hex characters. The second byte (characters 2-3) is
        // read first and fills items 16 down to 9, then the first byte fills 8 down to 1. Each
        // byte is converted to binary, padded to 8 characters and passed through reverseString
        // before positions 0-7 are read.
        try {
            // bit16-bit9
            String protectString = DataFormatUtils.reverseString(
                    DataFormatUtils.padLeftZeros(
                        NumberUtil.hexToBinary(data.substring(2, 4)), 8));
            protectionBean.addItem(readFlagBit(protectString, 0), ResourceIds.str_dl_protect_16);
            protectionBean.addItem(readFlagBit(protectString, 1), ResourceIds.str_dl_protect_15);
            protectionBean.addItem(readFlagBit(protectString, 2), ResourceIds.str_dl_protect_14);
            protectionBean.addItem(readFlagBit(protectString, 3), ResourceIds.str_dl_protect_13);
            protectionBean.addItem(readFlagBit(protectString, 4), ResourceIds.str_dl_protect_12);
            protectionBean.addItem(readFlagBit(protectString, 5), ResourceIds.str_dl_protect_11);
            protectionBean.addItem(readFlagBit(protectString, 6), ResourceIds.str_dl_protect_10);
            protectionBean.addItem(readFlagBit(protectString, 7), ResourceIds.str_dl_protect_9);
            // bit8-bit1
            protectString = DataFormatUtils.reverseString(
                    DataFormatUtils.padLeftZeros(
                            NumberUtil.hexToBinary(data.substring(0, 2)), 8));
            protectionBean.addItem(readFlagBit(protectString, 0), ResourceIds.str_dl_protect_8);
            protectionBean.addItem(readFlagBit(protectString, 1), ResourceIds.str_dl_protect_7);
            protectionBean.addItem(readFlagBit(protectString, 2), ResourceIds.str_dl_protect_6);
            protectionBean.addItem(readFlagBit(protectString, 3), ResourceIds.str_dl_protect_5);
            protectionBean.addItem(readFlagBit(protectString, 4), ResourceIds.str_dl_protect_4);
            protectionBean.addItem(readFlagBit(protectString, 5), ResourceIds.str_dl_protect_3);
            protectionBean.addItem(readFlagBit(protectString, 6), ResourceIds.str_dl_protect_2);
            protectionBean.addItem(readFlagBit(protectString, 7), ResourceIds.str_dl_protect_1);
        } catch (Exception e) {
            // A short or malformed group throws inside the try. Items added before the failure
            // stay in protectionBean, and the remaining ones are skipped.
            e.printStackTrace();
        }
    }

    /**
     * 第二组告警信息
     */
    public final void addSecondProtectionFlags(ProtectionBean protectionBean, String data) {
        // Twelve flags: all eight positions of the second byte map to items 29-22, but only
        // positions 0-3 of the first byte are read, as items 21-18.
        try {
            // bit29-bit22
            String protectString = DataFormatUtils.reverseString(
                    DataFormatUtils.padLeftZeros(
                            NumberUtil.hexToBinary(data.substring(2, 4)), 8));
            protectionBean.addItem(readFlagBit(protectString, 0), ResourceIds.str_dl_protect_29);
            protectionBean.addItem(readFlagBit(protectString, 1), ResourceIds.str_dl_protect_28);
            protectionBean.addItem(readFlagBit(protectString, 2), ResourceIds.str_dl_protect_27);
            protectionBean.addItem(readFlagBit(protectString, 3), ResourceIds.str_dl_protect_26);
            protectionBean.addItem(readFlagBit(protectString, 4), ResourceIds.str_dl_protect_25);
            protectionBean.addItem(readFlagBit(protectString, 5), ResourceIds.str_dl_protect_24);
            protectionBean.addItem(readFlagBit(protectString, 6), ResourceIds.str_dl_protect_23);
            protectionBean.addItem(readFlagBit(protectString, 7), ResourceIds.str_dl_protect_22);
            // bit21-bit18
            protectString = DataFormatUtils.reverseString(
                    DataFormatUtils.padLeftZeros(
                            NumberUtil.hexToBinary(data.substring(0, 2)), 8));
            protectionBean.addItem(readFlagBit(protectString, 0), ResourceIds.str_dl_protect_21);
            protectionBean.addItem(readFlagBit(protectString, 1), ResourceIds.str_dl_protect_20);
            protectionBean.addItem(readFlagBit(protectString, 2), ResourceIds.str_dl_protect_19);
            protectionBean.addItem(readFlagBit(protectString, 3), ResourceIds.str_dl_protect_18);
        } catch (Exception e) {
            // Partial filling on failure works as in the first group.
            e.printStackTrace();
        }
    }

    /**
     * 第三组告警信息
     */
    public final void addThirdProtectionFlags(ProtectionBean protectionBean, String data) {
        // Sixteen flags for items 44 to 30. Position 3 of the second byte maps to
        // str_dl_protect_42_1, so the ids run 42, 42_1, 41 rather than one number per bit.
        try {
            // bit44-bit38
            String protectString = DataFormatUtils.reverseString(
                    DataFormatUtils.padLeftZeros(
                            NumberUtil.hexToBinary(data.substring(2, 4)), 8));
            protectionBean.addItem(readFlagBit(protectString, 0), ResourceIds.str_dl_protect_44);
            protectionBean.addItem(readFlagBit(protectString, 1), ResourceIds.str_dl_protect_43);
            protectionBean.addItem(readFlagBit(protectString, 2), ResourceIds.str_dl_protect_42);
            protectionBean.addItem(readFlagBit(protectString, 3), ResourceIds.str_dl_protect_42_1);
            protectionBean.addItem(readFlagBit(protectString, 4), ResourceIds.str_dl_protect_41);
            protectionBean.addItem(readFlagBit(protectString, 5), ResourceIds.str_dl_protect_40);
            protectionBean.addItem(readFlagBit(protectString, 6), ResourceIds.str_dl_protect_39);
            protectionBean.addItem(readFlagBit(protectString, 7), ResourceIds.str_dl_protect_38);
            // bit37-bit30
            protectString = DataFormatUtils.reverseString(
                    DataFormatUtils.padLeftZeros(
                            NumberUtil.hexToBinary(data.substring(0, 2)), 8));
            protectionBean.addItem(readFlagBit(protectString, 0), ResourceIds.str_dl_protect_37);
            protectionBean.addItem(readFlagBit(protectString, 1), ResourceIds.str_dl_protect_36);
            protectionBean.addItem(readFlagBit(protectString, 2), ResourceIds.str_dl_protect_35);
            protectionBean.addItem(readFlagBit(protectString, 3), ResourceIds.str_dl_protect_34);
            protectionBean.addItem(readFlagBit(protectString, 4), ResourceIds.str_dl_protect_33);
            protectionBean.addItem(readFlagBit(protectString, 5), ResourceIds.str_dl_protect_32);
            protectionBean.addItem(readFlagBit(protectString, 6), ResourceIds.str_dl_protect_31);
            protectionBean.addItem(readFlagBit(protectString, 7), ResourceIds.str_dl_protect_30);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第四组告警信息
     */
    public final void addFourthProtectionFlags(ProtectionBean protectionBean, String data) {
        // Only the second byte is used. Positions 0-5 map to items 45-50 in ascending order, the
        // reverse of the other groups; the first byte and positions 6-7 are not read.
        try {
            // bit45-bit50
            String protectString = DataFormatUtils.reverseString(
                    DataFormatUtils.padLeftZeros(
                            NumberUtil.hexToBinary(data.substring(2, 4)), 8));
            protectionBean.addItem(readFlagBit(protectString, 0), ResourceIds.str_dl_protect_45);
            protectionBean.addItem(readFlagBit(protectString, 1), ResourceIds.str_dl_protect_46);
            protectionBean.addItem(readFlagBit(protectString, 2), ResourceIds.str_dl_protect_47);
            protectionBean.addItem(readFlagBit(protectString, 3), ResourceIds.str_dl_protect_48);
            protectionBean.addItem(readFlagBit(protectString, 4), ResourceIds.str_dl_protect_49);
            protectionBean.addItem(readFlagBit(protectString, 5), ResourceIds.str_dl_protect_50);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 1 only when the single character at start is "1"; "0" or any other character gives
     * 0.
     */
    public final int readFlagBit(String bits, int start) {
        return "1".equals(DataFormatUtils.substr(bits, start, 1)) ? 1 : 0;
    }

    /**
     * 解析Detail
     */
    public void parseDetail(String data) {

        // A single try covers every field, and the cache is updated only at the end, so any
        // exception leaves both the protection and the detail in the cache unchanged.
        try {
            LogUtil.debug("BleConnect5--> data --> " + data);

            BatteryDetailBean batteryDetailBean = new BatteryDetailBean();
            int dataSize = data.length();

            String cellVoltagesHex = DataFormatUtils.substr(data, 6, 128);
            String batteryModelHex = DataFormatUtils.substr(data, 134, 32);


            // 当前总电压（单位0.1V）
            float totalVoltage = NumberUtil.hexToLong(DataFormatUtils.substr(data, 166, 4)) * 1.0f / 10.0f;
            // The raw value is in 0.1 V units: 0x0208 = 520 gives 52.0. The float is concatenated
            // directly, so the string uses Java's default float formatting.
            batteryDetailBean.setTotalVoltage(totalVoltage+"");

            // 电流，原始值减去30000后除以10
            float current = (NumberUtil.hexToLong(DataFormatUtils.substr(data, 170, 4)) - 30000) * 1.0f / 10.0f;
            // Example: 0x7594 = 30100 gives 10.0 and 0x74CC = 29900 gives -10.0, so raw values
            // below the offset come out negative.
            batteryDetailBean.setCurrent(NumberUtil.formatDecimal2(current, 1));

            // 剩余容量 %
            long residualCapacityPercentage = NumberUtil.hexToLong(DataFormatUtils.substr(data, 174, 4)) / 10L;
            // Integer division truncates: 0x0357 = 855 gives 85.
            batteryDetailBean.setResidualCapacityPercentage(residualCapacityPercentage+"");

            // 最高电压
            float maxVoltage = NumberUtil.hexToLong(DataFormatUtils.substr(data, 178, 4)) * 1.0f / 1000.0f;
            // Millivolts to volts: 0x0D05 = 3333 gives 3.333. The minimum voltage below uses the
            // same scale.
            batteryDetailBean.setMaxVoltage(maxVoltage+"");

            // 最低电压
            float minVoltage = NumberUtil.hexToLong(DataFormatUtils.substr(data, 182, 4)) * 1.0f / 1000.0f;
            batteryDetailBean.setMinVoltage(minVoltage+"");

            // NTC1 NUM1
            float temperatureNTC1 = NumberUtil.hexToLong(DataFormatUtils.substr(data, 186, 4)) - 40;

            // NTC2 NUM2
            float temperatureNTC2 = NumberUtil.hexToLong(DataFormatUtils.substr(data, 190, 4)) - 40;

            // Each sensor value is offset by 40, so raw 0x0041 = 65 becomes 25. The list keeps
            // NTC1 first and NTC2 second.
            List<Float> temperatures = new ArrayList<>();
            temperatures.add(temperatureNTC1);
            temperatures.add(temperatureNTC2);

            batteryDetailBean.setListNTC(temperatures);
            // Both the minimum and the displayed temperature come from the second sensor alone; no
            // comparison with the first is made.
            float temperatureMin = temperatureNTC2;
            batteryDetailBean.setTemperatureMin(temperatureMin+"");
            batteryDetailBean.setTemperature(temperatureMin+"");


            // Device Instant Capacity 当前容量
            float standarCapacity =
                    NumberUtil.hexToLong(DataFormatUtils.substr(data, 198, 4)) * 1.0f / 10.0f;
            // The raw capacity is in 0.1 units and is stored with one decimal as the residual
            // capacity.
            batteryDetailBean.setResidualCapacity(NumberUtil.formatDecimal2(standarCapacity, 1));

            // Both values are read back from the strings just stored in the bean, and the
            // percentage is turned into a fraction.
            float residualCapacity = ParseUtils.parseFloat(batteryDetailBean.getResidualCapacity());
            float percent = ParseUtils.parseFloat(batteryDetailBean.getResidualCapacityPercentage()) /100f;
            // Nominal capacity is residual divided by that fraction, rounded up. Example: 50.0 at
            // 85% gives 58.82, stored as "59.0" because Math.ceil returns a double. A zero
            // residual stores an empty string instead.
            String nominalCapacityStr = (residualCapacity != 0f)
                    ? "" + Math.ceil(residualCapacity / percent) : "";
            batteryDetailBean.setStandarCapacity(nominalCapacityStr);


            // 电池串数
            String batteryNumberHex = DataFormatUtils.substr(data, 202, 4);
            // Cell count, NTC count and cycles are stored as decimal strings. parseVoltages reads
            // this same cell-count field to decide how many voltages to take.
            batteryDetailBean.setBatteryNumber(NumberUtil.hexToDecimal(batteryNumberHex));

            // NTC 数量
            String numberNTCHex = DataFormatUtils.substr(data, 206, 4);
            batteryDetailBean.setNumberNTC(NumberUtil.hexToDecimal(numberNTCHex));

            // Cycle Times 循环周期 4字节
            String cyclesHex = DataFormatUtils.substr(data, 210, 4);
            batteryDetailBean.setCycles(NumberUtil.hexToDecimal(cyclesHex));

            // 均衡 4字节 解析均衡16进制数
            String equilibrium = DataFormatUtils.substr(data, 214, 4);
            batteryDetailBean.setEquilibrium(equilibrium);
            // The 4-character balance field yields 16 booleans, one per bit.
            batteryDetailBean.setBalanceStates(parseBalanceBits(equilibrium));

            // 充电状态 0：没有充电，非0：充电
            long chargeStatus = NumberUtil.hexToLong(DataFormatUtils.substr(data, 218, 4));
            // Any nonzero value counts as charging; the discharge flag below uses the same rule.
            batteryDetailBean.setCharge(chargeStatus != 0);

            // 放电 0：没有放电，非0：放电
            long dischargeStatus = NumberUtil.hexToLong(DataFormatUtils.substr(data, 222, 4));
            batteryDetailBean.setDisCharge(dischargeStatus != 0);

            // 故障
            ProtectionBean protectionBean = new ProtectionBean();
            // 第一组
            addFirstProtectionFlags(protectionBean, DataFormatUtils.substr(data, 238, 4));
            // 第二组
            addSecondProtectionFlags(protectionBean, DataFormatUtils.substr(data, 242, 4));
            // 第三组
            addThirdProtectionFlags(protectionBean, DataFormatUtils.substr(data, 246, 4));
            // 第四组
            addFourthProtectionFlags(protectionBean, DataFormatUtils.substr(data, 250, 4));

            // Protection is refreshed before the detail is set. The four alarm groups come from
            // consecutive 2-byte fields at hex offsets 238, 242, 246 and 250.
            BatteryDataCache.refreshProtection(protectionBean);
            BatteryDataCache.setBatteryDetail(batteryDetailBean);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes cell voltages from the 128 hex characters after offset 6. That gives room for 32 cells
     * of 4 characters each, and it takes as many as the cell-count field gives.
     */
    public void parseVoltages(String data) {

        // substring is used here, so a frame too short for either field throws and no voltage bean
        // is stored.
        try {

            BatteryVoltageBean batteryVoltBean = new BatteryVoltageBean();

            // 单体电压，每个4位十六进制
            String voltages = data.substring(6, 134);

            // 电池串数
            String batteryNumberHex = data.substring(202, 206);
            String voltageNum = NumberUtil.hexToDecimal(batteryNumberHex);

            LogUtil.debug("voltageNum-->" + voltageNum);

            List<String> resultList = new ArrayList<>();
            // A cell count above 32 runs past the voltage block and throws, which leaves the cache
            // unchanged. Example: "0CE4" = 3300 mV is stored as "3.300".
            for (int i = 0; i < Integer.parseInt(voltageNum); i++) {
                String volt = voltages.substring(i * 4, i * 4 + 4);
                resultList.add("" + NumberUtil.formatDecimal2(NumberUtil.hexToLong(volt) / 1000.0, 3));
            }
            batteryVoltBean.setList(resultList);

            BatteryDataCache.setBatteryVoltage(batteryVoltBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
