/*
 * Looks up the two views of an instruction row in the inflated item view and stores them in the
 * holder's fields, then clears those fields on unbind. The constructor must run before unbind, and
 * unbind works once per binding.
 */
package com.renrilin.renrilin.adapter.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class InstructionAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private InstructionAdapter.MyViewHolder target;

  @UiThread
  public InstructionAdapter$MyViewHolder_ViewBinding(InstructionAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds a view of another
    // type.
    target.txt_desc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txt_desc'", TextView.class);
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
  }

  @Override
  public void unbind() {
    InstructionAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_desc = null;
    target.img_activity = null;
  }
}
