package app.resource.ids.settings;

import android.content.Context;

import app.resource.ids.AppResourceIds;
import app.util.DataFormatUtils;
import app.util.FrameBuilder;
import app.util.HexUtil;
import app.util.NumberUtil;

import com.ixreno.lib_base.bean.KeyValueBean;

/**
 * The JBD function-switch register 0x2D as a bit string, least significant bit first: bit 0
 * switch, 1 load check, 2 balance, 3 charge balance, 7 full-charge capacity. setData takes the
 * read reply, toggleItem flips one bit, buildCommand gives the frame that writes the register.
 */
public class PrimarySettings {
    private final char cmd;
    private final int state;
    private final int[] labels;
    /**
     * rawData stays null until setData accepts a reply. highByte stays "00" until then.
     */
    private String rawData, highByte = "00";

    public PrimarySettings() {
        // '-' is 0x2D, the register that is written. Bits 4 to 6 have no label (0), so getItem
        // shows their bit number as the key.
        this('-', 0, new int[]{AppResourceIds.str_switch_function, AppResourceIds.str_load_check,
                AppResourceIds.str_balance_enable, AppResourceIds.str_charge_balance, 0, 0, 0,
                AppResourceIds.str_full_capacity});
    }

    PrimarySettings(char cmd, int state, int[] labels) {
        this.cmd = cmd;
        this.state = state;
        this.labels = labels;
    }

    /** Reply DD reg 00 02 hi lo chk 77: the switches are the bits of the low data byte. */
    public void setData(String hex) {
        // A shorter reply or a non-zero status byte leaves the previous state.
        if (hex == null || hex.length() < 12 || !hex.startsWith("00", 4)) return;
        highByte = hex.substring(8, 10);
        // Example: low byte 05 gives "00000101", reversed to "10100000" so that index 0 is bit 0.
        String bits = DataFormatUtils.padLeftZeros(NumberUtil.hexToBinary(hex.substring(10, 12)), 8);
        rawData = new StringBuilder(bits).reverse().toString();
    }

    public String getRawData() {
        return rawData;
    }

    /** The register's high byte as read (hex), kept as it is by the writes. */
    public String getHighByte() {
        return highByte;
    }

    public String describe() {
        return Integer.toHexString(cmd) + ":" + rawData;
    }

    public KeyValueBean getItem(Context context, int bit) {
        String key = labels[bit] != 0 ? context.getString(labels[bit]) : String.valueOf(bit);
        return KeyValueBean.get(key, String.valueOf(rawData.charAt(bit)), bit, state);
    }

    public void toggleItem(int bit) {
        char[] bits = rawData.toCharArray();
        bits[bit] = bits[bit] == '1' ? '0' : '1';
        rawData = new String(bits);
    }

    /** Same encoding as FmCalibration.writeFccState: the high byte as read, low byte the bits. */
    public String buildCommand() {
        // Reversed back to most significant bit first, e.g. "10100000" becomes 05.
        String data = new StringBuilder(rawData).reverse().toString();
        String s = highByte + DataFormatUtils.padLeftZeros(NumberUtil.binaryToHex(data), 2);
        return FrameBuilder.buildChecksummedFrame(cmd, HexUtil.hexToBytes(s));
    }
}
