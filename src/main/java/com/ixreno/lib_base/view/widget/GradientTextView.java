/*
 * Text view that paints its glyphs with a vertical linear gradient, from start_color at the top to
 * end_color at the bottom. Both colours default to the same colour resource.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import yep.panel.solaire.R;

/**
 * 渐变色TextView
 */

public class GradientTextView extends androidx.appcompat.widget.AppCompatTextView {

    public int startColor;
    public int endColor;

    public GradientTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        TypedArray tarr = context.obtainStyledAttributes(attrs, R.styleable.GradientTextView);
        this.startColor = tarr.getColor(R.styleable.GradientTextView_start_color, ContextCompat.getColor(getContext(), R.color.color_text_fff));
        this.endColor = tarr.getColor(R.styleable.GradientTextView_end_color, ContextCompat.getColor(getContext(), R.color.color_text_fff));
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The shader spans from 0 to the current height, so it is rebuilt only when layout reports
        // a change. CLAMP extends the edge colours beyond that range.
        if(changed) {
            getPaint().setShader(new LinearGradient(0,0,0,getHeight(),startColor, endColor,Shader.TileMode.CLAMP));
        }
    }
}
