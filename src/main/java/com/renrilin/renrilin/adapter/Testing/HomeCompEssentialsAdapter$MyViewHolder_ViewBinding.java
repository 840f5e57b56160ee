/*
 * Connects each view field of a HomeCompEssentialsAdapter row holder to its view in the inflated
 * row, and clears them again in unbind. Five views are looked up as required and fail construction
 * if absent. ll_main is optional and stays null when the inflated layout has no such id;
 * HomeCompEssentialsAdapter touches ll_main only when pageNo is 1.
 */
package com.renrilin.renrilin.adapter.Testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeCompEssentialsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeCompEssentialsAdapter.MyViewHolder target;

  public HomeCompEssentialsAdapter$MyViewHolder_ViewBinding(HomeCompEssentialsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
    target.ll_main = Utils.findOptionalViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCompEssentialsAdapter.MyViewHolder target = this.target;
    // unbind nulls the stored target first, so only the first call clears the six fields and any
    // repeat throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_activity = null;
    target.txt_name = null;
    target.txt_category = null;
    target.img_play = null;
    target.img_user = null;
    target.ll_main = null;
  }
}
