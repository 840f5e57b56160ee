/*
 * ButterKnife binding for TrendingtemsAdapter.CustomViewHolder that fills only rl_premium. unbind
 * clears rl_premium and may run only once.
 */
package com.renrilin.renrilin.adapter.Testing;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class TrendingtemsAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private TrendingtemsAdapter.CustomViewHolder target;

  public TrendingtemsAdapter$CustomViewHolder_ViewBinding(
      TrendingtemsAdapter.CustomViewHolder target, View source) {
    this.target = target;

    // An optional lookup leaves rl_premium null when the layout has no such id, which is why the
    // adapter checks it for null before use.
    target.rl_premium = Utils.findOptionalViewAsType(source, R.id.rl_premium, "field 'rl_premium'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrendingtemsAdapter.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_premium = null;
  }
}
