package com.renrilin.renrilin.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Fills its parent from the left up to the given percent (0 to 100); style 1 is the mind colour.
 */
public class ProgressView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float progress;

    public ProgressView(Context context, int style) {
        super(context);
        paint.setColor(style == 1 ? Color.parseColor("#80495A87") : Color.parseColor("#80000000"));
    }

    public void setProgress(float percent) {
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
    }
}
