/*
 * Draws a vertical gauge: a full background image, a scale image cropped so that only the lower
 * share matching percentage shows, a pointer bar at the crop edge and a centred text label near
 * it. The constructor loads the bitmaps, paints and pointer size once. onSizeChanged records the
 * view size, centres the pointer and label horizontally, then calls updateLayout to set their
 * vertical positions and request a redraw. draw uses the destination rects that onSizeChanged
 * creates.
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

public class VoltageView extends View {


    public Paint bitmapPaint, textPaint;

    public Bitmap backgroundBitmap, pointerBitmap, scaleBitmap;
    public Rect backgroundSrcRect, pointerSrcRect, scaleSrcRect;
    public RectF backgroundDstRect, pointerDstRect, scaleDstRect;

    public int viewWidth;
    public int viewHeight;
    public int pointerWidth;
    public int pointerHeight;
    public int pointerY = 0;
    public int pointerX;
    public int textX;
    public int textY;

    public String text = "--V";

    /**
     * Only updateLayout reads this, so after changing it call updateLayout to move the scale and
     * pointer.
     */
    public float percentage = 0;

    public VoltageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initResources();
    }

    // Crops the scale to the fill level and places the pointer and label at its top edge
    public final void updateLayout() {
        float level = percentage;
        if (level > 100) level = 100;
        // Values above 100 are clamped to a full scale. For example, 25 gives 0.75, so on a 400 px
        // view the scale is drawn from y 300 to 400, and the source crop also starts at 75% of the
        // bitmap height, so the image is not stretched.
        float scale = 1 - level / 100;
        scaleDstRect = new RectF(0, viewHeight * scale, viewWidth, viewHeight);
        scaleSrcRect =
                new Rect(0, (int) (scaleBitmap.getHeight() * scale), scaleBitmap.getWidth(), scaleBitmap.getHeight());
        pointerY = (int) (viewHeight * scale);
        textY = (int) (viewHeight * scale) - pointerHeight;
        // At level 0 the pointer would start at the bottom edge and fall outside the view, so it
        // is pinned inside and the label is raised by one extra pointer height.
        if ((pointerY + pointerHeight) > viewHeight) {
            pointerY = viewHeight - pointerHeight;
            textY = (int) (viewHeight * scale) - pointerHeight * 2;
        }
        // Near the top the label would be cut off above the view, so it is moved below the pointer
        // instead.
        if (level > 90) {
            textY = (int) (viewHeight * scale) + pointerHeight * 4;
        }

        // pointerX comes from onSizeChanged, which centres the bar horizontally.
        pointerDstRect = new RectF(pointerX + 0, pointerY + 0, pointerX + pointerWidth, pointerY + pointerHeight);
        invalidate();
    }

    public final void initResources() {
        bitmapPaint = new Paint();
        bitmapPaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_cell_protect));
        textPaint.setTextSize(AutoSizeUtils.dpToPx(getContext(), 18));

        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_detail_voltage_1);
        scaleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_detail_voltage_2);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_detail_voltage_pointer);

        backgroundSrcRect = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        scaleSrcRect = new Rect(0, 0, scaleBitmap.getWidth(), scaleBitmap.getHeight());
        pointerSrcRect = new Rect(0, 0, pointerBitmap.getWidth(), pointerBitmap.getHeight());

        // The pointer's drawn size is fixed in dp, and its source rect covers the whole bitmap, so
        // the image is scaled to 61 by 6 dp.
        pointerWidth = (int) AutoSizeUtils.dpToPx(getContext(), 61);
        pointerHeight = (int) AutoSizeUtils.dpToPx(getContext(), 6);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The order matters: the cropped scale covers the background, then the pointer and label
        // are drawn on top.
        canvas.drawBitmap(backgroundBitmap, backgroundSrcRect, backgroundDstRect, bitmapPaint);

        canvas.drawBitmap(scaleBitmap, scaleSrcRect, scaleDstRect, bitmapPaint);

        canvas.drawBitmap(pointerBitmap, pointerSrcRect, pointerDstRect, bitmapPaint);

        canvas.drawText(text, textX, textY, textPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.viewWidth = w;
        this.viewHeight = h;
        backgroundDstRect = new RectF(0f, 0f, viewWidth, viewHeight);
        scaleDstRect = new RectF(0f, 0f, viewWidth, viewHeight);
        pointerDstRect = new RectF(0f, 0f, pointerWidth, pointerHeight);

        pointerX = (viewWidth - pointerWidth) / 2;
        textX = viewWidth / 2;
        textY = viewHeight / 2;

        updateLayout();
    }

    public void setData(String value) {
        // This does not invalidate the view, so the new label shows on the next redraw.
        text = value + "V";
    }
}
