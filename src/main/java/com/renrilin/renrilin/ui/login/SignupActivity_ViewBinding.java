/*
 * Binds SignupActivity's name, email and password inputs with their labels, the progress bar and
 * the submit label, and wires three click sources (back, submit and txt_reset) into one onClick.
 * Only rl_submit and txt_reset are both an activity field and a click source; ll_back gets a
 * listener but no field. unbind first marks itself spent, then clears ten fields, then removes
 * three listeners.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds the signup form to SignupActivity and routes the back, submit and terms taps to its
 * onClick.
 */
public class SignupActivity_ViewBinding implements Unbinder {
    private SignupActivity target;

    private View llBackView;
    private View rlSubmitView;
    /**
     * unbind nulls target.txt_reset before it removes listeners, so it needs this separate
     * reference to reach the txt_reset view.
     */
    private View txtResetView;

    public SignupActivity_ViewBinding(SignupActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup uses a required-view helper, so a missing id or a mismatched type stops binding
     * with an exception that names the field instead of leaving a null.
     */
    public SignupActivity_ViewBinding(final SignupActivity target, View source) {
        this.target = target;

        View view;
        target.ll_prog = Utils.findRequiredViewAsType(source, R.id.ll_prog, "field 'll_prog'", ProgressBar.class);
        target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
        target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", TextView.class);
        target.txt_password = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txt_password'", TextView.class);
        target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
        target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
        target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
        rlSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // txt_reset is taken as a TextView, and its tap also goes to onClick, so that handler must
        // branch on the view id to tell it apart from submit and back.
        view = Utils.findRequiredView(source, R.id.txt_reset, "field 'txt_reset' and method 'onClick'");
        target.txt_reset = Utils.castView(view, R.id.txt_reset, "field 'txt_reset'", TextView.class);
        txtResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets this.target be cleared before the field resets, so any later
        // call sees null and throws.
        SignupActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_prog = null;
        target.txt_submit = null;
        target.txt_email = null;
        target.txt_password = null;
        target.rl_submit = null;
        target.edt_email = null;
        target.edt_password = null;
        target.txt_name = null;
        target.edt_name = null;
        target.txt_reset = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        rlSubmitView.setOnClickListener(null);
        rlSubmitView = null;
        txtResetView.setOnClickListener(null);
        txtResetView = null;
    }
}
