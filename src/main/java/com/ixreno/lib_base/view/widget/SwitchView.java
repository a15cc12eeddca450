/*
 * A two-state switch drawn as one of two bitmaps stretched to fill the view. The constructor reads
 * the initial state and both images from XML attributes and falls back to bundled images.
 * onSizeChanged sets the target rectangle and onDraw picks a bitmap by checked. setChecked and
 * setImg change the state or the images and trigger a redraw.
 */
package com.ixreno.lib_base.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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

public class SwitchView extends View {
    public boolean checked;
    /**
     * Taken from offBitmap's size and used for both bitmaps, so the two should match: with a
     * 100x50 off image and a 200x100 on image, only the on image's top-left quarter is drawn.
     */
    public Rect srcRect;
    public RectF destRect; // RectF -> float
    public Paint paint;
    public Bitmap onBitmap;
    public Bitmap offBitmap;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        checked = false;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        checked = typedArray.getBoolean(R.styleable.SwitchView_switch_check, false);
        Drawable imgOff = typedArray.getDrawable(R.styleable.SwitchView_switch_check_off);
        Drawable imgOn = typedArray.getDrawable(R.styleable.SwitchView_switch_check_on);
        // A drawable attribute must be a BitmapDrawable; the cast throws ClassCastException for
        // other types such as vector or shape drawables.
        offBitmap = imgOff != null ? ((BitmapDrawable) imgOff).getBitmap() : BitmapFactory.decodeResource(this.getResources(), R.mipmap.img_off);
        onBitmap = imgOn != null ? ((BitmapDrawable) imgOn).getBitmap() : BitmapFactory.decodeResource(this.getResources(), R.mipmap.img_on);

        initPaint();
        invalidate(); // 刷新
    }

    public final void initPaint() {
        paint = new Paint();
        // 获取 Bitmap 的固有尺寸  从坐标0, 0到bitmap宽高
        srcRect = new Rect(0, 0, offBitmap.getWidth(), offBitmap.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 画布, 源区域-即srcRect, 是完整的bitmap区域, 需要在固定的dest区域绘制
        canvas.drawBitmap(checked ? onBitmap : offBitmap, srcRect, destRect, paint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // destRect stays null until the first size change, so drawing depends on layout having
        // run.
        destRect = new RectF(0, 0, w, h);
    }

    public void setChecked(boolean mChecked) {
        checked = mChecked;
        // onDraw()
        invalidate();
    }

    public void setImg(int off, int on) {
        onBitmap = BitmapFactory.decodeResource(this.getResources(), on);
        offBitmap = BitmapFactory.decodeResource(this.getResources(), off);
        srcRect = new Rect(0, 0, offBitmap.getWidth(), offBitmap.getHeight());
        invalidate();
    }
}
