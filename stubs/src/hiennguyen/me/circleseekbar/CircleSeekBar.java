// Stand-in for hiennguyen's CircleSeekBar: a view (usable in XML) showing points from 0 to MAX as an
// arc clockwise from the top of a ring. A touch (down or move anywhere in the view) sets the points
// from its angle around the view's centre (top = 0, right = MAX / 4, bottom = MAX / 2, ...) and tells
// the listener, between onStartTrackingTouch (down) and onStopTrackingTouch (up or cancel).
package hiennguyen.me.circleseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CircleSeekBar extends View {

    public interface OnSeekBarChangedListener {
        void onPointsChanged(CircleSeekBar circleSeekBar, int points, boolean fromUser);

        void onStartTrackingTouch(CircleSeekBar circleSeekBar);

        void onStopTrackingTouch(CircleSeekBar circleSeekBar);
    }

    public static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private OnSeekBarChangedListener listener;
    private int points;

    public CircleSeekBar(Context context) {
        this(context, null);
    }

    public CircleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float width = 12 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(width);
        trackPaint.setColor(Color.parseColor("#D9DCE6"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(width);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#495A87"));
    }

    public void setSeekBarChangeListener(OnSeekBarChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2f, top = (getHeight() - size) / 2f;
        oval.set(left, top, left + size, top + size);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        canvas.drawArc(oval, -90, 360f * points / MAX, false, arcPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this);
                }
                setPointsFrom(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                setPointsFrom(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (listener != null) {
                    listener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void setPointsFrom(float x, float y) {
        double degrees = Math.toDegrees(Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y));
        if (degrees < 0) {
            degrees += 360;
        }
        points = (int) Math.round(degrees / 360 * MAX);
        invalidate();
        if (listener != null) {
            listener.onPointsChanged(this, points, true);
        }
    }
}
