/*
 * Wires the five views of a HomeActivityAdapter.MyViewHolder row to that holder's fields, and
 * releases them again. The constructor looks up each view by id in the row's root view and writes
 * it straight into the holder's package-visible fields. unbind() then nulls those fields and drops
 * the holder, so it can run only once.
 */
package com.renrilin.renrilin.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class HomeActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeActivityAdapter.MyViewHolder target;

  public HomeActivityAdapter$MyViewHolder_ViewBinding(HomeActivityAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the layout lacks the id or holds a view of another type, and the quoted
    // field name goes into that error.
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeActivityAdapter.MyViewHolder target = this.target;
    // A second unbind() finds target already null and throws, rather than silently clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_activity = null;
    target.txt_name = null;
    target.txt_category = null;
    target.txt_time = null;
    target.img_play = null;
  }
}
