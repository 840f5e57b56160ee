/*
 * Returning true from onInterceptTouchEvent sends each touch to this listener's empty onTouchEvent
 * instead of the rows or the scroller; removing the listener restores normal handling.
 */
package com.renrilin.renrilin.utils;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// swallows every touch of the RecyclerView it is added to
public class RecyclerViewDisabler implements RecyclerView.OnItemTouchListener {

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
