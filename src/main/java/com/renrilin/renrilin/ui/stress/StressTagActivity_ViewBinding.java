/*
 * Connects StressTagActivity's annotated fields and click handler to views found by id under a
 * given root view. The four bound views that only fill fields are assigned directly. The submit
 * layout also gets a click listener, and the back view gets a click listener only; both listeners
 * forward the tap to the activity's onClick. unbind nulls the fields, detaches both listeners and
 * can run only once.
 */
package com.renrilin.renrilin.ui.stress;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class StressTagActivity_ViewBinding implements Unbinder {
  private StressTagActivity target;

  private View rlSubmitView;

  private View llBackView;

  public StressTagActivity_ViewBinding(StressTagActivity target) {
    // With no root given, the views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public StressTagActivity_ViewBinding(final StressTagActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerViewstate = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewstate, "field 'mRecyclerViewstate'", RecyclerView.class);
    target.mRecyclerViewtag = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewtag, "field 'mRecyclerViewtag'", RecyclerView.class);
    target.submitText = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'submitText'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.ll_prog, "field 'progressBar'", ProgressBar.class);
    // The error text covers both the field and the method, because this one view fills
    // submitLayout and also triggers onClick.
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'submitLayout' and method 'onClick'");
    target.submitLayout = Utils.castView(view, R.id.rl_submit, "field 'submitLayout'", RelativeLayout.class);
    rlSubmitView = view;
    // The debouncing listener passes the tap to onClick, which then tells the two views apart by
    // id.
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
    StressTagActivity target = this.target;
    // A second call finds target already cleared and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewstate = null;
    target.mRecyclerViewtag = null;
    target.submitText = null;
    target.progressBar = null;
    target.submitLayout = null;

    // The listeners are detached so the views no longer call into the released activity.
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
