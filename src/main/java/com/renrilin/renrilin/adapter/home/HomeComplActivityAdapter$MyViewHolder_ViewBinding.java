/*
 * Finds the six views of a completed-activity row by id in the inflated item view and assigns them
 * to the holder's fields; unbind later nulls each of them. Each lookup throws with the field name
 * in the message if the layout lacks that id or holds a view of another type.
 */
package com.renrilin.renrilin.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class HomeComplActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeComplActivityAdapter.MyViewHolder target;

  @UiThread
  public HomeComplActivityAdapter$MyViewHolder_ViewBinding(
      HomeComplActivityAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img_trans = Utils.findRequiredViewAsType(source, R.id.img_trans, "field 'img_trans'", ImageView.class);
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.txt_points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txt_points'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeComplActivityAdapter.MyViewHolder target = this.target;
    // Reading target into a local and nulling this.target first makes a repeated call throw here,
    // so each binding is cleared at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_trans = null;
    target.img_activity = null;
    target.txt_points = null;
    target.txt_name = null;
    target.txt_category = null;
    target.ll_play = null;
  }
}
