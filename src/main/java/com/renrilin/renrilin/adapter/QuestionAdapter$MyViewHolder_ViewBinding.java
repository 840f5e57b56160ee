/*
 * Connects each view field of a QuestionAdapter row holder to the matching view in the inflated
 * row, and later drops those references. The constructor looks up all eight views by id as
 * required views. A row layout that lacks any of these ids, or holds one of the wrong type, makes
 * construction fail. unbind nulls the same eight fields and may be called only once per binding.
 */
package com.renrilin.renrilin.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.slider.Slider;
import com.renrilin.renrilin.R;

public class QuestionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private QuestionAdapter.MyViewHolder target;

  public QuestionAdapter$MyViewHolder_ViewBinding(QuestionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img_ques = Utils.findRequiredViewAsType(source, R.id.img_ques, "field 'img_ques'", ImageView.class);
    target.img_ques1 = Utils.findRequiredViewAsType(source, R.id.img_ques1, "field 'img_ques1'", ImageView.class);
    target.img_ques2 = Utils.findRequiredViewAsType(source, R.id.img_ques2, "field 'img_ques2'", ImageView.class);
    target.img_ques3 = Utils.findRequiredViewAsType(source, R.id.img_ques3, "field 'img_ques3'", ImageView.class);
    target.img_ques4 = Utils.findRequiredViewAsType(source, R.id.img_ques4, "field 'img_ques4'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.slider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'slider'", Slider.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionAdapter.MyViewHolder target = this.target;
    // Because the stored target is cleared just below, a second unbind call lands here and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_ques = null;
    target.img_ques1 = null;
    target.img_ques2 = null;
    target.img_ques3 = null;
    target.img_ques4 = null;
    target.txt_name = null;
    target.txt_desc = null;
    target.slider = null;
  }
}
