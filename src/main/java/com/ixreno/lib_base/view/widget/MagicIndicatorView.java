/*
 * Wraps a MagicIndicator tab strip. The caller sets colours, underline mode and offset, then calls
 * setData, which builds a CommonNavigator whose titles come from the string list and whose
 * underline follows the selected tab. When a ViewPager is given, tapping a title switches to its
 * page, and ViewPagerHelper.bind keeps the strip in step with paging. The styling fields are read
 * only inside the adapter callbacks that setData installs.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import yep.panel.solaire.R;
import app.util.AutoSizeUtils;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * Indicator view
 */

public class MagicIndicatorView extends RelativeLayout {

    public Context context;
    public MagicIndicator magicIndicator;
    public List<String> data;
    public ViewPager viewPager;
    /**
     * These colour fields hold resource ids, not colour values. They are resolved with
     * ContextCompat when the titles and the indicator are built.
     */
    public int normalColorId = R.color.color_text_fff;
    public int selectedColorId = R.color.color_text_blue;
    public int textSize = 30;
    public boolean textBold = false;
    /**
     * lineMode 0, 1 or 2 is passed straight to LinePagerIndicator.setMode. Only mode 0 also
     * applies xOffset, which is converted from dp.
     */
    public int lineMode = 1;
    public int xOffset = 0;

    public MagicIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public MagicIndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public final void init(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.magiv_indicator_view, this);
        magicIndicator = findViewById(R.id.magic_indicator);
    }

    public void setColorId(int nColorId, int sColorId  ) {
        this.normalColorId = nColorId;
        this.selectedColorId = sColorId;
    }

    public void setLineMode(int mode) {
        this.lineMode = mode;
    }

    public void setTextSizeAuto(int size) {
        this.textSize = size;
    }

    public void setxOffSet(int xOffSet) {
        this.xOffset = xOffSet;
    }

    public void setTextBold(boolean textBold) {
        this.textBold = textBold;
    }

    public void setData(ViewPager viewPager, List<String> data) {
        this.viewPager = viewPager;
        this.data = data;
        initIndicator();
    }

    /**
     * This overload keeps whatever viewPager was set earlier, which may be null. With no pager,
     * title clicks do nothing and the strip moves only through setCurrentItem.
     */
    public void setData(List<String> data) {
        this.data = data;
        initIndicator();
    }

    public void initIndicator() {
        // Every setData call builds a fresh navigator, which replaces the previous one on the
        // indicator.
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields zero tabs rather than an error.
                return data == null ? 0 : data.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                if(lineMode == 0) {
                    indicator.setMode(0);
                    indicator.setXOffset(AutoSizeUtils.dpToPx(MagicIndicatorView.this.context, xOffset));
                } else if (lineMode == 1) {
                    indicator.setMode(1);
                } else if (lineMode == 2){
                    indicator.setMode(2);
                }
                // The 5 dp line height, 28 dp line width and 4 dp corner radius are converted to
                // pixels with the view's own context, not the context passed into the callback.
                indicator.setLineHeight(AutoSizeUtils.dpToPx(MagicIndicatorView.this.context, 5));
                indicator.setLineWidth(AutoSizeUtils.dpToPx(MagicIndicatorView.this.context, 28));
                indicator.setRoundRadius(AutoSizeUtils.dpToPx(MagicIndicatorView.this.context, 4));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(1.2f));
                // The underline uses the selected text colour, so it matches the active title.
                indicator.setColors(ContextCompat.getColor(MagicIndicatorView.this.context, selectedColorId));

                return indicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                title.setNormalColor(ContextCompat.getColor(MagicIndicatorView.this.context, normalColorId));
                title.setSelectedColor(ContextCompat.getColor(MagicIndicatorView.this.context, selectedColorId));
                // index only runs from 0 to getCount() - 1, so data is non-null at this point.
                title.setText(data.get(index));
                title.setSingleLine(false);
                title.setGravity(Gravity.CENTER);
                // Title size is fixed at 30 in millimetre units (COMPLEX_UNIT_MM).
                title.setTextSize(TypedValue.COMPLEX_UNIT_MM, 30.0f);
                title.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is captured separately for each title, so a click selects that
                        // title's own page.
                        if(viewPager != null) {
                            viewPager.setCurrentItem(index);
                        }
                    }
                });

                return title;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Binding forwards page scroll and selection events from the pager to the strip, so the
        // underline tracks swipes.
        if(viewPager != null) ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void setCurrentItem(int position) {
        // This only moves the strip's selection; it does not change any ViewPager page.
        magicIndicator.onPageSelected(position);
    }

    public MagicIndicator getMagicIndicator() {
        return magicIndicator;
    }
}
