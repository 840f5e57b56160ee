/*
 * Binds NotesActivity's RecyclerView and ll_nodata layout and sends back-row taps to onClick;
 * unbind clears both fields and the listener and refuses a second run.
 */
package com.renrilin.renrilin.ui.profile;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds the grid and the empty-state view of NotesActivity and routes back to onClick.
 */
public class NotesActivity_ViewBinding implements Unbinder {
  private NotesActivity target;

  private View llBackView;

  public NotesActivity_ViewBinding(NotesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NotesActivity_ViewBinding(final NotesActivity target, View source) {
    this.target = target;

    View view;
    // These are the same ids the games binding uses, but they are resolved against this activity's
    // own view tree, so its layout needs both ids too.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    // The debounced listener drops a tap that comes while ButterKnife's shared flag from a
    // previous bound tap is still set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NotesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.ll_nodata = null;

    // Clearing the listener releases the captured activity even if the view outlives this binding.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
