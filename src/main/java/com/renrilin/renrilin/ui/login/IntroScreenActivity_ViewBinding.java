/*
 * Finds the intro page views under the root, the decor view when the one-argument constructor is
 * used, and stores them in IntroScreenActivity's fields. rl_submit is both a field and a click
 * target: its debounced listener calls the activity's onClick. unbind clears all six fields and
 * detaches the listener, and throws if called again.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds the intro page views to IntroScreenActivity and routes the submit tap to its onClick.
 */
public class IntroScreenActivity_ViewBinding implements Unbinder {
    private IntroScreenActivity target;

    /**
     * Kept so unbind can detach the listener after the field rl_submit has been cleared.
     */
    private View rlSubmitView;

    public IntroScreenActivity_ViewBinding(IntroScreenActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntroScreenActivity_ViewBinding(final IntroScreenActivity target, View source) {
        this.target = target;

        View view;
        target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
        target.rl_mind = Utils.findRequiredViewAsType(source, R.id.rl_mind, "field 'rl_mind'", RelativeLayout.class);
        target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
        target.txt_msg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txt_msg'", TextView.class);
        target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
        // The view is found once; castView checks that it is a RelativeLayout for the field, and
        // the same view then gets the listener.
        view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
        target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
        rlSubmitView = view;
        // The debouncing listener lets a burst of taps on submit reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IntroScreenActivity target = this.target;
        // target is cleared first, so a repeat call throws instead of touching the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_main = null;
        target.rl_mind = null;
        target.rl_submit = null;
        target.txt_title = null;
        target.txt_msg = null;
        target.img1 = null;

        // Removing the listener lets go of the activity referenced by the anonymous class.
        rlSubmitView.setOnClickListener(null);
        rlSubmitView = null;
    }
}
