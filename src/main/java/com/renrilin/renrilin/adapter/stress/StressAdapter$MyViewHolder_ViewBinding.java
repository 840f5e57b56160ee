/*
 * Wires the five view fields of a StressAdapter row holder to the views in its inflated row, and
 * clears them again. This lets the holder's constructor call ButterKnife.bind once and then use
 * the fields directly.
 */
package com.renrilin.renrilin.adapter.stress;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class StressAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StressAdapter.MyViewHolder target;

  @UiThread
  public StressAdapter$MyViewHolder_ViewBinding(StressAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so the
    // layout and these field types must change together.
    target.img_mymood = Utils.findRequiredViewAsType(source, R.id.img_mymood, "field 'img_mymood'", ImageView.class);
    target.txt_stress = Utils.findRequiredViewAsType(source, R.id.txt_stress, "field 'txt_stress'", TextView.class);
    target.img_ourmood = Utils.findRequiredViewAsType(source, R.id.img_ourmood, "field 'img_ourmood'", ImageView.class);
    target.txt_bpm = Utils.findRequiredViewAsType(source, R.id.txt_bpm, "field 'txt_bpm'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
  }

  @Override
  public void unbind() {
    StressAdapter.MyViewHolder target = this.target;
    // A second unbind call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_mymood = null;
    target.txt_stress = null;
    target.img_ourmood = null;
    target.txt_bpm = null;
    target.txt_date = null;
  }
}
