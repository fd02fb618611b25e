/*
 * chartDataSet swaps the list and invalidate triggers onDraw. Each draw recomputes the centre,
 * radius and label positions from the view's current size.
 */
package com.dorrivik.yqb.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import org.xclcharts.chart.PieData;

import java.util.LinkedList;
import java.util.List;

/**
 * A pie chart: each PieData is a slice of its colour whose angle is its percentage of the full
 * circle, drawn clockwise from twelve o'clock, with "label percentage%" written beside it.
 */
public class PieChart02View extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Starts empty, so nothing is drawn before chartDataSet. The caller's list is held, not
     * copied.
     */
    private List<PieData> data = new LinkedList<>();

    public PieChart02View(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void chartDataSet(LinkedList<PieData> chartData) {
        data = chartData;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // A 400×300 view gives cx 200, cy 150 and radius 150 × 0.6 = 90, which leaves a margin for
        // the labels.
        float radius = Math.min(cx, cy) * 0.6f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        // drawArc measures 0° at three o'clock, so -90° starts at the top.
        float start = -90;
        for (PieData slice : data) {
            // 25 percent gives a 90° sweep, and slices totalling 100 close the circle.
            float sweep = (float) (slice.getPercentage() * 3.6);
            slicePaint.setColor(slice.getSliceColor());
            canvas.drawArc(oval, start, sweep, true, slicePaint);

            double middle = Math.toRadians(start + sweep / 2);
            // The label is anchored 10 px outside the rim along the slice's middle angle. The
            // first 25% slice has its middle at -45°, the upper right.
            float x = cx + (float) Math.cos(middle) * (radius + 10);
            float y = cy + (float) Math.sin(middle) * (radius + 10);
            String label = slice.getLabel() + " " + String.format("%.1f", slice.getPercentage()) + "%";
            // Labels on the left half are right-aligned so their text runs away from the pie.
            textPaint.setTextAlign(x < cx ? Paint.Align.RIGHT : Paint.Align.LEFT);
            canvas.drawText(label, x, y, textPaint);
            start += sweep;
        }
    }
}
