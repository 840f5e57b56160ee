/*
 * Connects an AccomplishAdapter row holder to its single badge image view by id, and clears it
 * again on a one-time unbind.
 */
package com.renrilin.renrilin.adapter.profile;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class AccomplishAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AccomplishAdapter.MyViewHolder target;

  public AccomplishAdapter$MyViewHolder_ViewBinding(AccomplishAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img_badge = Utils.findRequiredViewAsType(source, R.id.img_badge, "field 'img_badge'", ImageView.class);
  }

  @Override
  public void unbind() {
    AccomplishAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_badge = null;
  }
}
