/*
 * Decodes one battery status frame, given as a hex string, into a bean that ObjectBox can store
 * and that callers read as formatted strings. getBatteryDetailBean is the entry point: it reads
 * fields at fixed byte offsets of the hex text and uses parseBalanceBits to turn the two balance
 * words into one flag array. It then passes the byte form of the frame to parseNtcTemperatures and
 * stores the readings through setListNTC, which works out the temperature extremes again. The
 * remaining getters build display values from the stored strings, such as power, protection
 * messages picked by bit position, and temperature extremes that fall back to the headline
 * temperature. Cell-voltage statistics are filled separately through setMaxAndMinVoltage.
 */
package com.ixreno.lib_base.bean;

import android.content.Context;
import android.text.TextUtils;

import app.resources.AppInitializer;
import app.resources.ResourceIds;
import app.util.DataFormatUtils;
import app.util.DateUtil;
import app.util.HexUtil;
import app.util.LogUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;

import io.objectbox.annotation.Entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Marked as an ObjectBox entity and as Serializable, so renaming or retyping a field changes both
 * the stored form and the serialized form.
 */
@Entity()
public class BatteryDetailBean implements Serializable {
    /**
     * Turns a hex word into one flag per bit, indexed from the least significant bit. The binary
     * text is padded with zeros to 16 digits and reversed, so "0005" gives "0000000000000101",
     * then "1010000000000000", which sets indices 0 and 2. A four-digit word yields 16 flags.
     */
    public static boolean[] parseBalanceBits(String hexString) {
        String str = NumberUtil.hexToBinary(hexString);
        String string = DataFormatUtils.padLeftZeros(str, 16);
        string = new StringBuilder(string).reverse().toString();
        char[] chars = string.toCharArray();
        boolean[] balanceStates = new boolean[chars.length];
        for (int i = 0; i < chars.length; i++) {
            if ("1".equals(String.valueOf(chars[i]))) {
                balanceStates[i] = true;
            } else {
                balanceStates[i] = false;
            }
        }
        return balanceStates;
    }

    /**
     * Reads the NTC temperatures (two bytes each, in 0.1 K) from the battery frame,
     * stores their highest and lowest value on the bean and returns them in degrees Celsius.
     */
    public static List<Float> parseNtcTemperatures(BatteryDetailBean bean, byte[] data) {
        // Drops the first four and the last three bytes, so bytes[k] is frame byte k+4. bytes[22]
        // is therefore frame byte 0x1A, the same NTC count that getBatteryDetailBean stores; the
        // frame needs at least 30 bytes for this read.
        byte[] bytes = Arrays.copyOfRange(data, 4, data.length - 3);
        int numberNTC = ((int) bytes[22]) & 0xFF;

        List<Byte> objects = new ArrayList<>();
        // Each NTC takes two big-endian bytes right after the count, at bytes[23+2i] and
        // bytes[24+2i]. A pair whose second byte lies past the trimmed array is skipped, so a
        // short frame yields fewer readings than the count says, and a count of zero yields an
        // empty list.
        for (int i = 0; i < numberNTC; i++) {
            if (bytes.length - 1 >= 22 + ((2 * i) + 2)) {
                objects.add(bytes[22 + ((2 * i) + 1)]);
                objects.add(bytes[22 + ((2 * i) + 2)]);
            }
        }

        /**
         * 转换为Float
         */
        List<Float> listNTC = new ArrayList<>();
        float Ntc = 0;
        float temMax = 0, temMin = 0;
        for (int i = 0; i < objects.size(); i += 2) {
            int ntcHigh = ((int) objects.get(i)) & 0xFF;
            int ntcLow = ((int) objects.get(i + 1)) & 0xFF;
            // Each pair is in tenths of a kelvin: 0x0BA5 is 2981, minus 2731 is 250, divided by 10
            // is 25.0 °C. Readings below freezing stay negative, e.g. 2631 gives -10.0.
            Ntc = (ntcHigh * 256) + ntcLow;
            Ntc -= 2731;
            Ntc /= 10;

            // The first reading seeds both extremes, so they never keep the starting zero when
            // every reading lies above or below it. With no readings both stay 0.
            if (i == 0) {
                temMax = Ntc;
                temMin = Ntc;
            }

            if (temMax < Ntc) {
                temMax = Ntc;
            }

            if (temMin > Ntc) {
                temMin = Ntc;
            }

            listNTC.add(Ntc);
        }

        // getBatteryDetailBean stores the list with setListNTC right after this call, and that
        // overwrites these one-decimal extremes.
        bean.setTemperatureMax(NumberUtil.formatDecimal(temMax, 1));
        bean.setTemperatureMin(NumberUtil.formatDecimal(temMin, 1));

        return listNTC;
    }

