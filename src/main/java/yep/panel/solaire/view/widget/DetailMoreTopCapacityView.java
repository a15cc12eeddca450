/*
 * A capacity tile pairing a text label with a WaveView, both fed from one string in setData.
 * initView inflates the layout and finds the two children; initExtra runs after it and does
 * nothing.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixreno.lib_base.view.widget.WaveView;

import yep.panel.solaire.R;

public class DetailMoreTopCapacityView extends RelativeLayout {
    public WaveView waveView;
    public TextView capacityText;

    public Context context;

    public DetailMoreTopCapacityView(Context context) {
        this(context, null);
    }

    public DetailMoreTopCapacityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initExtra();
    }


    public final void initExtra() {

    }


    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_detail_more_top_capacity, this);
        waveView = findViewById(R.id.id_detail_more_top_capacity_pro);
        capacityText = findViewById(R.id.id_detail_more_top_capacity_te);
    }

    /**
     * The text is shown exactly as given, then parsed as an integer for the wave: "85" sets
     * progress 85, while "85.5" or an empty string throws NumberFormatException, which is printed
     * and leaves the wave's progress unchanged.
     */
    public void setData(String lftCpcityStr) {
        capacityText.setText(lftCpcityStr);
        try {
            waveView.setProgress(Integer.parseInt(lftCpcityStr));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
