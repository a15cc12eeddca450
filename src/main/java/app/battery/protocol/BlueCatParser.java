/*
 * Parses notifications from a Bluetooth battery link into battery details, alarm and protection
 * flags, and event-bus messages. handleNotify collects the hex text of incoming chunks in the
 * shared buffer. A chunk that starts with header begins a new frame. Once the last four hex digits
 * match a checksum computed over the buffer, the whole string goes to dispatch. dispatch routes by
 * the numeric flag passed in as length: 263 goes to get1, which walks the detail frame field by
 * field, decodes status words through parseAlarmStatus and stores the results in BatteryDataCache.
 * Setting replies become BlueCatSetBean messages, some acknowledgements end uploading through
 * stopUpload, and other flags are forwarded unchanged.
 */
package app.battery.protocol;

import android.text.TextUtils;

import app.resources.ResourceIds;
import app.error.ErrorReporter;
import c.e.app.event.DataEventMessage;
import app.util.Checksum;
import app.util.DataFormatUtils;
import app.util.DateUtil;
import app.util.EventBusUtil;
import app.util.HexUtil;
import app.util.LogUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;

import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.ProtectionBean;
import com.ixreno.lib_base.bean.WriteBean;
import com.ixreno.lib_base.bean.blue.cat.BlueCatSetBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 蓝魔的解析
 */
public class BlueCatParser implements BleLink {
    /**
     * A chunk that begins with this prefix starts a new frame. Any other chunk is treated as a
     * continuation of the pending one.
     */
    public final String header = "A5A50";//方便识别分段包
    /**
     * While true, getWriteBeans returns an empty list, so no poll command is queued. stopUpload
     * only acts while this is true.
     */
    public boolean uploading = false;//是否正在上传数据
    /**
     * Holds the frame being assembled across calls. It is reset to empty after a frame passes the
     * checksum and dispatch returns normally.
     */
    public String buffer = "";

