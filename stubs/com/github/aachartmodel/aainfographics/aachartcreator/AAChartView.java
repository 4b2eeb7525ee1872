// Stand-in for AAChartCore's AAChartView (not served by any registry): keeps the model it is given
// and draws the first series as plain shapes, bars for Column charts and arcs for Pie charts.
package com.github.aachartmodel.aainfographics.aachartcreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import java.util.List;

public class AAChartView extends View {
    private static final int[] PALETTE = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private AAChartModel aaChartModel;

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void aa_drawChartWithChartModel(AAChartModel model) {
        aaChartModel = model;
        invalidate();
    }

    public AAChartModel getAaChartModel() {
        return aaChartModel;
    }

    // A data entry is a Number, or a row (List or Object[]) whose last Number is the value.
    private static float value(Object entry) {
        Object[] row = entry instanceof List ? ((List<?>) entry).toArray() : entry instanceof Object[] ? (Object[]) entry : new Object[]{entry};
        for (int i = row.length - 1; i >= 0; i--) {
            // Negative values are drawn as zero here.
            if (row[i] instanceof Number) return Math.max(0f, ((Number) row[i]).floatValue());
        }
        return 0f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AAChartModel m = aaChartModel;
        // Only the first series is drawn, so a second series, the categories and the series names
        // never appear, whereas AAChartCore renders every series with axis labels.
        if (m == null || m.series == null || m.series.length == 0 || m.series[0].data == null) return;
        Object[] data = m.series[0].data;
        int n = data.length;
        float[] v = new float[n];
        float max = 0f, sum = 0f;
        for (int i = 0; i < n; i++) {
            v[i] = value(data[i]);
            max = Math.max(max, v[i]);
            sum += v[i];
        }
        float w = getWidth(), h = getHeight();
        if (m.chartType == AAChartType.Pie) {
            if (sum <= 0f) return;
            float size = Math.min(w, h), left = (w - size) / 2f, top = (h - size) / 2f, start = -90f;
            for (int i = 0; i < n; i++) {
                float sweep = 360f * v[i] / sum;
                paint.setColor(PALETTE[i % PALETTE.length]);
                canvas.drawArc(left, top, left + size, top + size, start, sweep, true, paint);
                start += sweep;
            }
        } else {
            if (n == 0 || max <= 0f) return;
            float slot = w / n;
            paint.setColor(PALETTE[1]);
            for (int i = 0; i < n; i++) {
                canvas.drawRect(i * slot + slot * 0.2f, h - h * v[i] / max, (i + 1) * slot - slot * 0.2f, h, paint);
            }
        }
    }
}
