/*
 * Binds NotificationActivity's four switches and its back control to views found under a root
 * view, and can undo that binding. Construction looks up each view by id and requires it to be
 * present. unbind detaches the back listener and clears every reference, and may run only once.
 */
package com.renrilin.renrilin.ui.profile;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  private NotificationActivity target;

  /**
   * Kept so unbind can remove the click listener set on the back view.
   */
  private View view7f0a022e;

  public NotificationActivity_ViewBinding(NotificationActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description is used in the error raised when a required view is missing.
    target.swtch_morning = Utils.findRequiredViewAsType(source, R.id.swtch_morning, "field 'swtch_morning'", Switch.class);
    target.swtch_longterm = Utils.findRequiredViewAsType(source, R.id.swtch_longterm, "field 'swtch_longterm'", Switch.class);
    target.swtch_daily = Utils.findRequiredViewAsType(source, R.id.swtch_daily, "field 'swtch_daily'", Switch.class);
    target.swtch_mood = Utils.findRequiredViewAsType(source, R.id.swtch_mood, "field 'swtch_mood'", Switch.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f0a022e = view;
    // Clicks on the back view reach target.onClick through ButterKnife's debouncing listener,
    // which drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swtch_morning = null;
    target.swtch_longterm = null;
    target.swtch_daily = null;
    target.swtch_mood = null;

    view7f0a022e.setOnClickListener(null);
    view7f0a022e = null;
  }
}
