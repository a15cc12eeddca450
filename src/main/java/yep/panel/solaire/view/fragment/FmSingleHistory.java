/*
 * Plots stored history for the connected battery and shows its latest readings. On each resume,
 * and after each picker choice, selectData queries the ObjectBox BatteryDetailBean box for rows
 * with the active connection's mac. Rows are filtered either by a date-string prefix or by a
 * timestamp lower bound, depending on searchType, and at most 1000 are taken, ordered by id.
 * drawDatas turns those rows into parallel arrays and draws four area-spline charts that share one
 * time axis. Separately, events 37121 and 37127 fill or reset the four text readouts.
 */
package yep.panel.solaire.view.fragment;

import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import c.e.app.event.DataEventMessage;

import app.util.DateUtil;
import app.ble.battery.FastBleManager;

import com.ixreno.lib_base.BaseApp;
import com.ixreno.lib_base.bean.BatteryDetailBean;
import com.ixreno.lib_base.bean.BatteryDetailBean_;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartModel;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartSymbolStyleType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartType;
import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;
import com.github.aachartmodel.aainfographics.aachartcreator.AASeriesElement;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AAScrollablePlotArea;
import com.github.aachartmodel.aainfographics.aaoptionsmodel.AATooltip;

import io.objectbox.Box;

import config.app.unit.UnitSettings;
import feature.settings.unit.view.dialog.PickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import yep.panel.solaire.R;
import yep.panel.solaire.view.BaseFm;

public class FmSingleHistory extends BaseFm {

    public static Fragment newInstance() {
        FmSingleHistory fm = new FmSingleHistory();
        return fm;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fm_single_history;
    }

    @BindView(R.id.id_history_chart_1)
    public AAChartView mChart1;
    @BindView(R.id.id_history_chart_2)
    public AAChartView mChart2;
    @BindView(R.id.id_history_chart_3)
    public AAChartView mChart3;
    @BindView(R.id.id_history_chart_4)
    public AAChartView mChart4;


    @BindView(R.id.id_single_history_voltage)
    public TextView mTeVoltage;
    @BindView(R.id.id_single_history_current)
    public TextView mTeCurrent;
    @BindView(R.id.id_single_history_power)
    public TextView mTePower;
    @BindView(R.id.id_single_history_cycles)
    public TextView mTeCycles;
    @BindView(R.id.id_history_show_state)
    public TextView mTeShowState;

    public Box<BatteryDetailBean> detailBox;
    /**
     * Reused across queries: selectData clears and refills it before each redraw.
     */
    public List<BatteryDetailBean> detailList;
    public BatteryDetailBean batteryDetail;

    public String[] timeLine;

    public Object[] X_Data_Voltage;//电压
    public Object[] X_Data_Temp;
    public Object[] X_Data_Current;
    public Object[] X_Data_Power;
    /**
     * The scrollable plot's minimum width is this value times the point count; for example, 40
     * rows give a minWidth of 1000.
     */
    public int grids_count = 25;//每个点占用的图表宽度


    /**
     * onViewClicked replaces this with the picker position. A value outside 1 to 10 reaches the
     * timestamp branch with no case matching, so its lower bound stays at the current time.
     */
    public int searchType = 1;//1:今日,2:昨日,3:近7天,4:本月,5:近180天,6:本年,7:近1小时 8:近6小时 9:近12小时 10:近24小时

    @Override
    public void initViews() {

        detailBox = BaseApp.getBoxStore().boxFor(BatteryDetailBean.class);
        detailList = new ArrayList<>();


    }


    public final long getHourTime() {
        // 3,600,000 ms fits in an int before it widens to long.
        long l = 1 * 60 * 60 * 1000;
        return l;
    }

    public final long getDayTime() {
        // 86,400,000 ms also fits in an int.
        long l = 24 * 60 * 60 * 1000;
        return l;
    }

