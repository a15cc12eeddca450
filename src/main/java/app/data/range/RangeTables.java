/*
 * Builds string arrays of selectable values, either consecutive integers or integers multiplied by
 * a factor and formatted, and keeps four fixed step tables. Mode methods pick one range for a mode
 * of 0 or 1 and return null for any other mode, so callers must check the result. initTables
 * replaces two of the step tables with values derived from RangeConfig.scale.
 */
package app.data.range;

import app.util.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class RangeTables {
    /**
     * stepTable returns this array by reference, so callers share it and can alter it; initTables
     * replaces it.
     */
    public static String[] coarseSteps = {"107", "141", "176", "210", "244", "279",
            "313", "347", "382", "416", "451", "485", "519", "554", "588", "622"};
    public static String[] fineSteps = {"8", "20", "40", "80", "160", "320", "640", "1280"};
    public static String[] mediumSteps = {"276", "413", "551", "688", "826", "963", "1101", "1238", "382", "416", "451", "485", "519", "554", "588", "622"};
    public static String[] shortSteps = {"70", "100", "200", "400"};

    /**
     * Inclusive at both ends: rangeOfInts(30, 100) gives 71 entries "30" through "100", and a
     * start greater than end gives an empty array.
     */
    public static String[] rangeOfInts(int start, int end) {
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(String.valueOf(i));
        }
        return list.toArray(new String[list.size()]);
    }

    /**
     * Each integer i in [start, end] becomes i*multiplier passed to NumberUtil.formatDecimal with
     * the given decimals; scaledRange(200, 455, 0.01, 2) yields 256 entries whose products run
     * from 2.0 up to 4.55.
     */
    public static String[] scaledRange(int start, int end, double multiplier, int decimals) {
        List<String> list = new ArrayList<>();
        for (int i = start; i <= end; i++) {
            list.add(NumberUtil.formatDecimal(i * multiplier, decimals));
        }
        return list.toArray(new String[list.size()]);
    }

    public static String[] modeRange(int mode) {
        if (mode == 0) {
            return rangeOfInts(1, 250);
        }
        if (mode == 1) {
            return rangeOfInts(1, 50);
        }
        return null;
    }

    public static String[] temperatureRange(int mode) {
        if (mode == 0) {
            return scaledRange(200, 455, 0.01, 2);
        }
        if (mode == 1) {
            // Mode 1 gives 100 whole-number entries, from 1*100 = 100 up to 100*100 = 10000.
            return scaledRange(1, 100, 100.0, 0);
        }
        return null;
    }

    public static String[] humidityRange(int mode) {
        if (mode == 0) {
            // 67 entries, from 14*0.05 = 0.7 up to 80*0.05 = 4.0.
            return scaledRange(14, 80, 0.05, 2);
        }
        if (mode == 1) {
            return scaledRange(1, 100, 100.0, 0);
        }
        return null;
    }

    public static String[] percentRange() {
        return scaledRange(1, 100, 0.01, 2);
    }

    public static String[] range1To50() {
        return rangeOfInts(1, 50);
    }

    public static String[] stepTable(int mode) {
        if (mode == 0) {
            return coarseSteps;
        }
        if (mode == 1) {
            return fineSteps;
        }
        return null;
    }

    public static String[] range30To100() {
        return rangeOfInts(30, 100);
    }

    public static String[] rangeMinus40To40() {
        return rangeOfInts(-40, 40);
    }

    public static String[] rangeByModeB(int mode) {
        if (mode == 0) {
            // 61 entries, from 40*0.05 = 2.0 up to 100*0.05 = 5.0.
            return scaledRange(40, 100, 0.05, 2);
        }
        if (mode == 1) {
            return rangeOfInts(2, 100);
        }
        return null;
    }

    public static String[] rangeByModeC(int mode) {
        if (mode == 0) {
            return rangeOfInts(1, 250);
        }
        if (mode == 1) {
            return rangeOfInts(1, 120);
        }
        return null;
    }

    public static String[] stepTableByMode(int mode) {
        if (mode == 0) {
            return mediumSteps;
        }
        if (mode == 1) {
            return shortSteps;
        }
        return null;
    }

    public static String[] scaledRange1To50() {
        return scaledRange(1, 50, 100.0, 0);
    }

    public static String[] range1To50Steps() {
        return rangeOfInts(1, 50);
    }

    public static String[] range1To120() {
        return rangeOfInts(1, 120);
    }

    public static String[] range1To250() {
        return rangeOfInts(1, 250);
    }

    public static String[] range1To250Full() {
        return rangeOfInts(1, 250);
    }

    public static String[] rangeMinus40To120() {
        return rangeOfInts(-40, 120);
    }

    public static String[] rangeByModeD(int mode) {
        if (mode == 0) {
            return scaledRange(40, 100, 0.05, 2);
        }
        if (mode == 1) {
            // 34 entries, from 7*0.1 = 0.7 up to 40*0.1 = 4.0, with two decimals.
            return scaledRange(7, 40, 0.1, 2);
        }
        return null;
    }

    public static String[] range1To250Alt() {
        return rangeOfInts(1, 250);
    }

    public static String[] rangeBetween(int mode) {
        if (mode == 0) {
            return rangeOfInts(30, 100);
        }
        if (mode == 1) {
            return rangeOfInts(-40, 40);
        }
        return null;
    }

    public static String[] rangeMinus40To100() {
        return rangeOfInts(-40, 100);
    }

    public static String[] rangeSplit(int mode) {
        if (mode == 0) {
            return rangeOfInts(30, 100);
        }
        if (mode == 1) {
            // Mode 1 stops at 30, not 40 as in rangeBetween, giving 71 entries starting at -40.
            return rangeOfInts(-40, 30);
        }
        return null;
    }

    public static String[] range0To100() {
        return rangeOfInts(0, 100);
    }

    // Rebuilds the coarse and medium step tables divided by the configured scale
    public static void initTables() {
        // The new array has 16 entries, each i*5.5 + 17 divided by scale and formatted with no
        // decimals; at scale 1.0, i = 0 gives 17 and i = 15 gives 99.5 before formatting.
        coarseSteps = new String[16];
        for (int i = 0; i < 16; i++) {
            coarseSteps[i] = NumberUtil.formatDecimal((i * 5.5 + 17.0) / RangeConfig.scale, 0);
        }
        // mediumSteps shrinks from 16 to 8 entries here: i*22 + 44 over scale, so 44, 66, and so
        // on up to 198 at scale 1.0; a zero scale gives Infinity in double division rather than an
        // exception.
        mediumSteps = new String[8];
        for (int i = 0; i < 8; i++) {
            mediumSteps[i] = NumberUtil.formatDecimal((i * 22.0 + 44.0) / RangeConfig.scale, 0);
        }
    }
}
