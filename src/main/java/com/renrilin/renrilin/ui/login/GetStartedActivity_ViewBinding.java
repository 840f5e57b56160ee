/*
 * Connects the submit view in the activity's layout to the activity's onClick through a debouncing
 * listener, and unbind removes that listener and clears both references, throwing if called a
 * second time.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class GetStartedActivity_ViewBinding implements Unbinder {
  private GetStartedActivity target;

  private View view7f0a0328;

  public GetStartedActivity_ViewBinding(GetStartedActivity target) {
    // Searches from the window's decor view, so the content view must already be set or the
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public GetStartedActivity_ViewBinding(GetStartedActivity target, View source) {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0328.setOnClickListener(null);
    view7f0a0328 = null;
  }
}
