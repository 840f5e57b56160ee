package com.renrilin.renrilin.adapter.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds the image, play icon and title views of one notes row to the holder by id. Construction
 * fails when a required view is absent or has a different type. unbind releases the three
 * references and throws if the bindings are already cleared.
 */
public class NotesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NotesAdapter.MyViewHolder target;

  public NotesAdapter$MyViewHolder_ViewBinding(NotesAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
  }

  @Override
  public void unbind() {
    NotesAdapter.MyViewHolder target = this.target;
    // Reading and clearing target before nulling the fields makes a second unbind fail
    // immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_activity = null;
    target.img_play = null;
    target.txt_name = null;
  }
}
