/*
 * Draws a filled, anti-aliased circle centred in the view, with a radius of half its width. The
 * colour comes from the point_color attribute and defaults to a colour resource. Both setters
 * change the colour and redraw the view.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import yep.panel.solaire.R;

public class CirclePointView extends View {

    public Context context;
    public Paint paint;
    public int pointColor;
    public int viewWidth;
    public int viewHeight;

    public CirclePointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray tarr = context.obtainStyledAttributes(attrs, R.styleable.CirclePointView);
        pointColor = tarr.getColor(R.styleable.CirclePointView_point_color, ContextCompat.getColor(context, R.color.color_text_333));

        initPaint(context);
    }

    public final void drawPoint(Canvas canvas) {
        paint.setColor(pointColor);
        // The radius is half the width whatever the height is, so in a 20x10 view the circle
        // (radius 10) runs past the top and bottom edges. The sizes come from onSizeChanged and
        // are 0 before the first layout.
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, viewWidth / 2, paint);
    }

    public final void initPaint(Context context) {
        this.context = context;

        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPoint(canvas);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
    }

    public void setPointColor(int pointColor) {
        this.pointColor = pointColor;
        invalidate();
    }

    /**
     * The resource is resolved with the context that initPaint stored.
     */
    public void setPointColorRes(int pointColorRes) {
        this.pointColor = ContextCompat.getColor(context, pointColorRes);
        invalidate();
    }
}
