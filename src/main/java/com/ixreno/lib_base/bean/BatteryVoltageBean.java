/*
 * Turns a hex frame of per-cell voltages into volt strings with three decimals and records the
 * highest and lowest cell; total, average and spread are derived from them on request. Only
 * getBatteryVoltageBean and setList refresh maxV and minV. Adding to the list returned by getList
 * changes the total and average, but not the spread.
 */
package com.ixreno.lib_base.bean;

import app.util.NumberUtil;
import app.util.ParseUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatteryVoltageBean implements Serializable {
    private List<String> list = new ArrayList<>();
    private String maxV;//最大单体电池电压
    private String minV;//最小单体电池电压

    /**
     * Drops the first 8 and last 6 characters of frame, then reads the rest four hex digits at a
     * time; a trailing group shorter than four is skipped because j truncates. For example, the
     * body "0CE40CE8" gives 3300 and 3304 mV, stored as "3.300" and "3.304". A frame shorter than
     * 14 characters makes substring throw.
     */
    public static BatteryVoltageBean getBatteryVoltageBean(String frame) {
        BatteryVoltageBean bean = new BatteryVoltageBean();
        frame = frame.substring(8, frame.length() - 6);
        double aDouble;
        int j = frame.length() / 4;
        bean.getList().clear();
        // each cell voltage is four hex digits in millivolts
        for (int i = 0; i < j; i++) {
            aDouble = NumberUtil.hexToLong(frame.substring(i * 4, i * 4 + 4));
            bean.getList().add(NumberUtil.formatDecimal(aDouble / 1000, 3));
        }
        // With no cells, neither loop assignment runs, so both extremes stay 0.
        float max = 0;
        float min = 0;
        boolean first = true;
        try {
            for (String s : bean.getList()) {
                float v = ParseUtils.parseFloat(s);
                // The first cell sets the minimum, so a cell reading of exactly 0 V is kept as
                // the minimum.
                if (first) {
                    first = false;
                    min = v;
                }
                if (max == 0) {
                    max = v;
                }
                if (min > v) {
                    min = v;
                }
                if (max < v) {
                    max = v;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        bean.setMaxV(NumberUtil.formatDecimal(max, 3));
        bean.setMinV(NumberUtil.formatDecimal(min, 3));

        return bean;
    }

    public String getAverageVoltage() {
        return getAverageVoltage(true);
    }

    /**
     * isV appends the unit "V". Cells 3.300 and 3.304 average to "3.302V"; a parse failure returns
     * "0" with the same suffix.
     */
    public String getAverageVoltage(boolean isV) {
        String v = "";
        if (isV) {
            v = "V";
        }
        try {
            double ss = 0;
            for (int i = 0; i < list.size(); i++) {
                ss += ParseUtils.parseFloat(list.get(i));
            }
            return NumberUtil.formatDecimal(ss / list.size(), 3) + v;
        } catch (Exception e) {
            e.printStackTrace();
            return "0" + v;
        }
    }

    public List<String> getList() {
        return list;
    }

    public String getMaxV() {
        return maxV;
    }

    public String getMinV() {
        return minV;
    }

    /**
     * Returns "0.000" for a null or empty list; otherwise it returns the sum of all cells, so
     * 3.300 + 3.304 gives "6.604".
     */
    public String getTotalVoltage() {
        if (list == null || list.size() <= 0) {
            return "0.000";
        } else {
            double ss = 0;
            for (String s : list) {
                double aDouble = ParseUtils.parseDouble(s);
                ss += aDouble;
            }
            return NumberUtil.formatDecimal(ss, 3);
        }
    }

    public String getVoltageDifference() {
        return getVoltageDifference(true);
    }

    /**
     * Uses the stored maxV and minV rather than the list, so 3.304 and 3.300 give "0.004V"; a
     * parse failure returns "0" plus the suffix.
     */
    public String getVoltageDifference(boolean isV) {
        String v = "";
        if (isV) {
            v = "V";
        }
        try {
            return NumberUtil.formatDecimal(ParseUtils.parseFloat(maxV) - ParseUtils.parseFloat(minV), 3) + v;
        } catch (Exception e) {
            e.printStackTrace();
            return "0" + v;
        }
    }

    /**
     * An empty argument is ignored and keeps the old cells and extremes. Otherwise its strings are
     * added one by one into this bean's own list, and max and min are recomputed as in
     * getBatteryVoltageBean.
     */
    public void setList(List<String> list) {
        if (list.size() == 0) {
            return;
        }
        this.list.clear();
        float max = 0;
        float min = 0;
        boolean first = true;
        for (String s : list) {
            this.list.add(s);
            float v = ParseUtils.parseFloat(s);
            if (first) {
                first = false;
                min = v;
            }
            if (max == 0) {
                max = v;
            }
            if (max < v) {
                max = v;
            }
            if (min > v) {
                min = v;
            }
        }

        setMaxV(NumberUtil.formatDecimal(max, 3));
        setMinV(NumberUtil.formatDecimal(min, 3));
    }

    public void setMaxV(String maxV) {
        this.maxV = maxV;
    }

    public void setMinV(String minV) {
        this.minV = minV;
    }
}
