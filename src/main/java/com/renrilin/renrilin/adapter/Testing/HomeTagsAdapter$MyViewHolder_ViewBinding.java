/*
 * ButterKnife binding that looks up three required views in a HomeTagsAdapter.MyViewHolder's item
 * view and stores them in its fields. unbind nulls those fields and may run only once.
 */
package com.renrilin.renrilin.adapter.Testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class HomeTagsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private HomeTagsAdapter.MyViewHolder target;

  public HomeTagsAdapter$MyViewHolder_ViewBinding(HomeTagsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes this throw; the quoted field name appears in
    // that error message.
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.ll_text = Utils.findRequiredViewAsType(source, R.id.ll_text, "field 'll_text'", LinearLayout.class);
    target.img_tags = Utils.findRequiredViewAsType(source, R.id.img_tags, "field 'img_tags'", ImageView.class);
  }

  @Override
  public void unbind() {
    HomeTagsAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_name = null;
    target.ll_text = null;
    target.img_tags = null;
  }
}