    /**
     * Parses the hex string of a battery frame into a new bean.
     *
     * @param hexCode The hex string representation of battery data.
     * @return The bean filled with the parsed values.
     */
    public static BatteryDetailBean getBatteryDetailBean(String hexCode) {
        // Each call builds a new bean. hexCode needs at least 30 bytes (60 hex digits); otherwise
        // the substring calls or the NTC parser go out of range.
        BatteryDetailBean bean = new BatteryDetailBean();
        bean.setData(hexCode);

        /**
         * 记录开始解析的时间
         */
        String dateTime = DateUtil.nowDateTime();
        // setInstDate also stamps instDateL with the current time in milliseconds.
        bean.setInstDate(dateTime);

        byte[] bytes = HexUtil.hexToBytes(hexCode);

        int length = hexCode.length();

        /**
         * 总电压V
         */
        long totalVoltageL = NumberUtil.hexToLong(hexCode.substring(0x04 * 2, 0x06 * 2));
        // Frame bytes 4-5 hold the pack voltage in hundredths of a volt: "0A28" is 2600, shown as
        // 26.0 with one decimal.
        bean.setTotalVoltage("" + NumberUtil.formatDecimal((totalVoltageL / 100.0), 1));

        /**
         * 总电流
         */
        long totalCurrentL = NumberUtil.hexToLong(hexCode.substring(0x06 * 2, 0x08 * 2));
        // The current word is read unsigned, in hundredths of an amp.
        double totalCurrent = totalCurrentL / 100.0;
        // Values above 327.68 are folded back as 16-bit two's complement: 0xFFCE is 65486, and
        // 654.86 - 655.36 gives -0.5 A. 0x8000 stays at +327.68 because the test is strict.
        if (totalCurrent > 327.68) {
            totalCurrent = totalCurrent - 655.36;
        }

        bean.setCurrent("" + NumberUtil.formatDecimal(totalCurrent, 1));

        /**
         * 剩余容量 Ah
         */
        long residualCapacityL = NumberUtil.hexToLong(hexCode.substring(0x08 * 2, 0x0A * 2));
        // Bytes 8-9 (remaining) and 10-11 (nominal) are capacities in hundredths of an amp-hour,
        // formatted to one decimal like the voltage.
        bean.setResidualCapacity("" + NumberUtil.formatDecimal((residualCapacityL / 100.0), 1));

        /**
         * 标称容量 Ah
         */
        long standarCapacityL = NumberUtil.hexToLong(hexCode.substring(0x0A * 2, 0x0C * 2));
        bean.setStandarCapacity("" + NumberUtil.formatDecimal((standarCapacityL / 100.0), 1));

        /**
         * 循环次数 次
         */
        long cyclesL = NumberUtil.hexToLong(hexCode.substring(0x0C * 2, 0x0E * 2));
        // The cycle count from bytes 12-13 is stored as plain decimal text.
        bean.setCycles("" + cyclesL);

        /**
         * 出厂日期
         */
        String dateOfProductionS = hexCode.substring(0x0E * 2, 0x10 * 2);
        long dateOfProductionL = NumberUtil.hexToLong(dateOfProductionS);
        // The production word packs bit fields: bits 9 and up count years after 2000, bits 5-8
        // give the month and bits 0-4 the day. Month and day are padded to two digits.
        String year = (2000 + (dateOfProductionL >> 9)) + "";
        String month = DataFormatUtils.formatLongPadded((dateOfProductionL >> 5) & 0x0F, 2) + "";
        String day = DataFormatUtils.formatLongPadded(dateOfProductionL & 0x1F, 2) + "";

        bean.setDateOfProduction(year + "-" + month + "-" + day);

        /**
         * 均衡状态 0 - 15
         */
        String equilibriumS = hexCode.substring(0x10 * 2, 0x12 * 2);
        // Both balance words are kept as their raw four hex digits, and the flag array below is
        // built from them.
        bean.setEquilibrium(equilibriumS);

        /**
         * 均衡状态 16 - 31
         */
        String equilibriumHighS = hexCode.substring(0x12 * 2, 0x14 * 2);
        bean.setEquilibriumHigh(equilibriumHighS);

        /**
         * 均衡位置解析
         */
        boolean[] balanceStatesS = parseBalanceBits(equilibriumS);
        boolean[] balanceStatesHighS = parseBalanceBits(equilibriumHighS);
        // The low word fills flags 0-15 and the high word is copied from index 16, which relies on
        // the low word giving exactly 16 flags. With four-digit words the result holds 32 flags,
        // where index n is bit n across both words.
        boolean[] lists = new boolean[balanceStatesS.length + balanceStatesHighS.length];
        for (int i = 0; i < balanceStatesS.length; i++) {
            lists[i] = balanceStatesS[i];
        }
        for (int i = 0; i < balanceStatesHighS.length; i++) {
            lists[i + 16] = balanceStatesHighS[i];
        }
        bean.setBalanceStates(lists);

        /**
         * 保护
         */
        String protection = NumberUtil.hexToBinary(hexCode.substring(0x14 * 2, 0x16 * 2));
        // Protection is stored as binary text, not hex. The protection getters read its length and
        // its digits by position, so this format must not change.
        bean.setProtectionOfState(protection);

        /**
         * 软件版本
         */
        String softwareVersionS = hexCode.substring(0x16 * 2, 0x17 * 2);
        // The software version is the raw hex of byte 0x16, not converted.
        bean.setSoftwareVersion(softwareVersionS);

        /**
         * 剩余容量百分比
         */
        String socPS = hexCode.substring(0x17 * 2, 0x18 * 2);
        // The state-of-charge byte 0x17 is stored as decimal text, so "64" becomes "100". getSoc
        // parses this back as an integer.
        bean.setResidualCapacityPercentage("" + NumberUtil.hexToLong(socPS));

        /**
         * 控制
         */
        String control = hexCode.substring(0x18 * 2, 0x19 * 2);
        // Control is stored as the raw hex of byte 0x18, and the same byte is decoded into flags
        // below.
        bean.setControlState(control);

        // 控制字节: bit0 充电, bit1 放电
        byte hexToDecimal = HexUtil.hexToBytes(hexCode)[24];
        // A control byte of 0x03 sets both flags and 0x02 sets only discharge; higher bits are
        // ignored.
        boolean charging = (hexToDecimal & 0x01) == 0x01;
        boolean disCharging = (hexToDecimal & 0x02) == 0x02;

        bean.setCharge(charging);
        bean.setDisCharge(disCharging);

        /**
         * 电池号
         */
        String batteryNumberS = hexCode.substring(0x19 * 2, 0x1A * 2);
        // The battery number from byte 0x19 is stored as decimal text.
        bean.setBatteryNumber(NumberUtil.hexToDecimal(batteryNumberS));

        /**
         * 温度个数
         */
        String temperatureNumberS = hexCode.substring(0x1A * 2, 0x1B * 2);
        // The NTC count is kept as the raw hex of byte 0x1A.
        bean.setNumberNTC(temperatureNumberS);

        /**
         * 温度 NTC
         */
        List<Float> list = parseNtcTemperatures(bean, bytes);
        // setListNTC works out temperatureMax and temperatureMin again with String.valueOf and
        // replaces the values written by parseNtcTemperatures.
        bean.setListNTC(list);
        // The headline temperature is the first NTC reading to one decimal. It is "0" when the
        // parsed count is not positive or when no pair fit in the frame.
        bean.setTemperature(ParseUtils.parseInt(temperatureNumberS) > 0 && !list.isEmpty() ? "" + NumberUtil.formatDecimal(bean.getListNTC().get(0), 1) : "0");

        return bean;
    }

