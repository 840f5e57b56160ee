/*
 * Connects the submit view of BeginActivity to its onClick through a debounced listener. unbind
 * removes the listener and clears the references, and throws if it is called twice. Building the
 * binding fails if the layout has no view with this id.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class BeginActivity_ViewBinding implements Unbinder {
  private BeginActivity target;

  private View view7f0a0328;

  public BeginActivity_ViewBinding(BeginActivity target) {
    // Looks up the views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public BeginActivity_ViewBinding(final BeginActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'onClick'");
    view7f0a0328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BeginActivity target = this.target;
    // target is cleared after the first unbind, so a repeat call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a0328.setOnClickListener(null);
    view7f0a0328 = null;
  }
}
