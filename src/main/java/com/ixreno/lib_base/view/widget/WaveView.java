/*
 * Animated liquid-fill view: two copies of one precomputed sine period are shifted at different
 * speeds and drawn as vertical lines from the wave surface to the bottom, clipped to a rounded
 * rectangle. onSizeChanged builds the sine table, arrays, clip path and speeds from the size.
 * onDraw rotates the copies, draws them at a height set by progress, advances the offsets and
 * requests the next frame, so the animation keeps running while waveHeight is positive.
 */
package com.ixreno.lib_base.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.LogUtil;

import yep.panel.solaire.R;

/**
 * 水波纹
 */
public class WaveView extends View {

    /**
     * 波纹颜色
     **/
    public int waveColor;
    /**
     * 最大进度
     */
    public int maxProgress = 100;
    /**
     * 当前进度
     */
    public int progress = 100;
    /**
     * 视图宽度
     **/
    public int waveCount;
    /**
     * 视图高度
     **/
    public int viewHeight;
    /**
     * 波峰高度
     */
    public float waveHeight;

    /**
     * 由sin函数算出的波的基准Y轴
     **/
    public float[] baseWave;
    /**
     * 两条波的Y轴
     **/
    public float[] waveA, waveB;

    /**
     * 绘制波的画笔
     **/
    public Paint paint;
    /**
     * 绘制类
     **/
    public DrawFilter drawFilter;
    /**
     * Rounded clip outline, filled in onSizeChanged from cornerRadii.
     */
    public Path wavePath;

    /**
     * 波移动的距离
     **/
    public int offsetA, offsetB;

    /**
     * 波速
     **/
    public int speedA;
    public int speedB;

    /**
     * Frame counter and timestamps, used only for the slow-frame log in onDraw.
     */
    public int frameCount = 0;
    public long frameStartTime = 0, frameEndTime = 0;
    public Context context;
    //圆角
    public float[] cornerRadii = { 10, 10, 10, 10, 10, 10, 10, 10 };


    public WaveView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * The result is truncated to an int.
     */
    public final int dpToPx(Context context, float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WaveProgressView);
        // 获取自定义属性和默认值
        waveColor = a.getColor(R.styleable.WaveProgressView_wave_color, 0xC815BC83);
        paint = new Paint();
        paint.setAntiAlias(true); //抗锯齿
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(waveColor);
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Progress defaults to 30 and waveHeight to 50 pixels when the attributes are missing.
        int initProgress = a.getInt(R.styleable.WaveProgressView_progress, 30);
        waveHeight = a.getDimension(R.styleable.WaveProgressView_wave_height, 50);
        setProgress(initProgress);
        wavePath = new Path();
        a.recycle();
    }

    /**
     * Rotates baseWave left by each offset into waveA and waveB; with width 4 and offset 1,
     * [b0,b1,b2,b3] becomes [b1,b2,b3,b0]. An offset equal to the length makes the first copy
     * empty and the second copy the whole table.
     */
    public final void updateWaves() {
        System.arraycopy(baseWave, offsetA, waveA, 0, baseWave.length - offsetA);
        System.arraycopy(baseWave, 0, waveA, baseWave.length -
                offsetA, offsetA);

        System.arraycopy(baseWave, offsetB, waveB, 0, baseWave.length - offsetB);
        System.arraycopy(baseWave, 0, waveB, baseWave.length - offsetB, offsetB);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        frameCount++;
        frameStartTime = System.currentTimeMillis();
        canvas.setDrawFilter(drawFilter);
        canvas.save();
        canvas.clipPath(wavePath);
        updateWaves();
        // The water line rises with progress over height minus 2; for height 300 and progress 30
        // of 100, baseY is 300 - 0.3*298 = 210.6.
        float baseY = viewHeight - ((float) progress / maxProgress) * (viewHeight -
                2);
        //绘制波浪
        for (int i = 0; i < waveCount; i++) {
            // Wave values lie between -2*waveHeight and 0, so each line starts between baseY and
            // baseY + 2*waveHeight and runs to the bottom.
            canvas.drawLine(i, baseY - waveA[i], i, viewHeight, paint);
            canvas.drawLine(i, baseY - waveB[i], i, viewHeight, paint);
        }
        canvas.restore();
        offsetA += speedA;
        offsetB += speedB;
        // The resets keep the offsets usable as array positions in updateWaves on the next frame.
        if (offsetA >= waveCount) {
            offsetA = 0;
        }
        if (offsetB > waveCount) {
            offsetB = 0;
        }
        // Each frame schedules the next one while waveHeight is positive.
        if (waveHeight > 0) {
            postInvalidate();
        }

        frameEndTime = System.currentTimeMillis();
        long diff = frameEndTime - frameStartTime;
        if (diff > 100) {
            LogUtil.debug(frameCount + "--end--->" + frameEndTime + "--->" + diff);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        waveCount = w;
        viewHeight = h;
        offsetA = 0;
        offsetB = 0;
        baseWave = new float[w];
        waveA = new float[w];
        waveB = new float[w];
        // One full sine period spans the width, so the rotated waves join without a step at the
        // wrap point.
        float wx = (float) (2 * Math.PI / w);
        for (int i = 0; i < waveCount; i++) {
            baseWave[i] = (float) (waveHeight * Math.sin(i * wx) - waveHeight);
        }
        wavePath.addRoundRect(new RectF(0, 0, waveCount, viewHeight), cornerRadii, Path.Direction.CW);
        // Integer arithmetic: at width 660 px and density 2, speedA is 660*8/660 = 8 px and speedB
        // 4 px per frame; narrow views can round a speed down to 0, which stops that wave.
        speedA = waveCount * dpToPx(this.context, 4) / dpToPx(this.context, 330);
        speedB = waveCount * dpToPx(this.context, 2) / dpToPx(this.context, 330);
    }

    @SuppressLint("DefaultLocale")
    public void setProgress(int progress) {
        this.progress = progress;
        postInvalidate();
    }

    @SuppressLint("DefaultLocale")
    public void setWaveHeight(int height) {
        this.waveHeight = height;
        postInvalidate();
    }

    /**
     * No invalidate here; the new color shows on the next drawn frame.
     */
    public void setWavePaintColor(int color) {
        this.waveColor = color;
        paint.setColor(color);
    }
}
