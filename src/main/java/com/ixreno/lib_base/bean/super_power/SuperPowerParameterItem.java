/*
 * Holds one device parameter as a hex command code plus a hex data word, turns that word into
 * display text and encodes edited values back into a checksummed write frame. getValue, getWrite
 * and getValues each branch on the command code, compared ignoring case through isCmd. Most read
 * branches take their bytes through getValueData, which picks one byte of a two-byte word by
 * index, and most write branches go through changeValueData, which splices a new byte into the
 * same word. getWrite stores the new word in data before framing it, so later reads show the
 * written value. The static currentResistance is one value shared by every instance.
 */
package com.ixreno.lib_base.bean.super_power;

import android.text.TextUtils;

import app.data.range.RangeConfig;
import app.data.range.RangeTables;
import app.util.Checksum;
import app.util.DataFormatUtils;
import app.util.LogUtil;
import app.util.NumberUtil;
import app.util.ParseUtils;

import java.io.Serializable;

public class SuperPowerParameterItem implements Serializable {
    /**
     * Static, so a single value is shared by all instances; it can be set through
     * setCurrentResistance or by assigning the public field directly.
     */
    public static double currentResistance = 1;
    /**
     * Used both ways for two-decimal values: reads divide the raw number by 100 and writes
     * multiply the input by 100 and round.
     */
    private double scale100 = 100;
    /**
     * scale1000 serves the three-decimal commands 0068 and 0069 on both read and write.
     */
    private double scale10 = 10, scale1000 = 1000;
    /**
     * cmd selects the conversion in getValue, getWrite and getValues, and getCmdSequence adds an
     * offset to it to form the sequence field of the write frame.
     */
    private String name, cmd, unit;
    /**
     * Hex text of the whole word; byte selection with index 1 takes substring(2, 4), so it needs
     * at least four hex digits.
     */
    private String data;
    /**
     * -1 means the whole word, 0 the first byte and 1 the second; for command 0060 it is instead a
     * bit position.
     */
    private int index = -1;
    /**
     * A type of 2 makes getValueData return the whole word whatever index is.
     */
    private int type = 0;

    /**
     * Logs the three arguments first; unit stays null, so getUnit returns a single space for such
     * items.
     */
    public static SuperPowerParameterItem get(String name, String cmd, String data) {
        LogUtil.debug("SuperPowerParameterItem-->" + name + "  " + cmd + "  " + data);
        return new SuperPowerParameterItem(name, cmd, data);
    }

    public static SuperPowerParameterItem get(String name, String cmd, String unit, String data) {
        return new SuperPowerParameterItem(name, cmd, unit, data);
    }

    public static double getCurrentResistance() {
        return currentResistance;
    }

    public static void setCurrentResistance(double currentResistance) {
        SuperPowerParameterItem.currentResistance = currentResistance;
    }


    public SuperPowerParameterItem(String name, String cmd, String data) {
        this.name = name;
        this.cmd = cmd;
        this.data = data;
    }

    public SuperPowerParameterItem(String name, String cmd, String unit, String data) {
        this.name = name;
        this.cmd = cmd;
        this.data = data;
        this.unit = unit;
    }

    /**
     * Hex text left-padded with zeros to two digits, e.g. 10 becomes "0A".
     */
    public final String toHexByte(int value) {
        return DataFormatUtils.padLeftZeros(NumberUtil.toHex(value), 2);
    }

    public final String toHex(int value, int len) {
        return DataFormatUtils.padLeftZeros(NumberUtil.toHex(value), len);
    }

    /**
     * The argument shadows the field; both sides are upper-cased, so "004a" matches "004A", and a
     * null on either side throws NullPointerException.
     */
    public final boolean isCmd(String cmd) {
        return cmd.toUpperCase().equals(this.cmd.toUpperCase());
    }

    // Replaces the byte selected by index (0 = first, 1 = second) of the two-byte data
    public String changeValueData(String data) {
        final String valueData;
        // For index 0 the new byte replaces the first two hex digits, e.g. data "1234" with "AB"
        // gives "AB34"; index 1 gives "12AB"; -1 replaces the whole word; any other index keeps
        // the stored data.
        if (index == 0) {
            valueData = data + this.data.substring(2, 4);
        } else if (index == 1) {
            valueData = this.data.substring(0, 2) + data;
        } else if (index == -1) {
            valueData = data;
        } else {
            valueData = this.data;
        }

        return valueData;
    }

