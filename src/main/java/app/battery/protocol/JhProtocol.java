/*
 * Joins notification chunks into a frame that begins with a chunk containing "5a13". The frame is
 * accepted once its last two bytes match a checksum of the rest, in either byte order. parseInfo
 * then walks the hex text field by field, cutting each consumed field off rest. It fills a
 * BatteryDetailBean, a JHProtectionTimesBean and, through parseCellVoltages, a BatteryVoltageBean,
 * all stored in BatteryDataCache. handleNotify records when data last arrived, and getWriteBeans
 * uses that time to set sendData again after six seconds without data.
 */
package app.battery.protocol;

import app.util.Checksum;
import app.util.DataFormatUtils;
import app.util.DateUtil;
import app.util.HexStringUtil;
import app.util.HexUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;
import app.resources.ResourceIds;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.JHProtectionTimesBean;
import com.ixreno.lib_base.bean.KeyValueBean;
import com.ixreno.lib_base.bean.WriteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class JhProtocol implements BleLink {

    /**
     * Bytes of the frame being assembled; null before the first start chunk and after each
     * accepted frame.
     */
    public byte[] buffer;
    /**
     * Time of the last notification in milliseconds. Because it starts at 0, the first
     * getWriteBeans call always sees a timeout.
     */
    public long lastSendTime = 0;
    public boolean receiveData = false;
    /**
     * Cleared on every notification, and set again by getWriteBeans once more than six seconds
     * pass without data.
     */
    public boolean sendData = true;

    @Override
    public boolean handleNotify(int type, byte[] data) {

        try {

            sendData = false;
            lastSendTime = System.currentTimeMillis();

            String hex = HexUtil.bytesToHex(data).toLowerCase();
            // The marker is searched anywhere in the chunk's lowercase hex, not only at its start.
            // A matching chunk replaces whatever was buffered.
            if (hex.contains("5a13")) {
                // 帧头
                buffer = data;
            } else {
                // 粘帧
                int len = buffer.length;
                // Continuation chunks are appended to a new array sized for both.
                buffer = Arrays.copyOf(buffer, data.length + len);
                System.arraycopy(data, 0, buffer, len, data.length);
            }

            // 校验数据是否完整
            hex = HexUtil.bytesToHex(buffer);

            // The frame splits into a body and a trailing 4 hex characters (2 bytes). The trailer
            // must equal the body's checksum as written or in reverseByteOrder form, ignoring
            // case.
            String hex1 = hex.substring(0, hex.length() - 4);
            String checkCode = Checksum.calculate(hex1);
            String checkCodeReverse = DataFormatUtils.reverseByteOrder(checkCode);
            String checkCodeFromData = hex.substring(hex.length() - 4);

            if (checkCode.toLowerCase().equals(checkCodeFromData.toLowerCase()) ||
                    checkCodeReverse.toLowerCase().equals(checkCodeFromData.toLowerCase())) {
                parseInfo(hex);
                buffer = null;
                return true;
            }
            // Until the checksum matches, the buffer is kept and false asks for more chunks.
            return false;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // An exception, such as a buffer under two bytes making substring fail, is logged and
        // reported as true.
        return true;
    }

    @Override
    public String getType() {
        return "JH";
    }

    @Override
    public List<WriteBean> getWriteBeans() {

        // The only state change here is the timeout check. The commands are built fresh on each
        // call: the first two carry changeName and 0, and the last carries 263.
        List<WriteBean> writeBeans = new ArrayList<>();

        // 检测超时未接收数据
        if (System.currentTimeMillis() - lastSendTime > 6 * 1000L) {
            sendData = true;
        }

        WriteBean wb1 = new WriteBean("41542b534c4545503d312c310d0a", 0);
        wb1.setChangeName(true);
        writeBeans.add(wb1);

        WriteBean wb2 = new WriteBean("41542b455849540d0a", 0);
        wb2.setChangeName(true);
        writeBeans.add(wb2);

        writeBeans.add(new WriteBean("5a13005ce3", 263));

        return writeBeans;
    }

    /**
     * 十六进制值除以base后保留n位小数
     */
    public final String formatScaled(String data, float base, int n) {
        // Example: "0D05" with base 1000 and n 3 gives 3333 / 1000 = "3.333"; base 1 with n 0
        // gives the plain count.
        return NumberUtil.formatDecimal2(
                (NumberUtil.hexToLong(data) / base), n);
    }

    /**
     * 解析
     */
    public void parseInfo(String data) {

        // The bean is stored at the end even when parsing throws partway, so fields after the
        // failure keep whatever the bean's constructor set.
        BatteryDetailBean batteryDetailBean = new BatteryDetailBean();

        // 基础信息
        if (BleManager.getConnectedBean() != null) {
            // Date, address, name and raw data are filled only while a device is connected.
            batteryDetailBean.setInstDate(DateUtil.nowDateTime());
            batteryDetailBean.setMac(BleManager.getConnectedMac());
            batteryDetailBean.setName(BleManager.getConnectedBean().getName());
            batteryDetailBean.setData(data);
        }

        // Each field is read at the start of rest and then cut off, so every substring width must
        // equal the width just read. Changing one width shifts every later field.
        try {
            // 去除帧头
            String rest = data.substring(6);
            // 电流
            batteryDetailBean.setCurrent(NumberUtil.formatDecimal2(
                    NumberUtil.hexToInt(DataFormatUtils.substr(rest, 0, 8)) / 1000.0f, 2));
            // 满充容量
            rest = rest.substring(8);
            // This full capacity is overwritten by the later capacity field.
            batteryDetailBean.setFullCapacity(formatScaled(DataFormatUtils.substr(rest, 0, 8), 1000.0f, 2));
            // 标准容量
            rest = rest.substring(8);
            batteryDetailBean.setStandarCapacity(formatScaled(DataFormatUtils.substr(rest, 0, 8), 1000.0f, 2));
            // 剩余容量
            rest = rest.substring(8);
            batteryDetailBean.setResidualCapacity(formatScaled(DataFormatUtils.substr(rest, 0, 8), 1000.0f, 2));
            // 总电压
            rest = rest.substring(8);
            // Total voltage uses 4 hex characters, while the capacities use 8.
            batteryDetailBean.setTotalVoltage(formatScaled(DataFormatUtils.substr(rest, 0, 4), 1000.0f, 2));
            // 剩余容量百分比
            rest = rest.substring(4);
            batteryDetailBean.setResidualCapacityPercentage(formatScaled(DataFormatUtils.substr(rest, 0, 4), 1.0f, 0));
            // 循环次数
            rest = rest.substring(4);
            batteryDetailBean.setCycles(formatScaled(DataFormatUtils.substr(rest, 0, 4), 1.0f, 0));
            // 未使用的字段
            rest = rest.substring(4);
            // Four 2-byte fields are stepped over here; the substr results are discarded.
            DataFormatUtils.substr(rest, 0, 4);
            rest = rest.substring(4);
            DataFormatUtils.substr(rest, 0, 4);
            rest = rest.substring(4);
            DataFormatUtils.substr(rest, 0, 4);
            rest = rest.substring(4);
            DataFormatUtils.substr(rest, 0, 4);
            // 温度
            rest = rest.substring(4);
            List<Float> temperatures = new ArrayList<>();
            String temperature = NumberUtil.formatDecimal2(
                    NumberUtil.hexToShort(DataFormatUtils.substr(rest, 0, 4)) / 10.0f, 1);
            // The first sensor also becomes the bean's main temperature, read as a short and
            // divided by 10: 0x00FA = 250 gives "25.0".
            batteryDetailBean.setTemperature(temperature);
            temperatures.add(ParseUtils.parseFloat(temperature));
            rest = rest.substring(4);
            temperatures.add(ParseUtils.parseFloat(NumberUtil.formatDecimal2(
                    NumberUtil.hexToShort(DataFormatUtils.substr(rest, 0, 4)) / 10.0f, 1)));
            batteryDetailBean.setListNTC(temperatures);
            // 单体电压
            rest = rest.substring(4).substring(4).substring(4).substring(4).substring(4).substring(4);
            parseCellVoltages(batteryDetailBean, DataFormatUtils.substr(rest, 0, 64));
            // 故障次数
            rest = rest.substring(64);
            batteryDetailBean.setErrTimes(NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4)));
            // 满充容量和标称容量
            rest = rest.substring(4);
            // This value replaces the full capacity read earlier and is also stored as the nominal
            // capacity.
            String capacity = formatScaled(DataFormatUtils.substr(rest, 0, 8), 1000.0f, 2);
            batteryDetailBean.setFullCapacity(capacity);
            batteryDetailBean.setNominalCapacity(capacity);
            // 序列号
            rest = rest.substring(8);
            // Eight bytes read as ASCII; this serial number is replaced by the 16-byte one read
            // further on.
            batteryDetailBean.setSerialNumber(HexStringUtil.hexToAscii(DataFormatUtils.substr(rest, 0, 16)));
            // 保护次数
            rest = rest.substring(16);
            // Eleven 2-byte counters follow in fixed order, each stored with its label id.
            JHProtectionTimesBean timesBean = new JHProtectionTimesBean();
            timesBean.addTimes(KeyValueBean.get(ResourceIds.str_discharge_over_current_times,
                    NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4))));
            rest = rest.substring(4);
            timesBean.addTimes(KeyValueBean.get(ResourceIds.str_discharge_high_temperature_times,
                    NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4))));
            rest = rest.substring(4);
            timesBean.addTimes(KeyValueBean.get(ResourceIds.str_discharge_low_temperature_times,
                    NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4))));
            rest = rest.substring(4);
            timesBean.addTimes(KeyValueBean.get(ResourceIds.str_cell_undervoltage_times,
                    NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4))));
            rest = rest.substring(4);
            timesBean.addTimes(KeyValueBean.get(ResourceIds.str_pack_undervoltage_times,
                    NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4))));
            rest = rest.substring(4);
            timesBean.addTimes(KeyValueBean.get(ResourceIds.str_short_circuit_times,
                    NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4))));
            rest = rest.substring(4);
            timesBean.addTimes(KeyValueBean.get(ResourceIds.str_charge_over_current_times,
                    NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4))));
            rest = rest.substring(4);
            timesBean.addTimes(KeyValueBean.get(ResourceIds.str_charge_high_temperature_times,
                    NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4))));
            rest = rest.substring(4);
            timesBean.addTimes(KeyValueBean.get(ResourceIds.str_charge_low_temperature_times,
                    NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4))));
            rest = rest.substring(4);
            timesBean.addTimes(KeyValueBean.get(ResourceIds.str_cell_overvoltage_times,
                    NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4))));
            rest = rest.substring(4);
            timesBean.addTimes(KeyValueBean.get(ResourceIds.str_pack_overvoltage_times,
                    NumberUtil.hexToDecimal(DataFormatUtils.substr(rest, 0, 4))));
            // 上次总过压
            rest = rest.substring(4);
            timesBean.addLast(KeyValueBean.get(ResourceIds.str_last_pack_overvoltage,
                    formatScaled(DataFormatUtils.substr(rest, 0, 4), 1000.0f, 2)));
            // 上次异常温度
            rest = rest.substring(4);
            String abnormalTemp = DataFormatUtils.substr(rest, 0, 4);
            timesBean.addLast(KeyValueBean.get(ResourceIds.str_last_abnormal_temp,
                    NumberUtil.formatDecimal2(NumberUtil.hexToShort(abnormalTemp) / 10.0f, 1)));
            // 上次异常电流
            rest = rest.substring(4);
            // The abnormal current is an 8-character field read with hexToInt, while the
            // temperature before it is a 4-character short.
            int abnormalCurrent = NumberUtil.hexToInt(DataFormatUtils.substr(rest, 0, 8));
            timesBean.addLast(KeyValueBean.get(ResourceIds.str_last_abnormal_current,
                    NumberUtil.formatDecimal2(abnormalCurrent / 1000.0f, 2)));
            // Protection counts reach the cache only when parsing gets this far without an
            // exception.
            BatteryDataCache.setJhProtectionTimes(timesBean);
            // 放电状态
            rest = rest.substring(8);
            // Only the exact byte "01" means discharging; any other value gives false.
            batteryDetailBean.setDisCharge("01".equals(DataFormatUtils.substr(rest, 0, 2)));
            // 序列号
            rest = rest.substring(2);
            batteryDetailBean.setSerialNumber(HexStringUtil.hexToAscii(DataFormatUtils.substr(rest, 0, 32)));
            // 密码
            rest = rest.substring(32);
            // Password and model are decoded as ASCII and trimmed of surrounding spaces.
            batteryDetailBean.setPassword(HexStringUtil.hexToAscii(DataFormatUtils.substr(rest, 0, 16)).trim());
            // 型号
            rest = rest.substring(16);
            batteryDetailBean.setBatteryModel(HexStringUtil.hexToAscii(DataFormatUtils.substr(rest, 0, 32)).trim());
            rest.substring(32);
        } catch (Exception e) {
            e.printStackTrace();
        }

        BatteryDataCache.setBatteryDetail(batteryDetailBean);
    }

    /**
     * Reads 4-character millivolt groups until fewer than 4 characters remain, keeping only
     * positive values, so zero slots drop out: "0CE40000" gives ["3.300"]. The list sets the
     * bean's max and min and is cached at once, before parseInfo stores the detail bean.
     */
    public final void parseCellVoltages(BatteryDetailBean bean, String data) {

        try {


            BatteryVoltageBean voltageBean = new BatteryVoltageBean();

            List<String> resultList = new ArrayList<>();
            // 电池单体电压（V）
            while (data.length() >= 4) {
                String v = formatScaled(DataFormatUtils.substr(data, 0, 4), 1000, 3);
                data = data.substring(4);

                if (ParseUtils.parseFloat(v) > 0f) {
                    resultList.add(v);
                }
            }

            bean.setMaxAndMinVoltage(resultList);
            voltageBean.setList(resultList);
            BatteryDataCache.setBatteryVoltage(voltageBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
