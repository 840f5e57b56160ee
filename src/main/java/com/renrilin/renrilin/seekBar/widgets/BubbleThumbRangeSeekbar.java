/*
 * Custom view holding two float positions in 0..100. toX and toValue map them to pixels inside the
 * padding. Callers stage start values and call apply to publish them. Touches move the nearer
 * thumb while keeping the gap, and each change goes through notifyChange, which converts both
 * values with asType for the listener. onDraw reads the same minValue, maxValue and pressedThumb
 * that the touch handler writes.
 */
package com.renrilin.renrilin.seekBar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.renrilin.renrilin.seekBar.interfaces.OnRangeSeekbarChangeListener;

/**
 * A two-thumb seek bar on 0..100. The bar is drawn in three parts: life up to the left thumb, mind
 * between the thumbs, body after the right thumb. The thumb being dragged swells into a bubble.
 * setClickable(false) makes it display-only.
 */
public class BubbleThumbRangeSeekbar extends View {

    // Data types of the reported values, as the seekbar interfaces' library numbers them.
    public static final int LONG = 0, DOUBLE = 1, INTEGER = 2, FLOAT = 3;

    private float minValue = 0f, maxValue = 100f, minStartValue = 0f, maxStartValue = 100f;
    private float cornerRadius = 0f, gap = 0f;
    private boolean stickyThumbs = false;
    private int dataType = INTEGER;
    private int leftThumbColor = Color.parseColor("#EF8470"), leftThumbHighlightColor = Color.parseColor("#EF8470");
    private int rightThumbColor = Color.parseColor("#495A87");
    /**
     * 0 while no thumb is held, 1 for the left thumb, 2 for the right.
     */
    private int pressedThumb = 0;
    private OnRangeSeekbarChangeListener onRangeSeekbarChangeListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public BubbleThumbRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setMinStartValue(float value) {
        minStartValue = value;
    }

    public void setMaxStartValue(float value) {
        maxStartValue = value;
    }

    /**
     * Moves the thumbs to the start values and reports them.
     */
    public void apply() {
        // Example: start values 120 and 30 give minValue 100, then maxValue max(100, 30) = 100, so
        // inverted input cannot cross the thumbs.
        minValue = Math.max(0f, Math.min(minStartValue, 100f));
        maxValue = Math.max(minValue, Math.min(maxStartValue, 100f));
        invalidate();
        notifyChange();
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    /**
     * The least distance kept between the two thumbs.
     */
    public void setGap(float gap) {
        // Read only by the touch handler, so setting it leaves the current values where they are.
        this.gap = gap;
    }

    /**
     * With sticky thumbs a thumb pushed against the other carries it along; otherwise it stops
     * there.
     */
    public void setStickyThumbs(boolean sticky) {
        stickyThumbs = sticky;
    }

    public void setLeftThumbColor(int color) {
        leftThumbColor = color;
        invalidate();
    }

    public void setLeftThumbHighlightColor(int color) {
        leftThumbHighlightColor = color;
        invalidate();
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        onRangeSeekbarChangeListener = listener;
    }

    /**
     * Example: 42.6 gives Long 43 for LONG, Double of the same float for DOUBLE, Float 42.6 for
     * FLOAT, and Integer 43 otherwise, since Math.round on a float returns int.
     */
    private Number asType(float value) {
        switch (dataType) {
            case LONG:
                return (long) Math.round(value);
            case DOUBLE:
                return (double) value;
            case FLOAT:
                return value;
            default:
                return Math.round(value);
        }
    }

    private void notifyChange() {
        if (onRangeSeekbarChangeListener != null)
            onRangeSeekbarChangeListener.valueChanged(asType(minValue), asType(maxValue));
    }

    /**
     * A quarter of the height, so a thumb at rest spans half the height and a held thumb, drawn at
     * twice the radius, fills it.
     */
    private float thumbRadius() {
        return getHeight() / 4f;
    }

    private float toX(float value) {
        // The inset r leaves room for a held thumb at either end. Example: height 40, width 300
        // and no padding give r = 20 and a track of 260, so value 50 maps to x = 20 + 130 = 150.
        float r = thumbRadius() * 2;
        return getPaddingLeft() + r + (getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r) * value / 100f;
    }

    private float toValue(float x) {
        float r = thumbRadius() * 2;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * r;
        // A zero or negative track width, as before layout, returns 0 instead of dividing by zero.
        return width <= 0 ? 0f : Math.max(0f, Math.min(100f, (x - getPaddingLeft() - r) * 100f / width));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getHeight() / 2f, half = getHeight() / 8f, r = thumbRadius();
        float left = toX(0f), right = toX(100f), min = toX(minValue), max = toX(maxValue);
        float radius = Math.min(cornerRadius, half);
        paint.setColor(Color.parseColor("#EF8470"));
        rect.set(left, cy - half, min, cy + half);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.parseColor("#495A87"));
        rect.set(min, cy - half, max, cy + half);
        canvas.drawRect(rect, paint);
        paint.setColor(Color.parseColor("#79CBC2"));
        rect.set(max, cy - half, right, cy + half);
        canvas.drawRoundRect(rect, radius, radius, paint);

        paint.setColor(pressedThumb == 1 ? leftThumbHighlightColor : leftThumbColor);
        canvas.drawCircle(min, cy, pressedThumb == 1 ? r * 2 : r, paint);
        paint.setColor(rightThumbColor);
        canvas.drawCircle(max, cy, pressedThumb == 2 ? r * 2 : r, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here means the view does not consume the touch.
        if (!isEnabled() || !isClickable())
            return false;
        float value = toValue(event.getX());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Ties go to the left thumb. Example: with minValue 30 and maxValue 70, a touch at
                // 50 is 20 from each, so the left thumb is taken; at 51 the right one is.
                pressedThumb = Math.abs(value - minValue) <= Math.abs(value - maxValue) ? 1 : 2;
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                // falls through: a tap moves the nearer thumb there
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == 1) {
                    // Example, gap 10 and maxValue 60: without sticky thumbs, a drag to 55 gives
                    // min(55, 50) = 50. With sticky thumbs minValue becomes 55, and the check
                    // below raises maxValue to 65.
                    minValue = stickyThumbs ? value : Math.min(value, maxValue - gap);
                    if (maxValue - minValue < gap)
                        maxValue = Math.min(100f, minValue + gap);
                    // Example, sticky with gap 10: a drag to 95 caps maxValue at 100, so this line
                    // pulls minValue back to 90.
                    minValue = Math.max(0f, Math.min(minValue, maxValue - gap));
                } else if (pressedThumb == 2) {
                    maxValue = stickyThumbs ? value : Math.max(value, minValue + gap);
                    if (maxValue - minValue < gap)
                        minValue = Math.max(0f, maxValue - gap);
                    // Mirror of the left case. Example, sticky with gap 10: a drag to 5 sets
                    // minValue to 0, and this line raises maxValue to 10.
                    maxValue = Math.min(100f, Math.max(maxValue, minValue + gap));
                }
                invalidate();
                notifyChange();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Releasing shrinks the held thumb on the next draw; no value is reported here.
                pressedThumb = 0;
                invalidate();
                return true;
        }
        return true;
    }
}
