/*
 * ButterKnife binder that, when built, finds rl_main and view_pager in the given view (by default
 * the activity's decor view) and writes them into the activity's fields. unbind sets those fields
 * back to null.
 */
package com.renrilin.renrilin.ui.explore;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds ExploreStepActivity's two fields. The page views are looked up by the pager adapter, not
 * here.
 */
public class ExploreStepActivity_ViewBinding implements Unbinder {
  private ExploreStepActivity target;

  public ExploreStepActivity_ViewBinding(ExploreStepActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExploreStepActivity_ViewBinding(ExploreStepActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExploreStepActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_main = null;
    target.view_pager = null;
  }
}
