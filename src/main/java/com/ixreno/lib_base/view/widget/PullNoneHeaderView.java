/*
 * A header for XRefreshView that inflates the same pull_view layout as PullNoneFooterView and
 * shows no refresh progress, since every state callback is empty. Its only effects are show and
 * hide, which switch the view between VISIBLE and GONE, and getHeaderHeight, which reports the
 * measured size.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.andview.refreshview.callback.IHeaderCallBack;

import yep.panel.solaire.R;

public class PullNoneHeaderView extends LinearLayout implements IHeaderCallBack {
    // 自定义刷新和加载的头布局
    public Context context;

    public PullNoneHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public PullNoneHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.pull_view, this);
    }

    @Override
    public void onStateRefreshing() {
    }

    @Override
    public void onStateReady() {
    }

    @Override
    public void hide() {
        // GONE rather than INVISIBLE, so the header also gives up its space in layout.
        setVisibility(View.GONE);
    }

    @Override
    public void onStateFinish(boolean success) {

    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public int getHeaderHeight() {
        // Reports 0 before the first measure pass.
        return getMeasuredHeight();
    }

    @Override
    public void onHeaderMove(double offset, int offsetX, int offsetY) {
    }

    @Override
    public void setRefreshTime(long lastRefreshTime) {

    }

    @Override
    public void onStateNormal() {

    }

}
