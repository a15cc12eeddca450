/*
 * Converts byte arrays to uppercase hex strings and back, two digits per byte.
 */
package app.util;

public class HexUtil
{
    public static String bytesToHex(byte[] bytes) {
        StringBuilder stringBuilder = new StringBuilder();
        if (isEmptyBytes(bytes)) {
            return stringBuilder.toString();
        }
        for (int i = 0; i < bytes.length; ++i) {
            // %02X prints a byte as unsigned, so -1 gives "FF"; null or empty input gives "".
            stringBuilder.append(String.format("%02X", bytes[i]));
        }
        return stringBuilder.toString();
    }

    public static boolean isEmptyBytes(byte[] bytes) {
        return bytes == null || bytes.length == 0;
    }

    public static byte[] hexToBytes(String hexString) {
        int length = hexString.length();
        byte[] array = new byte[(length + 1) / 2];
        for (int i = 0; i < length; i += 2) {
            // An odd-length string ends with a one-digit byte: "ABC" gives AB 0C.
            String str = hexString.substring(i, i + Math.min(2, length - i));
            array[i / 2] = (byte)Integer.parseInt(str, 16);
        }
        return array;
    }

}
