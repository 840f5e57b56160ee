/*
 * Connects `MyResultActivity`'s two images, two text views and its `rl_submit` click handler to
 * views found under a root view. `unbind` releases them all again. It may run only once: a second
 * call throws.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class MyResultActivity_ViewBinding implements Unbinder {
    private MyResultActivity target;

    private View rlSubmitView;

    /**
     * Uses the window's decor view as the root, so the content view must already be set.
     */
    public MyResultActivity_ViewBinding(MyResultActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyResultActivity_ViewBinding(final MyResultActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has the wrong type.
        target.img_great = Utils.findRequiredViewAsType(source, R.id.img_great, "field 'img_great'", ImageView.class);
        target.img_improve = Utils.findRequiredViewAsType(source, R.id.img_improve, "field 'img_improve'", ImageView.class);
        target.txt_great = Utils.findRequiredViewAsType(source, R.id.txt_great, "field 'txt_great'", TextView.class);
        target.txt_improve = Utils.findRequiredViewAsType(source, R.id.txt_improve, "field 'txt_improve'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_submit, "method 'onClick'");
        rlSubmitView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so `onClick` is
        // not triggered twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MyResultActivity target = this.target;
        // A null target means `unbind` already ran; calling it again raises an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_great = null;
        target.img_improve = null;
        target.txt_great = null;
        target.txt_improve = null;

        // Removing the listener drops the view's reference to the activity along with the stored
        // view.
        rlSubmitView.setOnClickListener(null);
        rlSubmitView = null;
    }
}
