/*
 * Connects the six views of a JourneyCalendarAdapter.NOTCompletedHolder row to that holder's
 * fields, and clears them again. The constructor resolves each id in the row's root view and
 * assigns it directly. unbind() nulls the same fields and drops the holder, so it works only once.
 */
package com.renrilin.renrilin.adapter.journey;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class JourneyCalendarAdapter$NOTCompletedHolder_ViewBinding implements Unbinder {
  private JourneyCalendarAdapter.NOTCompletedHolder target;

  public JourneyCalendarAdapter$NOTCompletedHolder_ViewBinding(
      JourneyCalendarAdapter.NOTCompletedHolder target, View source) {
    this.target = target;

    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    // view_top is fetched untyped because its field is a plain View; it still fails if the id is
    // missing.
    target.view_top = Utils.findRequiredView(source, R.id.view_top, "field 'view_top'");
  }

  @Override
  public void unbind() {
    JourneyCalendarAdapter.NOTCompletedHolder target = this.target;
    // A cleared target means unbind() already ran, so a repeat call throws instead of proceeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_activity = null;
    target.txt_name = null;
    target.txt_category = null;
    target.txt_time = null;
    target.img_play = null;
    target.view_top = null;
  }
}
