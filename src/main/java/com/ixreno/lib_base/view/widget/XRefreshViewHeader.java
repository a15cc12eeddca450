/*
 * A pull-to-refresh header implementing the refreshview library's IHeaderCallBack. Each state
 * method, for normal, ready, refreshing and finished, swaps which of the arrow, check image and
 * progress bar is visible and sets the hint text. initViews inflates the layout and builds the two
 * arrow rotations that onStateReady and onStateNormal play. setRefreshTime fills the time label
 * with a relative age.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;
import com.andview.refreshview.utils.Utils;
import app.resources.ResourceIds;

import yep.panel.solaire.R;

import java.util.Calendar;

public class XRefreshViewHeader extends LinearLayout implements IHeaderCallBack {
    public ViewGroup container;
    public ImageView arrowImg,okImg;
    public ProgressBar progressBar;
    public Animation rotateUp;
    public Animation rotateDown;
    /**
     * Length in milliseconds of the upward arrow turn; the reverse turn uses 0 instead.
     */
    public final int rotateDuration = 180;
    public TextView hintText;
    public TextView timeText;
    public boolean showStatus = false;

    public XRefreshViewHeader(Context context) {
        super(context);
        initViews(context);
    }

    public XRefreshViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    @Override
    public void onStateRefreshing() {
        arrowImg.clearAnimation();
        arrowImg.setVisibility(View.GONE);
        okImg.setVisibility(GONE);
        progressBar.setVisibility(View.VISIBLE);
        hintText.setText(ResourceIds.xrefreshview_header_hint_loading);
    }

    @Override
    public void onStateReady() {
        progressBar.setVisibility(View.GONE);
        okImg.setVisibility(GONE);
        arrowImg.setVisibility(View.VISIBLE);
        arrowImg.clearAnimation();
        arrowImg.startAnimation(rotateUp);
        hintText.setText(ResourceIds.xrefreshview_header_hint_ready);
        // The time label is shown only from this state and hidden again in onStateFinish.
        timeText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStateFinish(boolean success) {
        arrowImg.setVisibility(View.GONE);
        okImg.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        hintText.setText(success ? ResourceIds.xrefreshview_header_hint_loaded : ResourceIds.xrefreshview_header_hint_loaded_fail);
        timeText.setVisibility(GONE);
    }

    @Override
    public void onHeaderMove(double scaledYVelocity, int deviationDelta, int xVelocity) {
    }

    @Override
    public void onStateNormal() {
        progressBar.setVisibility(View.GONE);
        arrowImg.setVisibility(View.VISIBLE);
        okImg.setVisibility(GONE);
        // rotateDown has zero duration, so the arrow snaps back to 0 degrees at once.
        arrowImg.startAnimation(rotateDown);
        hintText.setText(ResourceIds.xrefreshview_header_hint_normal);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    public final void initViews(Context context) {
        // Inflating with this as root attaches the layout as children, so the findViewById calls
        // below search it.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.xrefreshview_header, this);
        arrowImg = findViewById(R.id.xrefreshview_header_arrow);
        okImg = findViewById(R.id.xrefreshview_header_ok);
        hintText = findViewById(R.id.xrefreshview_header_hint_textview);
        timeText = findViewById(R.id.xrefreshview_header_time);
        progressBar = findViewById(R.id.xrefreshview_header_progressbar);

        // Turns the arrow 180 degrees about its centre; fillAfter keeps it turned after the
        // animation ends.
        rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
        rotateUp.setDuration(rotateDuration);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, .5f, RotateAnimation.RELATIVE_TO_SELF, .5f);
        rotateDown.setDuration(0);
        rotateDown.setFillAfter(true);
        StatusBarView statusBarView = findViewById(R.id.id_refresh_status);
        // showStatus is still false from its initializer when the constructors call this, so the
        // status view keeps the layout's visibility; setting the field later has no effect here.
        if (showStatus) {
            statusBarView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getHeaderHeight() {
        // Measured height, so 0 until the header has been through a measure pass.
        return getMeasuredHeight();
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {
        String ret;
        // Elapsed minutes are truncated: under one minute gives the just-now text, 150 minutes
        // gives the hours text with 2, and 3000 minutes gives the days text with 3000/60/24 = 2.
        long time = Calendar.getInstance().getTimeInMillis() - lastRefreshTime;
        int mins = (int) (time / 1000 / 60);
        Resources res = getContext().getResources();
        if (mins < 1) {
            ret = res.getString(ResourceIds.xrefreshview_refresh_justnow);
        } else {
            String key;
            int cnt = mins;
            if (mins < 60) {
                key = res.getString(ResourceIds.xrefreshview_refresh_minutes_ago);
            } else if (mins < 60 * 24) {
                key = res.getString(ResourceIds.xrefreshview_refresh_hours_ago);
                cnt = cnt / 60;
            } else {
                key = res.getString(ResourceIds.xrefreshview_refresh_days_ago);
                cnt = cnt / 60 / 24;
            }
            ret = Utils.format(key, cnt);
        }
        timeText.setText(ret);
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

}
