/*
 * Shared static offsets and a scale; RangeTables.initTables divides its step values by scale, and
 * totalOffset sums the two offsets.
 */
package app.data.range;

public class RangeConfig {
    public static int offsetA = 0;
    public static int offsetB = 0;
    public static double scale = 1.0;

    public static int totalOffset() {
        return offsetA + offsetB;
    }
}
