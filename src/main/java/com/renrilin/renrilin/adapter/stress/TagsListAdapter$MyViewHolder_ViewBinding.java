/*
 * Fills the three view fields of a TagsListAdapter row holder from the inflated row, finding each
 * by id and type (ButterKnife throws if one is missing), and unbind sets them back to null.
 */
package com.renrilin.renrilin.adapter.stress;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class TagsListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private TagsListAdapter.MyViewHolder target;

  public TagsListAdapter$MyViewHolder_ViewBinding(TagsListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.img_tag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'img_tag'", ImageView.class);
    target.ll_tag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'll_tag'", LinearLayout.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  public void unbind() {
    TagsListAdapter.MyViewHolder target = this.target;
    // The holder is cleared from this binding before its fields are nulled, so a second unbind
    // throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_tag = null;
    target.ll_tag = null;
    target.txt_name = null;
  }
}
