/*
 * Converts numbers between decimal, hex and binary strings, reads hex as signed one-, two- or
 * four-byte values, and rounds or formats decimals. toHex output is lowercase, while
 * decimalByteToHex goes through HexUtil and is uppercase.
 */
package app.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumberUtil {

    public static double round1(double value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        // Mode 4 is BigDecimal.ROUND_HALF_UP, but new BigDecimal(double) keeps the exact binary
        // value. So round2(2.675) gives 2.67, because the stored number is just below 2.675.
        BigDecimal newValue = bigDecimal.setScale(1, 4);
        return newValue.doubleValue();
    }

    public static double round2(double value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal newValue = bigDecimal.setScale(2, 4);
        return newValue.doubleValue();
    }

    public static double roundTo(int scale, double value) {
        BigDecimal bigDecimal = new BigDecimal(value);
        BigDecimal newValue = bigDecimal.setScale(scale, 4);
        return newValue.doubleValue();
    }

    /**
     * convert to hex
     */
    public static String toHex(long value) {
        // Negative input prints the 64-bit two's complement, so decimalStringToHex("-1") gives
        // sixteen f's.
        return Long.toHexString(value);
    }

    public static String decimalStringToHex(String value) {
        return toHex(Long.parseLong(value));
    }

    /**
     * convert to binary
     */
    public static String toBinary(long value) {
        return Long.toBinaryString(value);
    }

    public static int binaryToInt(String binaryNumberString) {
        // "101" gives 5; 32 digits that start with 1 exceed int and throw NumberFormatException.
        return Integer.valueOf(binaryNumberString, 2);
    }

    public static String binaryToHex(String value) {
        return decimalStringToHex(binaryToInt(value) + "");
    }

    public static long hexToLong(String value) {
        return Long.parseLong(value, 16);
    }

    public static String hexToBinary(String value) {
        return toBinary(hexToLong(value));
    }

    /**
     * 16进制转10进制
     */
    public static int hexToInt(String value) {
        return Integer.parseInt(value, 16);
    }

    /**
     * 16进制转10进制
     */
    public static int hexToIntByLength(String value) {
        // Two digits are read as a signed byte ("80" gives -128), four as a signed short ("8000"
        // gives -32768), and other lengths as the low 32 bits ("FFFFFFFF" gives -1).
        int length = value.length();
        // 1字节
        if (length == 2) {
            return Long.valueOf(value, 16).byteValue();
        }
        // 2字节
        if (length == 4) {
            return Long.valueOf(value, 16).shortValue();
        }
        return Long.valueOf(value, 16).intValue();
    }

    /**
     * Four hex digits as a signed 16-bit value, e.g. "FFF6" gives -10.
     */
    public static short hexToShort(String value) {
        return (short) Integer.parseInt(value, 16);
    }

    /**
     * 16进制转10进制
     */
    public static int hexToInt32(String value) {
        // Parsing as a long lets "FFFFFFFF" give -1, where Integer.parseInt would throw.
        return Long.valueOf(value, 16).intValue();
    }

    public static String formatHex(String value, int byteSize) {
        // Only byteSize 2 and 4 convert; any other size returns value unchanged.
        if (byteSize == 2) {
            return DataFormatUtils.padLeftZeros(decimalByteToHex(value), 2);
        }
        if (byteSize == 4) {
            return DataFormatUtils.padLeftZeros(decimalToHex16(value), 4);
        }
        return value;
    }

    public static int hexToByte(String value) {
        return Long.valueOf(value, 16).byteValue();
    }

    /**
     * 十进制字节转换成十六进制字符串
     */
    public static String decimalByteToHex(String value) {
        // Byte.valueOf accepts only -128 to 127, so "-1" gives "FF" and "200" throws.
        byte[] valueByte = new byte[]{(byte) Byte.valueOf(value, 10).byteValue()};
        return HexUtil.bytesToHex(valueByte);
    }

    public static String decimalToHex16(String resultValue) {
        //1.转换为int
        int value = Integer.parseInt(resultValue);
        //2.负数按16位补码处理
        if (value < 0) {
            // "-10" becomes 65526, printed as "fff6".
            value = 65536 + value;
        }
        return toHex(value);
    }

    public static String hexToDecimal(String mHex) {
        // The value is read as unsigned, so "FF" gives "255" where hexToIntByLength gives -1.
        return Long.parseLong(mHex, 16) + "";
    }
    /**
     * 格式化小数
     *
     * @param data  小数
     * @param scale 小数位数
     */
    public static String formatDecimal(double data, int scale) {
        DecimalFormat df;
        if (scale < 0) {
            throw new IllegalArgumentException("The   scale   must   be   a   positive   integer   or   zero");
        } else if (scale == 0) {
            df = new DecimalFormat("0");
        } else {
            String formatStr = "0.";
            for (int i = 0; i < scale; i++) {
                formatStr = formatStr + "0";
            }
            df = new DecimalFormat(formatStr);
        }
        // DecimalFormat rounds half-even and uses the default locale's separator: scale 0 turns
        // 2.5 into "2", and scale 2 turns 3.14159 into "3.14".
        return df.format(data);
    }

    /**
     * The same formatting as formatDecimal, under the name the protocol parsers use.
     */
    public static String formatDecimal2(double data, int scale) {
        return formatDecimal(data, scale);
    }

    /**
     * 格式化小数
     *
     * @param data  小数字符串
     * @param scale 小数位数
     */
    public static String formatDecimalString(String data, int scale) {
        return NumberUtil.formatDecimal(ParseUtils.parseFloat(data), scale);
    }
}
