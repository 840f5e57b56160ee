/*
 * Connects the rl_submit and rl_login views of a SelectLoginActivity to its onClick method, and
 * removes those links again on unbind.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class SelectLoginActivity_ViewBinding implements Unbinder {
  private SelectLoginActivity target;

  private View rlSubmitView;
  private View rlLoginView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SelectLoginActivity_ViewBinding(SelectLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectLoginActivity_ViewBinding(final SelectLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout. The debouncing listener drops
    // rapid repeat taps before forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'onClick'");
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login, "method 'onClick'");
    rlLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because the first call clears target. Removing the listeners lets the
    // views drop their references to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    rlLoginView.setOnClickListener(null);
    rlLoginView = null;
  }
}
