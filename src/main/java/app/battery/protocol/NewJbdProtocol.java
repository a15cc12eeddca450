/*
 * Talks to a battery board over BLE in two modes held in static flags: a password handshake and
 * normal polling. In polling mode getWriteBeans queues four read requests. handleNotify rebuilds
 * byte frames using the length byte, and parseFrame sends detail, cell voltage and protection
 * frames to BatteryDataCache by command byte. In password mode every notification goes to
 * dispatchResponse, which steps through the handshake by request key and answers the board's
 * temporary key through sendKeyReply. exitPasswordMode returns to polling on the replies listed
 * there.
 */
package app.battery.protocol;

import android.text.TextUtils;

import app.log.BmobLogger;
import app.error.ErrorReporter;
import app.util.ChecksumUtil;
import app.util.DataFormatUtils;
import app.util.HexStringUtil;
import app.util.HexUtil;
import app.util.KvStore;
import app.util.LogUtil;
import app.util.NumberUtil;
import app.util.EventBusUtil;
import app.resources.ResourceIds;
import c.e.app.event.DataEventMessage;

import com.ixreno.lib_base.bean.BatteryBaoHuBean;
import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryVoltageBean;
import com.ixreno.lib_base.bean.ProtectListBean;
import com.ixreno.lib_base.bean.ProtectionBean;
import com.ixreno.lib_base.bean.WriteBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 加百达
 */
public class NewJbdProtocol implements BleLink {
    /**
     * These flags are static, so they are shared by all instances. exitPasswordMode clears
     * passwordMode for every instance.
     */
    public static boolean debugMode = false;
    public static boolean passwordMode = false;

    /**
     * Loaded in the constructor from KvStore under "pwd:" plus the connected MAC. sendKeyReply
     * needs it to encode to at least 12 hex characters.
     */
    public String password = "";//密码

    /**
     * Ensures the first handshake command is queued only once per instance.
     */
    public boolean isSend = false;

    /**
     * Frame being reassembled from notifications. It is kept after a complete frame and replaced
     * when the next head byte arrives.
     */
    public byte[] value;
    public final int head = 0xDD;
    public final int tail = 0x77;
    /**
     * Request keys for the handshake steps; dispatchResponse matches replies against them.
     */
    public int nextCMD = 1001;

    public int nextCmdKey = 1002;
    public int nextCmdKeyMine = 1003;

    /**
     * Counts getWriteBeans polls in password mode; every reply resets it to 0.
     */
    public int t = 0;

    /**
     * Total expected frame length in bytes.
     */
    public int needLen = 0;

    public BatteryDetailBean batteryDetailBean;
    public ProtectListBean protectListBean;
    public BatteryVoltageBean batteryVoltageBean;
    public BatteryBaoHuBean batteryBaoHuBean;

    /**
     * Temporary key from the board's reply, stored as two hex characters.
     */
    public static String tempKey;

    public NewJbdProtocol() {
        // The handshake is used only in debug mode. It loads the stored password for this MAC and
        // turns delayed writes off until exitPasswordMode turns them back on.
        if (debugMode) {
            passwordMode = true;
            String pwdKey = "pwd:" + BleManager.getConnectedMac();
            String s = KvStore.getString(pwdKey, "000000");
            password = s;
            GattUuidResolver.delayedWriteMode = false;
        }
    }

    /**
     * Parses the same character range of both strings as hex and XORs the results. With start and
     * end two apart, this combines one byte of each string.
     */
    public static long getXorResult(String a, String b, int start, int end) {
        long aN = NumberUtil.hexToLong(a.substring(start, end));
        long bN = NumberUtil.hexToLong(b.substring(start, end));
        long r = aN ^ bN;
        return r;
    }

    /**
     * Keeps the last two hex digits, so larger values wrap: "5" becomes "05" and "112" becomes
     * "12".
     */
    public static String getHex(String a) {
        String s = DataFormatUtils.padLeftZeros(a, 2);
        return s.substring(s.length() - 2);
    }

