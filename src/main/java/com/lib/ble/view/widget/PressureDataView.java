/*
 * Inflates view_pressure_data into itself and keeps its temperature and pressure text views so
 * setData can fill them.
 */
package com.lib.ble.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yep.panel.solaire.R;

public class PressureDataView extends RelativeLayout {

    public TextView tempView, barView;

    public PressureDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Runs from the constructor, so both text views are bound before any setData call.
     */
    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_pressure_data, this);
        tempView = findViewById(R.id.id_pressure_data_temp);
        barView = findViewById(R.id.id_pressure_data_bar);
    }

    public void setData(String title, String temp, String bar) {
        tempView.setText(temp);
        barView.setText(bar);
    }

}
