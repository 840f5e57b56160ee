/*
 * Connects FilterActivity's fields and click handling to its layout. The constructor finds each
 * required view under the given root and casts it into the matching target field. Clicks on the
 * three toggles, submit and back are routed to target.onClick through debouncing listeners. unbind
 * undoes this, nulling the fields and listeners, and may be called only once.
 */
package com.renrilin.renrilin.ui.explore;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class FilterActivity_ViewBinding implements Unbinder {
  private FilterActivity target;

  private View txtMindView;
  private View txtBodyView;
  private View txtLifeView;
  private View rlSubmitView;
  private View llBackView;

  public FilterActivity_ViewBinding(FilterActivity target) {
    // Uses the window's decor view as the root, so the content view has to be set first;
    // FilterActivity calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  public FilterActivity_ViewBinding(final FilterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.txt_mind, "field 'txt_mind' and method 'onClick'");
    target.txt_mind = Utils.castView(view, R.id.txt_mind, "field 'txt_mind'", TextView.class);
    txtMindView = view;
    // DebouncingOnClickListener suppresses clicks that follow the first in quick succession, so a
    // rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_body, "field 'txt_body' and method 'onClick'");
    target.txt_body = Utils.castView(view, R.id.txt_body, "field 'txt_body'", TextView.class);
    txtBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_life, "field 'txt_life' and method 'onClick'");
    target.txt_life = Utils.castView(view, R.id.txt_life, "field 'txt_life'", TextView.class);
    txtLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'onClick'");
    rlSubmitView = view;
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
    FilterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_mind = null;
    target.txt_body = null;
    target.txt_life = null;
    target.mRecyclerView = null;

    // Listeners are removed so the views no longer reference the activity.
    txtMindView.setOnClickListener(null);
    txtMindView = null;
    txtBodyView.setOnClickListener(null);
    txtBodyView = null;
    txtLifeView.setOnClickListener(null);
    txtLifeView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
