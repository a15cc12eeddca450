/*
 * Draws two bitmaps over the same area, with the second laid over the first across only a
 * percentage of the width. onSizeChanged turns progress into matching source and target widths,
 * and onDraw paints the whole first bitmap and then the cropped second.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class TempView extends View {
    public int viewWidth;
    public int viewHeight;

    public Paint paint;
    public Bitmap firstBitmap;
    public Bitmap secondBitmap;

    /**
     * Percentage from 0 to 100; it takes effect only at the next size change.
     */
    public float progress = 0.0F;
    public float progressStart = 0.0F;
    public float progressEnd = 0.0F;

    public Rect firstSrcRect;
    public Rect secondSrcRect;
    public RectF firstDestRect;
    public RectF secondDestRect;

    public TempView(Context context) {
        this(context, null);
    }

    public TempView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 第一张图片
        canvas.drawBitmap(firstBitmap, firstSrcRect, firstDestRect, paint);
        // 第二张图片
        canvas.drawBitmap(secondBitmap, secondSrcRect, secondDestRect, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;
        firstDestRect = new RectF(0, 0, viewWidth, viewHeight);
        // Both bitmaps must be set before the first layout, since their sizes are read here.
        firstSrcRect = new Rect(0, 0, firstBitmap.getWidth(), firstBitmap.getHeight());
        // Both rectangles scale by progress, so the second image keeps the first one's scale: with
        // progress 40, a 200 px view and a 500 px bitmap, its left 200 px fill the left 80 px.
        secondDestRect = new RectF(0, 0, (int) (viewWidth * progress / 100.0F), viewHeight);
        secondSrcRect = new Rect(0, 0, (int) (secondBitmap.getWidth() * progress / 100.0F), secondBitmap.getHeight());
    }
}