    /**
     * 默认电压为零！
     */
    private String totalVoltage3 = "0";

    /**
     * 判断是否可以充电
     * <p>
     * <p>
     * 通过获取对象的ProtectionOfStateStrNewStateId()方法的返回值，判断是否可以进行充电。
     * 如果返回值等于str_baohu_short_none，则说明可以进行充电；
     * 否则，说明不能进行充电。
     *
     * @return 如果返回值等于str_baohu_short_none，则返回true；否则返回false。
     */
    public boolean canCharge() {
        // Charging is reported only when the short single-message id is the short "none" entry.
        // That happens for protection text "0", for an empty string, or for binary text longer
        // than 11 digits. ProtectionOfState must be set first, because its length is read.
        return ResourceIds.str_baohu_short_none == getProtectionOfStateStrNewStateId();
    }

    /**
     * Returns all eleven full protection messages in bit order 0-10, the same order the
     * multi-message getters index into.
     */
    public List<String> getAllProtection(Context context) {
        List<String> list = new ArrayList();
        list.add(context.getString(ResourceIds.str_baohu_0));
        list.add(context.getString(ResourceIds.str_baohu_1));
        list.add(context.getString(ResourceIds.str_baohu_2));
        list.add(context.getString(ResourceIds.str_baohu_3));
        list.add(context.getString(ResourceIds.str_baohu_4));
        list.add(context.getString(ResourceIds.str_baohu_5));
        list.add(context.getString(ResourceIds.str_baohu_6));
        list.add(context.getString(ResourceIds.str_baohu_7));
        list.add(context.getString(ResourceIds.str_baohu_8));
        list.add(context.getString(ResourceIds.str_baohu_9));
        list.add(context.getString(ResourceIds.str_baohu_10));

        return list;
    }

    public String getAverageVoltage() {
        return averageVoltage;
    }

    /**
     * 均衡开启 true
     * 均衡上部和均衡下部转布尔数组
     */
    private boolean[] balanceStates;

    /**
     * Returns the array itself, so changes made by the caller alter the bean.
     */
    public boolean[] getBalanceStates() {
        return balanceStates;
    }

    public void setBalanceStates(boolean[] balanceStates) {
        this.balanceStates = balanceStates;
    }

    public String getBatteryModel() {
        return batteryModel;
    }

    public void setBatteryModel(String batteryModel) {
        this.batteryModel = batteryModel;
    }

    public String getBatteryNumber() {
        return batteryNumber;
    }

    public void setBatteryNumber(String batteryNumber) {
        this.batteryNumber = batteryNumber;
    }

    public String getBootVersion() {
        return bootVersion;
    }

    public void setBootVersion(String bootVersion) {
        this.bootVersion = bootVersion;
    }

    /**
     * 距上次充电天数
     */
    private String chargeIntervalNow;

    /**
     * 共计充电次数
     */
    private String chargeIntervalMore;

    /**
     * 充电开关
     */
    private boolean isCharge = false;

    public boolean isCharge() {
        return isCharge;
    }

    public void setCharge(boolean charge) {
        isCharge = charge;
        LogUtil.debug("充电开关 --> " + isCharge);
    }

    public String getChargeIntervalMore() {
        return chargeIntervalMore;
    }

    public void setChargeIntervalMore(String chargeIntervalMore) {
        this.chargeIntervalMore = chargeIntervalMore;
    }

    public String getChargeIntervalNow() {
        return chargeIntervalNow;
    }

    public void setChargeIntervalNow(String chargeIntervalNow) {
        this.chargeIntervalNow = chargeIntervalNow;
    }

    private String chargeTime;

    private boolean chargeState = false;

    public boolean isChargeState() {
        return chargeState;
    }

    public void setChargeState(boolean chargeState) {
        this.chargeState = chargeState;
    }

    public String getChargeTime() {
        // A stored "65535" is returned as "--"; any other value, null included, is returned
        // unchanged.
        return "65535".equals(chargeTime) ? "--" : chargeTime;
    }

    public void setChargeTime(String chargeTime) {
        this.chargeTime = chargeTime;
    }

