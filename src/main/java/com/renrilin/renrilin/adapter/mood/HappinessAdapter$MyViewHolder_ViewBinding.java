/*
 * Connects a HappinessAdapter row holder to its five views. The constructor looks each one up by
 * id inside the row view and stores it in the holder's field, and unbind sets those fields back to
 * null. Construction must come first, and unbind may run only once per instance.
 */
package com.renrilin.renrilin.adapter.mood;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class HappinessAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HappinessAdapter.MyViewHolder target;

  public HappinessAdapter$MyViewHolder_ViewBinding(HappinessAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // quoted field name is named in that error.
    target.img_mymood = Utils.findRequiredViewAsType(source, R.id.img_mymood, "field 'img_mymood'", ImageView.class);
    target.txt_myvalue = Utils.findRequiredViewAsType(source, R.id.txt_myvalue, "field 'txt_myvalue'", TextView.class);
    target.img_ourmood = Utils.findRequiredViewAsType(source, R.id.img_ourmood, "field 'img_ourmood'", ImageView.class);
    target.txt_ourvalue = Utils.findRequiredViewAsType(source, R.id.txt_ourvalue, "field 'txt_ourvalue'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
  }

  @Override
  public void unbind() {
    HappinessAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_mymood = null;
    target.txt_myvalue = null;
    target.img_ourmood = null;
    target.txt_ourvalue = null;
    target.txt_date = null;
  }
}
