/*
 * Wires ExploreFragment to its view tree. The constructor fills five required fields from source
 * and gives ll_filter and txt_clearall debouncing listeners that both call target.onClick. unbind
 * nulls the five fields, detaches the two listeners and throws if it is called a second time.
 */
package com.renrilin.renrilin.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renrilin.renrilin.R;

/**
 * Binds ExploreFragment's fields to views in source and sends the filter and clear-all clicks to
 * target.onClick. unbind undoes both.
 */
public class ExploreFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the bindings are already cleared.
   */
  private ExploreFragment target;

  /**
   * The two click views are kept only so that unbind can remove their listeners.
   */
  private View llFilterView;

  private View txtClearallView;

  public ExploreFragment_ViewBinding(final ExploreFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing or the view has another type, so a layout
    // mismatch shows up when the fragment is bound.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.rl_clear = Utils.findRequiredViewAsType(source, R.id.rl_clear, "field 'rl_clear'", RelativeLayout.class);
    target.ll_nodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'll_nodata'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onClick'");
    llFilterView = view;
    // The debouncing listener drops a click that arrives straight after a handled one. The clicked
    // view is passed through, so onClick can tell filter from clear-all by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_clearall, "method 'onClick'");
    txtClearallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExploreFragment target = this.target;
    // Clearing target before anything else makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.shimmer_view_container = null;
    target.edt_search = null;
    target.rl_clear = null;
    target.ll_nodata = null;

    // The listeners are detached as well as the fields nulled, so the views no longer call into
    // the fragment.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    txtClearallView.setOnClickListener(null);
    txtClearallView = null;
  }
}
