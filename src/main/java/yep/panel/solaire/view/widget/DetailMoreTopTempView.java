/*
 * A temperature tile that inflates its layout, finds one text view, and passes each reading
 * through DataFormatUtils before display.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DataFormatUtils;

import yep.panel.solaire.R;

public class DetailMoreTopTempView extends RelativeLayout {

    public TextView tempText;

    public Context context;

    public DetailMoreTopTempView(Context context) {
        this(context, null);
    }

    public DetailMoreTopTempView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initExtra();
    }


    public final void initExtra() {

    }


    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_detail_more_top_temp, this);
        tempText = findViewById(R.id.id_detail_more_top_temp_te);
    }

    public void setData(String temp) {
        // Callers pass the raw reading; the view shows whatever toFahrenheitText returns for it,
        // so any unit text comes from that method.
        tempText.setText(DataFormatUtils.toFahrenheitText(temp));
    }
}
