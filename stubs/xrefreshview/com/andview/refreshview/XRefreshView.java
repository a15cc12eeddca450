// Stand-in for XRefreshView (com.huxq17.xrefreshview), which no registry here serves: a plain
// pull-to-refresh container written from the app's calls. Its first child is the content; pulling
// the content down past the header's height (or 60 dp without a header) and releasing starts a
// refresh and calls the listener; stopRefresh shows the finished header for the pinned time and
// slides back. Load-more is not simulated: the app's only footer is an empty one marked complete.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.andview.refreshview.callback.IFooterCallBack;
import com.andview.refreshview.callback.IHeaderCallBack;

public class XRefreshView extends FrameLayout {
    private View content;
    private View header;
    private IFooterCallBack footer;
    private SimpleXRefreshListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean ready;
    private int pinnedTime;
    private long lastRefreshTime;
    private float downY;
    private float offset;
    private final int touchSlop;
    private final Runnable slideBack = () -> {
        setOffset(0);
        if (header != null) ((IHeaderCallBack) header).onStateNormal();
    };

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        content = getChildAt(0);
    }

    /** The header must implement IHeaderCallBack; it sits above the top edge until pulled in. */
    public void setCustomHeaderView(View view) {
        if (header != null) removeView(header);
        header = view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The footer must implement IFooterCallBack; it sits at the bottom edge. */
    public void setCustomFooterView(View view) {
        footer = (IFooterCallBack) view;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        footer.show(pullLoadEnable);
    }

    public void setXRefreshViewListener(SimpleXRefreshListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (footer != null) footer.show(enable);
    }

    /** How long the finished header stays before sliding back, in ms. */
    public void setPinnedTime(int pinnedTime) {
        this.pinnedTime = pinnedTime;
    }

    /** Load-more is not simulated, so there is no automatic load to switch. */
    public void setAutoLoadMore(boolean autoLoadMore) {
    }

    /** Load-more is not simulated, so the footer never moves. */
    public void setMoveFootWhenDisablePullLoadMore(boolean move) {
    }

    public void setLoadComplete(boolean complete) {
        if (complete && footer != null) footer.onStateComplete();
    }

    /** Shows the refreshing header, as a pull would, without calling the listener. */
    public void startRefresh() {
        if (refreshing) return;
        removeCallbacks(slideBack);
        // Unlike this stub, the library's startRefresh also calls the listener's onRefresh(false).
        refreshing = true;
        setOffset(headerHeight());
        if (header != null) ((IHeaderCallBack) header).onStateRefreshing();
    }

    public void stopRefresh() {
        if (!refreshing) return;
        refreshing = false;
        lastRefreshTime = System.currentTimeMillis();
        if (header != null) ((IHeaderCallBack) header).onStateFinish(true);
        postDelayed(slideBack, pinnedTime);
    }

    /** Load-more never starts here, so there is nothing to stop. */
    public void stopLoadMore() {
    }

    private int headerHeight() {
        int height = header == null ? 0 : ((IHeaderCallBack) header).getHeaderHeight();
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void setOffset(float offset) {
        this.offset = offset;
        if (content != null) content.setTranslationY(offset);
        if (header != null) header.setTranslationY(offset - header.getMeasuredHeight());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        setOffset(offset);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullRefreshEnable && !refreshing
                && ev.getY() - downY > touchSlop && (content == null || !content.canScrollVertically(-1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!pullRefreshEnable || refreshing) return false;
        IHeaderCallBack callBack = (IHeaderCallBack) header;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The content follows the finger at half its speed.
                float pulled = Math.max(0, (ev.getY() - downY) / 2);
                if (offset == 0 && pulled > 0 && callBack != null && lastRefreshTime > 0) {
                    callBack.setRefreshTime(lastRefreshTime);
                }
                setOffset(pulled);
                boolean past = pulled >= headerHeight();
                if (callBack != null) {
                    callBack.onHeaderMove(pulled / headerHeight(), (int) pulled, 0);
                    if (past && !ready) callBack.onStateReady();
                    if (!past && ready) callBack.onStateNormal();
                }
                ready = past;
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (ready) {
                    ready = false;
                    startRefresh();
                    if (listener != null) listener.onRefresh(true);
                } else {
                    setOffset(0);
                }
                return true;
            default:
                return true;
        }
    }

    /** Listener with empty defaults; the app overrides onRefresh. */
    public static class SimpleXRefreshListener {
        /** isPullDown is true when the user pulled the header down. */
        public void onRefresh(boolean isPullDown) {
        }
    }
}
