/*
 * Converts between hex strings and text, two hex digits per character.
 */
package app.util;

public class HexStringUtil {
    /**
     * hex转ASCII
     */
    public static String hexToAscii(String hexText) {
        int valueLength = 2;
        StringBuilder builder = new StringBuilder();
        StringBuilder temp = new StringBuilder();
        // The bound length - 1 drops a trailing odd digit, so "414" gives "A"; a non-hex pair
        // throws NumberFormatException.
        for (int i = 0; i < hexText.length() - 1; i += valueLength) {
            String output = hexText.substring(i, (i + valueLength));
            // shortValue keeps the pair's value of 0 to 255, which the char cast turns into that
            // code unit, so "41" becomes 'A'.
            int decimal = (int) Long.valueOf(output, 16).shortValue();
            builder.append((char) decimal);
            temp.append(decimal);
        }
        return builder.toString();
    }


    /**
     * ASCII转16进制
     */
    public static String asciiToHex(String asciiText) {
        // Each code below 0x100 gives exactly two digits, so ASCII text round-trips
        // through hexToAscii.
        char[] chars = asciiText.toCharArray();
        StringBuffer hex = new StringBuffer();
        for (int i = 0; i < chars.length; i++) {
            hex.append(String.format("%02x", (int) chars[i]));
        }
        return hex.toString();
    }
}