    public String getControlState() {
        return controlState;
    }

    public void setControlState(String controlState) {
        this.controlState = controlState;
    }

    public String getCurrent() {
        return current;
    }

    public void setCurrent(String current) {
        this.current = current;
    }

    public String getCycles() {
        return cycles;
    }

    public void setCycles(String cycles) {
        this.cycles = cycles;
    }

    /**
     * 原始十六进制数据
     */
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDateOfProduction() {
        return dateOfProduction;
    }

    public void setDateOfProduction(String dateOfProduction) {
        this.dateOfProduction = dateOfProduction;
    }

    /**
     * 压差bean表示
     */
    private String difVoltage;

    public String getDifVoltage() {
        return difVoltage;
    }

    /**
     * 放电开关
     */
    private boolean isDisCharge = false;

    public boolean isDisCharge() {
        return isDisCharge;
    }

    public void setDisCharge(boolean disCharge) {
        isDisCharge = disCharge;
        LogUtil.debug("放电开关 --> " + isDisCharge);
    }

    private boolean dischargeState = false;

    public boolean isDischargeState() {
        return dischargeState;
    }

    public void setDischargeState(boolean dischargeState) {
        this.dischargeState = dischargeState;
    }

    private String dischargeTime;

    public String getDischargeTime() {
        // Applies the same "65535" to "--" mapping as getChargeTime.
        return "65535".equals(dischargeTime) ? "--" : dischargeTime;
    }

    public void setDischargeTime(String dischargeTime) {
        this.dischargeTime = dischargeTime;
    }

    public String getEquilibrium() {
        return equilibrium;
    }

    public void setEquilibrium(String equilibrium) {
        this.equilibrium = equilibrium;
    }

    public String getEquilibriumHigh() {
        return equilibriumHigh;
    }

    public void setEquilibriumHigh(String equilibriumHigh) {
        this.equilibriumHigh = equilibriumHigh;
    }

    public String getErrTimes() {
        return errTimes;
    }

    public void setErrTimes(String errTimes) {
        this.errTimes = errTimes;
    }

    public String getFullCapacity() {
        return fullCapacity;
    }

    public void setFullCapacity(String fullCapacity) {
        this.fullCapacity = fullCapacity;
    }

    public String getHardwareVersion() {
        return hardwareVersion;
    }

    public void setHardwareVersion(String hardwareVersion) {
        this.hardwareVersion = hardwareVersion;
    }

    public String getHsoc() {
        return hsoc;
    }

