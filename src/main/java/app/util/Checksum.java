package app.util;

/**
 * CRC16/Modbus over the bytes of a hex string, returned as 4 upper-case hex digits, low byte first
 * (the order the frames carry it in).
 */
public class Checksum {

    public static String calculate(String hex) {
        int crc = 0xFFFF;
        for (byte b : HexUtil.hexToBytes(hex)) {
            // The mask keeps bytes of 0x80 and up from sign-extending into the high bits.
            crc ^= b & 0xFF;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        // Low byte first: a CRC of 0x1234 is written as "3412".
        return String.format("%02X%02X", crc & 0xFF, crc >>> 8);
    }

    public static String crc16(String hex) {
        return calculate(hex);
    }

    public static String computeChecksum(String hex) {
        return calculate(hex);
    }

    /** The hex followed by its CRC. */
    public static String withChecksum(String hex) {
        return hex + calculate(hex);
    }
}
