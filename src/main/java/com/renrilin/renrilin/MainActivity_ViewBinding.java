/*
 * Wires MainActivity to its layout. The constructor looks up the four tab labels and the four tab
 * containers in the source view. It then gives each container a debouncing listener that calls
 * target.onClick with the view that was tapped. The containers are kept in fields only so that
 * unbind can detach those listeners again. unbind can run only once.
 */
package com.renrilin.renrilin;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the four tab labels of MainActivity and routes taps on the tabs to target.onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private MainActivity target;

  private View llHomeView;
  private View llExploreView;
  private View llJourneyView;
  private View llProfileView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is not in the layout or the view is not a
    // TextView, so a layout mismatch fails here, at bind time.
    target.txt_home = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'txt_home'", TextView.class);
    target.txt_explore = Utils.findRequiredViewAsType(source, R.id.txt_explore, "field 'txt_explore'", TextView.class);
    target.txt_journey = Utils.findRequiredViewAsType(source, R.id.txt_journey, "field 'txt_journey'", TextView.class);
    target.txt_profile = Utils.findRequiredViewAsType(source, R.id.txt_profile, "field 'txt_profile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_home, "method 'onClick'");
    llHomeView = view;
    // DebouncingOnClickListener ignores a second click that follows straight after a handled one,
    // so a double tap does not commit two fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_explore, "method 'onClick'");
    llExploreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_journey, "method 'onClick'");
    llJourneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profile, "method 'onClick'");
    llProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_home = null;
    target.txt_explore = null;
    target.txt_journey = null;
    target.txt_profile = null;

    // Listeners are removed before the views are dropped, so the views stop calling into the
    // activity.
    llHomeView.setOnClickListener(null);
    llHomeView = null;
    llExploreView.setOnClickListener(null);
    llExploreView = null;
    llJourneyView.setOnClickListener(null);
    llJourneyView = null;
    llProfileView.setOnClickListener(null);
    llProfileView = null;
  }
}
