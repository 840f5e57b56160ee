/*
 * Connects a LifeAnswerAdapter row holder to its four views. The constructor looks each one up by
 * id and stores it in the holder, and unbind nulls the fields once.
 */
package com.renrilin.renrilin.adapter.mood;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class LifeAnswerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LifeAnswerAdapter.MyViewHolder target;

  public LifeAnswerAdapter$MyViewHolder_ViewBinding(LifeAnswerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or has another view type, naming the
    // quoted field.
    target.img_mymood = Utils.findRequiredViewAsType(source, R.id.img_mymood, "field 'img_mymood'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_note = Utils.findRequiredViewAsType(source, R.id.txt_note, "field 'txt_note'", TextView.class);
    target.txt_answer = Utils.findRequiredViewAsType(source, R.id.txt_answer, "field 'txt_answer'", TextView.class);
  }

  @Override
  public void unbind() {
    LifeAnswerAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_mymood = null;
    target.txt_name = null;
    target.txt_note = null;
    target.txt_answer = null;
  }
}
