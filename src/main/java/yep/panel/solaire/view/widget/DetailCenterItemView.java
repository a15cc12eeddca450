/*
 * A labelled value cell with icon, title, value and unit, where icon, title and unit come from XML
 * attributes of its styleable and the value arrives at run time through setValue. Child views are
 * found in initView, which the constructor calls before reading attributes.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;


import yep.panel.solaire.R;

public class DetailCenterItemView extends LinearLayout {
    public ImageView imageView;
    public TextView titleView;
    public TextView valueView;
    public TextView unitView;
    public Context context;

    public DetailCenterItemView(Context context) {
        this(context,null);
    }

    public DetailCenterItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        TypedArray typedAttr = context.obtainStyledAttributes(attrs, R.styleable.DetailCenterItemView);
        // attribute indices within the DetailCenterItemView styleable
        Drawable drawable = typedAttr.getDrawable(0);
        String title = typedAttr.getString(1);
        String unit = typedAttr.getString(2);
        // A missing drawable leaves the layout's own image in place.
        if(drawable!=null)
            imageView.setImageDrawable(drawable);
        // A null or empty title or unit is written as an empty string, so any text the layout
        // defines for these views is always replaced.
        titleView.setText(TextUtils.isEmpty(title)?"":title);
        unitView.setText(TextUtils.isEmpty(unit)?"":unit);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_detail_center_item, this);
        imageView = findViewById(R.id.id_detail_center_img);
        titleView = findViewById(R.id.id_detail_center_title);
        valueView = findViewById(R.id.id_detail_center_value);
        unitView = findViewById(R.id.id_detail_center_unit);
    }
    /**
     * valueView keeps whatever text the layout defines until this is called, since the constructor
     * never sets it.
     */
    public void setValue(String value){
        valueView.setText(value);
    }

}