    /**
     * Index 0 gives raw / 100 + 2 to two decimals, e.g. byte 0x64 = 100 gives 3.0 before
     * formatting; index 1 gives raw * 100, e.g. 0x05 gives 500; any other index gives an empty
     * string.
     */
    public final String getScaledValue() {
        String valueData = getValueData();
        String value;
        if (index == 0) {
            value = String.valueOf(NumberUtil.hexToLong(valueData) / scale100 + 2);
            value = NumberUtil.formatDecimalString(value, 2);
        } else if (index == 1) {
            value = String.valueOf(NumberUtil.hexToLong(valueData) * 100);
        } else {
            value = "";
        }
        return value;
    }

    /**
     * Index 0 gives raw * 0.05 + 0.7, e.g. 0x14 = 20 gives 1.70; index 1 gives raw * 100.
     */
    public final String getOffsetScaledValue() {
        String valueData = getValueData();
        String value;
        if (index == 0) {
            value = NumberUtil.formatDecimal(NumberUtil.hexToLong(valueData) * 0.05 + 0.7, 2);
        } else if (index == 1) {
            value = String.valueOf(NumberUtil.hexToLong(valueData) * 100);
        } else {
            value = "";
        }
        return value;
    }

    /**
     * Index 0 scales by (raw * 5.5 + 17) / RangeConfig.scale rounded to a whole number; index 1
     * uses the raw byte as a position in the getValues table, so a raw value at or past the table
     * length throws ArrayIndexOutOfBoundsException.
     */
    public final String getMappedValue() {
        String value;
        int posValue = (int) NumberUtil.hexToLong(getValueData());
        if (index == 0) {
            value = NumberUtil.formatDecimal(
                    (posValue * 5.5 + 17) / RangeConfig.scale, 0);
        } else if (index == 1) {
            value = getValues()[posValue];
        } else {
            value = "";
        }
        return value;
    }

    /**
     * Index 0 gives raw * 0.05 + 2, e.g. 0x0A = 10 gives 2.50; index 1 shows the byte as a plain
     * decimal number.
     */
    public final String getLinearValue() {
        String value;
        String valueData = getValueData();
        if (index == 0) {
            value = NumberUtil.formatDecimal(NumberUtil.hexToLong(valueData) * 0.05 + 2, 2);
        } else if (index == 1) {
            value = valueData;
            value = NumberUtil.hexToDecimal(value);
        } else {
            value = "";
        }
        return value;
    }

    public String getCmd() {
        return cmd;
    }

    public String getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    /**
     * The leading space lets callers append the result right after a value; a null or empty unit
     * yields just " ".
     */
    public String getUnit() {
        return !TextUtils.isEmpty(unit) ? " " + unit : " ";
    }

