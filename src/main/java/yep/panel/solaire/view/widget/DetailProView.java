/*
 * Draws three concentric arcs in the three color_pro colours, each starting at the top of the view
 * and sweeping by its own angle. onSizeChanged sizes the rings from the width. startAnimation
 * animates each angle toward a new target, and every animation frame stores the angle and calls
 * invalidate so onDraw repaints with it. The angles persist between calls, so each new animation
 * starts from wherever its ring currently is.
 */
package yep.panel.solaire.view.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.AutoSizeUtils;

import yep.panel.solaire.R;

public class DetailProView extends View {

    public Context context;

    public Paint paint;

    public RectF outerRect;
    public RectF middleRect;
    public RectF innerRect;

    public int firstColor;
    public int secondColor;
    public int thirdColor;

    /**
     * Starting sweeps in degrees, shown until the first startAnimation; afterwards each is
     * overwritten frame by frame by its animator.
     */
    public float progressAngle1 = 100;
    public float progressAngle2 = 200;
    public float progressAngle3 = 330;

    public DetailProView(Context context) {
        this(context, null);
    }

    public DetailProView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    /**
     * Each progress value is treated as a percentage: multiplied by 3.6 into degrees (50 gives
     * 180, 100 gives 360) and capped at 360. Values below zero are not capped and give a negative
     * sweep. The three animators run independently for one second with an overshoot curve, which
     * can carry a ring briefly past its target, even past 360, before it settles.
     */
    public void startAnimation(float progress1, float progress2, float progress3) {
        float end1 = progress1 * 3.6f;
        if (end1 > 360) end1 = 360;
        ValueAnimator animator = ValueAnimator.ofFloat(progressAngle1, end1);
        animator.setDuration(1000);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressAngle1 = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();

        end1 = progress2 * 3.6f;
        if (end1 > 360) end1 = 360;
        animator = ValueAnimator.ofFloat(progressAngle2, end1);
        animator.setDuration(1000);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressAngle2 = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();

        end1 = progress3 * 3.6f;
        if (end1 > 360) end1 = 360;
        animator = ValueAnimator.ofFloat(progressAngle3, end1);
        animator.setDuration(1000);
        animator.setInterpolator(new OvershootInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progressAngle3 = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();

    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // All three rings share this one Paint; onDraw changes only its colour between arcs.
        paint.setStrokeWidth(AutoSizeUtils.dpToPx(getContext(), 14));
        firstColor = ContextCompat.getColor(context, R.color.color_pro_1);
        secondColor = ContextCompat.getColor(context, R.color.color_pro_2);
        thirdColor = ContextCompat.getColor(context, R.color.color_pro_3);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(firstColor);
        // On Android's canvas, -90 degrees is 12 o'clock and a positive sweep runs clockwise.
        canvas.drawArc(outerRect, -90, progressAngle1, false, paint);
        paint.setColor(secondColor);
        canvas.drawArc(middleRect, -90, progressAngle2, false, paint);
        paint.setColor(thirdColor);
        canvas.drawArc(innerRect, -90, progressAngle3, false, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The rects are built from the width only, so the rings are circles, separated by insets
        // of 2%, 6% and 10%. For w = 500, the outer ring spans 10–490, the middle 30–470 and the
        // inner 50–450.
        final float left = w * 0.02f;
        float left2 = w * 0.06f;
        float left3 = w * 0.1f;
        outerRect = new RectF(left, left, w - left, w - left);
        middleRect = new RectF(left2, left2, w - left2, w - left2);
        innerRect = new RectF(left3, left3, w - left3, w - left3);
    }
}