    public void setHsoc(String hsoc) {
        this.hsoc = hsoc;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getInstDate() {
        return instDate;
    }

    public void setInstDate(String instDate) {
        this.instDate = instDate;
        // Setting the text timestamp also overwrites instDateL with the current clock. A caller
        // restoring a saved instDateL must therefore call setInstDateL after setInstDate.
        this.instDateL = System.currentTimeMillis();
    }

    public long getInstDateL() {
        return instDateL;
    }

    public void setInstDateL(long instDateL) {
        this.instDateL = instDateL;
    }

    /**
     * NTC 温度
     */
    private List<Float> listNTC = new ArrayList<>();

    public List<Float> getListNTC() {
        return listNTC;
    }

    public void setListNTC(List<Float> listNTC) {
        // Keeps the caller's list by reference and scans it starting from -1000 and 1000. An empty
        // list therefore leaves temperatureMax at "-1000.0" and temperatureMin at "1000.0", and
        // values appear as Float text such as "25.0".
        this.listNTC = listNTC;
        float temMax = -1000;
        float temMin = 1000;
        for (Float temperature : listNTC) {
            if (temMax < temperature) {
                temMax = temperature;
            }

            // A reading that is not below the current minimum skips the update; any other reading
            // becomes the new minimum.
            if (temMin < temperature) {
                continue;
            }

            temMin = temperature;
        }

        setTemperatureMax(String.valueOf(temMax));
        setTemperatureMin(String.valueOf(temMin));
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Takes per-cell voltage strings and sets min, max, average and spread to three decimals, plus
     * the 1-based index of the min and the max cell. For "3.301", "3.295", "3.310" this gives min
     * 3.295 at index 2, max 3.310 at index 3, average 9.906/3 = 3.302 and spread 0.015. An
     * exception is printed and leaves the formatted voltages unchanged.
     */
    public void setMaxAndMinVoltage(List<String> list) {
        try {
            float min = 0;
            float max = 0;
            float sum = 0;
            for (int i = 0; i < list.size(); i++) {
                float v = ParseUtils.parseFloat(list.get(i));
                sum += v;
                // The first cell seeds the minimum, so a cell reading of exactly 0 V is kept as the
                // minimum. A max of 0 is treated as not yet set.
                if (i == 0) {
                    min = v;
                    minVoltageIndex = (i + 1) + "";
                }

                // Because max is seeded whenever it is still 0, a run of 0 V readings at the start
                // keeps moving maxVoltageIndex forward until a non-zero cell appears.
                if (max == 0) {
                    max = v;
                    maxVoltageIndex = (i + 1) + "";
                }

                if (min > v) {
                    min = v;
                    minVoltageIndex = (i + 1) + "";
                }

                if (max < v) {
                    max = v;
                    maxVoltageIndex = (i + 1) + "";
                }
            }

            minVoltage = NumberUtil.formatDecimal(min, 3);
            maxVoltage = NumberUtil.formatDecimal(max, 3);
            averageVoltage = NumberUtil.formatDecimal(sum / list.size(), 3);
            // difVoltage is set only here; getVoltageOff works out the same spread again from the
            // stored min and max strings.
            difVoltage = NumberUtil.formatDecimal(max - min, 3);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 最高电压bean表示
     */
    private String maxVoltage;

    public String getMaxVoltage() {
        return maxVoltage;
    }

    public void setMaxVoltage(String maxVoltage) {
        this.maxVoltage = maxVoltage;
    }

    /**
     * 获取最高电压的索引(从1开始)
     */
    public String getMaxVoltageIndex() {
        return maxVoltageIndex;
    }

    /**
     * 最大电压索引
     */
    private String maxVoltageIndex;

    /**
     * 获取最低电压的索引(从1开始)
     */
    public String getMinVoltageIndex() {
        return minVoltageIndex;
    }

    /**
     * 最小电压索引
     */
    private String minVoltageIndex;

    /**
     * 最低电压bean表示
     */
    private String minVoltage;

    public String getMinVoltage() {
        return minVoltage;
    }

    public void setMinVoltage(String minVoltage) {
        this.minVoltage = minVoltage;
    }

    /**
     * 标称容量
     */
    private String nominalCapacity;

    /**
     * 命名
     */
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNominalCapacity() {
        return nominalCapacity;
    }

    public void setNominalCapacity(String nominalCapacity) {
        this.nominalCapacity = nominalCapacity;
    }

    /**
     * NTC个数
     */
    private String numberNTC;

    public String getNumberNTC() {
        return numberNTC;
    }

    public void setNumberNTC(String numberNTC) {
        this.numberNTC = numberNTC;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 电池型号
     */
    private String batteryModel;

    /**
     * 电池编号
     */
    private String batteryNumber;

    /**
     * 引导版本号
     */
    private String bootVersion;

    /**
     * 控制状态
     */
    private String controlState;

    /**
     * 电流：A
     */
    private String current;

    /**
     * 循环次数(次)
     */
    private String cycles;

    /**
     * 出厂日期
     */
    private String dateOfProduction;

    /**
     * 均衡状态 0 - 15
     */
    private String equilibrium;

    /**
     * 均衡高16 - 31
     */
    private String equilibriumHigh;

    /**
     * 解析失败次数
     */
    private String errTimes;

    /**
     * 各个电池电压平均值
     */
    private String averageVoltage;

    /**
     * 满电容量(电量Ah)
     */
    private String fullCapacity;

    /**
     * 硬件版本
     */
    private String hardwareVersion;

    private String hsoc = "100";

    public long id;

    /**
     * 地址
     */
    private String mac;

    /**
     * 密码
     */
    private String password;

    /**
     * 保护状态
     */
    private String ProtectionOfState;

    /**
     * 剩余容量 Ah
     */
    private String residualCapacity;

    /**
     * 剩余容量百分比 soc(%)
     */
    private String residualCapacityPercentage;

    /**
     * 电池健康状态
     */
    private String SOH;

    /**
     * 采样校准
     */
    private String SamplingCorrection;

    /**
     * 总容量
     * 电量 总容量 ah
     */
    private String standarCapacity;

    /**
     * 软件版本
     */
    private String SoftwareVersion;

    /**
     * 状态
     */
    private String state;

    /**
     * NTC温度 摄氏度
     */
    private String temperature;

    /**
     * 温度最大值
     */
    private String temperatureMax;

    /**
     * 温度最小值
     */
    private String temperatureMin;

    /**
     * MOS管温度 摄氏度
     */
    private String temperatureMOS;

    private String temperaturePower;

    /**
     * 总电压：V
     */
    private String totalVoltage;

    private String updateName;

    private String workState;

    /**
     * 记录时间(毫秒)
     */
    private long instDateL;

    /**
     * 记录时间
     */
    private String instDate;

    public String getProtectionOfState() {
        return ProtectionOfState;
    }

    /**
     * 获取最新的保护状态新 [单条]
     */
    public String getProtectionOfStateStrNew(Context context) {
        // Resolves to text the full message picked by getProtectionOfStateStrNewId.
        return context.getString(getProtectionOfStateStrNewId());
    }

    /**
     * 获取最新的保护状态新 [int]
     */
    public int getProtectionOfStateStrNewId() {
        // The message is picked by the length of the binary text, so for text without leading
        // zeros it names only the highest set bit. For example, "101" has length 3 and gives
        // str_baohu_2 even though bit 0 is also set. A lone "0" maps to none and "1" to
        // str_baohu_0; length 0 or above 11 falls back to none.
        switch (ProtectionOfState.length()) {
            case 1:
                return "0".equals(ProtectionOfState) ? ResourceIds.str_baohu_none : ResourceIds.str_baohu_0;
            case 2:
                return ResourceIds.str_baohu_1;
            case 3:
                return ResourceIds.str_baohu_2;
            case 4:
                return ResourceIds.str_baohu_3;
            case 5:
                return ResourceIds.str_baohu_4;
            case 6:
                return ResourceIds.str_baohu_5;
            case 7:
                return ResourceIds.str_baohu_6;
            case 8:
                return ResourceIds.str_baohu_7;
            case 9:
                return ResourceIds.str_baohu_8;
            case 10:
                return ResourceIds.str_baohu_9;
            case 11:
                return ResourceIds.str_baohu_10;
            default:
                return ResourceIds.str_baohu_none;
        }
    }

    /**
     * 获取最新的保护状态新多条
     */
    public String getProtectionOfStateStrNewMore(Context context, String separator) {
        // By default the "none" message is appended when no bit is set.
        return getProtectionOfStateStrNewMore(context, separator, true);
    }

    /**
     * 获取最新的保护状态新 [多条]
     */
    public String getProtectionOfStateStrNewMore(Context context, String separator, boolean isNone) {
        StringBuilder stringBuilder = new StringBuilder();
        // Padding to 13 digits and reversing makes index i hold bit i, and it keeps charAt in
        // range for the eleven indexes read from shorter text. For example, "101" becomes
        // "1010000000000", so messages 0 and 2 are joined.
        String string = DataFormatUtils.padLeftZeros(ProtectionOfState, 13);
        string = new StringBuilder(string).reverse().toString();
        String[] strings = new String[]{
                context.getString(ResourceIds.str_baohu_0),
                context.getString(ResourceIds.str_baohu_1),
                context.getString(ResourceIds.str_baohu_2),
                context.getString(ResourceIds.str_baohu_3),
                context.getString(ResourceIds.str_baohu_4),
                context.getString(ResourceIds.str_baohu_5),
                context.getString(ResourceIds.str_baohu_6),
                context.getString(ResourceIds.str_baohu_7),
                context.getString(ResourceIds.str_baohu_8),
                context.getString(ResourceIds.str_baohu_9),
                context.getString(ResourceIds.str_baohu_10),
        };

        for (int i = 0; i < strings.length; i++) {
            if (String.valueOf(string.charAt(i)).equals("1")) {
                stringBuilder.append(strings[i]);
                stringBuilder.append(separator);
            }
        }

        // With isNone false and no bit set, the result is an empty string.
        if (isNone) {
            if (stringBuilder.length() == 0) {
                stringBuilder.append(context.getString(ResourceIds.str_baohu_none));
                stringBuilder.append(separator);
            }
        }

        if (stringBuilder.toString().length() > 0) {
            // Deletes the one character where the trailing separator begins, which removes the
            // whole separator only when it is one character long.
            stringBuilder.deleteCharAt(stringBuilder.length() - separator.length());
            return stringBuilder.toString();
        }

        return "";
    }

    /**
     * 获取最新的保护状态新  [列表]
     */
    public List<String> getProtectionOfStateStrNewMore(Context context) {
        List<String> list = new ArrayList<>();
        // Uses the same bit order as the string version but pads to 12, which still covers the
        // eleven indexes read.
        String string = DataFormatUtils.padLeftZeros(ProtectionOfState, 12);
        string = new StringBuilder(string).reverse().toString();
        String[] strings = new String[]{
                context.getString(ResourceIds.str_baohu_0),
                context.getString(ResourceIds.str_baohu_1),
                context.getString(ResourceIds.str_baohu_2),
                context.getString(ResourceIds.str_baohu_3),
                context.getString(ResourceIds.str_baohu_4),
                context.getString(ResourceIds.str_baohu_5),
                context.getString(ResourceIds.str_baohu_6),
                context.getString(ResourceIds.str_baohu_7),
                context.getString(ResourceIds.str_baohu_8),
                context.getString(ResourceIds.str_baohu_9),
                context.getString(ResourceIds.str_baohu_10),
        };

        for (int i = 0; i < strings.length; i++) {
            if (String.valueOf(string.charAt(i)).equals("1")) {
                list.add(strings[i]);
            }
        }

        return list;
    }

    /**
     * 获取最新的保护状态   [简洁]多条
     */
    public String getProtectionOfStateStrNewStateIdMore(Context context) {
        // Joins the short messages with a single space.
        return getProtectionOfStateStrNewStateIdMore(context, " ");
    }

    /**
     * 获取最新的保护状态 [精简]  [多条]
     */
    public String getProtectionOfStateStrNewStateIdMore(Context context, String separator) {
        StringBuilder stringBuilder = new StringBuilder();
        String string = DataFormatUtils.padLeftZeros(ProtectionOfState, 12);

        StringBuffer stringBuffer = new StringBuffer(string);
        stringBuffer = stringBuffer.reverse();

        // Each split element is read as one digit, with element i taken as bit i after the
        // reversal.
        String[] list = stringBuffer.toString().split("");

        String[] strings = new String[]{
                context.getString(ResourceIds.str_baohu_0_short),
                context.getString(ResourceIds.str_baohu_1_short),
                context.getString(ResourceIds.str_baohu_2_short),
                context.getString(ResourceIds.str_baohu_3_short),
                context.getString(ResourceIds.str_baohu_4_short),
                context.getString(ResourceIds.str_baohu_5_short),
                context.getString(ResourceIds.str_baohu_6_short),
                context.getString(ResourceIds.str_baohu_7_short),
                context.getString(ResourceIds.str_baohu_8_short),
                context.getString(ResourceIds.str_baohu_9_short),
                context.getString(ResourceIds.str_baohu_10_short),
        };

        for (int i = 0; i < strings.length; i++) {
            if ("1".equals(String.valueOf(list[i]))) {
                stringBuilder.append(strings[i]);
                stringBuilder.append(separator);
            }
        }

        if (stringBuilder.toString().length() > 0) {
            // Drops only the last character, which is the whole trailing separator when it is one
            // character long, as the default space is.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            return stringBuilder.toString();
        }

        return "";
    }

    /**
     * 获取最新的保护状态 [简洁][单条]
     */
    public String getProtectionOfStateStrNewState(Context context) {
        // Resolves to text the short message picked by getProtectionOfStateStrNewStateId.
        return context.getString(getProtectionOfStateStrNewStateId());
    }

    /**
     * 获取最新的保护状态 [简洁][int]单条
     */
    public int getProtectionOfStateStrNewStateId() {
        // Applies the same length rule as getProtectionOfStateStrNewId but returns short ids;
        // canCharge tests for str_baohu_short_none.
        switch (ProtectionOfState.length()) {
            case 1:
                return "0".equals(ProtectionOfState) ? ResourceIds.str_baohu_short_none : ResourceIds.str_baohu_0_short;
            case 2:
                return ResourceIds.str_baohu_1_short;
            case 3:
                return ResourceIds.str_baohu_2_short;
            case 4:
                return ResourceIds.str_baohu_3_short;
            case 5:
                return ResourceIds.str_baohu_4_short;
            case 6:
                return ResourceIds.str_baohu_5_short;
            case 7:
                return ResourceIds.str_baohu_6_short;
            case 8:
                return ResourceIds.str_baohu_7_short;
            case 9:
                return ResourceIds.str_baohu_8_short;
            case 10:
                return ResourceIds.str_baohu_9_short;
            case 11:
                return ResourceIds.str_baohu_10_short;
            default:
                return ResourceIds.str_baohu_short_none;
        }
    }

    public String getResidualCapacity() {
        try {
            // When AppInitializer reports one specific channel, the remaining capacity is
            // calculated instead of read. It is the number DataFormatUtils.substr pulls from name,
            // times the charge percentage over 100, to one decimal: 100 and "56" give 56.0. An
            // exception there is printed and the stored value is returned.
            if (!TextUtils.isEmpty(AppInitializer.getChannel())) {
                if ("ultimatron".equals(AppInitializer.getChannel())) {
                    return NumberUtil.formatDecimal(ParseUtils.parseInt(DataFormatUtils.substr(name, 2, 3)) * ParseUtils.parseFloat(getResidualCapacityPercentage()) / 100, 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return residualCapacity;
    }

    public String getResidualCapacityPercentage() {
        return residualCapacityPercentage;
    }

    /**
     * 获取输出功率
     */
    public String getPower() {
        // Power is total voltage times the absolute current, so charging and discharging both give
        // a positive value: 26.0 V and -0.5 A give 13.0.
        return NumberUtil.formatDecimal(ParseUtils.parseFloat(totalVoltage) * (Math.abs(ParseUtils.parseFloat(current))), 1);
    }

    public String getPower2() {
        // Multiplies voltage by the stored remaining capacity, since volts times amp-hours gives
        // watt-hours. It reads the field directly, so the channel-specific value from
        // getResidualCapacity is not used.
        return NumberUtil.formatDecimal(ParseUtils.parseFloat(totalVoltage) * (Math.abs(ParseUtils.parseFloat(residualCapacity))), 1);
    }

    public String getPower3() {
        // Multiplies voltage by the stored standarCapacity field, bypassing the channel-specific
        // value from getStandarCapacity.
        return NumberUtil.formatDecimal(ParseUtils.parseFloat(totalVoltage) * (Math.abs(ParseUtils.parseFloat(standarCapacity))), 1);
    }

    public String getSamplingCorrection() {
        return SamplingCorrection;
    }

    /**
     * 序列号
     */
    private String serialNumber;

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public int getSoc() {
        // Needs residualCapacityPercentage to hold integer text, as the parser writes it;
        // Integer.parseInt throws NumberFormatException on null or on non-numeric text.
        return Integer.parseInt(residualCapacityPercentage);
    }

    /**
     * 电池健康(总容量百分比)
     */
    public String getSOH() {
        // An empty or missing SOH is reported as "100".
        return !TextUtils.isEmpty(SOH) ? SOH : "100";
    }

    public String getSoftwareVersion() {
        return SoftwareVersion;
    }

    public String getStandarCapacity() {
        try {
            if (!TextUtils.isEmpty(AppInitializer.getChannel())) {
                // For the same channel as getResidualCapacity, this returns the same number pulled
                // from name that getResidualCapacity multiplies.
                if ("ultimatron".equals(AppInitializer.getChannel())) {
                    return String.valueOf(ParseUtils.parseInt(DataFormatUtils.substr(name, 2, 3)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return standarCapacity;
    }

    public String getState() {
        return state;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getTemperatureMOS() {
        return temperatureMOS;
    }

    /**
     * 获取温度最大值
     */
    public String getTemperatureMax() {
        // Returns whichever of temperature and temperatureMax is higher, comparing them as parsed
        // floats. With no stored maximum it returns temperature.
        if (!TextUtils.isEmpty(temperatureMax)) {
            if (ParseUtils.parseFloat(temperature) > ParseUtils.parseFloat(temperatureMax)) {
                return temperature;
            }

            return temperatureMax;
        }

        return temperature;
    }

    public String getTemperatureMax2() {
        // Ignores the first NTC reading, which the parser uses as the headline temperature, and
        // returns the highest of the rest to one decimal. [25.0, 31.5, 28.0] gives "31.5"; with
        // one reading or none it returns temperature.
        if (listNTC.size() <= 1) {
            return temperature;
        }

        List<Float> list = new ArrayList<>();
        for (Float d : listNTC) {
            list.add(d);
        }
        // remove(0) with an int argument removes by index, dropping the first reading from the
        // copy only.
        list.remove(0);

        float max = 0;
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                max = list.get(i);
            }
            if (list.get(i) > max) {
                max = list.get(i);
            }
        }

        return NumberUtil.formatDecimal(max, 1);
    }

    public String getTemperatureMin() {
        // An empty temperatureMin is replaced by temperature before the comparison, and that value
        // stays stored for later reads.
        temperatureMin = TextUtils.isEmpty(temperatureMin) ? temperature : temperatureMin;
        if (ParseUtils.parseFloat(temperature) < ParseUtils.parseFloat(temperatureMin)) {
            return temperature;
        }

        return temperatureMin;
    }

    /**
     * 获取NTC列表中的温度最大值
     */
    public String getTemperatureOnNTCListMax() {
        // Unlike getTemperatureMax, this scans only listNTC and ignores temperature, falling back
        // to temperature when the list is null or empty. The result is Float text, such as "25.0".
        if (listNTC == null || listNTC.size() <= 0) {
            return temperature;
        }

        float temMax = -1000;
        float b;
        for (int i = 0; i < listNTC.size(); i++) {
            b = listNTC.get(i);
            if (b > temMax) {
                temMax = b;
            }
        }

        return Float.toString(temMax);
    }

    public String getTemperatureOnNTCListMin() {
        if (listNTC == null || listNTC.size() <= 0) {
            return temperature;
        }

        // Any reading below 1000 replaces the starting value, just as readings above -1000 do in
        // the max version.
        float temMin = 1000;
        float b;
        for (int i = 0; i < listNTC.size(); i++) {
            b = listNTC.get(i);
            if (b < temMin) {
                temMin = b;
            }
        }
        return Float.toString(temMin);
    }

    public String getTemperaturePower() {
        return temperaturePower;
    }

    public String getTotalVoltage() {
        return totalVoltage;
    }

    public String getTotalVoltage3() {
        return totalVoltage3;
    }

    public void setTotalVoltage3(String totalVoltage3) {
        this.totalVoltage3 = totalVoltage3;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    /**
     * 获取具有 3 位小数的压差
     */
    public String getVoltageOff() {
        String dif;
        // Works out the spread again from the stored max and min strings instead of returning
        // difVoltage: "3.310" and "3.295" give "0.015". It returns "0.000" when either string is
        // empty or parsing throws.
        if (TextUtils.isEmpty(minVoltage) || TextUtils.isEmpty(maxVoltage)) {
            dif = "0.000";
        } else {
            try {
                dif = (NumberUtil.formatDecimal((ParseUtils.parseFloat(maxVoltage) - ParseUtils.parseFloat(minVoltage)), 3));
            } catch (Exception e) {
                e.printStackTrace();
                dif = "0.000";
            }
        }

        return dif;
    }

    /**
     * 微弱电流
     */
    private boolean weakCurrent = false;

    public boolean isWeakCurrent() {
        return weakCurrent;
    }

    public void setWeakCurrent(boolean weakCurrent) {
        this.weakCurrent = weakCurrent;
    }

    public String getWorkState() {
        return workState;
    }

    public boolean isBalanceSwitch() {
        return balanceSwitch;
    }

    public void setBalanceSwitch(boolean balanceSwitch) {
        this.balanceSwitch = balanceSwitch;
    }

    /**
     * 均衡开关
     */
    private boolean balanceSwitch;

    public void setResidualCapacityPercentage(String residualCapacityPercentage) {
        this.residualCapacityPercentage = residualCapacityPercentage;
    }

    public void setStandarCapacity(String standarCapacity) {
        this.standarCapacity = standarCapacity;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setProtectionOfState(String protectionOfState) {
        // Expects the binary text that getBatteryDetailBean writes, because canCharge and every
        // protection getter read its length or its digits.
        ProtectionOfState = protectionOfState;
    }

    public void setSamplingCorrection(String samplingCorrection) {
        SamplingCorrection = samplingCorrection;
    }

    public void setSoftwareVersion(String softwareVersion) {
        SoftwareVersion = softwareVersion;
    }

    public void setTotalVoltage(String totalVoltage) {
        this.totalVoltage = totalVoltage;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setTemperatureMOS(String temperatureMOS) {
        this.temperatureMOS = temperatureMOS;
    }

    public void setTemperaturePower(String temperaturePower) {
        this.temperaturePower = temperaturePower;
    }

    public void setSOH(String SOH) {
        this.SOH = SOH;
    }

    public void setResidualCapacity(String residualCapacity) {
        this.residualCapacity = residualCapacity;
    }

    public void setTemperatureMax(String temperatureMax) {
        this.temperatureMax = temperatureMax;
    }

    public void setTemperatureMin(String temperatureMin) {
        this.temperatureMin = temperatureMin;
    }

    public void setWorkState(String workState) {
        this.workState = workState;
    }

    @Override
    public String toString() {
        // Only part of the fields is printed: identity, electrical readings, flags and headline
        // temperature.
        return "BatteryDetailBean{" +
                "" +
                ", mac='" + mac + '\'' +
                ", name='" + name + '\'' +
                ", id=" + id +
                ", totalVoltage='" + totalVoltage + '\'' +
                ", current='" + current + '\'' +
                ", residualCapacity='" + residualCapacity + '\'' +
                ", standarCapacity='" + standarCapacity + '\'' +
                ", cycles='" + cycles + '\'' +
                ", residualCapacityPercentage='" + residualCapacityPercentage + '\'' +
                ", isCharge=" + isCharge +
                ", isDisCharge=" + isDisCharge +
                ", batteryNumber='" + batteryNumber + '\'' +
                ", temperature='" + temperature + '\'' +
                '}';
    }
}
