/*
 * XORs every byte of a hex string together and returns the result as two uppercase hex digits.
 */
package app.util;

public class HexChecksum {

    public static String checksumOf(String hex) {
        byte[] bytes = HexUtil.hexToBytes(hex);
        return xorToHex(bytes);
    }

    /**
     * Empty input gives "00". The 0xFF mask turns byte -1 into "FF" rather than "ffffffff", and
     * single digits are padded, so 0x05 gives "05".
     */
    public static String xorToHex(byte[] bytes) {
        byte[] checkSum = new byte[1];
        for (byte data : bytes) {
            checkSum[0] ^= data;
        }

        String result = Integer.toHexString(0xFF & checkSum[0]);
        if (result.length() == 1) {
            result = "0" + result;
        }
        return "" + result.toUpperCase();
    }
}