    @Override
    public boolean handleNotify(int resultKey, byte[] value) {
        try {
            // During the handshake, replies are short and handled whole, without frame reassembly.
            if (passwordMode) {
                String v = HexUtil.bytesToHex(value).toUpperCase();
                dispatchResponse(resultKey, v);
                return true;
            }
            // A head byte starts a new frame only when nothing is buffered or the buffer has
            // already reached needLen. needLen is the fourth byte plus 7 framing bytes; for
            // example, 0x1B (27) gives 34 bytes.
            if ((value[0] & 0xff) == head && (this.value == null || this.value.length >= needLen)) {
                needLen = (value[3] & 0xFF) + 7;
                this.value = value;
            } else {
                // Continuation chunks are appended. With no buffer yet, the check below throws on
                // the null array, and the catch turns that into a true return.
                if (this.value != null) {
                    int oldLen = this.value.length;
                    byte[] valueTemp = value;
                    int len = valueTemp.length;
                    byte[] newArray = Arrays.copyOf(this.value, oldLen + len);
                    System.arraycopy(value, 0, newArray, oldLen, len);
                    this.value = newArray;
                }
            }
            // A frame is parsed only when it starts with the head, ends with the tail and has
            // exactly needLen bytes. Until then, false is returned.
            if ((this.value[0] & 0xff) == head && (this.value[this.value.length - 1] & 0xff) == tail && this.value.length == needLen) {
                BmobLogger.logLine("--->广播-->接收数据-结束-> " + HexUtil.bytesToHex(this.value));
                parseFrame(resultKey, HexUtil.bytesToHex(this.value));
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public String getType() {
        return "NewJBD";
    }

    @Override
    public List<WriteBean> getWriteBeans() {
        List<WriteBean> list = new ArrayList<>();
        // Counts each poll in password mode, a reply having reset t to 0.
        if (passwordMode) {
            if (!isSend) {
                isSend = true;
                list.add(new WriteBean("FFAA15063030303030303B", nextCMD));
            }
            // t reaches 2 after two polls without a reply, so the third poll leaves password mode.
            if (t > 1) {
                exitPasswordMode();
            }
            t++;
            LogUtil.debug("------------------>" + t);
            return list;
        }
        // Polling order is fixed, with the 263 request queued both before and after the 264 one.
        list.add(new WriteBean("DDA50300FFFD77", 263));
        list.add(new WriteBean("DDA50400FFFC77", 264));
        list.add(new WriteBean("DDA50300FFFD77", 263));
        list.add(new WriteBean("DDA5AA00FF5677", 275));
        return list;
    }

    /**
     * 退出密码模式
     */
    public final void exitPasswordMode() {
        // Turns delayed writes back on, which the constructor turned off, and restarts the write
        // queue so polling resumes.
        passwordMode = false;
        GattUuidResolver.delayedWriteMode = true;
        BleManager.restartWrites();
    }

    /**
     * Returns 1 when character i of x is "1", otherwise 0.
     */
    public final int isBit1(String x, int i) {
        String s = DataFormatUtils.substr(x, i, 1);
        return "1".equals(s) ? 1 : 0;
    }


    /**
     * The handshake step is chosen by the key of the request being answered. Each reply resets the
     * missed-poll counter t.
     */
    public final void dispatchResponse(int kye, String v) {
        t = 0;
        if (kye == nextCMD) {
            if ("FFAA15010016".equals(v)) {
                BleManager.enqueueWriteBeans(new WriteBean("FFAA170017", nextCmdKey));
            } else {
                exitPasswordMode();
            }
        } else if (kye == nextCmdKey) {
            // A 12-character reply carries the temporary key in hex characters 8–10; any other
            // length resets the connection.
            if (v.startsWith("FFAA1701")) {
                if (v.length() == 12) {
                    tempKey = v.substring(8, 10);
                    sendKeyReply(password);
                } else {
                    BleManager.resetConnection();
                }
            } else {
                exitPasswordMode();
            }
        } else if (kye == nextCmdKeyMine) {
            // Any reply other than these two posts event 1007 with the connected MAC and leaves
            // password mode on. Either of the two exits password mode.
            if (!"FFAA18010019".equals(v) && !"FFAA1801021A".equals(v)) {
                LogUtil.debug("----------------->" + BleManager.getConnectedMac());
                DataEventMessage obj = new DataEventMessage(1007, BleManager.getConnectedMac());
                EventBusUtil.postMessage(obj);
            } else {
                exitPasswordMode();
            }
        } else if (kye == 1004) {
            exitPasswordMode();
            // Posts 1005 for the exact expected reply and 1006 otherwise; password mode ends in
            // both cases.
            DataEventMessage obj = ("FFAA16010017".equals(v)) ? new DataEventMessage(1005) : new DataEventMessage(1006);
            EventBusUtil.postMessage(obj);
        }
    }

    /**
     * 用 MAC、密码和临时密钥生成应答并发送
     */
    public final void sendKeyReply(String pwd) {
        // The MAC without colons must give 12 hex characters, or a substring below throws.
        String mac = BleManager.getConnectedMac();
        mac = mac.replaceAll(":", "");
        long tempInt = NumberUtil.hexToLong(tempKey);
        String pwdHex = HexStringUtil.asciiToHex(pwd);

        // Each of the six byte positions XORs one MAC byte with one password byte; for example,
        // 0x12 ^ 0x30 = 0x22.
        long key1 = getXorResult(mac, pwdHex, 0, 2);
        long key2 = getXorResult(mac, pwdHex, 2, 4);
        long key3 = getXorResult(mac, pwdHex, 4, 6);
        long key4 = getXorResult(mac, pwdHex, 6, 8);
        long key5 = getXorResult(mac, pwdHex, 8, 10);
        long key6 = getXorResult(mac, pwdHex, 10, 12);

        // Adding the temporary key can exceed 0xFF, and getHex keeps only the low byte. For
        // example, 0x22 + 0xF0 = 0x112, which becomes "12".
        long k1 = tempInt + key1;
        long k2 = tempInt + key2;
        long k3 = tempInt + key3;
        long k4 = tempInt + key4;
        long k5 = tempInt + key5;
        long k6 = tempInt + key6;

        String result = "FFAA1806";
        String s1 = getHex(NumberUtil.toHex(k1));
        String s2 = getHex(NumberUtil.toHex(k2));
        String s3 = getHex(NumberUtil.toHex(k3));
        String s4 = getHex(NumberUtil.toHex(k4));
        String s5 = getHex(NumberUtil.toHex(k5));
        String s6 = getHex(NumberUtil.toHex(k6));

        result += s1 + s2 + s3 + s4 + s5 + s6;

        // The checksum covers everything after the first four hex characters. Sending under
        // nextCmdKeyMine lets dispatchResponse match the board's answer.
        result += ChecksumUtil.sumHexChecksum(result.substring(4));
        BleManager.enqueueWriteBeans(new WriteBean(result, nextCmdKeyMine));
    }

    public void parseFrame(int resultKey, String result) {
        if (TextUtils.isEmpty(result)) return;
        ErrorReporter.collectError("加百达--接受数据-->" + result);
        // The command byte at hex characters 2–4 selects the decoder. Frames with any other
        // command are posted as events under their request key.
        String kv = result.substring(2, 4).toUpperCase();
        if ("03".equals(kv)) {
            batteryDetailBean = BatteryDetailBean.getBatteryDetailBean(result);
            batteryDetailBean.setMac(BleManager.getConnectedMac());
            if (BleManager.getConnectedBean() != null) {
                batteryDetailBean.setName(BleManager.getConnectedBean().getName());
            }
            // Max/min cell voltage comes from the last voltage frame held by this instance. Before
            // one arrives, the detail bean is cached without it.
            BatteryVoltageBean voltageBean = this.batteryVoltageBean;
            if (voltageBean != null) {
                batteryDetailBean.setMaxAndMinVoltage(voltageBean.getList());
            }
            // With no device connected, the name lookup throws inside this block. The catch
            // absorbs it, and the previous protectListBean, possibly null, is still stored below.
            try {
                String protectionOfState = batteryDetailBean.getProtectionOfState();
                parseProtection(protectionOfState);
                protectListBean = ProtectListBean.get(BleManager.getConnectedBean().getName(), BleManager.getConnectedBean().getMac(), batteryDetailBean.getProtectionOfState());
            } catch (Exception e) {
                e.printStackTrace();
            }
            BatteryDataCache.setProtectList(protectListBean);
            BatteryDataCache.setBatteryDetail(batteryDetailBean);
        } else if ("04".equals(kv)) {
            BatteryVoltageBean batteryVoltageBean = BatteryVoltageBean.getBatteryVoltageBean(result);
            this.batteryVoltageBean = batteryVoltageBean;
            BatteryDataCache.setBatteryVoltage(batteryVoltageBean);
        } else if ("AA".equals(kv)) {
            BatteryBaoHuBean bLEBH = BatteryBaoHuBean.getBLEBH(result);
            this.batteryBaoHuBean = bLEBH;
            BatteryDataCache.setBatteryProtection(bLEBH);
        } else {
            DataEventMessage obj = new DataEventMessage(resultKey, result);
            EventBusUtil.postMessage(obj);
        }
    }

    /**
     * Reads c as a string of "0"/"1" characters, pads it to 12 and reverses it so character i is
     * bit i. Bits 0–10 are mapped into a new ProtectionBean that goes to the cache.
     */
    public final void parseProtection(String c) {
        ProtectionBean fragmentBean = new ProtectionBean();
        String c11 = DataFormatUtils.padLeftZeros(c, 12);
        StringBuilder stringBuilder = new StringBuilder(c11);
        String x = stringBuilder.reverse().toString();
        fragmentBean.addItem(isBit1(x, 0), ResourceIds.str_baohu_0, ResourceIds.str_baohu_0_short);
        fragmentBean.addItem(isBit1(x, 1), ResourceIds.str_baohu_1, ResourceIds.str_baohu_1_short);
        fragmentBean.addItem(isBit1(x, 2), ResourceIds.str_baohu_2, ResourceIds.str_baohu_2_short);
        fragmentBean.addItem(isBit1(x, 3), ResourceIds.str_baohu_3, ResourceIds.str_baohu_3_short);
        fragmentBean.addItem(isBit1(x, 4), ResourceIds.str_baohu_4, ResourceIds.str_baohu_4_short);
        fragmentBean.addItem(isBit1(x, 5), ResourceIds.str_baohu_5, ResourceIds.str_baohu_5_short);
        fragmentBean.addItem(isBit1(x, 6), ResourceIds.str_baohu_6, ResourceIds.str_baohu_6_short);
        fragmentBean.addItem(isBit1(x, 7), ResourceIds.str_baohu_7, ResourceIds.str_baohu_7_short);
        fragmentBean.addItem(isBit1(x, 8), ResourceIds.str_baohu_8, ResourceIds.str_baohu_8_short);
        fragmentBean.addItem(isBit1(x, 9), ResourceIds.str_baohu_9, ResourceIds.str_baohu_9_short);
        fragmentBean.addItem(isBit1(x, 10), ResourceIds.str_baohu_10, ResourceIds.str_baohu_10_short);
        BatteryDataCache.refreshProtection(fragmentBean);
    }
}
