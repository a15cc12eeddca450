/*
 * Combines per-battery readings from several BatteryConnection objects into one set of display
 * strings for a group wired in series, in parallel, or in a two-level mix. mergeParallel and
 * mergeSeries read each connection's BatteryDetailBean and sum or average its fields. They store
 * the results through setters that turn floats into fixed-decimal strings. toBatteryDetail wraps a
 * merged result back into a BatteryConnection. This lets the two mixed layouts merge
 * FastBleManager's pending and disconnected lists separately, then merge those two results again.
 * getConnectMoreDetail picks the layout from FastBleManager's connect state, and the getPower
 * methods parse the stored strings back into numbers and multiply them.
 */
package com.lib.ble.bean;

import app.ble.battery.BatteryConnection;
import app.ble.battery.FastBleManager;
import app.log.BmobLogger;
import app.util.NumberUtil;
import app.util.ParseUtils;

import com.ixreno.lib_base.bean.BatteryDetailBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 当前连接组电池详细数据
 */

public class ConnectMoreDetailBean implements Serializable {

    /**
     * Every value is held as text; the float setters format it through NumberUtil, while the
     * String setters store their argument unchanged.
     */
    private String current;
    private String cycles;
    private String maxTemp;
    private String minCapacity;
    private String minCurrent;
    private String minResidualCapacityPercentage;
    private String minStandarCapacity;
    private String minVoltage;
    private String residualCapacity;
    private String residualCapacityPercentage;
    private String standarCapacity;
    private String temperature;
    private String totalVoltage;
    /**
     * Holds the same kind of voltage as totalVoltage, but formatted to three decimals instead of
     * one.
     */
    private String totalVoltage3;

    public String getCurrent() {
        return current;
    }

    public void setCurrent(float current) {
        this.current = NumberUtil.formatDecimal(current, 1);
    }

    public String getCycles() {
        return cycles;
    }

    public void setCycles(String cycles) {
        this.cycles = cycles;
    }

    public String getMaxTemp() {
        return maxTemp;
    }

    public void setMaxTemp(String maxTemp) {
        this.maxTemp = maxTemp;
    }

    public String getMinCapacity() {
        return minCapacity;
    }

    public void setMinCapacity(String minCapacity) {
        this.minCapacity = minCapacity;
    }

    public String getMinCurrent() {
        return minCurrent;
    }

    public void setMinCurrent(String minCurrent) {
        this.minCurrent = minCurrent;
    }

    public String getMinResidualCapacityPercentage() {
        return minResidualCapacityPercentage;
    }

    public void setMinResidualCapacityPercentage(String minResidualCapacityPercentage) {
        this.minResidualCapacityPercentage = minResidualCapacityPercentage;
    }

    public String getMinStandarCapacity() {
        return minStandarCapacity;
    }

    public void setMinStandarCapacity(String minStandarCapacity) {
        this.minStandarCapacity = minStandarCapacity;
    }

    public String getMinVoltage() {
        return minVoltage;
    }

    public void setMinVoltage(String minVoltage) {
        this.minVoltage = minVoltage;
    }

    public String getResidualCapacity() {
        return residualCapacity;
    }

    public void setResidualCapacity(float residualCapacity) {
        this.residualCapacity = NumberUtil.formatDecimal(residualCapacity, 1);
    }

    public String getResidualCapacityPercentage() {
        return residualCapacityPercentage;
    }

    public void setResidualCapacityPercentage(float residualCapacityPercentage) {
        // Math.round gives a whole number, so 57.5 is stored as "58" and 57.4 as "57".
        this.residualCapacityPercentage = String.valueOf(Math.round(residualCapacityPercentage));
    }

    public String getStandarCapacity() {
        return standarCapacity;
    }

