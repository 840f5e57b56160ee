/*
 * Wires IntroExploreActivity to its layout. The constructor looks up seven views by id, stores
 * them in the activity's fields, and attaches click listeners to four rows that all forward to the
 * activity's onClick, which switches on the view id. unbind reverses this by clearing the fields
 * and listeners, and it may be called only once.
 */
package com.renrilin.renrilin.ui.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class IntroExploreActivity_ViewBinding implements Unbinder {
  private IntroExploreActivity target;

  /**
   * The four clickable rows are kept only so unbind can remove their listeners.
   */
  private View view7f0a022e;

  private View view7f0a023f;

  private View view7f0a0250;

  private View view7f0a024a;

  /**
   * Binds against the window's decor view, so the content view must already be set. onCreate sets
   * it before calling ButterKnife.bind.
   */
  public IntroExploreActivity_ViewBinding(IntroExploreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntroExploreActivity_ViewBinding(final IntroExploreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the field in that error.
    target.txt_title = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txt_title'", TextView.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f0a022e = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // back or play starts only one action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClick'");
    view7f0a023f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onClick'");
    view7f0a0250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_play, "method 'onClick'");
    view7f0a024a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntroExploreActivity target = this.target;
    // A second call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_title = null;
    target.rl_main = null;
    target.img_play = null;
    target.txt_time = null;
    target.txt_desc = null;
    target.txt_name = null;
    target.img_activity = null;

    view7f0a022e.setOnClickListener(null);
    view7f0a022e = null;
    view7f0a023f.setOnClickListener(null);
    view7f0a023f = null;
    view7f0a0250.setOnClickListener(null);
    view7f0a0250 = null;
    view7f0a024a.setOnClickListener(null);
    view7f0a024a = null;
  }
}
