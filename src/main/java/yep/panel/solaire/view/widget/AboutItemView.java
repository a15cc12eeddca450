/*
 * Builds a settings-style row by inflating a layout with an icon, title, value and optional right
 * arrow, then fills them from XML attributes of the AboutItemView styleable. initView must run
 * before the attributes are applied, because the constructor writes straight into the child views
 * it looks up. Callers can later replace the value text or switch it to a smaller fixed size.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;


import yep.panel.solaire.R;

public class AboutItemView extends LinearLayout {
    public ImageView imageView;
    public TextView titleView;
    public TextView valueView;
    public ImageView rightArrowView;
    public Context context;

    public AboutItemView(Context context) {
        this(context, null);
    }

    public AboutItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);

        // attrs is null when the one-argument constructor is used, so every read falls back to its
        // default: title and value become null and the arrow stays hidden.
        TypedArray typedAttr = context.obtainStyledAttributes(attrs, R.styleable.AboutItemView);

        // attribute indices within the AboutItemView styleable
        String title = typedAttr.getString(2);
        String value = typedAttr.getString(3);
        Drawable drawable = typedAttr.getDrawable(0);
        boolean showArrow = typedAttr.getBoolean(1, false);

        titleView.setText(title);
        valueView.setText(value);
        // GONE removes the arrow from layout entirely instead of leaving an empty gap where it
        // would sit.
        rightArrowView.setVisibility((showArrow) ? View.VISIBLE : View.GONE);
        // Without a drawable attribute, the image the layout itself defines is kept.
        if (drawable != null) imageView.setImageDrawable(drawable);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_about_item, this);
        imageView = findViewById(R.id.id_about_img);
        titleView = findViewById(R.id.id_about_title);
        valueView = findViewById(R.id.id_about_value);
        rightArrowView = findViewById(R.id.id_about_right);
    }

    public void setValue(String value){
        valueView.setText(value);
    }

    /**
     * Millimetre units make the value size physical, so it does not follow the user's font scale
     * setting.
     */
    public void setValueTeSmall(){
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_MM,20);
    }

}
