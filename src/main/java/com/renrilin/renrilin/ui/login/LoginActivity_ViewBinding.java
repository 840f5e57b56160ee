/*
 * Connects LoginActivity to its layout by finding the two TextViews by id and storing them in the
 * activity's fields. It also gives txt_signup, ll_fb, ll_gmail and ll_back click listeners that
 * all forward to the single onClick, whose switch on the view id decides the action. The four
 * clickable views are kept so that unbind can detach their listeners, and unbind may run only
 * once.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view7f0a041e;
    private View view7f0a0239;
    private View view7f0a023d;
    private View view7f0a022e;

    /**
     * Searches from the window's decor view, so the activity's content view must already be set
     * when this runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.txt_terms = Utils.findRequiredViewAsType(source, R.id.txt_terms, "field 'txt_terms'", TextView.class);
        // txt_signup is looked up once and serves both as the bound field and as a click target.
        view = Utils.findRequiredView(source, R.id.txt_signup, "field 'txt_signup' and method 'onClick'");
        target.txt_signup = Utils.castView(view, R.id.txt_signup, "field 'txt_signup'", TextView.class);
        view7f0a041e = view;
        // Rapid repeated taps are debounced, so a double tap does not reach onClick twice in a
        // row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_fb, "method 'onClick'");
        view7f0a0239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_gmail, "method 'onClick'");
        view7f0a023d = view;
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
        LoginActivity target = this.target;
        // The first call clears target, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_terms = null;
        target.txt_signup = null;

        // Removing the listeners stops the views from holding references back to the activity.
        view7f0a041e.setOnClickListener(null);
        view7f0a041e = null;
        view7f0a0239.setOnClickListener(null);
        view7f0a0239 = null;
        view7f0a023d.setOnClickListener(null);
        view7f0a023d = null;
        view7f0a022e.setOnClickListener(null);
        view7f0a022e = null;
    }
}
