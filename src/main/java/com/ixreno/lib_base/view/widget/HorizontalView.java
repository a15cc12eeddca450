/*
 * Overlays two bitmaps in one view. The first is stretched over the whole view, and the second is
 * drawn over it, cut to a left-hand fraction set by horizontal_per. onSizeChanged records the
 * size, resets both target rectangles and calls updateClip, which computes the cropped source and
 * target rectangles for the second bitmap. draw then paints both bitmaps using those precomputed
 * rectangles.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import yep.panel.solaire.R;

public class HorizontalView extends View {
    public Paint paint;
    public Bitmap bitmap1;
    public Bitmap bitmap2;
    public RectF destRect1;
    public RectF destRect2;
    public Rect srcRect1;
    public Rect srcRect2;
    public float percent = 0;
    public float offset = 0.0f;
    public int viewWidth;
    public int viewHeight;

    public HorizontalView(Context context) {
        this(context, null);
    }

    public HorizontalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initPaint();

        TypedArray tarr = context.obtainStyledAttributes(attrs, R.styleable.HorizontalView);
        Drawable src1 = tarr.getDrawable(R.styleable.HorizontalView_horizontal_src_1);
        Drawable src2 = tarr.getDrawable(R.styleable.HorizontalView_horizontal_src_2);
        percent = tarr.getInt(R.styleable.HorizontalView_horizontal_per, 0);

        if(src1 != null) {
            // The cast requires each drawable attribute to be a bitmap image.
            this.bitmap1 = ((BitmapDrawable) src1).getBitmap();
            srcRect1 = new Rect(0, 0, bitmap1.getWidth(), bitmap1.getHeight());
        }

        if(src2 != null) {
            this.bitmap2 = ((BitmapDrawable) src2).getBitmap();
            srcRect2 = new Rect(0, 0, bitmap2.getWidth(), bitmap2.getHeight());
        }
    }

    public final void updateClip() {
        // the second image is optional; without it there is nothing to clip
        if (bitmap2 == null) {
            invalidate();
            return;
        }

        // percent is read as 0 to 100, and any value of 100 or more clamps to a full ratio of 1.
        float ratio = 100 > percent ? percent / 100.0f : 100 / 100.0f;

        // Both right edges also shrink by offset taken as a fraction of the width. Example with
        // offset 0: percent 40, a 500 px view and a 200 px bitmap give a destination edge of 200
        // px and a source edge of 80 px, so the visible part keeps the same 2.5x scale.
        float destRight = viewWidth * ratio - offset * viewWidth;
        float srcRight = ratio * bitmap2.getWidth() - offset * bitmap2.getWidth();

        destRect2 = new RectF(0, 0, destRight, viewHeight);
        srcRect2 = new Rect(0, 0, (int) srcRight, bitmap2.getHeight());

        invalidate();
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if(bitmap1 != null) canvas.drawBitmap(bitmap1, srcRect1, destRect1, paint);
        if(bitmap2 != null) canvas.drawBitmap(bitmap2, srcRect2, destRect2, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        destRect1 = new RectF(0, 0, w, h);
        destRect2 = new RectF(0, 0, w, h);

        updateClip();
    }
}
