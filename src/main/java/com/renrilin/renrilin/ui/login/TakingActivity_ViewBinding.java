/*
 * Binds TakingActivity's rl_main field and sends clicks on rl_submit to its onClick, then undoes
 * both on unbind.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class TakingActivity_ViewBinding implements Unbinder {
  private TakingActivity target;

  /**
   * Kept so unbind can remove the listener; the activity holds no field for this view.
   */
  private View rlSubmitView;

  public TakingActivity_ViewBinding(TakingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TakingActivity_ViewBinding(final TakingActivity target, View source) {
    this.target = target;

    View view;
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'onClick'");
    rlSubmitView = view;
    // DebouncingOnClickListener forwards only through doClick, which protects onClick from
    // repeated rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_main = null;

    // The listener is removed so the view no longer refers back to the activity's onClick.
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
