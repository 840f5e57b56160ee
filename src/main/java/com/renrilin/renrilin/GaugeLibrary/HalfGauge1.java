/*
 * Draws a half-circle gauge. Each setter stores one value and calls invalidate, and nothing is
 * measured until onDraw. onDraw works out the radius, stroke and text size from the current view
 * size on every pass. It then paints the ranges, then the needle and hub, then the three labels.
 * angleOf turns a value into a degree on the arc, and both the range arcs and the needle go
 * through it, so they always agree on where a value sits.
 */
package com.renrilin.renrilin.GaugeLibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ekn.gruzer.gaugelibrary.Range;

import java.util.ArrayList;
import java.util.List;

/**
 * Half-circle gauge: the upper half of a ring coloured by the added ranges, a needle pointing at
 * the value, the value in the middle and the min and max values under the two ends.
 */
public class HalfGauge1 extends View {

    /**
     * Ranges are painted in the order they were added, so where two overlap the later one covers
     * the earlier. Nothing in this class removes a range.
     */
    private final List<Range> ranges = new ArrayList<>();
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    /**
     * Defaults give a 0 to 100 scale with the needle at the left end.
     */
    private double minValue = 0, maxValue = 100, value = 0;
    private int needleColor = Color.BLACK, valueColor = Color.BLACK;
    private int minValueTextColor = Color.BLACK, maxValueTextColor = Color.BLACK;

    public HalfGauge1(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        needlePaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setNeedleColor(int color) {
        needleColor = color;
        invalidate();
    }

    public void setEnableNeedleShadow(boolean enable) {
        // A blur radius of 0 clears the shadow layer, so passing false turns an earlier shadow off
        // again.
        needlePaint.setShadowLayer(enable ? 4 : 0, 0, 2, Color.argb(90, 0, 0, 0));
        invalidate();
    }

    public void setMinValueTextColor(int color) {
        minValueTextColor = color;
        invalidate();
    }

    public void setMaxValueTextColor(int color) {
        maxValueTextColor = color;
        invalidate();
    }

    public void setValueColor(int color) {
        valueColor = color;
        invalidate();
    }

    public void addRange(Range range) {
        ranges.add(range);
        invalidate();
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(double maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(double value) {
        this.value = value;
        invalidate();
    }

    /**
     * Angle on the half circle for a value: 180 (left end) for min, 360 (right end) for max,
     * clamped to the ends.
     */
    private float angleOf(double v) {
        double span = maxValue - minValue;
        // A zero span maps every value to part 0, the left end, which avoids dividing by zero.
        // Example: min 0, max 100, v 25 gives part 0.25, so the angle is 225.
        double part = span == 0 ? 0 : (v - minValue) / span;
        // Canvas angles run clockwise from three o'clock, so 180 is the left end, 270 the top and
        // 360 the right end. Values outside min..max stick to the nearer end.
        return (float) (180 + 180 * Math.max(0, Math.min(1, part)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text is a seventh of the height and never smaller than 12 px; the stroke is a
        // fourteenth of the width and never thinner than 6 px.
        float textSize = Math.max(12, getHeight() / 7f);
        float stroke = Math.max(6, getWidth() / 14f);
        // Room is left beside the ends for the min and max texts, which are centred under them.
        float radius = Math.min(getWidth() / 2f - textSize, getHeight() - textSize * 1.5f) - stroke / 2;
        // When the view is too small for a positive radius, nothing at all is drawn.
        if (radius <= 0) return;
        // cy puts the centre one half-stroke plus radius below the top, so the outer edge of the
        // ring touches the top of the view.
        float cx = getWidth() / 2f, cy = radius + stroke / 2;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        arcPaint.setStrokeWidth(stroke);
        for (Range range : ranges) {
            arcPaint.setColor(range.getColor());
            float start = angleOf(range.getFrom());
            // The sweep is the end angle minus the start angle. Example: a range from 20 to 60 on
            // a 0 to 100 scale starts at 216 and sweeps 72 degrees.
            canvas.drawArc(oval, start, angleOf(range.getTo()) - start, false, arcPaint);
        }

        double rad = Math.toRadians(angleOf(value));
        // The needle stops one stroke width inside the ring's centre line, so its tip does not run
        // into the coloured band.
        float length = radius - stroke;
        needlePaint.setColor(needleColor);
        needlePaint.setStrokeWidth(stroke / 3);
        // The y axis points down, so at 270 degrees sin is -1 and the needle points straight up.
        canvas.drawLine(cx, cy, cx + (float) (length * Math.cos(rad)), cy + (float) (length * Math.sin(rad)), needlePaint);
        canvas.drawCircle(cx, cy, stroke / 3, needlePaint);

        textPaint.setTextSize(textSize);
        textPaint.setColor(valueColor);
        // All three labels share one baseline, 1.3 text sizes below the centre. The min and max
        // labels are centred on the two ends of the arc.
        canvas.drawText(format(value), cx, cy + textSize * 1.3f, textPaint);
        textPaint.setColor(minValueTextColor);
        canvas.drawText(format(minValue), cx - radius, cy + textSize * 1.3f, textPaint);
        textPaint.setColor(maxValueTextColor);
        canvas.drawText(format(maxValue), cx + radius, cy + textSize * 1.3f, textPaint);
    }

    private static String format(double v) {
        // Whole numbers print without a fraction, so 42.0 shows as "42" while 42.5 stays "42.5".
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(v);
    }
}
