/*
 * Finds ll_back under the root, which the one-argument constructor takes from the activity's decor
 * view. It sets a debounced listener on ll_back that forwards taps to HappinessActivity.onClick.
 * unbind removes that listener, clears the stored view and may run only once.
 */
package com.renrilin.renrilin.ui.home.happiness;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Routes HappinessActivity's ll_back to onClick.
 */
public class HappinessActivity_ViewBinding implements Unbinder {
    private HappinessActivity target;

    /**
     * Holds ll_back only so unbind can remove its listener.
     */
    private View view7f0a022e;

    @UiThread
    public HappinessActivity_ViewBinding(HappinessActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HappinessActivity_ViewBinding(final HappinessActivity target, View source) {
        this.target = target;

        View view;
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
        // The first call sets target to null, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view7f0a022e.setOnClickListener(null);
        view7f0a022e = null;
    }
}
