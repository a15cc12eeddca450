/*
 * Reassembles BLE notifications into one hex frame and decodes it into battery details, protection
 * flags, temperatures and cell voltages. handleNotify uppercases each packet's hex. A packet that
 * begins with headerCode restarts the shared dataStr buffer, and any other packet is appended to
 * it. Once the buffer holds at least dataLen characters, parseFrame runs. parseFrame walks the
 * frame field by field and delegates to parseProtection, parseNtc and parseCellVoltages, and every
 * result goes to BatteryDataCache.
 */
package app.battery.protocol;

import app.util.DataFormatUtils;
import app.util.DateUtil;
import app.util.HexUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.ProtectionBean;
import com.ixreno.lib_base.bean.WriteBean;

import java.util.ArrayList;
import java.util.List;

/**
 * HNYX 协议解析
 */
public class HnyxParser implements BleLink {


    /**
     * Hex gathered across notifications for the current frame. A header packet replaces it, and
     * every packet without a header extends it.
     */
    public String dataStr = null;
    /**
     * Exact frame length in hex characters, which is 131 bytes. handleNotify waits until the
     * buffer reaches it, and parseFrame rejects any other length.
     */
    public int dataLen = 262;
    public final String headerCode = "01037E";


    @Override
    public boolean handleNotify(int format, byte[] value) {
        try {
            String newData = HexUtil.bytesToHex(value);
            newData = newData.toUpperCase();
            // A header packet discards whatever was buffered, so a partial frame left by a lost
            // packet is dropped here.
            if (newData.startsWith(headerCode)) {
                dataStr = newData + "";
            } else {
                dataStr += newData;
            }
            //启动校验
            if (!dataStr.startsWith(headerCode)) {
                return false;
            }
            //判断长度
            if (dataStr.length() < dataLen) {
                return false;
            }
            // True is returned once the buffer reaches dataLen, even if parseFrame then rejects it
            // for being longer. Later packets keep appending until the next header arrives.
            parseFrame(format, dataStr);
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

    @Override
    public String getType() {
        return "HNYX";
    }

    @Override
    public List<WriteBean> getWriteBeans() {
        List<WriteBean> writes = new ArrayList<>();
        writes.add(new WriteBean("01030001003f541a", 263));
        return writes;
    }

    /**
     * Gives 1 only when the character at index is '1'; any other character gives 0. After
     * parseProtection's reversal, index 0 is the least significant bit.
     */
    public final int readFlag(String binStr, int index) {
        String s = DataFormatUtils.substr(binStr, index, 1);
        if ("1".equals(s)) {
            return 1;
        }
        return 0;
    }


    /**
     * Every field is 4 hex characters, and dataN is trimmed after each one so every read starts at
     * offset 0. From the frame start come 6 header characters, then rated capacity, cell count,
     * total voltage, current, SOC and SOH. That puts the cycle count at character 30.
     */
    public void parseFrame(int format, String dataStr) {
        if (dataStr.length() != dataLen) {
            return;
        }

        BatteryDetailBean batteryDetail = new BatteryDetailBean();


        batteryDetail.setData(dataStr);
        batteryDetail.setInstDate(DateUtil.nowDateTime());
        if (BleManager.getConnectedBean() != null) {
            batteryDetail.setMac(BleManager.getConnectedBean().getMac());
            batteryDetail.setName(BleManager.getConnectedBean().getName());
        }

        // 忽略头部字节
        String dataN = dataStr.substring(6);
        String rate_capacity = DataFormatUtils.substr(dataN, 0, 4);
        // Tenths: 03E8 = 1000 gives 100.00. This string is reused below for residual capacity.
        rate_capacity = NumberUtil.formatDecimal(NumberUtil.hexToLong(rate_capacity) / 10f, 2);
        batteryDetail.setStandarCapacity(rate_capacity);
        dataN = dataN.substring(4);

        //电池串数
        String cellNumber = DataFormatUtils.substr(dataN, 0, 4);
        int cellNum = NumberUtil.hexToInt(cellNumber);
        batteryDetail.setBatteryNumber(String.valueOf(cellNum));
        dataN = dataN.substring(4);

        // 总电压
        String pullV = DataFormatUtils.substr(dataN, 0, 4);
        pullV = NumberUtil.formatDecimal(NumberUtil.hexToLong(pullV) / 10f, 1);
        batteryDetail.setTotalVoltage(pullV);
        dataN = dataN.substring(4);

        // 总电流
        String pullc = DataFormatUtils.substr(dataN, 0, 4);
        // Decoded with hexToIntByLength, unlike the fields read with hexToLong, then scaled by
        // tenths.
        pullc = NumberUtil.formatDecimal(NumberUtil.hexToIntByLength(pullc) / 10f, 1);
        batteryDetail.setCurrent(pullc);
        dataN = dataN.substring(4);

        // soc
        String pullPer = DataFormatUtils.substr(dataN, 0, 4);
        int soc = NumberUtil.hexToInt(pullPer);
        batteryDetail.setResidualCapacityPercentage(String.valueOf(soc));
        // Rated capacity times SOC percent: 100.00 at 80% gives 80.0.
        batteryDetail.setResidualCapacity(NumberUtil.formatDecimal(ParseUtils.parseFloat(rate_capacity) * soc / 100f, 1));
        dataN = dataN.substring(4);

        // soh
        String pullStatu = DataFormatUtils.substr(dataN, 0, 4);
        pullStatu = NumberUtil.formatDecimal(NumberUtil.hexToInt(pullStatu) / 10f, 1) + "";
        batteryDetail.setSOH(pullStatu);
        dataN = dataN.substring(4);

        //循环次数
        String circle_nm = DataFormatUtils.substr(dataN, 0, 4);
        // proI and proII are the two fields after the cycle count.
        circle_nm = NumberUtil.hexToDecimal(circle_nm);
        batteryDetail.setCycles(circle_nm);

        String proI = DataFormatUtils.substr(dataN, 4, 4);
        String proII = DataFormatUtils.substr(dataN, 8, 4);
        //解析保护数据
        parseProtection(proI, proII);
        // Only the cycle count and proI are skipped here. proII lies inside the 52 characters
        // skipped next, so temperatures start 60 characters after the cycle count, at character
        // 90.
        dataN = dataN.substring(8);

        dataN = dataN.substring(52);//忽略其他数据
        //N*4个电压(单位V)
        String textVoltage = dataN;
        //每个电池板温度
        String temp = DataFormatUtils.substr(textVoltage, 0, 24);
        parseNtc(batteryDetail, temp);
        // The six temperatures occupy characters 90 to 113. Another 20 are skipped, and cellNum*4
        // characters are taken from character 134.
        textVoltage = textVoltage.substring(24).substring(20);
        textVoltage = DataFormatUtils.substr(textVoltage, 0, cellNum * 4);
        parseCellVoltages(batteryDetail, textVoltage);//解析电压数据
        BatteryDataCache.setBatteryDetail(batteryDetail);//更新数据缓存
    }


    /**
     * Each of the 16 bits becomes one ProtectionBean item. Example: 0005 gives 101, which is
     * padded to 0000000000000101 and reversed to 1010000000000000, so UV (bit 0) and OT_CHG (bit
     * 2) are set.
     */
    public final void parseProtection(String proStr, String warStr) {
        // Bits are padded to 16 and reversed so that index 0 is the least significant bit.
        String proBinaryStr = NumberUtil.hexToBinary(proStr);
        proBinaryStr = DataFormatUtils.padLeftZeros(proBinaryStr, 16);
        proBinaryStr = DataFormatUtils.reverseString(proBinaryStr);
        ProtectionBean protection = new ProtectionBean();
        protection.addItem(readFlag(proBinaryStr, 0), "UV", "欠压保护标志位");//欠压
        protection.addItem(readFlag(proBinaryStr, 1), "OV", "过压保护标志位");//过压
        protection.addItem(readFlag(proBinaryStr, 2), "OT_CHG", "电池充电过温保护标志位");//电池充电过温
        protection.addItem(readFlag(proBinaryStr, 3), "OT_Mos", "MOS 过温保护标志位");//MOS 过温
        protection.addItem(readFlag(proBinaryStr, 4), "UT_CHG", "低温充电保护标志位");//低温充电
        protection.addItem(readFlag(proBinaryStr, 5), "UT_DSG", "低温放电保护标志位");//低温放电
        protection.addItem(readFlag(proBinaryStr, 6), "OC_DSG", "放电过流保护标志位");//放电过流
        protection.addItem(readFlag(proBinaryStr, 7), "OC_CHG", "充电过流保护标志位");//充电过流
        protection.addItem(readFlag(proBinaryStr, 8), "SCD", "短路保护标志位");//短路
        protection.addItem(readFlag(proBinaryStr, 9), "POV", "总电压过压标志位");//总电压过压
        protection.addItem(readFlag(proBinaryStr, 10), "PUV", "总电压欠压标志位");//总电压欠压
        protection.addItem(readFlag(proBinaryStr, 11), "UV_T", "硬件欠压保护标志位");//硬件欠压保护
        protection.addItem(readFlag(proBinaryStr, 12), "OV_T", "硬件过压保护标志位");//硬件过压保护
        protection.addItem(readFlag(proBinaryStr, 13), "OCD_T", "硬件过流保护标志位");//硬件过流保护
        protection.addItem(readFlag(proBinaryStr, 14), "OC2_DSG", "二级放电过流保护标志位");//二级放电保护
        protection.addItem(readFlag(proBinaryStr, 15), "OT_DSG", "电池放电过温保护标志位");//电池放电过温
        //更新保护数据到缓存
        BatteryDataCache.refreshProtection(protection);

    }

    /**
     * Reads six 4-character values from the start and keeps them unscaled as floats. The sensor
     * count is fixed at 6.
     */
    public final void parseNtc(BatteryDetailBean batteryDetail, String dataStr) {
        List<Float> temps = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            float temp = NumberUtil.hexToIntByLength(DataFormatUtils.substr(dataStr, i * 4, 4));
            temps.add(temp);
        }
        batteryDetail.setNumberNTC("6");
        batteryDetail.setListNTC(temps);
    }

    /**
     * The count is length / 4, so a trailing remainder of under 4 characters is ignored. Values
     * are millivolts: 0CE4 = 3300 gives 3.300. The list feeds the max/min voltage and is also
     * cached as a separate voltage bean.
     */
    public final void parseCellVoltages(BatteryDetailBean batteryDetail, String dataStr) {
        int cllNum = dataStr.length() / 4;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < cllNum; i++) {
            float ispVoltage = NumberUtil.hexToIntByLength(DataFormatUtils.substr(dataStr, i * 4, 4));
            list.add(NumberUtil.formatDecimal(ispVoltage / 1000f, 3));
        }
        BatteryVoltageBean voltageBean = new BatteryVoltageBean();
        voltageBean.setList(list);
        batteryDetail.setMaxAndMinVoltage(list);
        //更新电压到缓存
        BatteryDataCache.setBatteryVoltage(voltageBean);
    }
}
