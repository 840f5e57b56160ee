/*
 * Fills ReseatPasswordActivity's email input and label, submit label, progress bar and submit row
 * from the layout. Taps on the back row and the submit row both go to the same onClick, which has
 * to tell them apart by the tapped view. unbind nulls the fields and removes both listeners, and
 * may run only once.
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
 * Binds the reset form to ReseatPasswordActivity and routes the back and submit taps to its
 * onClick.
 */
public class ReseatPasswordActivity_ViewBinding implements Unbinder {
    private ReseatPasswordActivity target;

    /**
     * The back row has no field on the activity, so this is the only reference unbind can use to
     * detach its listener.
     */
    private View llBackView;
    private View rlSubmitView;

    public ReseatPasswordActivity_ViewBinding(ReseatPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReseatPasswordActivity_ViewBinding(final ReseatPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
        target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", TextView.class);
        target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
        // ll_prog is taken as a ProgressBar here; a layout with another view type under that id
        // fails the cast with an exception while binding.
        target.ll_prog = Utils.findRequiredViewAsType(source, R.id.ll_prog, "field 'll_prog'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        llBackView = view;
        // ButterKnife's debouncing listener drops a tap that arrives while its shared debounce
        // flag is still set from an earlier bound tap.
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
    }

    @Override
    public void unbind() {
        ReseatPasswordActivity target = this.target;
        // Failing fast here keeps a second unbind from dereferencing listener views that the first
        // call already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_email = null;
        target.txt_email = null;
        target.txt_submit = null;
        target.ll_prog = null;
        target.rl_submit = null;

        llBackView.setOnClickListener(null);
        llBackView = null;
        rlSubmitView.setOnClickListener(null);
        rlSubmitView = null;
    }
}
