/*
 * Draws concentric ripples at the view centre: each index of the parallel alphas and radii lists
 * is one ring, drawn with radius radius + 50 at that alpha. While animating, every frame fades and
 * grows each ring by one step, periodically adds a new ring and drops the oldest. onDraw always
 * ends with invalidate, so the view redraws continuously even when not animating. startAnimation
 * only sets the flag that the next frame reads.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import yep.panel.solaire.R;

import java.util.ArrayList;
import java.util.List;

public class CorrugationView extends View {
    public Paint paint;
    public int  maxAlpha = 255;
    public boolean animating = false;
    /**
     * Both lists hold decimal strings and always have equal length. init seeds them with one ring
     * at alpha 255 and radius 0.
     */
    public List<String> alphas = new ArrayList<>();
    public List<String> radii = new ArrayList<>();

    public CorrugationView(Context context) {
        this(context, null);
    }

    public CorrugationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();

        TypedArray tarr = context.obtainStyledAttributes(attrs, R.styleable.CorrugationView);
        int cor = tarr.getColor(R.styleable.CorrugationView_corrugation_color, ContextCompat.getColor(context, R.color.color_blue));
        paint.setColor(cor);

        boolean animOnStart = tarr.getBoolean(R.styleable.CorrugationView_corrugation_auto_start, false);
        if(animOnStart) startAnimation();
    }

    public final void init() {
        paint = new Paint();
        alphas.add("255");
        radii.add("0");
        setBackgroundColor(Color.TRANSPARENT);
    }

    public void startAnimation() {
        animating = true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int i = 0; i < alphas.size(); i++) {
            int alpha = Integer.parseInt(alphas.get(i));
            int radius = Integer.parseInt(radii.get(i));

            paint.setAlpha(alpha);
            canvas.drawCircle(
                    getWidth() / 2,
                    getHeight() / 2,
                    radius + 50,
                    paint
            );

            if(animating) {
                if(alpha > 0 ) {
                    // A ring stops changing once its alpha reaches 0 or its radius reaches
                    // maxAlpha (255). Since a ring starts at 255 and 0 and both values move by one
                    // per frame, both limits are hit on the same frame.
                    if (radius < maxAlpha) {
                        alphas.set(i, (alpha - 1) + "");
                        radii.set(i, (radius + 1) + "");
                    }
                }
            }

        }

        if(animating) {
            // A new ring starts when the newest ring's radius reaches maxAlpha / 5 = 51, which is
            // every 51 frames.
            if(Integer.parseInt(radii.get(radii.size() - 1)) == maxAlpha / 5) {
                alphas.add("255");
                radii.add("0");
            }
        }

        if(animating) {
            // When the list reaches ten rings the oldest is removed, so at most nine remain after
            // each frame.
            if (radii.size() == 10) {
                radii.remove(0);
                alphas.remove(0);
            }
        }

        invalidate();
    }
}
