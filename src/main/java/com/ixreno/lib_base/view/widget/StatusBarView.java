/*
 * A blank view whose measured height follows the device status bar, placed at the top of a layout
 * as a spacer. onMeasure keeps the width the parent offers and replaces the height with the value
 * from getStatusBarHeight.
 */
package com.ixreno.lib_base.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.AutoSizeUtils;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 用于创建一个与设备状态栏高度相同的空白视图，以便在布局中留出适当的空间
 */
public class StatusBarView extends View {

    public Context context;

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public int getStatusBarHeight(Context context) {
        // Casts the constructor context, so the view must be created with an Activity or this
        // throws ClassCastException.
        int statusBarHeight = ImmersionBar.getStatusBarHeight((Activity) this.context);
        // 高度过小时, 改用系统资源中的状态栏高度, 仍过小则使用54dp
        if (statusBarHeight < 54) {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
            }
            // The 54 checks compare pixels. Example: a first reading of 0 and a system value of 63
            // gives 63, while a system value of 48 falls through to 54dp.
            if (statusBarHeight < 54) {
                statusBarHeight = (int) AutoSizeUtils.dpToPx(context, 54.0F);
            }
        }
        return statusBarHeight;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 设置视图的测量尺寸
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), getStatusBarHeight(this.context));
    }

}
