/*
 * Holds one setting field: the field text after DataFormatUtils.reverseByteOrder, a key, a string
 * resource id, a unit and a display value computed once at build time. It also holds an optional
 * user-entered replacement that can be turned into a write command. For ℃ the text goes through
 * NumberUtil.hexToIntByLength. Otherwise it is read as a number, divided by offset and formatted
 * to scale decimals, and encodeChangeValue multiplies by offset for writing.
 */
package com.ixreno.lib_base.bean.my;

import android.text.TextUtils;

import c.e.app.protect.ProtectItemMap;
import app.util.Checksum;
import app.util.DataFormatUtils;
import app.util.NumberUtil;
import app.util.ParseUtils;

import java.io.Serializable;

public class MYSetItemBean implements Serializable {

    private String data;
    private String key;
    private int nameId;
    private String value;
    private String unit;
    private int offset = 1000;
    private int scale = 0;

    private String changeValue;

    public static MYSetItemBean get(String data, String key, int nameId, int offset, int scale, String unit) {
        MYSetItemBean bean = new MYSetItemBean();
        bean.data = DataFormatUtils.reverseByteOrder(data);
        bean.key = key;
        bean.nameId = nameId;
        bean.unit = unit;
        bean.offset = offset;
        bean.scale = scale;
        bean.value = getValue(bean.data, unit, offset, scale);
        return bean;
    }

    public static String getValue(String data, String unit, int offset, int scale) {
        if ("℃".equals(unit)) {
            return String.valueOf(NumberUtil.hexToIntByLength(data));
        } else {
            return formatScaled(data, offset, scale);
        }
    }

    /**
     * Division is done in float, so with offset 10 a reading of 584 becomes 58.4 before
     * formatting.
     */
    public static String formatScaled(String data, float offset, int scale) {
        long rawHex = NumberUtil.hexToLong(data);
        float value = rawHex / offset;
        return NumberUtil.formatDecimal(value, scale);
    }

    public final String encodeChangeValue(int offset) {
        if ("℃".equals(unit)) {
            return NumberUtil.formatHex(changeValue, data.length());
        } else {
            float value = ParseUtils.parseFloat(changeValue) * offset;
            return NumberUtil.toHex((int) (value));
        }
    }

    public String getChangeValue() {
        return changeValue;
    }

    /**
     * Returns an empty string when no change is set. Otherwise it builds "7e" + "a122" + command
     * code + length + value + checksum + "aa55". The length is the stored data's length halved and
     * padded to two digits, so a 4-character field gives "02", and the value is padded to that
     * same width. The checksum covers only the text between "7e" and itself.
     */
    public String getChangeWrite() {
        if (TextUtils.isEmpty(changeValue))
            return "";

        String cmdCode = DataFormatUtils.reverseByteOrder(ProtectItemMap.getProtectCode(key));
        String value = DataFormatUtils.reverseByteOrder(DataFormatUtils.padLeftZeros(encodeChangeValue(offset), data.length()));
        String len = DataFormatUtils.padLeftZeros(String.valueOf(data.length() / 2), 2);
        String data = "a122" + cmdCode + len + value;
        String checksum = Checksum.calculate(data);
        data = "7e" + data + checksum + "aa55";
        return data;
    }

    public String getKey() {
        return key;
    }

    public int getNameId() {
        return nameId;
    }

    public String getUnit() {
        return unit;
    }

    public String getValueUnit() {
        // PackCellType always displays as "Li", whatever value was parsed.
        if ("PackCellType".equals(key)){
            return "Li";
        }else {
            return value + unit;
        }
    }

    public void setChangeValue(String changeValue) {
        this.changeValue = changeValue;
    }

    @Override
    public String toString() {
        return "MYSetItemBean{" +
                "data='" + data + '\'' +
                ", key='" + key + '\'' +
                ", value='" + value + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }
}
