/*
 * Adds the bytes of a hex string, ignoring spaces, and returns the low byte of the sum as hex;
 * null, empty or odd-length input gives "00".
 */
package app.util;

public class ChecksumUtil {
    //和校验,value为16进制数据
    public static String sumHexChecksum(String value) {
        if (value == null || value.equals("")) {
            return "00";
        }
        value = value.replaceAll(" ", "");
        int total = 0;
        String str;
        int len = value.length();
        if (len % 2 != 0) {
            return "00";
        }
        int num = 0;
        while (num < len) {
            str = value.substring(num, num + 2);
            // A non-hex pair such as "0G" throws NumberFormatException out of the method.
            total += Integer.parseInt(str, 16);
            num = num + 2;
        }
        // 取和的最后两位十六进制字符
        str = Integer.toHexString(total);
        len = str.length();
        // For example, "01 02 FF" sums to 258 = 0x102 and returns "02"; a sum below 16 gives one
        // lowercase digit, such as "a" for "0A".
        if (len > 2) {
            str = str.substring(len - 2, len);
        }
        return str;
    }
}
