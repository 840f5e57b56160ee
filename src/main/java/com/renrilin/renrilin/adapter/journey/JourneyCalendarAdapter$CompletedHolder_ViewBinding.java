/*
 * Connects the seven views of a JourneyCalendarAdapter.CompletedHolder row to that holder's
 * fields, and clears them again. The constructor resolves each id against the row's root view and
 * writes the result into the holder directly. unbind() nulls every field and forgets the holder,
 * so a second call throws IllegalStateException.
 */
package com.renrilin.renrilin.adapter.journey;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class JourneyCalendarAdapter$CompletedHolder_ViewBinding implements Unbinder {
  private JourneyCalendarAdapter.CompletedHolder target;

  public JourneyCalendarAdapter$CompletedHolder_ViewBinding(
      JourneyCalendarAdapter.CompletedHolder target, View source) {
    this.target = target;

    // Each typed lookup fails with the quoted field name if the id is absent or its view is of
    // another class.
    target.img_trans = Utils.findRequiredViewAsType(source, R.id.img_trans, "field 'img_trans'", ImageView.class);
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.txt_points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txt_points'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    // view_top uses findRequiredView, not the typed variant, because its field is a plain View, so
    // only the id must exist.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
  }

  @Override
  public void unbind() {
    JourneyCalendarAdapter.CompletedHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_trans = null;
    target.img_activity = null;
    target.txt_points = null;
    target.txt_name = null;
    target.txt_category = null;
    target.ll_play = null;
    target.view_top = null;
  }
}
