/*
 * Connects HomeSeeAllActivity's bound fields and its back-row click to views found in the layout,
 * and undoes both on unbind. The one-argument constructor searches the activity's decor view. The
 * two-argument constructor performs each lookup, and a lookup throws if its id is missing or has
 * another view type.
 */
package com.renrilin.renrilin.ui.HomeSeeAll;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renrilin.renrilin.R;

public class HomeSeeAllActivity_ViewBinding implements Unbinder {
  private HomeSeeAllActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View llBackView;

  @UiThread
  public HomeSeeAllActivity_ViewBinding(HomeSeeAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeSeeAllActivity_ViewBinding(final HomeSeeAllActivity target, View source) {
    this.target = target;

    View view;
    target.txt_hometitle = Utils.findRequiredViewAsType(source, R.id.txt_hometitle, "field 'txt_hometitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    // The debouncing listener ignores a click that arrives while a previous one is still being
    // handled, so a quick double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.txt_incomp = Utils.findRequiredViewAsType(source, R.id.txt_incomp, "field 'txt_incomp'", TextView.class);
    target.recycler_incomp = Utils.findRequiredViewAsType(source, R.id.recycler_incomp, "field 'recycler_incomp'", RecyclerView.class);
    target.txt_comp = Utils.findRequiredViewAsType(source, R.id.txt_comp, "field 'txt_comp'", TextView.class);
    target.recycler_comp = Utils.findRequiredViewAsType(source, R.id.recycler_comp, "field 'recycler_comp'", RecyclerView.class);
    target.ll_complete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'll_complete'", LinearLayout.class);
    target.ll_incomp = Utils.findRequiredViewAsType(source, R.id.ll_incomp, "field 'll_incomp'", LinearLayout.class);
    target.shimmer_view_container = Utils.findRequiredViewAsType(source, R.id.shimmer_view_container, "field 'shimmer_view_container'", ShimmerFrameLayout.class);
    target.rl_notxt = Utils.findRequiredViewAsType(source, R.id.rl_notxt, "field 'rl_notxt'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    HomeSeeAllActivity target = this.target;
    // unbind may run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be released even while the activity object lives
    // on.
    target.txt_hometitle = null;
    target.ll_back = null;
    target.txt_incomp = null;
    target.recycler_incomp = null;
    target.txt_comp = null;
    target.recycler_comp = null;
    target.ll_complete = null;
    target.ll_incomp = null;
    target.shimmer_view_container = null;
    target.rl_notxt = null;

    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
