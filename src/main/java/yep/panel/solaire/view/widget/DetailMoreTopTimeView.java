/*
 * A runtime tile that shows an estimate computed by DataFormatUtils from a BatteryDetailBean's
 * current and capacities, or "--" when there is no bean or the current is zero.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DataFormatUtils;
import app.util.ParseUtils;

import com.ixreno.lib_base.bean.BatteryDetailBean;

import yep.panel.solaire.R;

public class DetailMoreTopTimeView extends RelativeLayout {

    public TextView timeText;

    public Context context;
    public DetailMoreTopTimeView(Context context) {
        this(context, null);
    }

    public DetailMoreTopTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initExtra();
    }


    public final void initExtra() {

    }


    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_detail_more_top_time, this);
        timeText = findViewById(R.id.id_detail_more_top_time_te);
    }

    public void setData(BatteryDetailBean bean) {
        if (bean == null) {
            timeText.setText("--");
            return;
        }
        // A zero current gives no rate to estimate from, so the placeholder is shown; strings such
        // as "0" or "0.0" take this path.
        if (ParseUtils.parseFloat(bean.getCurrent()) == 0) {
            timeText.setText("--");
            return;
        }

        // Passes the raw current, residual capacity and standard capacity strings, with false as
        // the last flag, and shows the returned text unchanged.
        String duration = DataFormatUtils.estimateRuntime(bean.getCurrent(), bean.getResidualCapacity(), bean.getStandarCapacity(), false);
        timeText.setText(duration);

    }

}
