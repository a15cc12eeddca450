/*
 * Shows stored battery readings for one device as two scrollable charts. onCreate builds the
 * device choices from FastBleManager's connection list and picks the first one. initData opens the
 * ObjectBox box, and loadHistory queries that device's records by MAC. parseRecords turns each
 * record's string fields into parallel arrays, which drawVoltageChart and drawTemperatureChart
 * then read. Picking another device in the title-bar dialog runs the query, parse and draw chain
 * again, and each parse replaces the arrays.
 */
package yep.panel.solaire.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import app.ble.battery.BatteryConnection;
import app.ble.battery.FastBleManager;

import com.ixreno.lib_base.BaseApp;
import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryDetailBean_;
import com.ixreno.lib_base.bean.KeyValueBean;
import com.ixreno.lib_base.view.LibBaseAct;
import com.ixreno.lib_base.view.widget.CheckDialog;
import com.ixreno.lib_base.view.widget.TitleView;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolStyleType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAScrollablePlotArea;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip;

import io.objectbox.Box;

import java.util.ArrayList;
import java.util.List;

import yep.panel.solaire.R;

/**
 * @desc 历史监测
 */
public class HistoryAct extends LibBaseAct {

    //标题
    public TitleView titleView;
    //图表1
    public AAChartView voltageChart;
    //图表2
    public AAChartView temperatureChart;

    //电池数据
    public List<BatteryDetailBean> batteryDetails;
    //数据库操作类
    public Box<BatteryDetailBean> batteryDao;

    /**
     * Parallel arrays indexed like batteryDetails, so slot i of each array holds record i's value
     * as a boxed Float, which is the form the chart series data takes. If a field fails to parse,
     * that slot and the later slots of the same record stay null.
     */
    public Object[] voltages;
    public Object[] residualCapacities;
    public Object[] temperatures;
    public Object[] socValues;
    /**
     * X-axis category labels, one per record. Each label is the 8 characters from index 8 to index
     * 15 of the record's insertion date string.
     */
    public String[] timeLabels;

    //每个单元的宽度
    public int pointSpacing = 25;
    //设备列表
    public List<KeyValueBean> deviceOptions;
    //已选设备
    public KeyValueBean selectedDevice;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they find nothing.
        setContentView(R.layout.act_history);
        titleView = findViewById(R.id.id_history_title);
        voltageChart = findViewById(R.id.id_history_chart_1);
        temperatureChart = findViewById(R.id.id_history_chart_2);

