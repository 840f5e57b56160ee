/*
 * Connects ChangePasswordActivity to its layout. The constructor looks up each required view by
 * ID, stores it in the activity's field and routes taps on rl_submit and ll_back to the activity's
 * onClick. unbind undoes all of it.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings have already been released.
   */
  private ChangePasswordActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View rlSubmitView;

  private View llBackView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // Uses the window's decor view as the root, so views are found anywhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the ID is missing or the view has a different type, and names
    // the field in the message.
    target.edt_password = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edt_password'", EditText.class);
    target.txt_password = Utils.findRequiredViewAsType(source, R.id.txt_password, "field 'txt_password'", TextView.class);
    target.edt_newpassword = Utils.findRequiredViewAsType(source, R.id.edt_newpassword, "field 'edt_newpassword'", EditText.class);
    target.txt_newpassword = Utils.findRequiredViewAsType(source, R.id.txt_newpassword, "field 'txt_newpassword'", TextView.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.ll_prog = Utils.findRequiredViewAsType(source, R.id.ll_prog, "field 'll_prog'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession before forwarding to
    // the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    ChangePasswordActivity target = this.target;
    // A second call to unbind fails instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_password = null;
    target.txt_password = null;
    target.edt_newpassword = null;
    target.txt_newpassword = null;
    target.txt_submit = null;
    target.ll_prog = null;
    target.rl_submit = null;

    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
