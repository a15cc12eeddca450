/*
 * Compound row that inflates an icon, a title, a subtitle and a content text into itself, then
 * fills them from the detail_item_* XML attributes. init must run before the attributes are
 * applied, because it looks up the child views they are written to.
 */
package com.ixreno.lib_base.view.widget;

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

public class DetailItemView extends LinearLayout {

    public Context context;
    public ImageView icon;
    public TextView titleView;
    public TextView subTitleView;
    public TextView contentView;

    public DetailItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init(context);

        TypedArray tarr = context.obtainStyledAttributes(attrs, R.styleable.DetailItemView);
        Drawable icon = tarr.getDrawable(R.styleable.DetailItemView_detail_item_img);
        String title = tarr.getString(R.styleable.DetailItemView_detail_item_title);
        String subTitle = tarr.getString(R.styleable.DetailItemView_detail_item_sub_title);
        String content = tarr.getString(R.styleable.DetailItemView_detail_item_content);
        // A missing or empty attribute leaves whatever text or image the inflated layout already
        // shows.
        if(!TextUtils.isEmpty(title)) titleView.setText(title);
        if(!TextUtils.isEmpty(subTitle)) subTitleView.setText(subTitle);
        if(!TextUtils.isEmpty(content)) contentView.setText(content);
        if(icon != null) this.icon.setImageDrawable(icon);
    }

    /**
     * Only the title is replaced; the subtitle and content keep their current values.
     */
    public void setText(String text) {
        titleView.setText(text);
    }

    public final void init(Context context) {
        this.context = context;

        // Inflating with this as the root attaches the layout's views as children, which is why
        // the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_detail, this);
        this.icon = findViewById(R.id.id_view_detail_item_img);
        this.titleView = findViewById(R.id.id_view_detail_item_title);
        this.subTitleView = findViewById(R.id.id_view_detail_item_sub_title);
        this.contentView = findViewById(R.id.id_view_detail_item_content);
    }
}
