/*
 * A tile showing a power reading as text; the constructor inflates the layout and finds the text
 * view before calling the empty initExtra.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yep.panel.solaire.R;

public class DetailMoreTopPowerView extends RelativeLayout {

    public TextView powerText;

    public Context context;

    public DetailMoreTopPowerView(Context context) {
        this(context, null);
    }

    public DetailMoreTopPowerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initExtra();
    }


    public final void initExtra() {

    }


    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_detail_more_top_power, this);
        powerText = findViewById(R.id.id_detail_more_top_power_te);
    }

    /**
     * The parameter is named current but is written to powerText exactly as passed, so the caller
     * supplies the full formatted text.
     */
    public void setData(String current) {
        powerText.setText(current);
    }
}
