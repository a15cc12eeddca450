/*
 * A title bar built by inflating a layout into a RelativeLayout: a back image, left, centre and
 * right texts, a right image and a bottom line. The attribute constructor reads styled attributes
 * into the public fields first. initView then applies those fields to the inflated children, so
 * the two steps must run in that order. Clicks on the back image and the left text come back to
 * onClick, which finishes the host Activity while canFinish is true. The setters and getters act
 * directly on the child views that initView looked up.
 */
package com.ixreno.lib_base.view.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import yep.panel.solaire.R;

public class TitleView extends RelativeLayout implements View.OnClickListener {
    public ImageView backImg;

    public TextView leftTitle, titleText, rightTitle;
    public Context context;
    public String titleStr, leftTitleStr, rightTitleStr;
    public Drawable backDrawable, backgroundDrawable;
    public ImageView rightImg;
    public View bottomLine;
    /**
     * Read by onClick on each click; when false, the back image and left text no longer close the
     * Activity.
     */
    public boolean canFinish = true;
    public int titleColor, backgroundColor;
    public boolean showBackImg, showBottomLine;

    /**
     * Calls initView with every attribute field at its Java default, so the background becomes
     * color 0, the back image and bottom line are hidden, and all texts are empty.
     */
    public TitleView(Context context) {
        super(context);
        initView(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every attribute is read into a field before initView runs, because initView is what
        // applies them to the views; reading them afterwards would leave the bar unstyled.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        backDrawable = a.getDrawable(R.styleable.TitleView_title_back_img);
        titleStr = a.getString(R.styleable.TitleView_title_text);
        titleColor = a.getColor(R.styleable.TitleView_title_text_color, ContextCompat.getColor(context, R.color.color_text_fff));
        leftTitleStr = a.getString(R.styleable.TitleView_title_text_left);
        rightTitleStr = a.getString(R.styleable.TitleView_title_text_right);
        backgroundColor = a.getColor(R.styleable.TitleView_title_background, ContextCompat.getColor(context, R.color.color_text_fff));
        backgroundDrawable = a.getDrawable(R.styleable.TitleView_title_background_drawable);
        // Both flags default to true when the attribute is absent, unlike the one-argument
        // constructor where they stay false.
        showBackImg = a.getBoolean(R.styleable.TitleView_title_show_back_img, true);
        showBottomLine = a.getBoolean(R.styleable.TitleView_title_show_bottom_line, true);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        // Inflating with this as root attaches the layout's views as children, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_title, this);
        // A background drawable wins over the background color; the color, which defaults to the
        // same resource color as the title text, is used only when no drawable was given.
        if (backgroundDrawable != null) {
            setBackground(backgroundDrawable);
        } else {
            setBackgroundColor(backgroundColor);
        }
        backImg = findViewById(R.id.id_view_title_back_img);
        titleText = findViewById(R.id.id_view_title_text);
        leftTitle = findViewById(R.id.id_view_title_left_text);
        rightTitle = findViewById(R.id.id_view_title_right_text);
        rightImg = findViewById(R.id.id_view_title_right_img);
        bottomLine = findViewById(R.id.id_view_title_bottom_line);

        if(showBackImg){
            backImg.setVisibility(VISIBLE);
        }else{
            backImg.setVisibility(GONE);
        }
        // Without a back drawable the image keeps whatever source the layout gives it.
        if (backDrawable != null) {
            backImg.setImageDrawable(backDrawable);
        }

        if(showBottomLine){
            bottomLine.setVisibility(VISIBLE);
        }else {
            bottomLine.setVisibility(GONE);
        }

        titleText.setTextColor(titleColor);
        // Null or empty strings become empty text rather than being passed on.
        titleText.setText(TextUtils.isEmpty(titleStr) ? "" : titleStr);
        leftTitle.setText(TextUtils.isEmpty(leftTitleStr) ? "" : leftTitleStr);
        rightTitle.setText(TextUtils.isEmpty(rightTitleStr) ? "" : rightTitleStr);
        // Both clicks go to onClick; setTitleLeft later replaces the left text's listener, taking
        // it out of that path.
        backImg.setOnClickListener(this);
        leftTitle.setOnClickListener(this);
        // The left text is shown only when a non-empty left string was given.
        if (TextUtils.isEmpty(leftTitleStr)) {
            leftTitle.setVisibility(GONE);
        } else {
            leftTitle.setVisibility(VISIBLE);
        }
    }

    public ImageView getImgBack() {
        return backImg;
    }

    public ImageView getImgRight() {
        return rightImg;
    }

    public TextView getLeftTitle() {
        return leftTitle;
    }

    public TextView getRightTitle() {
        return rightTitle;
    }

    public TextView getTeTitle() {
        return titleText;
    }

    /**
     * Reads the text back from the view, so it reflects setTitleRight calls, not only the
     * attribute.
     */
    public String getTitleRight() {
        return rightTitle.getText().toString();
    }

    public String getTitleStr() {
        return titleText.getText().toString();
    }

    @Override
    public void onClick(View view) {
        // The context is cast to Activity, so this path requires the view to have been created
        // with an Activity context; with canFinish false both clicks do nothing here.
        if (view.getId() == R.id.id_view_title_back_img && canFinish) {
            ((Activity) context).finish();
        } else if (view.getId() == R.id.id_view_title_left_text && canFinish) {
            ((Activity) context).finish();
        }
    }

    public void setCanFinish(boolean canFinish) {
        this.canFinish = canFinish;
    }

    /**
     * Only changes the back image's visibility.
     */
    public void setShowBackImg(boolean show){
        if(show){
            backImg.setVisibility(VISIBLE);
        }else{
            backImg.setVisibility(GONE);
        }
    }

    public void setShowBottomLine(boolean show){
        showBottomLine = show;
        if(show){
            bottomLine.setVisibility(VISIBLE);
        }else {
            bottomLine.setVisibility(GONE);
        }
    }

    /**
     * Null or empty titles are ignored, so this cannot clear the title; getTeTitle gives the view
     * for that.
     */
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleText.setText(title);
        }
    }

    public void setTitleBackImgRes(int resId) {
        backImg.setImageResource(resId);
    }

    public void setTitleColor(int color) {
        titleText.setTextColor(color);
    }

    public void setTitleColorRes(int resId) {
        titleText.setTextColor(ContextCompat.getColor(context, resId));
    }

    /**
     * Replaces the left text's listener, so its clicks stop reaching onClick and no longer finish
     * the Activity; empty text leaves everything unchanged.
     */
    public void setTitleLeft(String text, int color, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            leftTitle.setVisibility(VISIBLE);
            leftTitle.setText(text);
            leftTitle.setTextColor(color);
            leftTitle.setOnClickListener(listener);
        }
    }

    public void setTitleLeft(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            leftTitle.setVisibility(VISIBLE);
            leftTitle.setText(text);
            leftTitle.setOnClickListener(listener);
        }
    }

    /**
     * Applies the text with no emptiness check, so unlike the overloads it can clear the label.
     */
    public void setTitleRight(String text) {
        rightTitle.setText(text);
    }

    public void setTitleRight(String text, int color, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            rightTitle.setVisibility(VISIBLE);
            rightTitle.setTextColor(color);
            rightTitle.setText(text);
            rightTitle.setOnClickListener(listener);
        }
    }

    /**
     * Does not touch visibility, so the label appears only if the layout or an earlier call made
     * it visible.
     */
    public void setTitleRight(String text, View.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            rightTitle.setText(text);
            rightTitle.setOnClickListener(listener);
        }
    }

    /**
     * Always makes the right image visible; nothing in this class hides it again.
     */
    public void setTitleRightImg(int resId, View.OnClickListener listener) {
        rightImg.setVisibility(VISIBLE);
        rightImg.setImageResource(resId);
        rightImg.setOnClickListener(listener);
    }

}
