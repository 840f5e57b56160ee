/*
 * Finds img_badge and txt_journey in an inflated accomplishment row, stores them in the holder,
 * and nulls them again on unbind.
 */
package com.renrilin.renrilin.adapter.journey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class JurneyAccomplishAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private JurneyAccomplishAdapter.MyViewHolder target;

  @UiThread
  public JurneyAccomplishAdapter$MyViewHolder_ViewBinding(JurneyAccomplishAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Throws, with the field name in the message, if the layout lacks either id or holds another
    // view type there.
    target.img_badge = Utils.findRequiredViewAsType(source, R.id.img_badge, "field 'img_badge'", ImageView.class);
    target.txt_journey = Utils.findRequiredViewAsType(source, R.id.txt_journey, "field 'txt_journey'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JurneyAccomplishAdapter.MyViewHolder target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_badge = null;
    target.txt_journey = null;
  }
}