        deviceOptions = new ArrayList<>();
        for (BatteryConnection deviceItem : FastBleManager.getConnectionList()) {
            // The device name becomes the key, which is shown in the title. The MAC becomes the
            // value, which loadHistory matches against the stored records.
            deviceOptions.add(KeyValueBean.get(deviceItem.getName(), deviceItem.getMac()));
        }
        // With no connected or demo device there is nothing to chart: the screen closes.
        if (deviceOptions.isEmpty()) {
            finish();
            return;
        }
        // The first connection is the default selection; the title shows its name and tapping it
        // opens the device dialog.
        selectedDevice = deviceOptions.get(0);
        titleView.setTitleRight(selectedDevice.getKey(), view -> showDeviceDialog());
        // Runs only after selectedDevice is set, because loadHistory reads selectedDevice's value.
        initData();
    }

    public final void showDeviceDialog() {
        // The dialog lists deviceOptions, and the chosen item is passed to selectDevice.
        CheckDialog.showSingleSelect(activity, deviceOptions, this::selectDevice);
    }

    /**
     * Updates the title text, then queries and redraws for the new device, then shows the loading
     * indicator for two seconds.
     */
    private void selectDevice(KeyValueBean selectedItem) {
        selectedDevice = selectedItem;
        titleView.setTitleRight(selectedItem.getKey());
        loadHistory();
        scheduleReload();
    }

    public final void loadHistory() {
        // Clearing and refilling keeps the same list instance. The query matches the selected MAC,
        // orders by id ascending, and find(0, 1000) uses offset 0 and limit 1000. For example, a
        // device with 1500 stored records charts only its 1000 lowest ids.
        batteryDetails.clear();
        batteryDetails.addAll(batteryDao.query().equal(BatteryDetailBean_.mac, selectedDevice.getValue()).order(BatteryDetailBean_.id).build().find(0L, 1000L));
        parseRecords();
    }

    /**
     * 初始化数据
     */
    public void initData() {
        // The box and list must exist before loadHistory, because it calls batteryDao.query and
        // batteryDetails.clear.
        batteryDao = BaseApp.getApp().getBox(BatteryDetailBean.class);
        batteryDetails = new ArrayList<>();
        loadHistory();
    }

    /**
     * 解析数据
     */
    public final void parseRecords() {
        // Every array is sized to the record count, so an index means the same record in all five
        // arrays.
        timeLabels = new String[batteryDetails.size()];
        voltages = new Object[batteryDetails.size()];
        residualCapacities = new Object[batteryDetails.size()];
        temperatures = new Object[batteryDetails.size()];
        socValues = new Object[batteryDetails.size()];
        for (int i = 0; i < batteryDetails.size(); i++) {
            try {
                BatteryDetailBean batteryDetailBean = batteryDetails.get(i);
                voltages[i] = Float.parseFloat(batteryDetailBean.getTotalVoltage());
                residualCapacities[i] = Float.parseFloat(batteryDetailBean.getResidualCapacity());
                temperatures[i] = Float.parseFloat(batteryDetailBean.getTemperature());
                socValues[i] = Float.parseFloat(batteryDetailBean.getResidualCapacityPercentage());
                // The label is taken after the four values, so a date shorter than 16 characters
                // throws here but leaves that record's values already filled.
                timeLabels[i] = batteryDetailBean.getInstDate().substring(8, 16);
            } catch (Exception exception) {
                // Each record's exception is printed and the loop moves on, so one bad record does
                // not stop the others from being charted.
                exception.printStackTrace();
            }
        }
        // Both charts are drawn only after all arrays are filled, and each redraw uses the freshly
        // built arrays.
        drawVoltageChart();
        drawTemperatureChart();
    }

    /**
     * 绘制电压、电量图表
     */
    public final void drawVoltageChart() {
        // The scroll area gets 25 px per point, with a floor of 800. For example, 20 records give
        // 500, which is raised to 800, while 40 records give 1000.
        int chartWidth = pointSpacing * timeLabels.length;
        if (chartWidth <= 800) {
            chartWidth = 800;
        }
        // Areaspline is the default type for this chart. The voltage series overrides it to
        // columns, and residual capacity keeps the areaspline. An alpha of 0 makes the background
        // transparent.
        AAChartModel chartModel = new AAChartModel()
                .chartType(AAChartType.Areaspline)
                .title("")
                .subtitle("")
                .categories(timeLabels)
                .markerSymbolStyle(AAChartSymbolStyleType.Normal)
                .dataLabelsEnabled(false)
                .xAxisLabelsEnabled(true)
                .yAxisVisible(true)
                .yAxisLabelsEnabled(true)
                .yAxisTitle("")
                .markerRadius(1f)
                .backgroundColor(Color.argb(0, 255, 255, 255))
                .axesTextColor("#f8f8f8")
                .scrollablePlotArea(new AAScrollablePlotArea()
                        .minWidth(chartWidth)
                        .scrollPositionY(0f)
                )
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .type(AAChartType.Column)
                                .name(getString(R.string.str_voltage))
                                .allowPointSelect(false)
                                .data(voltages)
                                .fillOpacity(0.2f)
                                .lineWidth(16f)
                                .color("#0076FF")
                                .tooltip(new AATooltip().valueSuffix("V"))
                                .showInLegend(true),
                        new AASeriesElement()
                                .name(getString(R.string.str_residual_capacity))
                                .allowPointSelect(false)
                                .data(residualCapacities)
                                .fillOpacity(0.2f)
                                .lineWidth(2f)
                                .color("#FFBF34")
                                .tooltip(new AATooltip().valueSuffix("AH"))
                                .showInLegend(true)
                });
        voltageChart.aa_drawChartWithChartModel(chartModel);
    }

    /**
     * 绘制温度、SOC图表
     */
    public final void drawTemperatureChart() {
        // Width follows the same rule as the voltage chart: 25 px per point, never below 800.
        int chartWidth = pointSpacing * timeLabels.length;
        if (chartWidth <= 800) {
            chartWidth = 800;
        }
        // Temperature is drawn as an areaspline and SOC as columns. The scroll area starts at an X
        // offset of 10.
        AAChartModel chartModel = new AAChartModel()
                .chartType(AAChartType.Areaspline)
                .title("")
                .subtitle("")
                .categories(timeLabels)
                .markerSymbolStyle(AAChartSymbolStyleType.Normal)
                .dataLabelsEnabled(false)
                .xAxisLabelsEnabled(true)
                .yAxisVisible(true)
                .yAxisLabelsEnabled(true)
                .yAxisTitle("")
                .markerRadius(1f)
                .backgroundColor(Color.argb(0, 255, 255, 255))
                .axesTextColor("#f8f8f8")
                .scrollablePlotArea(new AAScrollablePlotArea()
                        .minWidth(chartWidth)
                        .scrollPositionX(10f)
                )
                .series(new AASeriesElement[]{
                        new AASeriesElement()
                                .name(getString(R.string.str_temperature))
                                .allowPointSelect(false)
                                .data(temperatures)
                                .fillOpacity(0.2f)
                                .lineWidth(2f)
                                .color("#0076FF")
                                .showInLegend(true)
                                .tooltip(new AATooltip().valueSuffix("℃")),
                        new AASeriesElement()
                                .type(AAChartType.Column)
                                .name("SOC")
                                .allowPointSelect(false)
                                .data(socValues)
                                .fillOpacity(0.2f)
                                .lineWidth(2f)
                                .color("#FFBF34")
                                .showInLegend(true)
                                .tooltip(new AATooltip().valueSuffix("%"))
                });
        temperatureChart.aa_drawChartWithChartModel(chartModel);
    }

    /**
     * Shows the loading indicator and hides it 2000 ms later, through a Handler on the current
     * thread's looper. The data was already requeried by loadHistory before this is called.
     */
    public final void scheduleReload() {
        showLoading();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLoading();
            }
        }, 2000);
    }
}
