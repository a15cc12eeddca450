/*
 * Wraps XRefreshView with preset behaviour and one-call helpers that install this package's header
 * and footer views. initView turns pull-up loading on and automatic loading off. Callers then pick
 * RefreshViewHeader or the placeholder header and footer, and switch refreshing and loading on or
 * off together or separately.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.andview.refreshview.XRefreshView;

public class PullRefreshView extends XRefreshView {

    public Context context;

    public PullRefreshView(Context context) {
        super(context);
        initView(context);
    }

    public PullRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        this.context = context;
        setPullLoadEnable(true);
        setPinnedTime(1000);
        setAutoLoadMore(false);
    }

    /**
     * Ends both a pull-down refresh and a pull-up load, whichever is running.
     */
    public void stopAll() {
        stopRefresh();
        stopLoadMore();
    }

    public void setHeaderView() {
        RefreshViewHeader refreshViewHeader = new RefreshViewHeader(context, true);
        setCustomHeaderView(refreshViewHeader); // 此处传入的refreshViewHeader由用户自定义
    }

    /**
     * Keeps loading and footer movement in step, so with loading off the footer also stays put.
     */
    public void setPullLoad(boolean is) {
        setPullLoadEnable(is);
        setMoveFootWhenDisablePullLoadMore(is);
    }

    public void setPullRefresh(boolean is) {
        setPullRefreshEnable(is);
    }

    public void setPullNoneFooterView() {
        setCustomFooterView(new PullNoneFooterView(context));
        setLoadComplete(true);
    }

    public void setPullNoneView() {
        setCustomHeaderView(new PullNoneHeaderView(context));
        setCustomFooterView(new PullNoneFooterView(context));
        setLoadComplete(true);
    }

    public void setPullLoadAndRefresh(boolean is) {
        setPullRefreshEnable(is);
        setPullLoad(is);
    }

}