    /**
     * Returns early while settings are locked or with no connection, leaving the previous list
     * and charts as they were.
     */
    public final void selectData() {
        // Returning here leaves the previous list and charts as they were.
        if (UnitSettings.locked || FastBleManager.getActiveConnection() == null) return;
        detailList.clear();

        if (searchType == 1
                || searchType == 2
                || searchType == 4
                || searchType == 6) {

            String now = DateUtil.nowFormatted(DateUtil.DATE_PATTERN);
            // Today, by default, uses the full formatted date as the prefix, so only rows dated
            // today match.
            String search = now;

            if (searchType == 2) {
                Calendar cal = Calendar.getInstance();
                cal.add(Calendar.DATE, -1);       //今日-1 =昨日
                now = DateUtil.formatDate(cal.getTime(), DateUtil.DATE_PATTERN);
                search = now;

            } else if (searchType == 4) {

                // The first 7 characters of today's formatted date become the prefix matched
                // against instDate for the month view.
                search = now.substring(0, 7);
            } else if (searchType == 6) {

                // The first 4 characters become the prefix for the year view.
                search = now.substring(0, 4);
            }


            // find(0, 1000) takes at most 1000 rows from offset 0 in ascending id order, so in a
            // larger range the lowest ids are kept.
            detailList.addAll(detailBox
                    .query()
                    .equal(BatteryDetailBean_.mac, FastBleManager.getActiveConnection().getMac())
                    .startsWith(BatteryDetailBean_.instDate, search)
                    .order(BatteryDetailBean_.id)
                    .build()
                    .find(0, 1000));


        } else {
            long time = System.currentTimeMillis();


            // getDayTime returns long, so 180 days (15,552,000,000 ms) is computed without int
            // overflow.
            long day_180 = 180 * getDayTime();
            long day_7 = 7 * getDayTime();
            long hour_12 = 12 * getHourTime();
            long hour_24 = 24 * getHourTime();
            long hour_1 = getHourTime();
            long hour_6 = 6 * getHourTime();

            switch (searchType) {
                case 5:     //近180天
                    time = time - day_180;
                    break;
                case 3:     //近7天
                    time = time - day_7;
                    break;
                case 9:     //近12小时
                    time = time - hour_12;
                    break;
                case 10:       //近24小时
                    time = time - hour_24;
                    break;
                case 7:      //近一小时
                    time = time - hour_1;
                    break;
                case 8:         //近六小时
                    time = time - hour_6;
                    break;
            }


            // The bound is strict: a row whose instDateL equals the computed start is left out.
            detailList.addAll(detailBox
                    .query()
                    .equal(BatteryDetailBean_.mac, FastBleManager.getActiveConnection().getMac())
                    .greater(BatteryDetailBean_.instDateL, time)
                    .order(BatteryDetailBean_.id)
                    .build()
                    .find(0, 1000));
        }

        drawDatas();

    }