    public void setStandarCapacity(float standarCapacity) {
        this.standarCapacity = NumberUtil.formatDecimal(standarCapacity, 1);
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(float temperature) {
        this.temperature = NumberUtil.formatDecimal(temperature, 1);
    }

    public String getTotalVoltage() {
        return totalVoltage;
    }

    public void setTotalVoltage(float totalVoltage) {
        this.totalVoltage = NumberUtil.formatDecimal(totalVoltage, 1);
    }

    public String getTotalVoltage3() {
        return totalVoltage3;
    }

    public void setTotalVoltage3(float totalVoltage3) {
        this.totalVoltage3 = NumberUtil.formatDecimal(totalVoltage3, 3);//显示3位小数
    }

    @Override
    public String toString() {

        // Lists only the headline fields; totalVoltage3 and all min fields are left out.
        try {
            return "ConnectMoreDetailBean{" +
                    "residualCapacityPercentage='" + residualCapacityPercentage + '\'' +
                    ", residualCapacity='" + residualCapacity + '\'' +
                    ", standarCapacity='" + standarCapacity + '\'' +
                    ", totalVoltage='" + totalVoltage + '\'' +
                    ", current='" + current + '\'' +
                    ", temperature='" + temperature + '\'' +
                    ", maxTemp='" + maxTemp + '\'' +
                    ", cycles='" + cycles + '\'' +
                    '}';

        } catch (Exception e) {
            e.printStackTrace();
            return "toString异常";
        }

    }


    /**
     * In parallel, voltage, percentage and temperature are averaged, while current and both
     * capacities are summed. Two readings of (12.0, 5, 50) and (12.4, 3, 40) for voltage, current
     * and residual capacity yield 12.2, 8.0 and 90.0. Connections with a null detail are skipped
     * and not counted in itemCount.
     */
    public static ConnectMoreDetailBean mergeParallel(List<BatteryConnection> connections){
        BmobLogger.logLine("moreLib-->sendMsg-->并联方式-->" + connections.size());
        float totalVoltage = 0, totalVoltage3 = 0, totalCurrent = 0, totalCapacity = 0, totalPecnt = 0, standarCapacity = 0;
        float totalTemper = 0;
        // Starts at 0, so if no battery reports a maximum above 0 the stored maximum stays 0.
        float maxTemp = 0;
        int cycles = 0;
        int itemCount = 0;
        for (BatteryConnection connection : connections) {
            BatteryDetailBean batteryDetailBean = connection.getBatteryDetail();
            if (batteryDetailBean == null) {
                continue;
            }
            itemCount++;
            //获取最高温度
            float temperature = ParseUtils.parseFloat(batteryDetailBean.getTemperatureMax());
            if (temperature > maxTemp) {
                maxTemp = temperature;
            }
            totalVoltage += ParseUtils.parseFloat(batteryDetailBean.getTotalVoltage());
            totalVoltage3 += ParseUtils.parseFloat(batteryDetailBean.getTotalVoltage3());
            totalCurrent += ParseUtils.parseFloat(batteryDetailBean.getCurrent());
            totalTemper += ParseUtils.parseFloat(batteryDetailBean.getTemperature());
            totalPecnt += ParseUtils.parseFloat(batteryDetailBean.getResidualCapacityPercentage());
            totalCapacity += ParseUtils.parseFloat(batteryDetailBean.getResidualCapacity());
            standarCapacity += ParseUtils.parseFloat(batteryDetailBean.getStandarCapacity());
            cycles += ParseUtils.parseInt(batteryDetailBean.getCycles());
        }

        // Returning here keeps the averages below from dividing by zero when no connection had a
        // usable detail.
        if (itemCount == 0) {
            return null;
        }

        // A summed standard capacity of 0 also yields no result, and that null then makes the
        // mixed layouts return null as well.
        if (standarCapacity == 0) {
            return null;
        }

        ConnectMoreDetailBean bean = new ConnectMoreDetailBean();
        bean.setTotalVoltage(totalVoltage / itemCount);
        bean.setTotalVoltage3(totalVoltage3 / itemCount);

        bean.setCurrent(totalCurrent);
        bean.setResidualCapacity(totalCapacity);
        // The average goes through the rounding setter: 55 and 60 give 57.5, stored as "58".
        bean.setResidualCapacityPercentage(totalPecnt / itemCount);
        bean.setStandarCapacity(standarCapacity);
        bean.setTemperature(totalTemper / itemCount);
        // maxTemp bypasses formatDecimal and is stored through String.valueOf, so 35 becomes
        // "35.0".
        bean.setMaxTemp(String.valueOf(maxTemp));
        // Integer division truncates the cycle average: 101 and 100 cycles give 100.
        bean.setCycles(String.valueOf(cycles / itemCount));

        BmobLogger.logLine("moreLib-->sendMsg-->并联方式-->" + bean.toString());
        return bean;
    }

    /**
     * In series the roles swap. Voltages are summed, while current, both capacities, percentage
     * and temperature are averaged, so the same two readings give 24.4, 4.0 and 45.0. Unlike
     * mergeParallel, this method also records per-battery minimums and does not reject a zero
     * standard capacity.
     */
    public static ConnectMoreDetailBean mergeSeries(List<BatteryConnection> connections) {

        float maxTemperature = 0;

        float totalVoltage = 0, totalVoltage3 = 0, totalCurrent = 0, totalCapacity = 0, totalPecnt = 0, standarCapacity = 0;
        float totalTemper = 0;
        int cycles = 0;

        int itemCount = 0;

        ConnectMoreDetailBean moreDetailBean = new ConnectMoreDetailBean();

        BmobLogger.logLine("moreLib-->sendMsg-->串联方式-->" + connections.size());

        // -1 means no value yet, so the first battery with a non-null detail seeds each minimum.
        // If every detail is null they stay -1, but the method returns null before using them.
        float minCapacity = -1, minResidualCapacityPercentage = -1, minStandarCapacity = -1, minVoltage = -1, minCurrent = -1;//最小电量数据

        for (BatteryConnection connection : connections) {
            BatteryDetailBean batteryDetailBean = connection.getBatteryDetail();
            if (batteryDetailBean == null) {
                continue;
            }

            itemCount++;

            //获取最高温度
            float temperature = ParseUtils.parseFloat(batteryDetailBean.getTemperatureMax());
            if (temperature > maxTemperature) {
                maxTemperature = temperature;
            }
            totalVoltage += ParseUtils.parseFloat(batteryDetailBean.getTotalVoltage());
            totalVoltage3 += ParseUtils.parseFloat(batteryDetailBean.getTotalVoltage3());
            totalCurrent += ParseUtils.parseFloat(batteryDetailBean.getCurrent());
            totalTemper += ParseUtils.parseFloat(batteryDetailBean.getTemperature());
            totalPecnt += ParseUtils.parseFloat(batteryDetailBean.getResidualCapacityPercentage());
            totalCapacity += ParseUtils.parseFloat(batteryDetailBean.getResidualCapacity());
            standarCapacity += ParseUtils.parseFloat(batteryDetailBean.getStandarCapacity());
            cycles += ParseUtils.parseInt(batteryDetailBean.getCycles());

            //最小数据获取
            if (minResidualCapacityPercentage == -1
                    || minResidualCapacityPercentage > ParseUtils.parseFloat(batteryDetailBean.getResidualCapacityPercentage())) {
                minResidualCapacityPercentage = ParseUtils.parseFloat(batteryDetailBean.getResidualCapacityPercentage());
                minCapacity = ParseUtils.parseFloat(batteryDetailBean.getResidualCapacity());
                minStandarCapacity = ParseUtils.parseFloat(batteryDetailBean.getStandarCapacity());
            }

            // Voltage and current minimums are tracked independently and may come from different
            // batteries.
            if (minVoltage == -1 || minVoltage > ParseUtils.parseFloat(batteryDetailBean.getTotalVoltage())) {
                minVoltage = ParseUtils.parseFloat(batteryDetailBean.getTotalVoltage());
            }

            if (minCurrent == -1 || minCurrent > ParseUtils.parseFloat(batteryDetailBean.getCurrent())) {
                minCurrent = ParseUtils.parseFloat(batteryDetailBean.getCurrent());
            }
        }

        if (itemCount == 0) {
            return null;
        }

        moreDetailBean.setTotalVoltage(totalVoltage);
        moreDetailBean.setTotalVoltage3(totalVoltage3);
        moreDetailBean.setCurrent(totalCurrent / itemCount);
        moreDetailBean.setResidualCapacity(totalCapacity / itemCount);
        // The int cast truncates before the setter rounds, so 55 and 60 average to 57.5 and are
        // stored as "57", where mergeParallel would store "58".
        moreDetailBean.setResidualCapacityPercentage((int) (totalPecnt / itemCount));
        moreDetailBean.setStandarCapacity(standarCapacity / itemCount);
        moreDetailBean.setTemperature(totalTemper / itemCount);
        moreDetailBean.setMaxTemp(String.valueOf(maxTemperature));
        moreDetailBean.setCycles(String.valueOf(cycles / itemCount));

        // Minimums are stored through String.valueOf without formatDecimal, e.g. "55.0".
        moreDetailBean.setMinCapacity(String.valueOf(minCapacity));
        moreDetailBean.setMinResidualCapacityPercentage(String.valueOf(minResidualCapacityPercentage));
        moreDetailBean.setMinStandarCapacity(String.valueOf(minStandarCapacity));
        moreDetailBean.setMinVoltage(String.valueOf(minVoltage));
        moreDetailBean.setMinCurrent(String.valueOf(minCurrent));

        BmobLogger.logLine("moreLib-->sendMsg-->串联方式-->" + moreDetailBean.toString());

        return moreDetailBean;

    }

    /**
     * Copies the formatted strings into a new BatteryDetailBean so that a merged group can be fed
     * into mergeSeries or mergeParallel as if it were one battery. The min fields are not carried
     * over. Later parsing sees the rounded strings, not the original floats. A null argument
     * throws NullPointerException on the first field read.
     */
    public static BatteryConnection toBatteryDetail(ConnectMoreDetailBean moreDetailBean) {
        BatteryDetailBean batteryDetailBean = new BatteryDetailBean();
        batteryDetailBean.setTotalVoltage(moreDetailBean.totalVoltage);
        batteryDetailBean.setTotalVoltage3(moreDetailBean.totalVoltage3);
        batteryDetailBean.setTemperature(moreDetailBean.temperature);
        batteryDetailBean.setCurrent(moreDetailBean.current);
        batteryDetailBean.setResidualCapacityPercentage(moreDetailBean.residualCapacityPercentage);
        batteryDetailBean.setResidualCapacity(moreDetailBean.residualCapacity);
        batteryDetailBean.setStandarCapacity(moreDetailBean.standarCapacity);
        batteryDetailBean.setTemperatureMax(moreDetailBean.maxTemp);
        batteryDetailBean.setCycles(moreDetailBean.cycles);
        return new BatteryConnection(batteryDetailBean);
    }

    /**
     * 先并同组后串联
     */
    public static ConnectMoreDetailBean getParallelSeriesDetail() {
        // Each of the two lists is merged in parallel first. If either merge yields null (empty
        // list, all details null, or zero standard capacity), the whole result is null. Otherwise
        // the two group results are merged in series as two batteries, so their voltages add.
        List<BatteryConnection> pendingConnections = FastBleManager.getPendingConnections();
        ConnectMoreDetailBean conPending = mergeParallel(pendingConnections);

        List<BatteryConnection> disConnections = FastBleManager.getDisconnectedConnections();
        ConnectMoreDetailBean conDis = mergeParallel(disConnections);
        if (conPending == null || conDis == null) return null;

        List<BatteryConnection> splitConnections = new ArrayList<>();
        splitConnections.add(toBatteryDetail(conPending));
        splitConnections.add(toBatteryDetail(conDis));

        ConnectMoreDetailBean merge = mergeSeries(splitConnections);
        return merge;
    }

    /**
     * 先串同组后并联
     */
    public static ConnectMoreDetailBean getSeriesParallelDetail() {
        // Each list is merged in series, and the two group totals are then merged in parallel, so
        // their voltages are averaged and their currents summed. mergeSeries returns null only
        // when a list has no usable detail, but the final mergeParallel still returns null if the
        // summed standard capacity is 0.
        List<BatteryConnection> pendingConnections = FastBleManager.getPendingConnections();
        ConnectMoreDetailBean conPending = mergeSeries(pendingConnections);

        List<BatteryConnection> disConnections = FastBleManager.getDisconnectedConnections();
        ConnectMoreDetailBean conDis = mergeSeries(disConnections);
        if (conPending == null || conDis == null) return null;

        List<BatteryConnection> splitConnections = new ArrayList<>();
        splitConnections.add(toBatteryDetail(conPending));
        splitConnections.add(toBatteryDetail(conDis));

        ConnectMoreDetailBean merge = mergeParallel(splitConnections);
        return merge;
    }

    /**
     * Chooses the merge by the current ConnectState. If the state matches none of the four cases,
     * for example null, the result stays null, as it also does whenever the chosen merge returns
     * null.
     */
    public static ConnectMoreDetailBean getConnectMoreDetail() {
        ConnectMoreDetailBean moreDetailBean = null;
        //串联方式
        if (FastBleManager.getConnectState() == ConnectState.STATE_SERIES) {
            moreDetailBean = mergeSeries(FastBleManager.getConnectionList());
        }
        //并联方式
        else if (FastBleManager.getConnectState() == ConnectState.STATE_PARALLEL) {
            moreDetailBean = mergeParallel(FastBleManager.getConnectionList());
        }
        // 先串后并方式
        else if (FastBleManager.getConnectState() == ConnectState.STATE_SERIES_PARALLEL) {
            moreDetailBean = getSeriesParallelDetail();
        }
        // 先并后串方式
        else if (FastBleManager.getConnectState() == ConnectState.STATE_PARALLEL_SERIES) {
            moreDetailBean = getParallelSeriesDetail();
        }

        return moreDetailBean;
    }

    /**
     * Multiplies the stored one-decimal strings, so voltage 24.4 and current 4.0 give "97.6"; a
     * negative current gives a negative result.
     */
    public String getPower() {
        float totalVoltage = ParseUtils.parseFloat(this.totalVoltage);
        float current = ParseUtils.parseFloat(this.current);
        float v = totalVoltage * current;
        return NumberUtil.formatDecimal(v, 1);
    }

    /**
     * Uses the absolute residual capacity in place of current, so a negative stored value still
     * gives a non-negative factor.
     */
    public String getPower2() {
        float totalVoltage = ParseUtils.parseFloat(this.totalVoltage);
        float current = Math.abs(ParseUtils.parseFloat(this.residualCapacity));
        float v = totalVoltage * current;
        return NumberUtil.formatDecimal(v, 1);
    }

    /**
     * Same product, using the absolute standard capacity as the second factor.
     */
    public String getPower3() {
        float totalVoltage = ParseUtils.parseFloat(this.totalVoltage);
        float current = Math.abs(ParseUtils.parseFloat(this.standarCapacity));
        float v = totalVoltage * current;
        return NumberUtil.formatDecimal(v, 1);
    }

    /**
     * Rounds the voltage-current product to a whole number, so 97.6 becomes "98".
     */
    public String getPowerInt() {
        float totalVoltage = ParseUtils.parseFloat(this.totalVoltage);
        float current = ParseUtils.parseFloat(this.current);
        float v = totalVoltage * current;
        return Math.round(v) + "";
    }


}
