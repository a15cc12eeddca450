/*
 * Fills a bottom-anchored rectangle in one color, with its height following percent and
 * recalculated from the view size in onSizeChanged.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import yep.panel.solaire.R;

public class VerticalColorView extends View {
    public Paint paint;
    public int color;

    public RectF rect;

    public float percent = 0;
    public float inset = 0;

    public int width;
    public int height;

    public VerticalColorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalColorView);
        color = a.getColor(R.styleable.VerticalColorView_vertical_color, ContextCompat.getColor(getContext(), R.color.color_text_fff));
        percent = a.getInt(R.styleable.VerticalColorView_vertical_color_per, 0);
        initPaint();
    }

    /**
     * Caps percent at 100 and, below 100, scales it by 1 - 2*inset before placing the top edge;
     * for height 200, inset 0.1 and percent 50 it gives perTemp 40, per 0.6 and top 0.6*200 - 20 =
     * 100. At 100 the top becomes -height*inset, and at 0 the rect is empty at the bottom edge.
     */
    public final void updateRect() {
        float perTemp = percent > 100f ? 100f : percent;
        if (perTemp != 100f) {
            perTemp = perTemp * (1 - inset * 2);
        }
        float per = 1 - perTemp / 100;
        float top = per * height - height * inset;
        if (perTemp == 0) {
            top = height;
        }
        rect = new RectF(0, top, width, height);
        invalidate();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(color);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        canvas.drawRect(rect, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Replaced at once by updateRect, which needs width and height set first.
        rect = new RectF(0, 0, w, h);
        updateRect();
    }
}
