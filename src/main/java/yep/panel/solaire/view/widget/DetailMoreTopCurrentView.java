/*
 * A tile that shows a current reading as text: the constructor inflates its layout, finds the text
 * view in initView, then calls the empty initExtra.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import yep.panel.solaire.R;

public class DetailMoreTopCurrentView extends RelativeLayout {

    public TextView currentText;

    public Context context;

    public DetailMoreTopCurrentView(Context context) {
        this(context, null);
    }

    public DetailMoreTopCurrentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
        initExtra();
    }


    public final void initExtra() {

    }


    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_detail_more_top_current, this);
        currentText = findViewById(R.id.id_detail_more_top_current_te);
    }

    /**
     * The string is shown unchanged, so any unit or formatting must already be part of it.
     */
    public void setData(String current) {
        currentText.setText(current);
    }
}
