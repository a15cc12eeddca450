/*
 * String helpers for hex protocol data and for display: zero padding, byte-order reversal of hex
 * words through HexUtil, index-based substrings, hour-minute and temperature text, and hiding the
 * soft keyboard. The byte swaps convert hex to bytes and back, and they return the input unchanged
 * when its byte count does not fit.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class DataFormatUtils {
   
    /*
     * 左lead0 至LEN位
     */
    public static String formatLongPadded(long param, int len) {
        // For example, (7, 3) gives "007", and a number longer than len comes back whole.
        return padLeftZeros(String.valueOf(param),len);
    }

    public static String padLeftZeros(String s, int len) {
        // Nothing is ever cut off, so a string already at least len long is returned as it is.
        while (s.length() < len) {
            s = "0" + s;
        }
        return s;
    }

    public static String padRightZeros(String s, int len) {
        while (s.length() < len) {
            s = s + "0";
        }
        return s;

    }

    public static String formatHoursMinutes(double param) {
        String h = "0";
        String m = "0";
        try {
            // The text is split at the decimal point and the fraction becomes minutes, so 2.5
            // gives "02:30". If the text has no point, kvs[1] throws, the trace is printed and the
            // minutes stay "0".
            String[] kvs = String.valueOf(param).split("\\.");
            h = kvs[0];
            m = "0." + kvs[1];
            m = String.valueOf(Math.round(ParseUtils.parseFloat(m)*60));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return padLeftZeros(h, 2)+":"+padLeftZeros(m,2);
    }
    
    /**
     * Runtime in hours is a capacity divided by the absolute current. A positive (charging)
     * current uses the standard capacity minus the residual one; any other uses the residual
     * capacity alone. The result is rounded to 2 places before formatting.
     */
    public static String estimateRuntime(String current, String residualCapacity, String standardCapacity, boolean fmt) {
        float currentf = ParseUtils.parseFloat(current);
        float residualf = ParseUtils.parseFloat(residualCapacity);
        float standardf = ParseUtils.parseFloat(standardCapacity);
        
        float absCurrent = Math.abs(currentf);
        
        // Current "5", residual "40" and standard "100" give (100 - 40) / 5 = 12.0, shown as
        // "12:00", while current "-4" with residual "40" gives 10.0.
        double res = NumberUtil.round2(currentf > 0? (standardf - residualf)/absCurrent: residualf/absCurrent);
        if(fmt) {
            return formatHoursMinutes(res);
        }else {
            return String.valueOf(res);
        }
    }


    /**
     * 返回高低位反转的数据
     */
    public static String reverseByteOrder(String str) {
        // Lengths of 4, 8 and 16 hex characters are 2, 4 and 8 bytes, and any other length is
        // returned unchanged.
        if (str.length() == 4) {
            return swapBytes2(str);
        } else if (str.length() == 8) {
            return swapBytes4(str);
        } else if (str.length() == 16) {
            return swapBytes8(str);
        }
        return str;
    }

    /**
     * 返回高低位反转的数据
     * 如果错误则返回原始字符串
     */
    public static String swapBytes2(String word) {
        byte[] bytes = HexUtil.hexToBytes(word);
        if (bytes.length != 2) {
            return word;
        }

        byte[] result = new byte[2];

        int i = result.length - 1;
        int j = 0;

        // i walks down from the last slot while j walks up from the first, so "1234" becomes the
        // bytes 34 12.
        while (i >= 0) {
            result[i--] = bytes[j++];
        }

        return HexUtil.bytesToHex(result);
    }

    /**
     * 返回高低位反转的数据
     * 如果错误则返回原始字符串
     */
    public static String swapBytes4(String word) {
        byte[] bytes = HexUtil.hexToBytes(word);
        if (bytes.length != 4) {
            return word;
        }

        byte[] result = new byte[4];

        int i = result.length - 1;
        int j = 0;

        while (i >= 0) {
            result[i--] = bytes[j++];
        }

        return HexUtil.bytesToHex(result);
    }

    /**
     * 返回高低位反转的数据
     * 如果错误则返回原始字符串
     */
    public static String swapBytes8(String word) {
        byte[] bytes = HexUtil.hexToBytes(word);
        if (bytes.length != 8) {
            return word;
        }

        byte[] result = new byte[8];

        int i = result.length - 1;
        int j = 0;

        while (i >= 0) {
            result[i--] = bytes[j++];
        }

        return HexUtil.bytesToHex(result);
    }

    /**
     * 从startIndex起取length位
     */
    public static String substr(String source, int startIndex, int length) {
        // Indexes count characters, so on a hex string 4 characters make one two-byte field; a
        // range past the end throws StringIndexOutOfBoundsException.
        return source.substring(startIndex, startIndex + length);
    }

    public static String substrFromEnd(String source, int startIndex, int length) {
        
        // startIndex counts back from the last character, where 0 is the last, so for length 10
        // the call (3, 4) starts at 6 and returns the last four characters.
        int start = source.length() - 1 - startIndex;
        return source.substring(start, start + length);
    }

    public static String celsiusToFahrenheit(float param) {
        // For example, 25 gives 77.0.
        float retval = 1.8F * param + 32;
        return NumberUtil.formatDecimal(retval,1);
    }
    
    public static String toFahrenheitText(String text) {
        // "--" is passed through unchanged instead of being parsed as a number.
        if ("--".equals(text)) {
            return text;
        }
        return celsiusToFahrenheit(ParseUtils.parseFloat(text));
    }
    
    public static void hideKeyboard(Context context, View v) {
        // The context must be an Activity, or the cast throws ClassCastException.
        Activity activity = (Activity) context;
        InputMethodManager ipmadasder = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        ipmadasder.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    
    public static String reverseString(String param) {
        return new StringBuilder(param).reverse().toString();
    }
    
    
    public static String swapWordBytes(String word) {
        byte[] bytes = HexUtil.hexToBytes(word);
        if (bytes.length != 4) {
            return word;
        }

        byte[] result = new byte[4];

        // Does the same reversal as swapBytes4, written out slot by slot.
        result[3] = bytes[0];
        result[2] = bytes[1];
        result[1] = bytes[2];
        result[0] = bytes[3];

        return HexUtil.bytesToHex(result);
    }

    
}
