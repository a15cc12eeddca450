/*
 * Holds one device setting as a hex string and converts it in both directions. parseValue turns
 * the raw hex into display text according to the type code. setChangeValue turns a user-entered
 * value back into hex and wraps it in a complete write frame kept in changeWrite. The constructors
 * record the hex width of data in length, which later sets both the padding of the written value
 * and the counts in the frame. select builds a picker from the range given to setSelect and feeds
 * the chosen value into setChangeValue, so setSelect has to run before select.
 */
package com.ixreno.lib_base.bean.blue.cat;

import android.content.Context;
import android.text.TextUtils;

import app.resources.ResourceIds;
import app.util.Checksum;
import app.util.DataFormatUtils;
import app.util.HexStringUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;

import com.ixreno.lib_base.bean.KeyValueBean;
import com.ixreno.lib_base.view.widget.CheckDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BlueCatSetItemBean implements Serializable {

    //等待写入的指令
    private String changeWrite;

    private String data;
    private String value;
    /**
     * Number of hex characters in data, e.g. 4 for a two-byte register. setChangeValue pads new
     * values to this width and derives the frame's register and byte counts from it.
     */
    private int length;
    private String title;
    private int titleId;
    private int index = -1;
    private String unit;
    private String type;
    //是否可读
    private boolean canRead = true;

    //是否以弹窗形式选择参数
    private boolean showSelect = false;
    //起始index
    private int start;
    //结束index
    private int end;
    //偏移量
    private float offset;
    //小数点后多少位
    private int pointSize = 0;
    //当前设置值
    private String changeValue;

    /**
     * Set only for the C-1 and C-2 types, whose value is left empty; getValueUnit(Context) shows
     * this string instead.
     */
    private int valueId;

    /**
     * When canRead is false, parseValue is skipped and value stays null. data must be non-null
     * because its length is read here.
     */
    public BlueCatSetItemBean(int index, String data, String type, String title, String unit, boolean canRead) {
        this.index = index;
        this.data = data;
        this.length = data.length();
        this.type = type;
        this.title = title;
        this.unit = unit;
        this.canRead = canRead;
        if (canRead) {
            parseValue();
        }
    }

    /**
     * Unlike the other two constructors, this one always parses data.
     */
    public BlueCatSetItemBean(int index, String data, String type, int titleId, String unit) {
        this.index = index;
        this.data = data;
        this.length = data.length();
        this.type = type;
        this.titleId = titleId;
        this.unit = unit;
        parseValue();
    }

    public BlueCatSetItemBean(int index, String data, String type, int titleId, String unit, boolean canRead) {
        this.index = index;
        this.data = data;
        this.length = data.length();
        this.type = type;
        this.titleId = titleId;
        this.unit = unit;
        this.canRead = canRead;
        if (canRead) {
            parseValue();
        }
    }

    public final String decodeTemperature(String hexValue) {
        // Worked example: raw hex 0BB8 is 3000, minus 2730 is 270, divided by 10 gives 27.0. Raw
        // numbers below 2730 give negative results.
        return NumberUtil.formatDecimal((NumberUtil.hexToLong(hexValue) - 2730) / 10f, 1);
    }

    public final String decodeScaled(String hexValue, float scale, int decimalPlaces) {
        // Divides the raw hex number by scale and formats it to decimalPlaces, e.g. 0C80 (3200)
        // with scale 1000 and 3 places gives 3.2.
        return NumberUtil.formatDecimal((float) NumberUtil.hexToLong(hexValue) / scale, decimalPlaces);
    }

    /**
     * Inverse of decodeScaled: "3.2" with scale 1000 becomes 3200 and then hex 0C80. The product
     * is rounded to the nearest whole unit.
     */
    public final String scaledChangeValue(int scale) {
        float value = ParseUtils.parseFloat(changeValue);
        return NumberUtil.toHex(Math.round(value * scale));
    }

    /**
     * Fills value from data by branching on type. The scales here must mirror those in
     * setChangeValue so that a value read and then written back keeps its raw number. Types with
     * no branch are shown as the plain decimal of the hex.
     */
    public final void parseValue() {
        String decoded;

        // mA is decoded with scale 1000 here, and setChangeValue writes it with scale 1000.
        if ("mV".equals(type) || "mA".equals(type)) {
            decoded = decodeScaled(data, 1000f, 3);
        } else if ("0.1S".equals(type) || "0.1A".equals(type)) {
            decoded = decodeScaled(data, 10f, 1);
        } else if ("10mA".equals(type)) {
            decoded = decodeScaled(data, 100f, 1);
        } else if ("0.025S".equals(type)) {
            decoded = decodeScaled(data, 40f, 3);
        } else if ("0.1C".equals(type)) {
            decoded = decodeTemperature(data);
        } else if ("25uS".equals(type)) {
            // The raw count is multiplied by 25, so raw 0004 shows as 100.
            String hexValue = decodeScaled(data, 1f, 0);
            int intValue = ParseUtils.parseInt(hexValue);
            decoded = String.valueOf(intValue * 25);
        } else if ("ASCII".equals(type)) {
            decoded = HexStringUtil.hexToAscii(data).trim();
        } else if ("C-1".equals(type)) {
            String hexValue = decodeScaled(data, 1f, 0);
            // Only a raw value of exactly zero picks the first label; any other number picks the
            // second.
            valueId = "0".equals(hexValue)
                    ? ResourceIds.str_high
                    : ResourceIds.str_low;
            decoded = "";
        } else if ("C-2".equals(type)) {
            String hexValue = decodeScaled(data, 1f, 0);
            valueId = "0".equals(hexValue)
                    ? ResourceIds.str_close
                    : ResourceIds.str_open;
            decoded = "";
        } else {
            decoded = decodeScaled(data, 1f, 0);
        }

        value = decoded;
    }

    /**
     * Serves callers without a Context. The values are the raw numbers 0 and 1 that setChangeValue
     * writes, and every other type gets an empty list.
     */
    public List<KeyValueBean> getCheck() {
        List<KeyValueBean> list = new ArrayList<>();
        if ("C-1".equals(type)) {
            // The key is an encoded character rather than a plain literal. For C-2 this overload
            // puts close on 0 and open on 1, as getCheck(Context) and parseValue do.
            list.add(KeyValueBean.get("\u2fbc", "0"));
            list.add(KeyValueBean.get("低", "1"));
        } else if ("C-2".equals(type)) {
            list.add(KeyValueBean.get("关", "0"));
            list.add(KeyValueBean.get("开", "1"));
        }
        return list;
    }

    /**
     * Gives the same options as getCheck() but with localized labels; any type other than C-1 or
     * C-2 gets an empty list.
     */
    public List<KeyValueBean> getCheck(Context context) {
        List<KeyValueBean> list = new ArrayList<>();
        if ("C-1".equals(type)) {
            list.add(KeyValueBean.get(context.getString(ResourceIds.str_high), "0"));
            list.add(KeyValueBean.get(context.getString(ResourceIds.str_low), "1"));
        } else if ("C-2".equals(type)) {
            // Labels follow the resource strings, so 0 shows close and 1 shows open. parseValue
            // shows the same labels for the same raw values.
            list.add(KeyValueBean.get(context.getString(ResourceIds.str_close), "0"));
            list.add(KeyValueBean.get(context.getString(ResourceIds.str_open), "1"));
        }
        return list;
    }

    public String getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public int getLength() {
        return length;
    }

    public String getTitle() {
        return title;
    }

    public int getTitleId() {
        return titleId;
    }

    public String getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        return value;
    }

    public String getValueUnit() {
        // For C-1 and C-2 value is empty, so this returns only the unit; the Context overload
        // supplies the label.
        return value + unit;
    }

    public String getValueUnit(Context context) {
        if (TextUtils.isEmpty(value) && valueId != 0) {
            // An empty value means parseValue picked a resource id. For other types with empty
            // value, valueId is 0, so the plain value is shown instead.
            return context.getString(valueId) + unit;
        }
        return value + unit;
    }

    public boolean isCanRead() {
        return canRead;
    }

    public boolean isShowSelect() {
        return showSelect;
    }

    /**
     * Builds one option per integer i from start to end inclusive, valued i * offset. For example,
     * setSelect(1, 5, 0.5f, 1) gives 0.5 to 2.5 in five steps. Without a prior setSelect, start,
     * end and offset are all 0 and the list holds a single 0 entry.
     */
    public void select(Context context, SelectListener listener) {
        List<KeyValueBean> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            // The item value carries the number without its unit, because setChangeValue parses it
            // as a float.
            String dataStr = NumberUtil.formatDecimal(i * offset, pointSize);
            list.add(KeyValueBean.get(dataStr + unit, dataStr));
        }
        CheckDialog.showIndexedSelect(context, list, new CheckDialog.IndexedSelectListener() {
            @Override
            public void onIndexedItemSelected(int index, KeyValueBean bean) {
                setChangeValue(bean.getValue());
                if (listener != null) {
                    listener.onSelected();
                }
            }
        });
    }

    /**
     * Converts a human-readable value to hex using the inverse of this type's parseValue scaling,
     * then rebuilds changeWrite. Types with no branch, including C-1 and C-2, are written with
     * scale 1, so "1" becomes hex 1.
     */
    public void setChangeValue(String changeValue) {
        this.changeValue = changeValue;

        String valueHex;
        if ("mV".equals(type) || "mA".equals(type)) {
            valueHex = scaledChangeValue(1000);

        } else if ("0.1S".equals(type) || "0.1A".equals(type)) {
            valueHex = scaledChangeValue(10);

        } else if ("10mA".equals(type)) {
            valueHex = scaledChangeValue(100);

        } else if ("0.025S".equals(type)) {
            valueHex = scaledChangeValue(40);

        } else if ("25uS".equals(type)) {
            float val = ParseUtils.parseFloat(this.changeValue);
            // The cast truncates rather than rounding as scaledChangeValue does, so 110 becomes 4,
            // which reads back as 100.
            int scaled = (int) (val / 25f);
            valueHex = NumberUtil.toHex(scaled);

        } else if ("0.1C".equals(type)) {
            float val = ParseUtils.parseFloat(this.changeValue);
            // For example, 27.0 becomes 270 + 2730 = 3000. The cast truncates toward zero, so
            // digits beyond one decimal are dropped.
            int adjusted = (int) (val * 10f + 2730f);
            valueHex = NumberUtil.toHex(adjusted);

        } else if ("ASCII".equals(type)) {
            valueHex = HexStringUtil.asciiToHex(this.changeValue);
            // ASCII text is filled with zeros on the right to the field width, which keeps the
            // characters at the start of the field.
            valueHex = DataFormatUtils.padRightZeros(valueHex, length);

        } else {
            valueHex = scaledChangeValue(1);
        }
        valueHex = DataFormatUtils.padLeftZeros(valueHex, length);
        // For length 8 (four bytes) this gives register count 0002 and byte count 04.
        String segmentCountStr = DataFormatUtils.padLeftZeros(NumberUtil.toHex(length / 4), 4);
        String byteCountStr = DataFormatUtils.padLeftZeros(NumberUtil.toHex(length / 2), 2);
        // Frame layout: 0010, then the 4-digit index, the register count, the byte count and the
        // value. The A5A5 header, this payload and its Checksum.calculate CRC make the frame.
        String rawPayload = "0010"
                + DataFormatUtils.padLeftZeros(NumberUtil.toHex(index), 4)
                + segmentCountStr
                + byteCountStr
                + valueHex;

        String checksum = Checksum.calculate(rawPayload);
        changeWrite = "A5A5" + rawPayload + checksum;

    }

    /**
     * Turns on dialog selection and stores the range that select reads; pointSize sets the number
     * of decimals shown for each option.
     */
    public void setSelect(int start, int end, float offset, int pointSize) {
        this.showSelect = true;
        this.start = start;
        this.end = end;
        this.offset = offset;
        this.pointSize = pointSize;
    }

    /**
     * Null until setChangeValue first runs; each call replaces it with a new frame starting with
     * A5A5.
     */
    public String getChangeWrite() {
        return changeWrite;
    }

    public interface SelectListener {
        void onSelected();
    }

}
