/*
 * Connects HappinessResultActivity's view fields and tap handling to the views of its layout, and
 * disconnects them again. The one-argument constructor searches the window's decor view. The
 * two-argument one looks up each required view, stores it in the activity's field, and attaches
 * debounced listeners so taps on the submit and back views both reach target.onClick. unbind may
 * run only once after binding: it clears the fields, detaches both listeners and drops the views
 * held here.
 */
package com.renrilin.renrilin.ui.home.happiness;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class HappinessResultActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private HappinessResultActivity target;

    private View view7f0a0328;
    /**
     * The back view has no field on the activity, so this reference is the only handle unbind has
     * for detaching its listener.
     */
    private View view7f0a022e;

    @UiThread
    public HappinessResultActivity_ViewBinding(HappinessResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HappinessResultActivity_ViewBinding(final HappinessResultActivity target, View source) {
        this.target = target;

        View view;
        target.rl_mood = Utils.findRequiredViewAsType(source, R.id.rl_mood, "field 'rl_mood'", RelativeLayout.class);
        target.img_mymood = Utils.findRequiredViewAsType(source, R.id.img_mymood, "field 'img_mymood'", ImageView.class);
        target.txt_mymood = Utils.findRequiredViewAsType(source, R.id.txt_mymood, "field 'txt_mymood'", TextView.class);
        target.img_ourmood = Utils.findRequiredViewAsType(source, R.id.img_ourmood, "field 'img_ourmood'", ImageView.class);
        target.txt_ourmood = Utils.findRequiredViewAsType(source, R.id.txt_ourmood, "field 'txt_ourmood'", TextView.class);
        target.mRecyclerViewhappiness = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewhappiness, "field 'mRecyclerViewhappiness'", RecyclerView.class);
        // The submit view is both a field and a click target, so it is found once untyped, then
        // cast for the field and reused for the listener.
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
        HappinessResultActivity target = this.target;
        // A second call fails here instead of calling setOnClickListener on view references
        // already cleared to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_mood = null;
        target.img_mymood = null;
        target.txt_mymood = null;
        target.img_ourmood = null;
        target.txt_ourmood = null;
        target.mRecyclerViewhappiness = null;
        target.rl_submit = null;

        // The anonymous listeners hold the activity, so removing them keeps the views from keeping
        // it reachable after unbind.
        view7f0a0328.setOnClickListener(null);
        view7f0a0328 = null;
        view7f0a022e.setOnClickListener(null);
        view7f0a022e = null;
    }
}
