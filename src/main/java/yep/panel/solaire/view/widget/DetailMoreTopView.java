/*
 * Shows one battery detail record as a row of four tappable readings, capacity and energy lines, a
 * three-ring DetailProView and a state panel. setData is the single entry point. It stores the
 * record, fills every label and animates the rings. It then picks charging, discharging or standby
 * from the sign of the current and fills the state panel for the reading last tapped. A tap only
 * changes selectedIndex and re-runs setData with the stored record, so the panel always matches
 * the latest data and selection together.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util.DataFormatUtils;
import app.util.ParseUtils;

import com.lib.ble.bean.ConnectMoreDetailBean;

import config.app.unit.UnitSettings;

import yep.panel.solaire.R;

public class DetailMoreTopView extends RelativeLayout implements View.OnClickListener {

    public TextView voltageText;
    public TextView currentText;
    public TextView socText;
    public TextView tempText;
    public TextView capacityText;
    public LinearLayout stateGroup;
    public TextView stateText;
    public TextView stateKey;
    public TextView stateValue;
    public TextView powerText;
    public DetailProView proView;

    public Context context;

    public ConnectMoreDetailBean detailBean;

    /**
     * Which reading feeds the state panel: 0 voltage, 1 current, 2 SOC, 3 temperature. It starts
     * at voltage, and only onClick changes it.
     */
    public int selectedIndex = 0;

    public DetailMoreTopView(Context context) {
        this(context, null);
    }

    public DetailMoreTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // initViews must run before bindClicks, because the listeners are attached to the fields
        // initViews assigns.
        initViews();
        bindClicks();
    }

    /**
     * Only the four readings are clickable; the capacity and power labels never change
     * selectedIndex.
     */
    public final void bindClicks() {
        voltageText.setOnClickListener(this);
        currentText.setOnClickListener(this);
        socText.setOnClickListener(this);
        tempText.setOnClickListener(this);
    }

    public final void initViews() {
        // Inflates into this view itself, so the lookups below search the inflated children.
        LayoutInflater.from(context).inflate(R.layout.view_detail_more_top, this);
        proView = findViewById(R.id.id_detail_top_pro);
        voltageText = findViewById(R.id.id_detail_top_voltage);
        currentText = findViewById(R.id.id_detail_top_current);
        socText = findViewById(R.id.id_detail_top_soc);
        tempText = findViewById(R.id.id_detail_top_temp);
        capacityText = findViewById(R.id.id_detail_top_capacity);
        powerText = findViewById(R.id.id_detail_top_power2);
        stateGroup = findViewById(R.id.id_detail_top_state_group);
        stateText = findViewById(R.id.id_detail_top_state);
        stateKey = findViewById(R.id.id_detail_top_state_key);
        stateValue = findViewById(R.id.id_detail_top_state_value);
    }

    public final void updateCurrent() {
        stateValue.setText(detailBean.getCurrent() + "A");
        stateKey.setText(R.string.str_current);
        stateValue.setTextColor(ContextCompat.getColor(context, R.color.color_pro_2));
    }

    public final void updateSoc() {
        stateValue.setText(detailBean.getResidualCapacityPercentage() + "%");
        stateKey.setText("SOC");
        stateValue.setTextColor(ContextCompat.getColor(context, R.color.color_pro_3));
    }

    public final void updateTemp() {
        // A reading at or below zero switches both the state text and the value to color_soc_1;
        // above zero both use color_text_999. This is the only place stateText's colour is set.
        boolean min = ParseUtils.parseFloat(detailBean.getTemperature()) <= 0;
        stateText.setTextColor(ContextCompat.getColor(context, min ? R.color.color_soc_1 : R.color.color_text_999));
        stateValue.setTextColor(ContextCompat.getColor(context, min ? R.color.color_soc_1 : R.color.color_text_999));
        // The raw value is shown with ℃; in Fahrenheit mode it is converted by DataFormatUtils and
        // suffixed ℉ instead.
        stateValue.setText(UnitSettings.isFahrenheit() ? DataFormatUtils.toFahrenheitText(detailBean.getTemperature()) + "℉" : detailBean.getTemperature() + "℃");
        stateKey.setText(R.string.str_temp);
    }

    public final void updateVoltage() {
        stateValue.setText(detailBean.getTotalVoltage() + "V");
        stateKey.setText(R.string.str_voltage);
        stateValue.setTextColor(ContextCompat.getColor(context, R.color.color_pro_1));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.id_detail_top_voltage) {
            selectedIndex = 0;
        } else if (v.getId() == R.id.id_detail_top_current) {
            selectedIndex = 1;
        } else if (v.getId() == R.id.id_detail_top_soc) {
            selectedIndex = 2;
        } else if (v.getId() == R.id.id_detail_top_temp) {
            selectedIndex = 3;
        }
        // Re-renders from the stored record. Before any data has arrived, detailBean is null and
        // setData returns at once; the new index is then applied on the next setData.
        setData(detailBean);
    }

    public void setData(ConnectMoreDetailBean bean) {
        // A null record leaves every label and the stored record as they were.
        if (bean == null) return;
        this.detailBean = bean;
        voltageText.setText(bean.getTotalVoltage() + "V");
        currentText.setText(bean.getCurrent() + "A");
        socText.setText(bean.getResidualCapacityPercentage() + "%");
        tempText.setText(UnitSettings.isFahrenheit() ? DataFormatUtils.toFahrenheitText(bean.getTemperature()) + "℉" : bean.getTemperature() + "℃");
        // Capacity is shown as residual over standard in Ah, and energy as power2 over power3 in
        // Wh.
        capacityText.setText(bean.getResidualCapacity() + "/" + bean.getStandarCapacity() + "Ah");
        powerText.setText(bean.getPower2() + "/" + bean.getPower3() + "Wh");
        // The rings get SOC percent, current, and temperature plus 20 divided by 0.8. That maps
        // -20° to 0, 20° to 50 and 60° to 100 before DetailProView multiplies by 3.6 into degrees.
        proView.startAnimation(ParseUtils.parseFloat(bean.getResidualCapacityPercentage()),
                ParseUtils.parseFloat(bean.getCurrent()),
                (ParseUtils.parseFloat(bean.getTemperature()) + 20) / 0.8f);

        // The sign of the current decides the state label: for example, 3.2 gives charging, -1.5
        // discharging and 0 standby.
        final float current = ParseUtils.parseFloat(bean.getCurrent());
        if (current > 0) {
            stateText.setText(R.string.str_charging);
        } else if (current < 0) {
            stateText.setText(R.string.str_discharging);
        } else {
            stateText.setText(R.string.str_standby);
        }
        // Runs last so the state panel shows the reading chosen by selectedIndex from the record
        // just stored; an index outside 0–3 leaves the panel unchanged.
        if (selectedIndex == 0) {
            updateVoltage();
        } else if (selectedIndex == 1) {
            updateCurrent();
        } else if (selectedIndex == 2) {
            updateSoc();
        } else if (selectedIndex == 3) {
            updateTemp();
        }

    }

}
