package com.renrilin.renrilin.adapter.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Finds the activity image, play icon and title text of one games row inside a source view and
 * assigns them to the holder. Construction fails if any id is missing or has the wrong view type.
 * unbind nulls those fields, and calling it a second time throws.
 */
public class GamesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private GamesAdapter.MyViewHolder target;

  public GamesAdapter$MyViewHolder_ViewBinding(GamesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  public void unbind() {
    GamesAdapter.MyViewHolder target = this.target;
    // A null target means the holder was already released, so the call is rejected rather than
    // silently repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_activity = null;
    target.img_play = null;
    target.txt_name = null;
  }
}
