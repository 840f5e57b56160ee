package com.renrilin.renrilin.adapter.stress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Resolves the six views of a recommended activity row: thumbnail, name, category, time, choice
 * count and play icon. Each view is fetched by id and cast to the expected type, and a missing
 * view makes construction fail. unbind nulls every field and refuses to run twice.
 */
public class MyRecomendedActivityAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MyRecomendedActivityAdapter.MyViewHolder target;

  public MyRecomendedActivityAdapter$MyViewHolder_ViewBinding(
      MyRecomendedActivityAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_choose = Utils.findRequiredViewAsType(source, R.id.txt_choose, "field 'txt_choose'", TextView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
  }

  @Override
  public void unbind() {
    MyRecomendedActivityAdapter.MyViewHolder target = this.target;
    // After the first unbind the target is null, so any repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before touching the fields keeps the holder from being released
    // again through this binder.
    this.target = null;

    target.img_activity = null;
    target.txt_name = null;
    target.txt_category = null;
    target.txt_time = null;
    target.txt_choose = null;
    target.img_play = null;
  }
}