    /**
     * Placeholder items with cmd "--" show nothing; a code not listed below also leaves the empty
     * string. Branches that read through getValueData depend on index and type.
     */
    public String getValue() {
        String value = "";
        if (isCmd("--")) {
            return value;
        }

        if (isCmd("0045")) {
            value = NumberUtil.hexToDecimal(getValueData());
        } else if (isCmd("0046")) {
            value = getScaledValue();
        } else if (isCmd("0047")) {
            value = getOffsetScaledValue();
        } else if (isCmd("0048")) {
            // Two decimals from a 16-bit or 8-bit raw value, e.g. "04D2" = 1234 gives 12.34.
            value = NumberUtil.formatDecimal(NumberUtil.hexToLong(getValueData()) / scale100, 2);
        } else if (isCmd("0049")) {
            value = NumberUtil.hexToDecimal(getValueData());
        } else if (isCmd("004A")) {
            value = getMappedValue();
        } else if (isCmd("004B")) {
            // Fixed offset of +30, e.g. 0x00 shows 30; the -40 branches show 0x28 = 40 as 0.
            value = String.valueOf(NumberUtil.hexToLong(getValueData()) + 30);
        } else if (isCmd("004C")) {
            value = String.valueOf(NumberUtil.hexToLong(getValueData()) - 40);
        } else if (isCmd("004D")) {
            value = String.valueOf(NumberUtil.hexToLong(getValueData()) + 30);
        } else if (isCmd("004E")) {
            value = String.valueOf(NumberUtil.hexToLong(getValueData()) - 40);
        } else if (isCmd("004F")) {
            value = getLinearValue();
        } else if (isCmd("0050")) {
            value = NumberUtil.hexToDecimal(getValueData());
        } else if (isCmd("0051")) {
            value = getRangedValue();
        } else if (isCmd("0052")) {
            value = String.valueOf(NumberUtil.hexToLong(getValueData()) + 30);
        } else if (isCmd("0053")) {
            value = String.valueOf(NumberUtil.hexToLong(getValueData()) - 40);
        } else if (isCmd("0054") || isCmd("0055") || isCmd("0056") || isCmd("0057")) {
            value = NumberUtil.formatDecimal(NumberUtil.hexToLong(getValueData()) / scale100, 2);
        } else if (isCmd("0058")) {
            value = String.valueOf(NumberUtil.hexToLong(getValueData()) * 100);
        } else if (isCmd("0059") || isCmd("005A") || isCmd("005B")) {
            value = NumberUtil.hexToDecimal(getValueData());
        } else if (isCmd("005C") || isCmd("005D")) {
            value = NumberUtil.formatDecimal(NumberUtil.hexToLong(getValueData()) / scale100, 2);
        } else if (isCmd("005E")) {
            value = NumberUtil.hexToDecimal(getValueData());
        } else if (isCmd("005F")) {
            value = String.valueOf(NumberUtil.hexToLong(getValueData()) - 40);
        } else if (isCmd("0060")) {
            // single bit of the data word, counted from the least significant bit
            value = new StringBuilder(NumberUtil.hexToBinary(data)).reverse().toString() + "000000";
            // Reads the whole data field, not getValueData, and index picks the bit; after
            // reversal position 0 is the rightmost binary digit, and the six appended zeros let an
            // index past the binary length read as 0.
            value = String.valueOf(value.charAt(index));
        } else if (isCmd("0061") || isCmd("0062")) {
            value = NumberUtil.formatDecimal(NumberUtil.hexToLong(getValueData()) / scale100, 2);
        } else if (isCmd("0063")) {
            value = getDecimalValue();
        } else if (isCmd("0064")) {
            value = NumberUtil.hexToDecimal(getValueData());
        } else if (isCmd("0065") || isCmd("0066")) {
            value = getIntOffsetValue();
        } else if (isCmd("0067")) {
            value = getNegativeOffsetValue();
        } else if (isCmd("0068") || isCmd("0069")) {
            // Three decimals, e.g. 0x04D2 = 1234 gives 1.234.
            value = NumberUtil.formatDecimal(NumberUtil.hexToLong(getValueData()) / scale1000, 3);
        } else if (isCmd("006A")) {
            value = getIntOffsetValue();
        } else if (isCmd("006B")) {
            value = NumberUtil.hexToDecimal(getValueData());
        }
        return value;
    }

    /**
     * Index 0 takes hex digits 0–1 and index 1 digits 2–3; any other index, or type 2, returns the
     * stored data whole.
     */
    public String getValueData() {
        String valueData = data;
        if (type == 2) return valueData;
        if (index == 0) {
            valueData = valueData.substring(0, 2);
        } else if (index == 1) {
            valueData = valueData.substring(2, 4);
        }
        return valueData;
    }

    /**
     * Table of selectable options for the command, some chosen by index; codes not listed, such as
     * 0054 or 0060, return null. getMappedValue and getRangedValue index into this table when
     * index is 1.
     */
    public String[] getValues() {
        String[] positions = null;
        if (isCmd("0045")) {
            positions = RangeTables.modeRange(index);
        } else if (isCmd("0046")) {
            positions = RangeTables.temperatureRange(index);
        } else if (isCmd("0047")) {
            positions = RangeTables.humidityRange(index);
        } else if (isCmd("0048")) {
            positions = RangeTables.percentRange();
        } else if (isCmd("0049")) {
            positions = RangeTables.range1To50();
        } else if (isCmd("004A")) {
            positions = RangeTables.stepTable(index);
        } else if (isCmd("004B")) {
            positions = RangeTables.range30To100();
        } else if (isCmd("004C")) {
            positions = RangeTables.rangeMinus40To40();
        } else if (isCmd("004D")) {
            positions = RangeTables.range30To100();
        } else if (isCmd("004E")) {
            positions = RangeTables.rangeMinus40To40();
        } else if (isCmd("004F")) {
            positions = RangeTables.rangeByModeB(index);
        } else if (isCmd("0050")) {
            positions = RangeTables.rangeByModeC(index);
        } else if (isCmd("0051")) {
            positions = RangeTables.stepTableByMode(index);
        } else if (isCmd("0052")) {
            positions = RangeTables.range30To100();
        } else if (isCmd("0053")) {
            positions = RangeTables.rangeMinus40To40();
        } else if (isCmd("0058")) {
            positions = RangeTables.scaledRange1To50();
        } else if (isCmd("0059")) {
            positions = RangeTables.range1To50Steps();
        } else if (isCmd("005A")) {
            positions = RangeTables.range1To120();
        } else if (isCmd("005B")) {
            positions = RangeTables.range1To250();
        } else if (isCmd("005E")) {
            positions = RangeTables.range1To250Full();
        } else if (isCmd("005F")) {
            positions = RangeTables.rangeMinus40To120();
        } else if (isCmd("0063")) {
            positions = RangeTables.rangeByModeD(index);
        } else if (isCmd("0064")) {
            positions = RangeTables.range1To250Alt();
        } else if (isCmd("0065") || isCmd("0066")) {
            positions = RangeTables.rangeBetween(index);
        } else if (isCmd("0067")) {
            positions = RangeTables.rangeMinus40To100();
        } else if (isCmd("006A")) {
            positions = RangeTables.rangeSplit(index);
        } else if (isCmd("006B")) {
            positions = RangeTables.range0To100();
        }

        return positions;
    }

