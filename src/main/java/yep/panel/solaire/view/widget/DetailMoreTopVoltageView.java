/*
 * Inflates view_detail_more_top_voltage into itself and exposes one label whose text setData
 * replaces with the caller's string.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yep.panel.solaire.R;

public class DetailMoreTopVoltageView extends RelativeLayout {

    public Context context;

    public TextView voltageText;

    public DetailMoreTopVoltageView(Context context) {
        this(context, null);
    }

    public DetailMoreTopVoltageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        initListeners();
    }

    public final void initListeners() {

    }

    public final void initViews() {
        LayoutInflater.from(context).inflate(R.layout.view_detail_more_top_voltage, this);
        voltageText = findViewById(R.id.id_detail_more_top_voltage_te);
    }

    /**
     * No formatting or unit is added here; the caller supplies the full text, including any unit.
     */
    public void setData(String data) {
        voltageText.setText(data);
    }
}