    public final void drawDatas() {
        // All five arrays are sized to the row count, and every index is shared across them for
        // the same row.
        timeLine = new String[detailList.size()];
        X_Data_Voltage = new Object[detailList.size()];
        X_Data_Current = new Object[detailList.size()];
        X_Data_Temp = new Object[detailList.size()];
        X_Data_Power = new Object[detailList.size()];

        for (int i = 0; i < detailList.size(); i++) {

            // A failed parse or a short instDate skips the rest of that row. Its remaining array
            // slots, including its time label, stay null.
            try {
                X_Data_Voltage[i] = Float.parseFloat(detailList.get(i).getTotalVoltage());
                X_Data_Current[i] = Float.parseFloat(detailList.get(i).getCurrent());
                X_Data_Temp[i] = Float.parseFloat(detailList.get(i).getTemperature());
                X_Data_Power[i] = Float.parseFloat(detailList.get(i).getPower());

                // Keeps characters 8 to 15 of instDate as the x-axis label; a string shorter than
                // 16 characters throws and is caught below.
                timeLine[i] = detailList.get(i).getInstDate().substring(8, 16);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


        // All four charts use the same timeLine array, so their points line up by index.
        drawChart(
                mChart1,
                timeLine,
                X_Data_Voltage,
                getString(R.string.str_voltage),
                "V",
                "#A34F9A");

        drawChart(
                mChart2,
                timeLine,
                X_Data_Current,
                getString(R.string.str_current),
                "A",
                "#53BBE6");
        drawChart(
                mChart3,
                timeLine,
                X_Data_Power,
                getString(R.string.str_power),
                "W",
                "#999999");
        drawChart(
                mChart4,
                timeLine,
                X_Data_Temp,
                getString(R.string.str_temp),
                "℃",
                "#999999");
    }

    /***
     * 绘制图表
     * @param X_Data   时间
     * @param Y_Data  数值
     * @param title  表头同图例
     * @param toolTipSuffix 鼠标点击提示框显示的文字说明
     * @param chartColor  图表的颜色(准确的讲是图表色带的顶部线条描边的颜色)
     */
    public final void drawChart(AAChartView aaChartView, String[] X_Data, Object[] Y_Data, String title, String toolTipSuffix, String chartColor) {
        int grids_All_Count = X_Data.length;
        // Zero rows give a minimum width of 0.
        int width = grids_count * grids_All_Count;
        // The series carries the values, color, legend name and tooltip suffix; the model below
        // supplies the x categories.
        AASeriesElement seriesElement = new AASeriesElement()
                .type(AAChartType.Areaspline)
                .name(title)
                .allowPointSelect(false)
                .data(Y_Data)
                .fillOpacity(0.2f)
                .lineWidth(2.0f)
                .color(chartColor)
                .tooltip(new AATooltip()
                        .valueSuffix(toolTipSuffix)
                )
                .showInLegend(true);
        /**
         * chart model
         */
        AAChartModel aaChartModel = new AAChartModel()
                .chartType(AAChartType.Areaspline)
                .title("")
                .subtitle("")
                .categories(X_Data)
                .markerSymbolStyle(AAChartSymbolStyleType.Normal)
                .dataLabelsEnabled(false)
                .xAxisLabelsEnabled(true)
                .yAxisVisible(true)
                .yAxisLabelsEnabled(true)
                .yAxisTitle("")
                .markerRadius(1f)
                .backgroundColor(Color.argb(0, 255, 255, 255))
                .axesTextColor("#999999")
                .scrollablePlotArea(new
                        AAScrollablePlotArea()
                        .minWidth(width)
                        .scrollPositionY(0f)
                )
                .series(new AASeriesElement[]{seriesElement});

        // Each call replaces the whole chart with the new model.
        aaChartView.aa_drawChartWithChartModel(aaChartModel);
    }


    public final void updateViews() {
        // Nothing is shown until the first 37121 event has supplied a snapshot.
        if (batteryDetail == null) return;

        mTeVoltage.setText(batteryDetail.getTotalVoltage());
        mTeCurrent.setText(batteryDetail.getCurrent());
        mTePower.setText(batteryDetail.getPower());
        mTeCycles.setText(batteryDetail.getCycles());


    }

    public final void resetViews() {

        mTeVoltage.setText("--");
        mTeCurrent.setText("--");
        mTePower.setText("--");
        mTeCycles.setText("--");
    }

    @Override
    public void onMessage(DataEventMessage event) {
        super.onMessage(event);

        // This event refreshes only the text readouts; the charts change only through selectData.
        if (event.getCode() == 37121) {
            dismissLoading();
            batteryDetail = FastBleManager.getBatteryDetail();
            updateViews();
        } else if (event.getCode() == 37127) {
            resetViews();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Queries again on every resume, so records stored while the fragment was hidden appear
        // when it returns.
        selectData();
    }

    @OnClick(R.id.id_history_show_state)
    public void onViewClicked() {

        // The picker opens with the current label. Its position is stored directly as searchType,
        // so picker positions must follow the numbering that selectData tests.
        PickerDialog.showPicker(mContext, mTeShowState.getText().toString(), (pos, value) -> {

            mTeShowState.setText(value);

            searchType = pos;

            selectData();
        });
    }
}
