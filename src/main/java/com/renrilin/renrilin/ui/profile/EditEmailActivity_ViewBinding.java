/*
 * Binds EditEmailActivity's three inputs (edt_nememail, edt_email, edt_password), two labels,
 * submit label, progress bar and submit row, and sends back and submit taps to one onClick. The
 * submit row is wired before the remaining inputs are found. If a later lookup fails, the submit
 * listener stays attached even though the constructor throws. unbind must follow construction and
 * may run only once.
 */
package com.renrilin.renrilin.ui.profile;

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
 * Binds the email form of EditEmailActivity.
 */
public class EditEmailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a non-null value means the bindings are live.
   */
  private EditEmailActivity target;

  private View llBackView;

  private View rlSubmitView;

  public EditEmailActivity_ViewBinding(EditEmailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditEmailActivity_ViewBinding(final EditEmailActivity target, View source) {
    this.target = target;

    View view;
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.ll_prog = Utils.findRequiredViewAsType(source, R.id.ll_prog, "field 'll_prog'", ProgressBar.class);
    // One findRequiredView result serves both the rl_submit field and the listener, so the two
    // refer to the same view.
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // edt_nememail and edt_email are separate inputs, and the layout must contain both or binding
    // fails.
    target.edt_nememail = Utils.findRequiredViewAsType(source, R.id.edt_nememail, "field 'edt_nememail'", EditText.class);
    target.edt_email = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edt_email'", EditText.class);
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.txt_email = Utils.findRequiredViewAsType(source, R.id.txt_email, "field 'txt_email'", TextView.class);
    target.txt_password = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txt_password'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditEmailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_submit = null;
    target.ll_prog = null;
    target.rl_submit = null;
    target.edt_nememail = null;
    target.edt_email = null;
    target.edt_password = null;
    target.txt_email = null;
    target.txt_password = null;

    // Listeners are removed after the activity fields are nulled; this works because the View
    // fields used here are separate from the activity's.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
