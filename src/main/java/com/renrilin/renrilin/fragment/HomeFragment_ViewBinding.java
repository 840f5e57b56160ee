/*
 * Connects HomeFragment's layout to its fields and its onClick method. The constructor looks up
 * each view by id in the inflated root, stores it in the matching field, and sets a debouncing
 * listener that forwards clicks on thirteen views to target.onClick. unbind reverses this: it
 * clears every field and listener, and fails if it is called twice.
 */
package com.renrilin.renrilin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.GaugeLibrary.HalfGauge1;
import com.renrilin.renrilin.R;

/**
 * Each instance serves one target. It is created once the view exists and is undone with unbind
 * when the view goes away.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * The click-target views are kept here so unbind can later detach their listeners, including
   * those that have no field in the fragment.
   */
  private View txtPointsView;
  private View imgMenuView;
  private View seeAllFeaturedView;
  private View seeAllEssentialView;
  private View llMindView;
  private View llBodyView;
  private View llLifeView;
  private View rlStressView;
  private View rlFeelingView;
  private View imgCloseView;
  private View imgAdduserView;
  private View imgNotesView;
  private View imgGamesView;

  /**
   * source must be the inflated root that holds every id used here. A required view that is
   * missing or has the wrong type fails here with the quoted field name in the message.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.mrecylerViewfeatured = Utils.findRequiredViewAsType(source, R.id.mrecylerViewfeatured, "field 'mrecylerViewfeatured'", RecyclerView.class);
    target.mrecylerViewessentials = Utils.findRequiredViewAsType(source, R.id.mrecylerViewessentials, "field 'mrecylerViewessentials'", RecyclerView.class);
    target.mrecylerViewOther = Utils.findRequiredViewAsType(source, R.id.mrecylerViewOther, "field 'mrecylerViewOther'", RecyclerView.class);
    target.mRecyclerViewTags = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewTags, "field 'mRecyclerViewTags'", RecyclerView.class);
    target.txt_welcome = Utils.findRequiredViewAsType(source, R.id.txt_welcome, "field 'txt_welcome'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    target.rlAlpha = Utils.findRequiredViewAsType(source, R.id.rlAlpha, "field 'rlAlpha'", RelativeLayout.class);
    target.halfGauge = Utils.findRequiredViewAsType(source, R.id.halfGauge, "field 'halfGauge'", HalfGauge1.class);
    target.txt_mood = Utils.findRequiredViewAsType(source, R.id.txt_mood, "field 'txt_mood'", TextView.class);
    target.txt_stress = Utils.findRequiredViewAsType(source, R.id.txt_stress, "field 'txt_stress'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast to its field type,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.txt_points, "field 'txt_points' and method 'onClick'");
    target.txt_points = Utils.castView(view, R.id.txt_points, "field 'txt_points'", TextView.class);
    txtPointsView = view;
    // The debouncing listener forwards a click only when no other click from this listener is
    // being handled, so rapid double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txt_happiness = Utils.findRequiredViewAsType(source, R.id.txt_happiness, "field 'txt_happiness'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'img_menu' and method 'onClick'");
    target.img_menu = Utils.castView(view, R.id.img_menu, "field 'img_menu'", ImageView.class);
    imgMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    target.rl_menu = Utils.findRequiredViewAsType(source, R.id.rl_menu, "field 'rl_menu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_seeallfeatured, "field 'txt_seeallfeatured' and method 'onClick'");
    target.txt_seeallfeatured = Utils.castView(view, R.id.txt_seeallfeatured, "field 'txt_seeallfeatured'", TextView.class);
    seeAllFeaturedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_seeallessential, "field 'txt_seeallessential' and method 'onClick'");
    target.txt_seeallessential = Utils.castView(view, R.id.txt_seeallessential, "field 'txt_seeallessential'", TextView.class);
    seeAllEssentialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_quick_find = Utils.findRequiredViewAsType(source, R.id.ll_quick_find, "field 'll_quick_find'", LinearLayout.class);
    target.ll_featured = Utils.findRequiredViewAsType(source, R.id.ll_featured, "field 'll_featured'", LinearLayout.class);
    target.ll_essential = Utils.findRequiredViewAsType(source, R.id.ll_essential, "field 'll_essential'", LinearLayout.class);
    // The mind, body and life rows and the views below them are click targets only; the fragment
    // has no field for them, so only the local reference is kept.
    view = Utils.findRequiredView(source, R.id.ll_mind, "method 'onClick'");
    llMindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_body, "method 'onClick'");
    llBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_life, "method 'onClick'");
    llLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_stress, "method 'onClick'");
    rlStressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feeling, "method 'onClick'");
    rlFeelingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_adduser, "method 'onClick'");
    imgAdduserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notes, "method 'onClick'");
    imgNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_games, "method 'onClick'");
    imgGamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws, because the target reference has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment release its views when the view hierarchy goes away.
    target.mrecylerViewfeatured = null;
    target.mrecylerViewessentials = null;
    target.mrecylerViewOther = null;
    target.mRecyclerViewTags = null;
    target.txt_welcome = null;
    target.scrollView = null;
    target.rlAlpha = null;
    target.halfGauge = null;
    target.txt_mood = null;
    target.txt_stress = null;
    target.txt_points = null;
    target.txt_happiness = null;
    target.img_menu = null;
    target.ll_view = null;
    target.rl_menu = null;
    target.txt_seeallfeatured = null;
    target.txt_seeallessential = null;
    target.ll_quick_find = null;
    target.ll_featured = null;
    target.ll_essential = null;

    // Removes the listeners, because each one holds a reference to the fragment through target.
    txtPointsView.setOnClickListener(null);
    txtPointsView = null;
    imgMenuView.setOnClickListener(null);
    imgMenuView = null;
    seeAllFeaturedView.setOnClickListener(null);
    seeAllFeaturedView = null;
    seeAllEssentialView.setOnClickListener(null);
    seeAllEssentialView = null;
    llMindView.setOnClickListener(null);
    llMindView = null;
    llBodyView.setOnClickListener(null);
    llBodyView = null;
    llLifeView.setOnClickListener(null);
    llLifeView = null;
    rlStressView.setOnClickListener(null);
    rlStressView = null;
    rlFeelingView.setOnClickListener(null);
    rlFeelingView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgAdduserView.setOnClickListener(null);
    imgAdduserView = null;
    imgNotesView.setOnClickListener(null);
    imgNotesView = null;
    imgGamesView.setOnClickListener(null);
    imgGamesView = null;
  }
}
