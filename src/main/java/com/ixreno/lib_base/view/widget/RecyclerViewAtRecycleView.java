package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView for a list inside a row of another list: it measures to the height of all its
 * items, so it never scrolls itself and the outer list scrolls instead.
 */
public class RecyclerViewAtRecycleView extends RecyclerView {

    public RecyclerViewAtRecycleView(Context context) {
        super(context);
    }

    public RecyclerViewAtRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is ignored. AT_MOST with 536870911 lets it grow to its full
        // content height. The shift keeps the size clear of the two top bits, which hold the
        // MeasureSpec mode.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
