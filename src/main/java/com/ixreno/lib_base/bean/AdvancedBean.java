package com.ixreno.lib_base.bean;

import java.math.BigDecimal;

/**
 * One JBD parameter row: label (key), unit (value), the frame that reads its register, and the
 * decoder that turns the reply's 2 data bytes into the shown result. setCanChange makes the row
 * writable: register and scale, register with scale and offset, or a register shared by two rows
 * (the positions of the rows holding its high and low byte), or a field of register 0x38.
 */
public class AdvancedBean {
    private final String key, value, write;
    private final int decoder;
    /**
     * result stays "" until a reply is decoded.
     */
    private String result = "", parament;
    private int raw;
    private char cmd;
    /**
     * firstPos and secondPos stay -1 unless the row shares its register with another row.
     */
    private int number, offset, firstPos = -1, secondPos = -1;

    public AdvancedBean(String key, String value, String write, int decoder) {
        this.key = key;
        this.value = value;
        this.write = write;
        this.decoder = decoder;
    }

    public void setCanChange(char cmd, int number) {
        this.cmd = cmd;
        this.number = number;
    }

    public void setCanChange(char cmd, int number, int offset) {
        setCanChange(cmd, number);
        this.offset = offset;
    }

    /**
     * For a shared register, number holds this row's own position.
     */
    public void setCanChange(char cmd, int selfPos, int firstPos, int secondPos) {
        setCanChange(cmd, selfPos);
        this.firstPos = firstPos;
        this.secondPos = secondPos;
    }

    /**
     * Decodes a reply DD reg status len data chk 77; a reply with a non-zero status, or too short
     * for 2 data bytes, leaves the row as it was.
     */
    public void setData(String hex) {
        if (hex == null || hex.length() < 12 || !hex.startsWith("00", 4)) return;
        // Hex digits 8 to 11 are the two data bytes, high byte first: 0E10 gives raw 3600.
        raw = Integer.parseInt(hex.substring(8, 12), 16);
        int hi = raw >> 8, lo = raw & 0xFF;
        switch (decoder) {
            // Fixed point: decoder 2 shows raw 3600 as 36.00.
            case 1: result = scaled(raw, 1); break;
            case 2: result = scaled(raw, 2); break;
            case 3: result = scaled(raw, 3); break;
            case 4: case 8: result = String.valueOf(hi); break;
            case 5: result = String.valueOf(lo); break;
            // Raw 2981 minus 2731 is 250, shown as 25.0.
            case 6: result = scaled(raw - 2731, 1); break;
            // The cast reads raw as signed: FFF6 becomes -10, shown as -0.10.
            case 7: result = scaled((short) raw, 2); break;
            // Register 0x38: low byte = discharge over-current (bits 0-3) and its delay (4-7), high
            // byte = short-circuit (bits 0-2) and its delay (3-4); the field codes are shown.
            case 10: result = String.valueOf(lo & 0x0F); break;
            case 11: result = String.valueOf(lo >> 4); break;
            case 12: result = String.valueOf(hi & 0x07); break;
            case 13: result = String.valueOf((hi >> 3) & 0x03); break;
            // Register 0x39: over- and under-voltage delay codes in the high byte, short-circuit
            // release time in the low byte.
            case 14: result = String.valueOf(hi >> 6); break;
            case 15: result = String.valueOf((hi >> 4) & 0x03); break;
            case 16: result = String.valueOf(lo); break;
            default: result = String.valueOf(raw);
        }
    }

    /** Register 0x38 as last read, with field 1..4 replaced by the given code. */
    public int withField(int field, int code) {
        // Field 1 is bits 0-3, field 2 bits 4-7, field 3 bits 8-10, field 4 bits 11-12.
        int[] shift = {0, 4, 8, 11}, mask = {0x0F, 0x0F, 0x07, 0x03};
        int s = shift[field - 1], m = mask[field - 1] << s;
        // Other bits keep their last read value. The code is cut to its field width: field 3 with
        // code 9 stores 1.
        return (raw & ~m) | ((code << s) & m);
    }

    private static String scaled(int v, int places) {
        return BigDecimal.valueOf(v, places).toPlainString();
    }

    public boolean isCanChange() {
        // A row is writable once setCanChange has given it a non-zero register.
        return cmd != 0;
    }

    public char getCmd() {
        return cmd;
    }

    public int getNumber() {
        return number;
    }

    public int getOffset() {
        return offset;
    }

    public int getFirstPos() {
        return firstPos;
    }

    public int getSecondPos() {
        return secondPos;
    }

    public String getWrite() {
        return write;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public String getResult() {
        return result;
    }

    public String getParament() {
        return parament;
    }

    public String getResultAndValue() {
        return result + value;
    }
}
