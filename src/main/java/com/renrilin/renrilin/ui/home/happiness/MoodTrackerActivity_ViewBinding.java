/*
 * Connects MoodTrackerActivity's list and submit fields to its layout and sends taps on the submit
 * and back views to its onClick. unbind reverses all of this and may run only once.
 */
package com.renrilin.renrilin.ui.home.happiness;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class MoodTrackerActivity_ViewBinding implements Unbinder {
    private MoodTrackerActivity target;

    private View view7f0a0328;
    /**
     * The back view has no activity field, so unbind reaches its listener only through this
     * reference.
     */
    private View view7f0a022e;

    @UiThread
    public MoodTrackerActivity_ViewBinding(MoodTrackerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoodTrackerActivity_ViewBinding(final MoodTrackerActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerViewhappiness = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewhappiness, "field 'mRecyclerViewhappiness'", RecyclerView.class);
        // The submit view is both a field and a click target, so it is found once, cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
        target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
        view7f0a0328 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view7f0a022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MoodTrackerActivity target = this.target;
        // A second call fails here instead of calling setOnClickListener on view references
        // already cleared to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerViewhappiness = null;
        target.rl_submit = null;

        // Removing the listeners drops the views' link back to the activity.
        view7f0a0328.setOnClickListener(null);
        view7f0a0328 = null;
        view7f0a022e.setOnClickListener(null);
        view7f0a022e = null;
    }
}
