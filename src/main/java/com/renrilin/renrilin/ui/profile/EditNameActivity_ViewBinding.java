/*
 * Binds EditNameActivity's name input and label, title label, submit label, progress bar and
 * submit row, and sends back and submit taps to its single onClick. The submit listener is
 * attached between the field lookups. unbind nulls all six fields, detaches both listeners and
 * must run exactly once after the constructor.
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
 * Binds the name form of EditNameActivity and routes back and submit to onClick.
 */
public class EditNameActivity_ViewBinding implements Unbinder {
  private EditNameActivity target;

  private View llBackView;

  private View rlSubmitView;

  /**
   * The search root is the decor view of the activity's window, so it covers whatever content view
   * was set before this call.
   */
  public EditNameActivity_ViewBinding(EditNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    // The anonymous listener captures the final target parameter, not the field. It would keep
    // calling onClick after this.target is nulled unless unbind also removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.ll_prog = Utils.findRequiredViewAsType(source, R.id.ll_prog, "field 'll_prog'", ProgressBar.class);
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
    EditNameActivity target = this.target;
    // A second call throws here instead of failing on rlSubmitView, which the first call left
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_name = null;
    target.rl_submit = null;
    target.txt_name = null;
    target.txt_title = null;
    target.txt_submit = null;
    target.ll_prog = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
