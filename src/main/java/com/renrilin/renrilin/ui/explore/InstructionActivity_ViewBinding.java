/*
 * Finds four required views under a root view and stores them in InstructionActivity's fields. It
 * also attaches a debounced click listener on ll_back that forwards to the activity's onClick. The
 * one-argument constructor uses the activity window's decor view as that root. unbind undoes both
 * steps and may be called only once.
 */
package com.renrilin.renrilin.ui.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds InstructionActivity's views and sends the back click to its onClick.
 */
public class InstructionActivity_ViewBinding implements Unbinder {
  private InstructionActivity target;

  /**
   * Kept only so unbind can detach the listener, because the activity has no field for ll_back.
   */
  private View llBackView;

  public InstructionActivity_ViewBinding(InstructionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InstructionActivity_ViewBinding(final InstructionActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if source has no view with that id or the view is of another type; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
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
    InstructionActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.img_activity = null;
    target.txt_desc = null;
    target.rl_main = null;

    // Removing the listener drops the anonymous listener's reference to the activity, so the view
    // no longer keeps the activity reachable.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
