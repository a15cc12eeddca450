/*
 * Reassembles BLE notification chunks into hex frames that start with 7F10, then decodes each
 * finished frame by its fifth byte. Code 12 carries per-cell voltages and balance bits; code 11
 * carries pack current, voltages, temperatures, cycle count, capacities and charge state; any
 * other code of a long enough frame is posted on the event bus as raw hex. handleNotify buffers
 * chunks and hands the previous frame to dispatchData only when a new header arrives, so the
 * newest frame waits until the next one comes in. Decoded results go to BatteryDataCache, and the
 * voltage parser writes its balance bits into whatever detail bean is cached at that moment.
 * getWriteBeans supplies the two request commands whose fifth bytes, 11 and 12, match those codes.
 */
package app.battery.protocol;

import android.text.TextUtils;

import app.resources.ResourceIds;
import app.error.ErrorReporter;
import c.e.app.event.DataEventMessage;
import app.log.BmobLogger;
import app.util.DataFormatUtils;
import app.util.EventBusUtil;
import app.util.HexUtil;
import app.util.LogUtil;
import app.util.NumberUtil;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryErrorBean;
import com.ixreno.lib_base.bean.BatteryErrorListBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.ProtectionBean;
import com.ixreno.lib_base.bean.WriteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BatteryDataParser implements BleLink {
    /**
     * Bytes of the frame being assembled. It is null until the first chunk starting with 7F10
     * arrives, so chunks received before that are dropped; dispatchData also reads it when posting
     * an unrecognized frame.
     */
    public byte[] buffer;

    /** A frame is known complete only when the next one starts, so replies run in timed write mode. */
    public BatteryDataParser() {
        GattUuidResolver.delayedWriteMode = true;
    }

    @Override
    public boolean handleNotify(int DataLength, byte[] data) {
        String dataStr = HexUtil.bytesToHex(data);
        BmobLogger.logLine("BW---->02-" + dataStr);
        //以7f10开头为新数据帧：先分发已缓存的上一帧，再开始缓存新帧
        if (dataStr.toLowerCase().startsWith("7f10")) {
            // The chunk length given to handleNotify is passed on as the event action. buffer is
            // replaced only after this call, so dispatchData sees the previous frame.
            dispatchData(DataLength, HexUtil.bytesToHex(buffer));
            buffer = data;
        } else if (buffer != null) {
            // Appends the chunk by growing the array. For example, a 20-byte buffer and an 8-byte
            // chunk become 28 bytes, with the chunk copied in from index 20.
            int index = buffer.length;
            buffer = Arrays.copyOf(buffer, buffer.length + data.length);
            System.arraycopy(data, 0, buffer, index, data.length);
        }
        // In timed write mode the result is not used.
        return false;
    }

    @Override
    public String getType() {
        return "BW";
    }

    @Override
    public List<WriteBean> getWriteBeans() {
        List<WriteBean> beans = new ArrayList<>();
        BmobLogger.logLine("GOLD -- 百维 -getWrite->");
        // The fifth byte of each command (11, then 12) is the function code dispatchData later
        // uses to route the reply to the detail or voltage parser.
        beans.add(new WriteBean("7F1002061158", 16386));
        beans.add(new WriteBean("7F1002061257", 16385));
        return beans;
    }

    /**
     * 解析电池电压数据
     */
    public BatteryVoltageBean parseBatteryVoltage(String data) {
        LogUtil.debug("BleConnect3---> BatteryVoltageBean--> " + data);
        if (TextUtils.isEmpty(data) || data.length() <= 12) {
            return null;
        }
        // Together the checks need at least 24 hex chars, which covers the 11-byte prefix skipped
        // below plus the cell-count byte.
        if (data.length() < 24) {
            return null;
        }
        BatteryVoltageBean batteryVoltageBean = new BatteryVoltageBean();

        // Skips 11 bytes (22 hex chars). The next byte is the cell count N, followed by N two-byte
        // cell voltages and then N balance bits.
        String dataLast = data.substring(22);
        long batteryParam = NumberUtil.hexToLong(dataLast.substring(0, 2));
        dataLast = dataLast.substring(2);
        // Requires N*4 hex chars of voltages plus N/4 hex chars of balance bits, one bit per cell
        // and four per hex char; e.g. N=16 needs 64 + 4 = 68 chars after the count byte.
        if (batteryParam < 0 || dataLast.length() < batteryParam * 4 + batteryParam / 4) {
            return null;
        }
        String batteryStr = dataLast.substring(0, (int) batteryParam * 4);

        //单体电压
        List<String> listBatteries = new ArrayList<>();
        int batteryCount = batteryStr.length() / 4;
        for (int i = 0; i < batteryCount; i++) {
            // Each cell is two little-endian bytes scaled by 1/1000; e.g. "E80C" swaps to 0x0CE8 =
            // 3304 and is stored as "3.304".
            listBatteries.add("" + NumberUtil.hexToLong(swapByteOrder(batteryStr.substring(i * 4, i * 4 + 4))) / 1000.0);
        }
        batteryVoltageBean.setList(listBatteries);
        //均衡状态
        String balanceStr = dataLast.substring((int) batteryParam * 4).substring(0, (int) batteryParam / 4);
        // Balance bits go only into a detail bean cached by an earlier 11 frame; with none cached
        // they are discarded.
        if (BatteryDataCache.getBatteryDetail() != null) {
            BatteryDataCache.getBatteryDetail().setBalanceStates(toBooleanBits(balanceStr));
        }
        return batteryVoltageBean;
    }

    //将十六进制转化为二进制，按位倒序存入布尔数组
    public static boolean[] toBooleanBits(String str) {
        // Each hex pair becomes 8 bits and the whole string is reversed, so index 0 is the lowest
        // bit of the last byte. For example, "0102" gives 16 flags with only indexes 1 (bit 1 of
        // 0x02) and 8 (bit 0 of 0x01) true. An empty string gives an empty array.
        StringBuffer sb = new StringBuffer();
        int length = str.length() / 2;
        for (int i = 0; i < length; i++) {
            String hexStr = str.substring(i * 2, i * 2 + 2);
            String binaryStr = NumberUtil.hexToBinary(hexStr);
            while (binaryStr.length() < 8) {
                binaryStr = "0" + binaryStr;
            }
            sb.append(binaryStr);
        }
        char[] chars = new StringBuilder(sb.toString()).reverse().toString().toCharArray();
        boolean[] charValue = new boolean[chars.length];
        String str1;
        for (int i = 0; i < chars.length; i++) {
            str1 = String.valueOf(chars[i]);
            if ("1".equals(str1)) {
                charValue[i] = true;
            } else {
                charValue[i] = false;
            }
        }
        return charValue;
    }

    public static String swapByteOrder(String data) {
        LogUtil.debug("Battery3DetailBean--> 原数据 --> " + data);
        byte[] bytes = HexUtil.hexToBytes(data);
        // Only exactly two bytes are swapped, turning a little-endian 16-bit field into big-endian
        // hex; e.g. "E80C" becomes the hex of 0x0CE8. Any other length comes back unchanged.
        if (bytes.length != 2) {
            return data;
        }
        byte temp = bytes[1];
        bytes[1] = bytes[0];
        bytes[0] = temp;
        return HexUtil.bytesToHex(bytes);
    }

    /**
     * 电池条详情
     */
    public BatteryDetailBean parseBatteryDetail(String data) {
        LogUtil.debug("BleConnect3---> BatteryDetailBean--> " + data);
        if (TextUtils.isEmpty(data) || data.length() <= 12) {
            return null;
        }
        //帧头10位 + 详情字段共42位
        if (data.length() < 52) {
            return null;
        }
        BatteryDetailBean batteryDetailBean = new BatteryDetailBean();

        // Drops the 5-byte header; each later step cuts the consumed prefix off data, so field
        // order here must match the frame layout exactly.
        data = data.substring(10);
        //保护参数
        String alarmFlagStr = data.substring(0, 8);
        //报警快捷说明
        parseAlarmFlags(alarmFlagStr);
        //报警信息
        parseProtection(alarmFlagStr);
        // All four flag bytes are skipped, though both flag parsers read only the first three. The
        // alarm event and the protection cache are already updated before any measurement is
        // parsed.
        data = data.substring(8);
        //电流
        String electricity = data.substring(0, 4);
        electricity = swapByteOrder(electricity);
        // Current is two swapped bytes converted by hexToIntByLength and divided by 10; e.g.
        // 0x0064 = 100 gives "10.0".
        batteryDetailBean.setCurrent(String.valueOf((long)NumberUtil.hexToIntByLength(electricity)/10f));
        // 最高电压
        data = data.substring(4);
        String maxVoltage = data.substring(0, 4);
        // Max and min voltages are swapped 16-bit values divided by 100; e.g. 0x014A = 330 gives
        // "3.3".
        maxVoltage = "" +NumberUtil.hexToLong(swapByteOrder(maxVoltage)) / 100.0f;
        batteryDetailBean.setMaxVoltage(maxVoltage);

        // 最低电压
        data = data.substring(4);
        String minVoltage = data.substring(0, 4);
        minVoltage = "" + NumberUtil.hexToLong(swapByteOrder(minVoltage)) / 100.0f;
        batteryDetailBean.setMinVoltage(minVoltage);

        // 电池组(总)电压
        data = data.substring(4);
        String totalVoltage = data.substring(0, 4);
        // Total voltage uses the same /100 scale and is then passed through round1.
        totalVoltage = "" + NumberUtil.round1(NumberUtil.hexToLong(swapByteOrder(totalVoltage)) / 100.0f);
        batteryDetailBean.setTotalVoltage(totalVoltage);

        // NTC温度值，此处仅取两个温度
        data = data.substring(4);
        // Each temperature is one raw byte with no offset or scaling, so 0x19 becomes 25.0.
        float nctValue1 = NumberUtil.hexToLong(data.substring(0, 2));
        data = data.substring(2);
        float nctValue2 = NumberUtil.hexToLong(data.substring(0, 2));
        data = data.substring(2);

        List<Float> listNTC = new ArrayList<>();
        listNTC.add(Float.valueOf(nctValue1));
        listNTC.add(Float.valueOf(nctValue2));
        batteryDetailBean.setListNTC(listNTC);
        //最高温度与当前温度均取第一个NTC温度值
        batteryDetailBean.setTemperatureMax("" + nctValue1);
        batteryDetailBean.setTemperature("" + nctValue1);

        // 循环次数
        batteryDetailBean.setCycles(NumberUtil.hexToDecimal(swapByteOrder(data.substring(0, 4))));
        data = data.substring(4);

        // 剩余容量
        String residualCapacityStr = data.substring(0, 4);
        residualCapacityStr = swapByteOrder(residualCapacityStr);
        // Both capacities are swapped 16-bit values divided by 10; e.g. 0x01F4 gives 50.0 and
        // 0x03E8 gives 100.0.
        float residualCapacity = NumberUtil.hexToLong(residualCapacityStr)/10.0f;
        batteryDetailBean.setResidualCapacity(""+residualCapacity);
        data = data.substring(4);
        // 标准容量
        String standarCapacityStr = data.substring(0,4);
        standarCapacityStr = swapByteOrder(standarCapacityStr);
        float standardCapacity = NumberUtil.hexToLong(standarCapacityStr) /10.0f;
        batteryDetailBean.setStandarCapacity(""+standardCapacity);
        data = data.substring(4);
        //1、SOC 剩余容量百分比 scoPercentage = (residualCapacity/standarCapacity) X100%
        int percentage = (int) (residualCapacity / standardCapacity * 100);
        // With those example values the percentage is 50. Because of float division, a zero
        // standard capacity gives Infinity, which the int cast turns into Integer.MAX_VALUE; when
        // both are zero it gives NaN, which becomes 0.
        batteryDetailBean.setResidualCapacityPercentage("" + percentage);
        //2、变量：packState 充电放电状态
        String packStateStr = data.substring(0, 2);
        packStateStr = NumberUtil.hexToBinary(packStateStr);
        while (packStateStr.length() < 8) {
            packStateStr = "0" + packStateStr;
        }
        // After padding to 8 chars, index 0 is bit 7 (discharge) and index 1 is bit 6 (charge);
        // e.g. 0x40 gives "01000000", so charge only.
        batteryDetailBean.setDisCharge("1".equals(packStateStr.substring(0, 1)));
        batteryDetailBean.setCharge("1".equals(packStateStr.substring(1, 2)));
        //返回电池条详情实体类
        return batteryDetailBean;
    }

    /**
     * Returns 1 only when the single character DataFormatUtils.substr takes at index is "1";
     * anything else gives 0.
     */
    public final int getBit(String src, int index) {
        String bit = DataFormatUtils.substr(src, index, 1);
        return "1".equals(bit) ? 1 : 0;
    }

    public void dispatchData(int action, String data) {
        BmobLogger.logLine("GOLD -- 百维 -sendData->" + data);
        // The function code is the fifth byte, hex chars 8 to 9, so anything of 12 hex chars or
        // fewer is ignored.
        if (TextUtils.isEmpty(data) || data.length() <= 12) {
            return;
        }
        if (data.substring(8, 10).equals("12")) {
            // The cached value is replaced even when the parser returns null for a short frame.
            BatteryDataCache.setBatteryVoltage(parseBatteryVoltage(data));
        } else if (data.substring(8, 10).equals("11")) {
            BatteryDataCache.setBatteryDetail(parseBatteryDetail(data));
        } else {
            // The payload is re-read from buffer, not taken from data. From handleNotify both hold
            // the same frame, because buffer is reassigned only after this returns.
            EventBusUtil.postMessage(new DataEventMessage<>(action, HexUtil.bytesToHex(buffer)));
        }
    }

    /**
     * 解析保护参数，并存入系统变量
     *
     * @param data 保护参数
     */
    public final void parseProtection(String data) {
        // The raw flag hex is handed to ErrorReporter before any decoding.
        ErrorReporter.collectError(data);
        ProtectionBean protectionBean = new ProtectionBean();
        try {
            // Each byte is padded to 8 bits and reversed so that string position k holds bit k;
            // e.g. 0x02 becomes "01000000", with bit 1 set.
            String binaryStr = DataFormatUtils.reverseString(DataFormatUtils.padLeftZeros(NumberUtil.hexToBinary(data.substring(0, 2)), 8));
            protectionBean.addItem(getBit(binaryStr, 1), ResourceIds.str_baohu_8);
            protectionBean.addItem(getBit(binaryStr, 5), ResourceIds.str_baohu_9);
            protectionBean.addItem(getBit(binaryStr, 6), ResourceIds.str_baohu_10);

            binaryStr = DataFormatUtils.reverseString(DataFormatUtils.padLeftZeros(NumberUtil.hexToBinary(data.substring(2, 4)), 8));
            protectionBean.addItem(getBit(binaryStr, 0), ResourceIds.str_baohu_13);
            protectionBean.addItem(getBit(binaryStr, 1), ResourceIds.str_baohu_12);
            protectionBean.addItem(getBit(binaryStr, 4), ResourceIds.str_baohu_0);
            protectionBean.addItem(getBit(binaryStr, 5), ResourceIds.str_baohu_1);
            protectionBean.addItem(getBit(binaryStr, 6), ResourceIds.str_baohu_2);
            protectionBean.addItem(getBit(binaryStr, 7), ResourceIds.str_baohu_3);

            binaryStr = DataFormatUtils.reverseString(DataFormatUtils.padLeftZeros(NumberUtil.hexToBinary(data.substring(4, 6)), 8));
            protectionBean.addItem(getBit(binaryStr, 2), ResourceIds.str_baohu_4);
            protectionBean.addItem(getBit(binaryStr, 3), ResourceIds.str_baohu_6);
            protectionBean.addItem(getBit(binaryStr, 4), ResourceIds.str_baohu_5);
            protectionBean.addItem(getBit(binaryStr, 5), ResourceIds.str_baohu_7);
            protectionBean.addItem(getBit(binaryStr, 6), ResourceIds.str_baohu_15);
            protectionBean.addItem(getBit(binaryStr, 7), ResourceIds.str_baohu_16);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If a step fails, such as data shorter than 6 hex chars, the items added so far are kept
        // and the partly filled bean is still pushed to the cache.
        BatteryDataCache.refreshProtection(protectionBean);
    }

    /**
     * 解析报警标识
     *
     * @param data 保护参数
     */
    public static void parseAlarmFlags(String data) {
        // Builds thirteen flags in a fixed order, each kept whether set or not, and posts them as
        // event 528. There is no try/catch here, so data shorter than 6 hex chars throws to the
        // caller.
        BatteryErrorListBean vo= new BatteryErrorListBean();
        List<BatteryErrorBean> list = new ArrayList<>();
        // Byte 0 is reversed, so substring(k, k+1) is bit k.
        String binaryStr = DataFormatUtils.reverseString(DataFormatUtils.padLeftZeros(NumberUtil.hexToBinary(data.substring(0, 2)), 8));
        // Here index 1 is bit 1 and index 6 is bit 6; e.g. 0x42 sets both flags.
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_9, "1".equals(binaryStr.substring(1, 2))));
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_8, "1".equals(binaryStr.substring(6,7))));

        // Byte 1 is not reversed, so substring(k, k+1) here is bit 7-k.
        binaryStr = DataFormatUtils.padLeftZeros(NumberUtil.hexToBinary(data.substring(2, 4)), 8);
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_3, "1".equals(binaryStr.substring(0, 1))));
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_2, "1".equals(binaryStr.substring(1, 2))));
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_0, "1".equals(binaryStr.substring(2, 3))));
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_1, "1".equals(binaryStr.substring(3, 4))));
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_12, "1".equals(binaryStr.substring(6, 7))));
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_13, "1".equals(binaryStr.substring(7, 8))));

        // Byte 2 is padded by hand and not reversed, so indexes 1 to 5 read bits 6 down to 2; e.g.
        // 0x40 sets only str_baohu_14.
        binaryStr = NumberUtil.hexToBinary(data.substring(4, 6));
        while (binaryStr.length() < 8) {
            binaryStr = "0" + binaryStr;
        }
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_14, "1".equals(binaryStr.substring(1, 2))));
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_7, "1".equals(binaryStr.substring(2, 3))));
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_6, "1".equals(binaryStr.substring(3, 4))));
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_5, "1".equals(binaryStr.substring(4, 5))));
        list.add(new BatteryErrorBean(ResourceIds.str_baohu_4, "1".equals(binaryStr.substring(5, 6))));

        vo.setList(list);
        EventBusUtil.postMessage(new DataEventMessage<>(528, vo));
    }
}
