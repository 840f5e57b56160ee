/*
 * Connects RetakeQuizActivity to its layout: it assigns hcviewer and routes clicks on the back and
 * submit views to the activity's onClick. It uses debounced listeners, and unbind detaches both
 * listeners and clears the references. The views are required, so a layout without one of these
 * ids fails when the binding is built.
 */
package com.renrilin.renrilin.ui.lifetracker;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.highsoft.highcharts.core.HIChartView;
import com.renrilin.renrilin.R;

public class RetakeQuizActivity_ViewBinding implements Unbinder {
  private RetakeQuizActivity target;

  private View view7f0a022e;

  private View view7f0a0328;

  public RetakeQuizActivity_ViewBinding(RetakeQuizActivity target) {
    // Uses the window's decor view as the root for finding the views.
    this(target, target.getWindow().getDecorView());
  }

  public RetakeQuizActivity_ViewBinding(final RetakeQuizActivity target, View source) {
    this.target = target;

    View view;
    target.hcviewer = Utils.findRequiredViewAsType(source, R.id.hcviewer, "field 'hcviewer'", HIChartView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f0a022e = view;
    // The debounced listener forwards the clicked view to onClick, which tells back and submit
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    RetakeQuizActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hcviewer = null;

    view7f0a022e.setOnClickListener(null);
    view7f0a022e = null;
    view7f0a0328.setOnClickListener(null);
    view7f0a0328 = null;
  }
}
