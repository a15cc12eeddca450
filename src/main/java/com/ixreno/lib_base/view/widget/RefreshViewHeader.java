/*
 * A pull-to-refresh header that switches between an arrow, a progress spinner and a done image as
 * XRefreshView reports refresh states. onStateNormal puts the arrow at rest, onStateReady flips it
 * with an animation, onStateRefreshing swaps it for the spinner and onStateFinish shows the done
 * image. The two rotation animations built in initView are reused across these calls. A status bar
 * spacer at the top can be made visible so the header clears the system status bar.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.andview.refreshview.callback.IHeaderCallBack;

import yep.panel.solaire.R;

public class RefreshViewHeader extends LinearLayout implements IHeaderCallBack {
    public ViewGroup rootView;
    public StatusBarView statusBarView;

    public ImageView arrowImage; // 箭头
    public ImageView okImage; // 完成

    public ProgressBar progressBar; // 刷新中
    public Animation rotateUpAnimation;
    public Animation rotateDownAnimation;
    public final int flipAngle = 180;
    /**
     * Only true changes the spacer; false leaves it with whatever visibility the layout gives it.
     */
    public boolean showStatusBar = false;

    public RefreshViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public RefreshViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public RefreshViewHeader(Context context, boolean showStatusBar) {
        super(context);
        // Assigned before initView because initView reads it to decide whether to show the spacer.
        this.showStatusBar = showStatusBar;
        initView(context);
    }


    public final void initView(Context context) {
        // Inflating with this as root attaches the layout and returns this, so rootView is the
        // header itself.
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this);
        statusBarView = findViewById(R.id.id_view_status_bar);
        arrowImage = findViewById(R.id.xrefreshview_header_arrow);
        okImage = findViewById(R.id.xrefreshview_header_ok);
        progressBar = findViewById(R.id.xrefreshview_header_progressbar);

        // Turns the arrow from 0 to -180 degrees around its centre over 180 ms; fillAfter keeps it
        // turned after the animation ends, which gives the release-to-refresh pose.
        rotateUpAnimation = new RotateAnimation(0.0f, -flipAngle, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUpAnimation.setDuration(180);
        rotateUpAnimation.setFillAfter(true);
        rotateDownAnimation = new RotateAnimation(-flipAngle, 0.0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        // A zero duration makes the return from -180 to 0 an instant snap rather than an animated
        // turn.
        rotateDownAnimation.setDuration(0);
        rotateDownAnimation.setFillAfter(true);

        if (showStatusBar) {
            statusBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {
    }

    @Override
    public void onStateRefreshing() {
        // Clearing the animation drops the held flip, so the arrow is back at rest the next time
        // it is shown.
        arrowImage.clearAnimation();
        arrowImage.setVisibility(View.GONE);
        okImage.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateReady() {
        // "松开可以刷新"
        progressBar.setVisibility(View.GONE);
        okImage.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);
        arrowImage.clearAnimation();
        arrowImage.startAnimation(rotateUpAnimation);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void onStateFinish(boolean success) {
        arrowImage.setVisibility(View.GONE);
        okImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        return getMeasuredHeight();
    }

    @Override
    public void onHeaderMove(double offset, int offsetX, int offsetY) {
    }

    @Override
    public void onStateNormal() {
        progressBar.setVisibility(View.GONE);
        arrowImage.setVisibility(View.VISIBLE);
        okImage.setVisibility(View.GONE);
        // Snaps the arrow back to 0 degrees, undoing the turned pose that rotateUpAnimation leaves
        // in place.
        arrowImage.startAnimation(rotateDownAnimation);
    }

}
