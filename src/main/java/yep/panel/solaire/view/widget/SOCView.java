/*
 * Draws a fixed bitmap scaled to a square the width of the view, with a green stroked arc beneath
 * it. onSizeChanged computes both destination rectangles from the width. onDraw paints the arc
 * first and then the bitmap, so the bitmap covers the arc wherever they overlap.
 */
package yep.panel.solaire.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import app.util.AutoSizeUtils;

import yep.panel.solaire.R;

public class SOCView extends View {

    public Context context;

    public Paint fillPaint;
    public Paint arcPaint;

    public Bitmap icon;
    public Rect iconBounds;
    public RectF iconDest;

    public RectF arcRect;

    public final float startAngle = -90;
    /**
     * With the start at -90 (12 o'clock), a sweep of -90 runs counterclockwise, drawing the
     * quarter from the top to the left side; nothing in this class changes it.
     */
    public float sweepAngle = -90;

    public int width;
    public int height;

    public SOCView(Context context) {
        this(context, null);
    }

    public SOCView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initDrawing();
    }

    public final void initDrawing() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(AutoSizeUtils.dpToPx(getContext(), 14));
        arcPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_green));
        icon = BitmapFactory.decodeResource(getResources(), R.mipmap.img_detail_more_soc);
        // Source rectangle covering the whole decoded bitmap, so drawBitmap scales the full image
        // into iconDest.
        iconBounds = new Rect(0, 0, icon.getWidth(), icon.getHeight());
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, arcPaint);
        canvas.drawBitmap(icon, iconBounds, iconDest, fillPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        this.width = w;
        this.height = h;
        // Both rectangles use w for their height too. For w = 400, the icon fills 0–400 and the
        // arc spans 28–372.
        iconDest = new RectF(0, 0, w, w);
        float right = w * 0.93f;
        final float left = w * 0.07f;
        arcRect = new RectF(left, left, right, right);
    }
}
