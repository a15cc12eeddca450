package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the index and single-battery screens; pages are switched by code.
 */
public class CustomViewPager extends ViewPager {

    /**
     * Both constructors only pass through to ViewPager and add nothing.
     */
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
