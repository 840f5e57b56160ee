/*
 * Touches on the view go to a GestureDetector, whose onFling checks that the gesture is mostly
 * horizontal, long enough and fast enough. It then calls onSwipeRight or onSwipeLeft by the sign
 * of the x movement. Both hooks do nothing by default.
 */
package com.renrilin.renrilin.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a horizontal fling on a view into onSwipeLeft / onSwipeRight; subclasses override them.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    /**
     * Distance is in pixels and velocity in pixels per second, as GestureDetector reports them.
     */
    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;

    public OnSwipeTouchListener(Context context) {
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // without this the fling of a plain layout never arrives
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The starting event can be null when the detector did not see the down of this
                // gesture; such flings are ignored.
                if (e1 == null) {
                    return false;
                }
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // For example, dx 150, dy 40 and x velocity 500 pass every test and, dx being
                // positive, count as a right swipe; dx 150 with dy 200 is rejected as vertical.
                if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    if (dx > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The detector's result is returned as is; since onDown answers true, the down event is
        // consumed here and the view's own touch handling does not receive it.
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }
}
