/*
 * Represents one field of the parameter block and converts between its raw hex and display text.
 * The field's start offset chooses the conversion. setDataChange turns user input into hex and
 * keeps it as a pending edit. getValue and getDataChange prefer that edit over the original data
 * whenever it is non-empty. For option fields, getParameterData and getValue share the same
 * offset-to-table mapping, so the stored number is an index into that table.
 */
package com.ixreno.lib_base.bean.lb;

import android.content.Context;
import android.text.TextUtils;

import app.util.NumberUtil;
import app.util.ParseUtils;
import app.util.DataFormatUtils;

import c.e.app.event.lookup.LookupTables;

import com.ixreno.lib_base.bean.KeyValueBean;

import java.io.Serializable;
import java.util.List;

public class LBParameterItemBean implements Serializable {

    //参数名称resId名称id
    private int nameId;
    //二进制中开始位置
    private int start;
    //长度
    private int length;
    //二进制数据
    private String data;
    //修改的值
    private String dataChange;
    //单位
    private String unit;

    //参数类型 0：默认，1：选项列表
    private int type = 0;

    public LBParameterItemBean(int nameId, int start, int length, String data, String unit, int type) {
        this.nameId = nameId;
        this.start = start;
        this.length = length;
        this.data = data;
        this.unit = unit;
        this.type = type;
    }

    public static LBParameterItemBean get(int nameId, int start, int length, String data, String unit, int type) {
        return new LBParameterItemBean(nameId, start, length, data, unit, type);
    }

    public String getData() {
        return data;
    }

    /**
     * Left-pads the pending edit to the original field width, so an edit stored as 2 digits for a
     * 4-digit field comes back as 4. With no edit, the original hex is returned.
     */
    public String getDataChange() {
        if (TextUtils.isEmpty(dataChange)) {
            return data;
        }
        return DataFormatUtils.padLeftZeros(dataChange, data.length());
    }

    public int getLength() {
        return length;
    }

    public String getName(Context context){
        return context.getString(nameId);
    }

    public int getNameId() {
        return nameId;
    }

    /**
     * Returns null for every offset that is not an option field. The mapping here must match the
     * one in getValue.
     */
    public List<KeyValueBean> getParameterData() {
        switch (start) {
            case 38:
            case 42:
                return LookupTables.firstOptions;
            case 40:
            case 44:
                return LookupTables.rateOptions;
            case 46:
                return LookupTables.spanOptions;
            case 48:
                return LookupTables.delayOptions;
            default:
                break;
        }
        return null;
    }

    public int getStart() {
        return start;
    }

    public int getType() {
        return type;
    }

    public String getUnit() {
        return unit;
    }

    public String getValue() {
        // A non-empty pending edit is shown in place of the device's value.
        String data = this.data;
        if (!TextUtils.isEmpty(this.dataChange)) {
            data = this.dataChange;
        }
        switch (start) {
            case 6:
                // Tenths: raw 01F4 is 500 and shows as 50.0.
                return NumberUtil.formatDecimal((float) NumberUtil.hexToLong(data) / 10, 1);
            case 38:
            case 42:
                // The raw number is a list index, so raw 02 shows the key of the third entry. A
                // number beyond the table's size makes List.get throw.
                return LookupTables.firstOptions
                        .get((int) NumberUtil.hexToLong(data)).getKey();
            case 40:
            case 44:
                return LookupTables.rateOptions
                        .get((int) NumberUtil.hexToLong(data)).getKey();
            case 46:
                return LookupTables.spanOptions
                        .get((int) NumberUtil.hexToLong(data)).getKey();
            case 48:
                return LookupTables.delayOptions
                        .get((int) NumberUtil.hexToLong(data)).getKey();
            case 50:
            case 52:
            case 54:
            case 56:
            case 58:
            case 60:
            case 62:
            case 64:
                // Read back through hexToByte, the counterpart of the 0xFF masking in
                // setDataChange.
                return String.valueOf(NumberUtil.hexToByte(data));
            default:
                break;
        }
        // Other offsets, such as the counts and the mV fields, show the plain decimal of the hex.
        return NumberUtil.hexToDecimal(data);
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataChange(String dataChange) {
        // An empty input clears the edit, so getValue and getDataChange fall back to data.
        if (TextUtils.isEmpty(dataChange)) {
            this.dataChange = "";
        } else {
            switch (start) {
                case 6:
                    // The value is scaled to tenths and truncated: 50.55 becomes 505, then hex
                    // 1F9.
                    dataChange = String.valueOf((int) (ParseUtils.parseFloat(dataChange) * 10));
                    dataChange = DataFormatUtils.padLeftZeros(NumberUtil.decimalStringToHex(dataChange), 2);
                    break;
                case 10:
                case 14:
                case 18:
                case 22:
                case 26:
                case 30:
                case 34:
                    // Decimal input is converted to hex and padded to at least 2 digits;
                    // getDataChange widens it to the field's 4 digits.
                    dataChange = DataFormatUtils.padLeftZeros(NumberUtil.decimalStringToHex(dataChange), 2);
                    break;
                case 2:
                    dataChange = DataFormatUtils.padLeftZeros(NumberUtil.decimalStringToHex(dataChange), 2);
                    break;
                case 50:
                case 52:
                case 54:
                case 56:
                case 58:
                case 60:
                case 62:
                case 64:
                    // Temperatures are stored as signed bytes, so -1 becomes FF.
                    int temperature = (int) ParseUtils.parseFloat(dataChange) & 0xFF;
                    dataChange = DataFormatUtils.padLeftZeros(NumberUtil.decimalStringToHex(String.valueOf(temperature)), 2);
                    break;
            }
            // Offsets not listed above, including option indexes, are stored
            // exactly as given.
            this.dataChange = dataChange;
        }
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setNameId(int nameId) {
        this.nameId = nameId;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
