/*
 * A footer for XRefreshView that inflates the pull_view layout and keeps a showing flag, but
 * changes nothing on screen as loading states pass. Of the IFooterCallBack methods the refresh
 * view calls, only onStateReady, show and isShowing touch that flag; the rest have empty bodies.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import yep.panel.solaire.R;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.callback.IFooterCallBack;

public class PullNoneFooterView extends LinearLayout implements IFooterCallBack {
    // 自定义刷新和加载的尾布局
    public Context context;
    public boolean showing = true; // 默认显示

    public PullNoneFooterView(Context context) {
        super(context);
        initView(context);
    }

    public PullNoneFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Inflates pull_view with this view as root, so the layout's views become children of the
     * footer; both constructors call it right after super.
     */
    public final void initView(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.pull_view, this);
    }

    @Override
    public void onStateReady() {
        show(true);
    }

    @Override
    public void onStateRefreshing() {
    }

    @Override
    public void onReleaseToLoadMore() {
    }

    @Override
    public void onStateComplete() {

    }

    @Override
    public void show(boolean show) {
        // Only records the requested state; visibility is not touched, so isShowing reports what
        // was last asked for.
        if (show == showing) {
            return;
        }
        showing = show;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void onStateFinish(boolean moveFootWhenDisablePullLoadMore) {

    }

    @Override
    public int getFooterHeight() {
        // Returns 0 until the view has gone through a measure pass.
        return getMeasuredHeight();
    }

    @Override
    public void callWhenNotAutoLoadMore(XRefreshView xRefreshView) {

    }

}