    @Override
    public boolean handleNotify(int length, byte[] data) {
        try {
            final String hex = HexUtil.bytesToHex(data).toUpperCase();//04012426450C000000000000000000E900FF00D101D302050405D0000000F60000003584B73C3C34E2B0FFFF

            ErrorReporter.collectError("接受数据--->"+hex);

            if (hex.startsWith(header)) {//暂存头部分段,超过一定长度丢弃
                if (buffer.length() > 500) {
                    buffer = "";
                }
            }
            // Appending lets a frame split over several notifications build up. A header chunk
            // replaces whatever was pending, so an unfinished frame is dropped when a new one
            // starts.
            if (!hex.startsWith(header)) {
                if (buffer != null) buffer += hex;
            } else {
                buffer = hex;
            }

            // The stored checksum is the last four hex chars. It is compared against
            // Checksum.computeChecksum over everything after the first four chars and before the
            // last four. For example, in a 20-char buffer, chars 4 to 15 are checked against chars
            // 16 to 19.
            String s = buffer.substring(buffer.length() - 4);//尾部4位为校验值
            String s1 = Checksum.computeChecksum(buffer.substring(4, buffer.length() - 4)).toUpperCase();
            LogUtil.debug("notify-->2-->" + buffer.length() + "  " + buffer);
            LogUtil.debug("notify-->2-->" + s);
            LogUtil.debug("notify-->2-->" + s1);
            if (s.equals(s1)) {
                // If dispatch throws, the reset below is skipped, and the exception ends up in the
                // catch with the buffer still holding the frame.
                dispatch(length, buffer);
                buffer = "";
            }else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public String getType() {
        return "BlueCat";
    }

    @Override
    public List<WriteBean> getWriteBeans() {
        if (uploading) return new ArrayList<>();
        List<WriteBean> data = new ArrayList<>();
        data.add(new WriteBean("A5A5000300000048442D", 263));
        return data;
    }

    public void stopUpload() {
        // Repeated calls are harmless because the guard makes every call after the first a no-op
        // until uploading is set again. The method switches GattUuidResolver to delayed writes
        // with a 300 ms timeout and empties BleManager's write queue.
        if (!uploading) return;
        LogUtil.debug("===>closeUpData");
        uploading = false;
        GattUuidResolver.delayedWriteMode = true;
        GattUuidResolver.timeoutMs = 300;
        BleManager.clearWriteQueue();
    }

    /**
     * Turns a four-digit hex word into 16 flags, with index 0 holding the least significant bit
     * because the padded binary is reversed. For example, "0005" gives "101", padded to
     * "0000000000000101" and reversed, so flags 0 and 2 are true.
     */
    public final boolean[] get16Bytes(String s) {
        boolean[] byte16 = new boolean[16];
        String s10 = NumberUtil.hexToBinary(s);
        s10 = DataFormatUtils.padLeftZeros(s10, 16);
        s10 = DataFormatUtils.reverseString(s10);
        for (int i = 0; i < s10.length(); i++) {
            boolean result = "1".equals(DataFormatUtils.substr(s10, i, 1));
            byte16[i] = result;
        }
        return byte16;
    }

    /**
     * Reads the hex field as a number, divides it by div and formats it with scale decimals. For
     * example, "0D99" is 3481, and with div 100 and scale 2 it gives "34.81".
     */
    public final String get2(String s, float div, int scale) {
        String rate = NumberUtil.formatDecimal(NumberUtil.hexToLong(s) / div, scale);
        return rate;
    }

    /**
     * Subtracts 2730 from the raw value and divides by 10, keeping one decimal. For example,
     * "0BAE" is 2990, giving (2990 - 2730) / 10 = 26.0.
     */
    public final float get3float(String s) {
        return ParseUtils.parseFloat(NumberUtil.formatDecimal((NumberUtil.hexToLong(s) - 2730L) / 10f, 1));
    }

    /**
     * Reads s consecutive four-char values from pack, each divided by 1000 with three decimals
     * (0x0CE4 = 3300 becomes "3.300"). pack must hold at least 4 * s chars, otherwise substring
     * throws.
     */
    public final BatteryVoltageBean get4(int s, String pack) {
        BatteryVoltageBean need = new BatteryVoltageBean();
        need.getList().clear();
        for (int m = 0; m < s; m++) {
            String temp = pack.substring(m * 4, m * 4 + 4);
            double mVoltage = NumberUtil.hexToLong(temp);
            need.getList().add(NumberUtil.formatDecimal(mVoltage / 1000, 3));
        }
        // Zero serves as "not yet set", so a reading of 0 never becomes the minimum once any
        // nonzero reading exists. With no readings, or only zero readings, both limits come out as
        // "0.000".
        float maxV = 0, minV = 0;
        try {
            for (String f : need.getList()) {
                float fv = ParseUtils.parseFloat(f);
                if (minV == 0) {
                    minV = fv;
                }
                if (maxV == 0) {
                    maxV = fv;
                }
                if (minV > fv) {
                    minV = fv;
                }
                if (maxV < fv) {
                    maxV = fv;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        need.setMaxV("" + NumberUtil.formatDecimal(maxV, 3));
        need.setMinV("" + NumberUtil.formatDecimal(minV, 3));
        return need;
    }

    /**
     * Checks the single character at index i. With the reversed binary strings used in this class,
     * index i is bit i counted from the least significant end.
     */
    public final boolean isOne(String s1, int i) {
        int p = 1;
        String i1 = DataFormatUtils.substr(s1, i, p);
        return "1".equals(i1);
    }


    /**
     * Consumes the frame left to right: each step splits the remainder into the field just read
     * and the rest, with widths counted in hex chars. Device mac, name and timestamp are filled in
     * only when a device is connected. A frame too short for any step throws, and then nothing
     * reaches the cache.
     */
    public final void get1(final String data) {
        BatteryDetailBean need = new BatteryDetailBean();
        if (BleManager.getConnectedBean() != null) {
            need.setMac(BleManager.getConnectedBean().getMac());
            need.setName(BleManager.getConnectedBean().getName());
            need.setInstDate(DateUtil.nowDateTime());
        }

        need.setData(data);
        //A5A501900001A001 02389C 12DE0C65 06AF0032 0000 0D99 FDCA 0000 0000 0000 7814 00A0 06400000 09390040 0AA80139 0BAE0139 0C840139 0D840000 00CC0004 BF39 2FA7 2A1D 00000000 0700 0F00 0100 0000 0200 0000 0900 0500 0200 0200 01AD0000 0003000C0100 00DA 1C12 F39D
        final String data1 = data.substring(10);//去掉头
        String e1 = data1.substring(0, 8);//请求电流
        String e1_1 = data1.substring(8);
        //----------BDHEX----电流----
        float e_a = NumberUtil.hexToIntByLength(e1) / 100f;
        need.setCurrent(NumberUtil.formatDecimal(e_a, 2));//获取电流
        //----------VEX----总电压----
        String V1 = e1_1.substring(0, 8);
        String V1_1 = e1_1.substring(8);
        need.setTotalVoltage(this.get2(V1, 100f, 2));//获取总电压
        //----------CDXV----剩余容量----
        String C1 = V1_1.substring(0, 4);
        String C1_1 = V1_1.substring(4);
        need.setResidualCapacityPercentage(this.get2(C1, 1f, 0));//获取剩余容量百分比
        //----------SOHX----获取SOH----
        String S1 = C1_1.substring(0, 4);
        String S1_1 = C1_1.substring(4);
        need.setSOH(this.get2(S1, 1f, 0));//获取SOH
        //----------PQCXV----剩余容量----
        String P1_1 = S1_1.substring(0, 8);
        String P1_2 = S1_1.substring(8);
        need.setResidualCapacity(this.get2(P1_1, 100f, 1));
        //----------CCCXV----标称容量----
        String C1_3 = P1_2.substring(0, 8);
        String C1_4 = P1_2.substring(8);
        need.setStandarCapacity(this.get2(C1_3, 100f, 1));
        //----------PQCXV----满荷容量----
        String P1_3 = C1_4.substring(0, 8);
        String P1_4 = C1_4.substring(8);
        need.setFullCapacity(this.get2(P1_3, 100f, 1));
        //----------CCLXV----循环次数----
        String C1_5 = P1_4.substring(0, 4);
        String C1_6_ = P1_4.substring(4);
        need.setCycles(this.get2(C1_5, 1f, 0));
        //----------PROTECT----保护告警状态----
        String P2 = C1_6_.substring(4);
        String P2_1 = P2.substring(0, 4);//告警状态
        String P2_2 = P2.substring(4);
        String P2_3 = P2_2.substring(0, 4);//保护状态
        String P2_3_1 = P2_2.substring(4);

        // Passes three consecutive 16-bit words: the alarm word, the protection word, and the
        // fault and run-state word.
        this.parseAlarmStatus(need, P2_1, P2_3, P2_3_1.substring(0, 4));//保护告警状态解析

        //----------EQUALOPEN----均衡状态----
        String P2_4 = P2_3_1.substring(4);
        String P2_3_2 = P2_4.substring(0, 8);
        // Only the second half of this eight-char field is decoded into the 16 balance flags.
        String P2_3_3 = P2_3_2.substring(4, 8);
        need.setBalanceStates(get16Bytes(P2_3_3));//均衡状态
        //----------电池节数----
        String P2_3_4 = P2_4.substring(8);
        String P2_3_5 = P2_3_4.substring(0, 4);//电池节数的内容

        // The cell count decides how many of the sixteen four-char values in the fixed 64-char
        // block get4 reads. The full 64 chars are skipped either way.
        int size = NumberUtil.hexToInt(P2_3_5);
        need.setBatteryNumber("" + size);//电池节数
        //----------总电压详情----
        String P2_3_6 = P2_3_4.substring(4);//去掉电池节数
        String PackDetailas = P2_3_6.substring(0, 64);//取出电压详情的数据
        BatteryVoltageBean mBatteryVoltageBean = get4(size, PackDetailas);
        need.setMaxAndMinVoltage(mBatteryVoltageBean.getList());//电池pack电压
        //--------NTC节数及数据------
        String P2_3_7 = P2_3_6.substring(64);//去掉电压详情
        // Skips 16 chars between the voltage block and the NTC count.
        String O1_1 = P2_3_7.substring(16);//跳过未解析的字段
        String O1_2 = O1_1.substring(0, 4);//NTC数量
        String NTCNum1 = get2(O1_2, 1f, 0);
        need.setNumberNTC(NTCNum1);//NTC的数量
        String O1_2_ = O1_1.substring(4);//去掉NTC数量
        // Each NTC reading is four chars, so a count of 4 takes 16 chars of temperature data.
        int mNum = (int) (ParseUtils.parseFloat(NTCNum1) * 4);
        String O1_3 = O1_2_.substring(0, mNum);//NTC温度数据
        //----------详情----
        List<Float> listNTC = new ArrayList<>();
        for (int m = 0; m < Integer.parseInt(NTCNum1); m++) {
            String temp = O1_3.substring(m * 4, m * 4 + 4);
            float ntcCode = get3float(temp);
            listNTC.add(ntcCode);
        }
        need.setListNTC(listNTC);//设置NTC数据
        //------------
        String O1_4 = O1_2_.substring(16);
        String O1_5 = O1_4.substring(16);
        String O1_6 = O1_5.substring(8);//跳过未解析的字段
        String O1_7 = O1_6.substring(0, 4);//MOS数据
        String O1_7_PRE = O1_6.substring(4);//退去MOS数据
        String O1_8 = O1_7_PRE.substring(0, 4);//环境数据
        //---------MOS数据--------
        if ("FFFF".equals(O1_7)) {//FFFF表示无数据
            need.setTemperatureMOS("--");
        } else {
            need.setTemperatureMOS(""+get3float(O1_7));
        }
        //---------环境数据--------
        if ("FFFF".equals(O1_8)) {
            need.setTemperature("--");
        } else {
            need.setTemperature(""+get3float(O1_8));
        }

        // Both results are stored only after every field has parsed, so a failure partway through
        // leaves the earlier cached values in place.
        BatteryDataCache.setBatteryDetail(need);
        BatteryDataCache.setBatteryVoltage(mBatteryVoltageBean);
   }

    public void dispatch(int flag, String substring) {
        // An empty or null frame is ignored and posts nothing.
        if (TextUtils.isEmpty(substring)) return;
        ErrorReporter.collectError("--->"+substring);
        LogUtil.debug(flag + "--->" + substring);
        substring.substring(8, 10).toUpperCase();
        // The setting replies (548, 549, 550, 4721, 4722 and 294) are posted under their own flag
        // with BlueCatSetBean.get indexes 0, 1, 2, 31, 32 and 4.
        switch (flag) {
            //详情数据
            case 263:
                ErrorReporter.collectError(" ↑↑↑↑↑↑详情↑↑↑↑↑↑ ");
                get1(substring);
                break;
            case 548:
                EventBusUtil.postMessage(new DataEventMessage<>(548, BlueCatSetBean.get(substring, 0)));
                break;
            case 549:
                EventBusUtil.postMessage(new DataEventMessage<>(549,BlueCatSetBean.get(substring, 1)));
                break;
            case 550:
                EventBusUtil.postMessage(new DataEventMessage<>(550, BlueCatSetBean.get(substring, 2)));
                break;
            case 4721:
                EventBusUtil.postMessage(new DataEventMessage<>(4721, BlueCatSetBean.get(substring, 31)));
                break;
            case 4722:
                EventBusUtil.postMessage(new DataEventMessage<>(4722, BlueCatSetBean.get(substring, 32)));
                break;
            case 294:
                EventBusUtil.postMessage(new DataEventMessage<>(294, BlueCatSetBean.get(substring, 4)));
                break;

            // For 552, 553 and 560, the flag is always posted first. A reply equal to the expected
            // string (or starting with the prefix, for 560) returns without side effects. Any
            // other reply ends uploading and posts 562.
            case 552:
                EventBusUtil.postMessage(new DataEventMessage<>(552));
                if ("A5A50010FFF10006203D".equals(substring.toUpperCase())){
                    return;
                }
                stopUpload();
                EventBusUtil.postMessage(new DataEventMessage<>(562));
                return;
            case 553:
                EventBusUtil.postMessage(new DataEventMessage<>(553));
                if ("A5A50010FFF20006D03D".equals(substring.toUpperCase())){
                    return;
                }
                stopUpload();
                EventBusUtil.postMessage(new DataEventMessage<>(562));
                return;
            case 560:
                EventBusUtil.postMessage(new DataEventMessage<>(560));
                if (substring.toUpperCase().startsWith("A5A50010FFF30")) {
                    return;
                }
                stopUpload();
                EventBusUtil.postMessage(new DataEventMessage<>(562));
                return;
            case 561:
                // Uploading always stops here. The reply prefix only chooses between posting 563
                // and 562.
                stopUpload();
                if(substring.toUpperCase().startsWith("A5A500030A5678")){
                    EventBusUtil.postMessage(new DataEventMessage<>(563));
                }else {
                    EventBusUtil.postMessage(new DataEventMessage<>(562));
                }
                return;
            default:
                // Unknown flags are posted with the raw frame so other listeners can handle them.
                EventBusUtil.postMessage(new DataEventMessage<>(flag, substring));// 其它指令原样转发
                break;
        }
    }

    /**
     * Decodes three hex words, least significant bit first, into a fresh ProtectionBean. Each
     * listed bit adds an alarm, protection, fault or status item along with its boolean, while
     * bits not listed (6 and 7 of the alarm word, 15 of the protection word, and 3, 6, 7, 11 and
     * 14 of the third word) are ignored. The bean then replaces the cached protection state
     * through BatteryDataCache.refreshProtection.
     */
    public final void parseAlarmStatus(BatteryDetailBean need, String data, String data1, String data2) {
        //告警状态

        final ProtectionBean mProtectionBean = new ProtectionBean();

        String s13 = NumberUtil.hexToBinary(data);
        s13 = DataFormatUtils.padLeftZeros(s13, 16);
        String s = DataFormatUtils.reverseString(s13);

        boolean b = isOne(s, 0);
        mProtectionBean.addWarnItem(b , ResourceIds.str_blue_cat_battery_cell_overvoltage_alarm);
        b = isOne(s, 1);
        mProtectionBean.addWarnItem(b, ResourceIds.str_blue_cat_battery_cell_low_voltage_alarm);
        b = isOne(s, 2);
        mProtectionBean.addWarnItem(b , ResourceIds.str_blue_cat_battery_pack_overvoltage_alarm);
        b = isOne(s, 3);
        mProtectionBean.addWarnItem(b , ResourceIds.str_blue_cat_battery_pack_low_voltage_alarm);
        b = isOne(s, 4);
        mProtectionBean.addWarnItem(b, ResourceIds.str_blue_cat_charging_over_current_alarm);
        b = isOne(s, 5);
        mProtectionBean.addWarnItem(b , ResourceIds.str_blue_cat_discharging_over_current_alarm);
        b = isOne(s, 8);
        mProtectionBean.addWarnItem(b , ResourceIds.str_blue_cat_charging_high_temperature_alarm);
        b = isOne(s, 9);
        mProtectionBean.addWarnItem(b , ResourceIds.str_blue_cat_discharging_high_temperature_alarm);
        b = isOne(s, 10);
        mProtectionBean.addWarnItem(b , ResourceIds.str_blue_cat_charging_low_temperature_alarm);
        b = isOne(s, 11);
        mProtectionBean.addWarnItem(b , ResourceIds.str_blue_cat_discharging_low_temperature_alarm);
        b = isOne(s, 12);
        mProtectionBean.addWarnItem(b , ResourceIds.str_blue_cat_environment_high_temperature_alarm);
        b = isOne(s, 13);
        mProtectionBean.addWarnItem(b, ResourceIds.str_blue_cat_environment_low_temperature_alarm);
        b = isOne(s, 14);
        mProtectionBean.addWarnItem(b , ResourceIds.str_blue_cat_mosfet_high_temperature_alarm);
        b = isOne(s, 15);
        mProtectionBean.addWarnItem(b , ResourceIds.str_blue_cat_soc_low_alarm);

        //保护状态
        s13 = NumberUtil.hexToBinary(data1);
        s13 = DataFormatUtils.padLeftZeros(s13, 16);
        s = DataFormatUtils.reverseString(s13);

        b = isOne(s, 0);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_battery_cell_over_voltage_protection);
        b = isOne(s, 1);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_battery_cell_low_voltage_protection);
        b = isOne(s, 2);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_battery_pack_over_voltage_protection);
        b = isOne(s, 3);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_battery_pack_low_voltage_protection);
        b = isOne(s, 4);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_charging_over_current_protection);
        b = isOne(s, 5);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_discharging_over_current_protection);
        b = isOne(s, 6);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_short_circuit_protection);
        b = isOne(s, 7);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_charger_overvoltage_protection);
        b = isOne(s, 8);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_charging_high_temperature_protection);
        b = isOne(s, 9);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_discharging_high_temperature_protection);
        b = isOne(s, 10);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_charging_low_temperature_protection);
        b = isOne(s, 11);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_discharging_low_temperature_protection);
        b = isOne(s, 12);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_mosfet_high_temperature_protection);
        b = isOne(s, 13);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_environment_high_temperature_protection);
        b = isOne(s, 14);
        mProtectionBean.addProtectionItem(b, ResourceIds.str_blue_cat_environment_low_temperature_protection);

        //故障及运行状态
        s13 = NumberUtil.hexToBinary(data2);
        s13 = DataFormatUtils.padLeftZeros(s13, 16);
        s = DataFormatUtils.reverseString(s13);
        b = isOne(s, 0);
        mProtectionBean.addFaultItem(b, ResourceIds.str_blue_cat_charging_mosfet_fault);
        b = isOne(s, 1);
        mProtectionBean.addFaultItem(b, ResourceIds.str_blue_cat_discharging_mosfet_fault);
        b = isOne(s, 2);
        mProtectionBean.addFaultItem(b, ResourceIds.str_blue_cat_temperature_sensor_fault);
        b = isOne(s, 4);
        mProtectionBean.addFaultItem(b, ResourceIds.str_blue_cat_battery_cell_fault);
        b = isOne(s, 5);
        mProtectionBean.addFaultItem(b, ResourceIds.str_blue_cat_front_end_sampling_communication_fault);
        b = isOne(s, 8);
        // From bit 8 on, the third word holds run states rather than faults, so these are added as
        // status items with the value "1".
        mProtectionBean.addStatusItem(b, ResourceIds.str_blue_cat_charging_limiter, "1");
        b = isOne(s, 9);
        mProtectionBean.addStatusItem(b, ResourceIds.str_blue_cat_charging_mosfet, "1");
        b = isOne(s, 10);
        mProtectionBean.addStatusItem(b, ResourceIds.str_blue_cat_discharging_mosfet, "1");
        b = isOne(s, 12);
        mProtectionBean.addStatusItem(b, ResourceIds.str_blue_cat_reverse_connection, "1");
        b = isOne(s, 13);
        mProtectionBean.addStatusItem(b, ResourceIds.str_blue_cat_acin, "1");
        b = isOne(s, 15);
        mProtectionBean.addStatusItem(b, ResourceIds.str_blue_cat_heater, "1");

        // Charge and discharge states come from the same bits, 9 and 10, as the charging and
        // discharging mosfet status items.
        need.setCharge(isOne(s, 9));//获取充电状态
        need.setDisCharge(isOne(s, 10));//获取放电状态

        LogUtil.debug("----->" + s);
        LogUtil.debug("----->" + DataFormatUtils.substr(s, 9, 1));
        LogUtil.debug("----->" + DataFormatUtils.substr(s, 10, 1));

        BatteryDataCache.refreshProtection(mProtectionBean);
    }

}
