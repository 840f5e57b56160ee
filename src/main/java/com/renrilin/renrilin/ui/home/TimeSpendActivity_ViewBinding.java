/*
 * Connects TimeSpendActivity's bound fields to views found under a root view and routes rl_submit
 * clicks to target.onClick. unbind nulls those fields again. The one-argument constructor uses the
 * activity window's decor view as the root.
 */
package com.renrilin.renrilin.ui.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

import hiennguyen.me.circleseekbar.CircleSeekBar;

public class TimeSpendActivity_ViewBinding implements Unbinder {
  private TimeSpendActivity target;

  private View rlSubmitView;

  public TimeSpendActivity_ViewBinding(TimeSpendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeSpendActivity_ViewBinding(final TimeSpendActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing or the view has a
    // different type.
    target.txt_time = Utils.
            findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    // rl_submit is looked up once and serves as both the field and the click source. It is kept in
    // rlSubmitView so unbind can detach the listener.
    view = Utils.
            findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.
            castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_submit = Utils.
            findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.ll_prog = Utils.
            findRequiredViewAsType(source, R.id.ll_prog, "field 'll_prog'", ProgressBar.class);
    target.circular = Utils.
            findRequiredViewAsType(source, R.id.circular, "field 'circular'", CircleSeekBar.class);
  }

  @Override
  public void unbind() {
    TimeSpendActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_time = null;
    target.rl_submit = null;
    target.txt_submit = null;
    target.ll_prog = null;
    target.circular = null;

    // The listener is removed so the view no longer holds a reference to the activity.
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
  }
}
