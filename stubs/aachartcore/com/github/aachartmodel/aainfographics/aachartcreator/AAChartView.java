// Stand-in for AAChartCore-Kotlin's AAChartView, which no registry here serves (the real one renders
// through a WebView). It draws each series of the model it is given on one shared value scale: columns,
// or a line with its area filled below at the series' fill opacity, in the series colour. Nothing more
// (no axes, labels, legend, tooltips or scrolling).
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AAChartView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAChartModel model;

    public AAChartView(Context context) {
        this(context, null, 0);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AAChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    /**
     * In this stub, only stores the model and schedules a redraw, with the chart drawn in onDraw;
     * the library's method instead renders the options into its WebView.
     */
    public void aa_drawChartWithChartModel(AAChartModel chartModel) {
        model = chartModel;
        invalidate();
    }

    private static int color(Object c, int fallback) {
        if (c instanceof Integer) return (Integer) c;
        if (c instanceof String) return Color.parseColor((String) c);
        return fallback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (model == null || model.series == null) return;
        canvas.drawColor(color(model.backgroundColor, Color.TRANSPARENT));
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (Object s : model.series) {
            Object[] data = ((AASeriesElement) s).data;
            if (data == null) continue;
            for (Object v : data) {
                if (!(v instanceof Number)) continue;
                min = Math.min(min, ((Number) v).floatValue());
                max = Math.max(max, ((Number) v).floatValue());
            }
        }
        if (min > max) return;
        if (min == max) {
            min -= 1;
            max += 1;
        }
        float pad = 4, w = getWidth() - 2 * pad, h = getHeight() - 2 * pad;
        for (Object s : model.series) {
            AASeriesElement series = (AASeriesElement) s;
            Object[] data = series.data;
            if (data == null || data.length == 0) continue;
            int rgb = color(series.color, Color.GRAY);
            float slot = w / data.length;
            Path line = new Path(), area = new Path();
            float firstX = 0, firstY = 0, lastX = 0;
            boolean started = false;
            for (int i = 0; i < data.length; i++) {
                if (!(data[i] instanceof Number)) continue;
                float x = pad + slot * (i + 0.5f);
                float y = pad + h * (max - ((Number) data[i]).floatValue()) / (max - min);
                if ((series.type != null ? series.type : model.chartType) == AAChartType.Column) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(rgb);
                    canvas.drawRect(x - slot * 0.3f, y, x + slot * 0.3f, pad + h, paint);
                    continue;
                }
                if (!started) {
                    line.moveTo(x, y);
                    area.moveTo(x, pad + h);
                    firstX = x;
                    firstY = y;
                    started = true;
                } else {
                    line.lineTo(x, y);
                }
                area.lineTo(x, y);
                lastX = x;
            }
            if (!started) continue;
            area.lineTo(lastX, pad + h);
            area.lineTo(firstX, pad + h);
            area.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(rgb);
            paint.setAlpha(Math.round(255 * (series.fillOpacity != null ? series.fillOpacity : 0f)));
            canvas.drawPath(area, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(rgb);
            paint.setStrokeWidth(series.lineWidth != null ? series.lineWidth : 2f);
            canvas.drawPath(line, paint);
            // A lone point makes no line: it shows as a dot.
            if (firstX == lastX) canvas.drawCircle(firstX, firstY, paint.getStrokeWidth(), paint);
        }
    }
}
