/*
 * Connects ExploreResultActivity's bound view fields and its onClick handler to the views in its
 * layout. The constructor fills each field by id with a type-checked lookup. It then attaches a
 * debouncing click listener to rl_submit, ll_back, ll_invite and ll_share that passes the clicked
 * view to onClick, and keeps each of those views in a private field. unbind may run once; it nulls
 * the activity's fields and removes the four listeners.
 */
package com.renrilin.renrilin.ui.explore;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class ExploreResultActivity_ViewBinding implements Unbinder {
  private ExploreResultActivity target;

  /**
   * Kept only so unbind can detach the listener; ll_back, ll_invite and ll_share have no field on
   * the activity.
   */
  private View rlSubmitView;

  private View llBackView;

  private View llInviteView;

  private View llShareView;

  /**
   * Searches the window's decor view, so setContentView must already have run.
   */
  public ExploreResultActivity_ViewBinding(ExploreResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExploreResultActivity_ViewBinding(final ExploreResultActivity target, View source) {
    this.target = target;

    View view;
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.ll_background = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'll_background'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    target.txt_points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txt_points'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.txt_activity = Utils.findRequiredViewAsType(source, R.id.txt_activity, "field 'txt_activity'", TextView.class);
    target.txt_score = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txt_score'", TextView.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.txt_newscore = Utils.findRequiredViewAsType(source, R.id.txt_newscore, "field 'txt_newscore'", TextView.class);
    target.rl_backmian = Utils.findRequiredViewAsType(source, R.id.rl_backmian, "field 'rl_backmian'", RelativeLayout.class);
    // rl_submit is both a bound field and a click source, so the found view is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    // Repeat clicks that arrive before the first one is handled are dropped. clickedView lets
    // onClick switch on the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClick'");
    llInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ExploreResultActivity target = this.target;
    // The binding can be cleared only once; target is nulled first, so a second call fails at
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_main = null;
    target.ll_background = null;
    target.rl_top = null;
    target.txt_points = null;
    target.txt_category = null;
    target.txt_activity = null;
    target.txt_score = null;
    target.txt_submit = null;
    target.txt_newscore = null;
    target.rl_backmian = null;
    target.rl_submit = null;

    // Detaching the listeners drops their captured reference to the activity.
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
  }
}
