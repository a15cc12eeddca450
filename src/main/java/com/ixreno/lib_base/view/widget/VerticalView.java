/*
 * Draws two bitmaps from XML attributes in the same bounds: the first is scaled over the whole
 * view, and the second is drawn over it as a fill rising from the bottom. computeRects turns
 * percent into a destination rect and a matching source slice of the second bitmap. animateTo
 * drives percent through a ValueAnimator that calls computeRects on each frame.
 */
package com.ixreno.lib_base.view.widget;

import android.animation.ValueAnimator;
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
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;

import yep.panel.solaire.R;

public class VerticalView extends View {
    public Paint paint;

    public Bitmap bitmapTop;
    public Bitmap bitmapBottom;

    public RectF dstTopRect;
    public RectF dstBottomRect;

    public Rect srcTopRect;
    public Rect srcBottomRect;

    public float percent = 0;
    public float offset = 0;

    public int width;
    public int height;

    public VerticalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalView);
        Drawable drawable1 = a.getDrawable(R.styleable.VerticalView_vertical_src_1);
        Drawable drawable2 = a.getDrawable(R.styleable.VerticalView_vertical_src_2);
        percent = a.getInt(R.styleable.VerticalView_vertical_per, 0);
        // Both drawables must be BitmapDrawable, or the cast throws ClassCastException.
        if (drawable1 != null) {
            bitmapTop = ((BitmapDrawable) drawable1).getBitmap();
            srcTopRect = new Rect(0, 0, bitmapTop.getWidth(), bitmapTop.getHeight());
        }
        if (drawable2 != null) {
            bitmapBottom = ((BitmapDrawable) drawable2).getBitmap();
            srcBottomRect = new Rect(0, 0, bitmapBottom.getWidth(), bitmapBottom.getHeight());
        }
    }

    /**
     * Expects the second bitmap to be set, since its height is read without a check. With offset
     * 0, view height 300, bitmap height 100 and percent 40, per is 0.6, so the view rect starts at
     * y=180 and the source slice at row 60, drawing the bitmap's lower 40% into the view's lower
     * 40%.
     */
    public final void computeRects() {
        float perTemp = percent > 100f ? 100f : percent;
        if (perTemp != 100f) {
            perTemp = perTemp * (1 - offset * 2);
        }
        float per = 1 - perTemp / 100;
        float top = per * height - height * offset;
        int srcTop = (int) (per * bitmapBottom.getHeight() - offset * bitmapBottom.getHeight());
        // At zero percent both rects collapse to zero height at the bottom edge.
        if (perTemp == 0) {
            top = height;
            srcTop = bitmapBottom.getHeight();
        }
        dstBottomRect = new RectF(0, top, width, height);
        srcBottomRect = new Rect(0, srcTop, bitmapBottom.getWidth(), bitmapBottom.getHeight());

        invalidate();
    }

    /**
     * The target is clamped to 0..100; the overshoot interpolator can carry intermediate values
     * past 100, which computeRects caps.
     */
    public void animateTo(float percent) {
        if (percent < 0) {
            percent = 0;
        }
        if (percent > 100) {
            percent = 100;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(this.percent, percent);
        animator.setDuration(1000);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                VerticalView.this.percent = (Float) animation.getAnimatedValue();
                computeRects();
            }
        });
        animator.start();
        // Stores the target at once; the update listener keeps overwriting percent on later frames
        // until the animation ends at this value.
        this.percent = percent;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (bitmapTop != null) {
            canvas.drawBitmap(bitmapTop, srcTopRect, dstTopRect, paint);
        }
        if (bitmapBottom != null) {
            canvas.drawBitmap(bitmapBottom, srcBottomRect, dstBottomRect, paint);
        }
    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Both destination rects start as the full view; computeRects then narrows the bottom one.
        dstTopRect = new RectF(0, 0, w, h);
        dstBottomRect = new RectF(0, 0, w, h);
        computeRects();
    }
}
