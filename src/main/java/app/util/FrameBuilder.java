/*
 * Builds byte frames and returns them as uppercase hex strings: two header bytes, a type byte, a
 * length byte, the payload and a checksum, plus a footer byte in every builder but buildFrame.
 * wrapFrame reads headerFirst, headerSecond, commandType and footerByte from static fields. The
 * command builders therefore assign commandType before calling it, and buildOffsetCommand and
 * buildScaledCommand also reset headerSecond, so each frame reflects whichever values were set
 * last. Both checksums add the payload bytes to (length + type) masked to one byte, and toTwoBytes
 * and toFourBytes split ints big-endian.
 */
package app.util;

import com.ixreno.lib_base.bean.BatteryDetailBean;

public class FrameBuilder {
    public static int headerFirst = 0xDD;
    public static int footerByte = 0x77;
    public static int defaultHeader = 0x5A;
    public static int headerSecond = defaultHeader;
    public static char commandType = 0xE1;
    /**
     * Uses a fixed FF AA 07 header, a one-byte checksum8 of type 7 and no footer, so the frame is
     * payload length + 5 bytes; payload 01 02 gives 3 + 9 = 0x0C and "FFAA070201020C".
     */
    public static String buildFrame(byte[] payload) {
        char payloadLength = (char) payload.length;
        byte[] checksum = checksum8((char) 7, payload, payloadLength);
        byte[] frame = new byte[payloadLength + 5];

        frame[0] = (byte) 255;
        frame[1] = (byte) 170;
        frame[2] = (byte) 7;
        frame[3] = (byte) payloadLength;
        System.arraycopy(payload, 0, frame, 4, payloadLength);
        System.arraycopy(checksum, 0, frame, payloadLength + 4, checksum.length);
        return HexUtil.bytesToHex(frame);
    }
    /**
     * Value is parsed as float, scaled, rounded to the nearest whole unit, then shifted; e.g.
     * "3.27" with multiplier 100 and offset 50 gives 327 + 50 = 377 (0x0179).
     */
    public static String buildOffsetCommand(char typeCode, int multiplier, int offset, Object value) {
        commandType = typeCode;
        headerSecond = defaultHeader;
        int result = Math.round(ParseUtils.parseFloat(value.toString().trim()) * multiplier) + offset;
        byte[] data = toTwoBytes(result);
        // wrapFrame runs twice, once for the log and once for the result; nothing changes in
        // between, so both strings match.
        LogUtil.debug("changeParameter  -----> " + wrapFrame(data));
        return wrapFrame(data);
    }
    /**
     * Works like buildOffsetCommand without the offset: "12.5" with multiplier 10 gives 125,
     * payload 00 7D.
     */
    public static String buildScaledCommand(char typeCode, int multiplier, Object value) {
        commandType = typeCode;
        headerSecond = defaultHeader;
        int result = Math.round(ParseUtils.parseFloat(value.toString().trim()) * multiplier);
        byte[] data = toTwoBytes(result);
        LogUtil.debug("changeParameter  -----> " + wrapFrame(data));
        return wrapFrame(data);
    }
    /**
     * The header is fixed at DD 5A, the footer at 0x77 and the type is taken from typeCode, so the
     * static fields neither shape nor change this frame; buildTypedFrame builds the same bytes.
     */
    public static String buildChecksummedFrame(char typeCode, byte[] payload) {
        char payloadLength = (char) payload.length;
        byte[] checksum = checksum16(typeCode, payload, payloadLength);
        byte[] frame = new byte[payloadLength + 7];
        frame[0] = (byte) 221;
        frame[1] = (byte) 90;
        frame[2] = (byte) typeCode;
        frame[3] = (byte) payloadLength;
        System.arraycopy(payload, 0, frame, 4, payloadLength);
        System.arraycopy(checksum, 0, frame, payloadLength + 4, checksum.length);
        frame[frame.length - 1] = (byte) 119;
        return HexUtil.bytesToHex(frame);
    }
    public static String buildTypedFrame(char typeCode, byte[] payload) {
        char payloadLength = (char) payload.length;
        byte[] checksum = checksum16(typeCode, payload, payloadLength);
        byte[] frame = new byte[payloadLength + 7];
        frame[0] = (byte) 221;
        frame[1] = (byte) 90;
        frame[2] = (byte) typeCode;
        frame[3] = (byte) payloadLength;
        System.arraycopy(payload, 0, frame, 4, payloadLength);
        System.arraycopy(checksum, 0, frame, payloadLength + 4, checksum.length);
        frame[frame.length - 1] = (byte) 119;
        return HexUtil.bytesToHex(frame);
    }
    // Negated sum of payload bytes plus (length + type), low two bytes
    public static byte[] checksum16(char typeCode, byte[] payload, int payloadLength) {
        int sum = 0;
        for (byte b : payload) {
            sum += b & 0xFF;
        }
        // The mask covers length + type together, so type 0xFF with length 2 adds 1, not 257.
        int complement = ~(sum + ((payloadLength + typeCode) & 0xFF)) + 1;
        byte[] fourBytes = toFourBytes(complement);
        return new byte[]{fourBytes[fourBytes.length - 2], fourBytes[fourBytes.length - 1]};
    }
    /**
     * Only the low 16 bits survive: 377 gives 01 79, -10 gives FF F6 and 65536 gives 00 00.
     */
    public static byte[] toTwoBytes(int value) {
        return new byte[]{(byte) ((value >> 8) & 255), (byte) (value & 255)};
    }
    public static byte[] toFourBytes(int value) {
        return new byte[]{(byte) ((value >> 24) & 255), (byte) ((value >> 16) & 255), (byte) ((value >> 8) & 255), (byte) (value & 255)};
    }
    // Sum of payload bytes plus (length + type), low byte only
    public static byte[] checksum8(char typeCode, byte[] payload, int payloadLength) {
        int sum = 0;
        for (byte b : payload) {
            sum += b & 0xFF;
        }
        byte[] fourBytes = toFourBytes(sum + ((payloadLength + typeCode) & 0xFF));
        return new byte[]{fourBytes[fourBytes.length - 1]};
    }
    /**
     * Inverts isDisCharge for the discharge flag and keeps isCharge as it is;
     * buildDischargeStateCommand does the reverse.
     */
    public static String buildChargeStateCommand(BatteryDetailBean batteryDetailBean) {
        return buildChargeStateFrame(!batteryDetailBean.isDisCharge(), batteryDetailBean.isCharge());
    }
    /**
     * Sets commandType to 0xE1 but leaves headerSecond as it was last set. Bit 0 is charge and bit
     * 1 is discharge: discharge alone gives 2, payload 00 02 and checksum FF 1B, so with the
     * default headers the frame is "DD5AE1020002FF1B77".
     */
    public static String buildChargeStateFrame(boolean discharge, boolean charge) {
        commandType = (char) 225;
        LogUtil.debug("BluetoothKit-->改变充放电状态--> " + discharge + "  " + charge);
        int stateFlags = ((charge ? 1 : 0) & 0xFF) | ((discharge ? 1 : 0) << 1);
        return wrapFrame(toTwoBytes(stateFlags));
    }
    public static String buildDischargeStateCommand(BatteryDetailBean batteryDetailBean) {
        return buildChargeStateFrame(batteryDetailBean.isDisCharge(), !batteryDetailBean.isCharge());
    }
    // Frame: header, header2, type, length, payload, 2-byte checksum, footer
    public static String wrapFrame(byte[] payload) {
        char payloadLength = (char) payload.length;
        byte[] checksum = checksum16(commandType, payload, payloadLength);
        byte[] frame = new byte[payloadLength + 7];
        frame[0] = (byte) headerFirst;
        frame[1] = (byte) headerSecond;
        frame[2] = (byte) commandType;
        frame[3] = (byte) payloadLength;
        System.arraycopy(payload, 0, frame, 4, payloadLength);
        System.arraycopy(checksum, 0, frame, payloadLength + 4, checksum.length);
        frame[frame.length - 1] = (byte) footerByte;
        return HexUtil.bytesToHex(frame);
    }
}
