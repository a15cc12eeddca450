package c.e.app.event.lookup;

import app.data.range.RangeTables;

import com.ixreno.lib_base.bean.KeyValueBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Option lists of the LB parameter block: the raw byte is the index, the key its label. They are
 * the step tables of RangeTables: over-current threshold (mV), over-current delay (ms),
 * short-circuit threshold (mV) and short-circuit delay (µs).
 */
public class LookupTables {
    /**
     * Built once, when the class loads, from the step tables as they are at that time.
     */
    public static List<KeyValueBean> firstOptions = options(RangeTables.coarseSteps);
    public static List<KeyValueBean> rateOptions = options(RangeTables.fineSteps);
    public static List<KeyValueBean> spanOptions = options(RangeTables.mediumSteps);
    public static List<KeyValueBean> delayOptions = options(RangeTables.shortSteps);

    private static List<KeyValueBean> options(String[] labels) {
        List<KeyValueBean> list = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            // The value is the list index as text, which is the raw byte the device holds for that
            // option.
            list.add(KeyValueBean.get(labels[i], String.valueOf(i)));
        }
        return list;
    }
}