    // Encodes the entered value into data and returns the checksummed write frame
    public String getWrite(String value) {
        // The local data shadows the field; for a code not listed below it stays empty, and that
        // empty word is still stored and framed after the chain.
        String data = "";
        int posValue;
        String hexPosValue;

        if (isCmd("--")) return data;

        // The chosen list position is sent as position plus one, e.g. "0" becomes "01";
        // Integer.parseInt throws NumberFormatException on non-integer input.
        if (isCmd("0045")) {
            posValue = Integer.parseInt(value) + 1;
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0046")) {
            // Index 0 sends the entered number as is, other indexes add one, e.g. "4" at index 1
            // becomes "05".
            int index = this.index;
            posValue = Integer.parseInt(value);
            if (index != 0) posValue += 1;
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0047")) {
            int index = this.index;
            posValue = Integer.parseInt(value);
            if (index != 0) posValue += 1;
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0048")) {
            posValue = Integer.parseInt(value) + 1;
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0049")) {

            posValue = Integer.parseInt(value) + 1;
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("004A")) {
            // The entered number is written unchanged as one byte, e.g. "12" becomes "0C".
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("004B")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("004C")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("004D")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("004E")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("004F")) {
            // Non-zero indexes add two before encoding, e.g. "3" becomes "05"; index 0 sends the
            // number unchanged.
            int index = this.index;
            posValue = Integer.parseInt(value);
            if (index != 0) posValue += 2;
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0050")) {
            posValue = Integer.parseInt(value) + 1;
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0051")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0052")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0053")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0054") || isCmd("0055") || isCmd("0056") || isCmd("0057")) {
            // Decimal input is scaled by 100 and rounded to the nearest whole number, for example
            // "1.234" becomes 123, which is sent as "007B". Results above 0xFFFF produce more than four
            // hex digits.
            posValue = (int) Math.round(ParseUtils.parseDouble(value) * scale100);
            hexPosValue = toHex(posValue, 4);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0058") || isCmd("0059") || isCmd("005A") || isCmd("005B")) {
            posValue = Integer.parseInt(value) + 1;
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("005C") || isCmd("005D")) {
            // Same rounding as the 0054–0057 group, e.g. "0.5" becomes 50, sent as "0032".
            posValue = (int) Math.round(ParseUtils.parseDouble(value) * scale100);
            hexPosValue = toHex(posValue, 4);

            data = changeValueData(hexPosValue);
        } else if (isCmd("005E")) {
            posValue = Integer.parseInt(value) + 1;
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("005F")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0060")) {
            // sets one bit of the data word, counted from the least significant bit
            String binaryValue = NumberUtil.hexToBinary(this.data);
            binaryValue = new StringBuilder(binaryValue).reverse().toString() + "000000";
            char[] chars = binaryValue.toCharArray();
            // Only the first character of value is stored, so value must be "0" or "1". The same
            // six '0' characters as on the read side are appended, so index may reach past the end
            // of a short binary string of this.data.
            chars[index] = value.charAt(0);
            // Reversing again puts bit 0 back at the right end, so the appended padding zeros
            // become leading zeros; the result is padded to four hex digits and replaces the whole
            // word instead of going through changeValueData.
            binaryValue = String.valueOf(chars);
            binaryValue = new StringBuilder(binaryValue).reverse().toString();
            hexPosValue = NumberUtil.binaryToHex(binaryValue);
            hexPosValue = DataFormatUtils.padLeftZeros(hexPosValue, 4);

            data = hexPosValue;
        } else if (isCmd("0061") || isCmd("0062")) {
            posValue = (int) Math.round(ParseUtils.parseDouble(value) * scale100);
            hexPosValue = toHex(posValue, 4);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0063")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0064")) {
            posValue = Integer.parseInt(value) + 1;
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0065") || isCmd("0066") || isCmd("0067")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("0068") || isCmd("0069")) {
            // Input is scaled by 1000 and rounded, e.g. "1.234" becomes 1234, sent as "04D2".
            posValue = (int) Math.round(ParseUtils.parseDouble(value) * scale1000);
            hexPosValue = toHex(posValue, 4);

            data = changeValueData(hexPosValue);
        } else if (isCmd("006A")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        } else if (isCmd("006B")) {
            posValue = Integer.parseInt(value);
            hexPosValue = toHexByte(posValue);

            data = changeValueData(hexPosValue);
        }
        // Stored before framing so the item holds the written word and getValue reflects it.
        this.data = data;
        String seq = getCmdSequence();
        // The frame is the fixed "0110", the four-digit sequence, the fixed "000102" and the data,
        // then Checksum.withChecksum appends the checksum.
        String uploadData = "0110" + seq + "000102" + data;
        uploadData = Checksum.withChecksum(uploadData);
        return uploadData;
    }

    /**
     * Index 0 gives (raw * 22 + 44) / RangeConfig.scale rounded to a whole number; index 1 looks
     * the raw byte up in the getValues table, with the same length limit as getMappedValue.
     */
    public final String getRangedValue() {
        int posValue;
        String value;
        posValue = (int) NumberUtil.hexToLong(getValueData());
        if (index == 0) {
            value = NumberUtil.formatDecimal((posValue * 22 + 44) / RangeConfig.scale, 0);
        } else if (index == 1) {
            value = getValues()[posValue];
        } else {
            value = "";
        }

        return value;
    }

    /**
     * Index 0 gives raw * 0.05 + 2 and index 1 gives raw * 0.1 + 0.7, e.g. 0x03 at index 1 gives
     * 1.00.
     */
    public final String getDecimalValue() {
        String value;
        String valueData = getValueData();
        if (index == 0) {
            value = NumberUtil.formatDecimal(NumberUtil.hexToLong(valueData) * 0.05 + 2, 2);
        } else if (index == 1) {
            value = NumberUtil.formatDecimal(NumberUtil.hexToLong(valueData) * 0.1 + 0.7, 2);
        } else {
            value = "";
        }

        return value;
    }

    /**
     * Index 0 adds 30 and index 1 subtracts 40, e.g. 0x50 = 80 gives 110 at index 0 and 40 at
     * index 1.
     */
    public final String getIntOffsetValue() {
        String value;
        String valueData = getValueData();
        if (index == 0) {
            value = String.valueOf(NumberUtil.hexToLong(valueData) + 30);
        } else if (index == 1) {
            value = String.valueOf(NumberUtil.hexToLong(valueData) - 40);
        } else {
            value = "";
        }

        return value;
    }

    /**
     * Both bytes use the same -40 offset, e.g. 0x3C = 60 gives 20.
     */
    public final String getNegativeOffsetValue() {
        String value;
        String valueData = getValueData();
        if (index == 0) {
            value = String.valueOf(NumberUtil.hexToLong(valueData) - 40);
        } else if (index == 1) {
            value = String.valueOf(NumberUtil.hexToLong(valueData) - 40);
        } else {
            value = "";
        }

        return value;
    }

    /**
     * Parses cmd as hex, adds RangeConfig.totalOffset() and turns the sum back into hex padded to
     * four digits; e.g. cmd "0045" = 69 with an offset of 16 gives 85, i.e. "0055".
     */
    public final String getCmdSequence() {
        long cmdAddValue = NumberUtil.hexToLong(cmd) + RangeConfig.totalOffset();
        String seq = NumberUtil.decimalStringToHex(String.valueOf(cmdAddValue));
        return DataFormatUtils.padLeftZeros(seq, 4);
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Returns this so creation can chain, e.g. get(name, cmd, data).setIndex(0).setType(2).
     */
    public SuperPowerParameterItem setIndex(int index) {
        this.index = index;
        return this;
    }

    public void setName(String name) {
        this.name = name;
    }

    public SuperPowerParameterItem setType(int type) {
        this.type = type;
        return this;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    @Override
    public String toString() {
        // Unlike getUnit this prints the raw unit field, so a missing unit appears as "null"; it
        // also runs getValue and getValueData, so it reads the same bytes the display does.
        return "{" +
                "name='" + name + '\'' +
                ", data='" + getValueData() + '\'' +
                ", cmd='" + cmd + '\'' +
                ", index ='" + index + '\'' +
                ", value ='" + getValue() + unit + '\'' +
                '}';
    }
}
