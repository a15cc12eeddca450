/*
 * Wraps AAChartView so that it never intercepts touch events, which leaves each gesture to the
 * child views. It also adds a lazy cache that maps view ids to their findViewById results.
 */
package com.priletro.lib_chart_kotlin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.aachartmodel.aainfographics.aachartcreator.AAChartView;

import java.util.HashMap;

public final class MyAAChartView extends AAChartView {
    public HashMap findViewCache;

    /**
     * Creates the map on first use. A miss calls findViewById and stores the result, even a null
     * one, so a null entry is looked up again on the next call.
     */
    public View _$_findCachedViewById(int id) {
        if (this.findViewCache == null) {
            this.findViewCache = new HashMap();
        }

        View view = (View)this.findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.findViewCache.put(id, view);
        }

        return view;
    }

    /**
     * Empties the cache but keeps the map, so the next lookup searches the view tree again.
     */
    public void _$_clearFindViewByIdCache() {
        if (this.findViewCache != null) {
            this.findViewCache.clear();
        }

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    public MyAAChartView(Context context) {
        this(context, null, 0);
    }

    public MyAAChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyAAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
