/*
 * Looks up the logo image, background layout and name text of one mood row inside a source view
 * and stores them in the holder's fields. Construction fails if any id is missing or holds the
 * wrong view type. unbind nulls the fields, and a second unbind throws.
 */
package com.renrilin.renrilin.adapter.mood;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class MoodAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MoodAdapter.MyViewHolder target;

  public MoodAdapter$MyViewHolder_ViewBinding(MoodAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    target.img_ques = Utils.findRequiredViewAsType(source, R.id.img_ques, "field 'img_ques'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  public void unbind() {
    MoodAdapter.MyViewHolder target = this.target;
    // The target reference acts as the bound flag, so clearing it first makes any repeated unbind
    // fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.img_ques = null;
    target.txt_name = null;
  }
}
