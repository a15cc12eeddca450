/*
 * Draws a vertical current gauge from three bitmaps: a full background, a foreground cropped from
 * the top according to percent, and a pointer bar at the fill level, with the current text drawn
 * beside the pointer. initResources, run from the constructor, loads the bitmaps and paints.
 * onSizeChanged records the size and builds the destination rectangles, then updateLayout moves
 * the fill edge, pointer and text for the present percent. setData changes only the text, and
 * percent is read only by updateLayout.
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

public class CurrentView extends View {

    public Bitmap backgroundBitmap;
    public Bitmap foregroundBitmap;
    public Bitmap pointerBitmap;
    public Paint bitmapPaint;
    public Paint textPaint;
    public int pointerWidth;
    public int pointerHeight;
    public int viewWidth;
    public int viewHeight;
    public RectF backgroundRect;
    public RectF foregroundRect;
    public RectF pointerRect;
    public int pointerX;
    public int pointerY;
    public int textX;
    public int textY;
    public Rect backgroundSrcRect;
    public Rect foregroundSrcRect;
    public Rect pointerSrcRect;
    public String currentText;
    /**
     * Fill level in percent; updateLayout treats anything above 100 as 100.
     */
    public float percent;

    public CurrentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        percent = 0f;
        pointerY = 0;
        currentText = "--A";
        initResources();
    }

    /**
     * Relies on viewWidth and viewHeight from onSizeChanged; before that they are zero and every
     * rectangle collapses to the top edge.
     */
    public final void updateLayout() {
        float capped = percent > 100 ? 100 : percent;
        // per is the unfilled fraction from the top: at percent 30, per is 0.7, so on a 400 px
        // view the fill starts at y 280 and the foreground source is cropped to its bottom 30
        // percent, keeping the image unstretched.
        float per = 1f - capped / 100f;
        foregroundRect = new RectF(0, viewHeight * per, viewWidth, viewHeight);
        foregroundSrcRect = new Rect(0, (int) (foregroundBitmap.getHeight() * per), foregroundBitmap.getWidth(), foregroundBitmap.getHeight());

        pointerY = (int) (per * viewHeight);
        textY = (int) (per * viewHeight) - pointerHeight;
        // Near zero the pointer would hang past the bottom, so it is pinned to the bottom edge and
        // the text lifted by a second pointer height; at percent 0, 400 px high with a 6 px
        // pointer, pointerY goes from 400 to 394 and textY is 388.
        if (pointerY + pointerHeight > viewHeight) {
            pointerY = viewHeight - pointerHeight;
            textY = (int) (per * viewHeight) - pointerHeight * 2;
        }
        // Near the top, text above the pointer would be clipped, so the baseline moves four
        // pointer heights below the fill edge instead: at 95 percent on 400 px with a 6 px
        // pointer, textY is 20 + 24 = 44.
        if (capped > 90) {
            textY = (int) (per * viewHeight) + pointerHeight * 4;
        }
        pointerRect = new RectF(pointerX + 0, pointerY + 0, pointerX + pointerWidth, pointerY + pointerHeight);
        // Requests a redraw so draw uses the new rectangles.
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

        backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_detail_current_1);
        foregroundBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_detail_current_2);
        pointerBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.img_detail_current_pointer);

        backgroundSrcRect = new Rect(0, 0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        foregroundSrcRect = new Rect(0, 0, foregroundBitmap.getWidth(), foregroundBitmap.getHeight());
        pointerSrcRect = new Rect(0, 0, pointerBitmap.getWidth(), pointerBitmap.getHeight());

        // The pointer box is fixed in dp rather than taken from the pointer bitmap, so the bitmap
        // is scaled into a 61 by 6 dp area.
        pointerWidth = (int) AutoSizeUtils.dpToPx(getContext(), 61);
        pointerHeight = (int) AutoSizeUtils.dpToPx(getContext(), 6);
    }

    /**
     * The bitmaps are painted after super.draw, in the order background, cropped fill, pointer,
     * then text, so each later layer covers the earlier ones.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        canvas.drawBitmap(backgroundBitmap, backgroundSrcRect, backgroundRect, bitmapPaint);
        canvas.drawBitmap(foregroundBitmap, foregroundSrcRect, foregroundRect, bitmapPaint);
        canvas.drawBitmap(pointerBitmap, pointerSrcRect, pointerRect, bitmapPaint);
        canvas.drawText(currentText, textX, textY, textPaint);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = w;
        viewHeight = h;

        backgroundRect = new RectF(0, 0, w, h);
        foregroundRect = new RectF(0, 0, w, h);
        pointerRect = new RectF(0, 0, pointerWidth, pointerHeight);
        // Centres the pointer horizontally; textX is the centre too, matching the CENTER alignment
        // set on textPaint.
        pointerX = (viewWidth - pointerWidth) / 2;
        textX = viewWidth / 2;
        textY = viewHeight / 2;

        // Replaces the full-size rectangles set above with ones that reflect percent at the new
        // size.
        updateLayout();
    }

    /**
     * Only the text changes. A redraw is requested so the new text appears at once.
     */
    public void setData(String current) {
        currentText = current + "A";
        invalidate();
    }
}
