/*
 * Binds SettingActivity's gender label and attaches one debounced listener to each of sixteen rows
 * and the back row. All of them forward to the same onClick, which has to tell them apart by view
 * id. None of the rows is stored on the activity; each has a private View field here whose only
 * use is letting unbind detach its listener. unbind nulls txt_gender, then clears all seventeen
 * listeners in turn, and throws if run twice.
 */
package com.renrilin.renrilin.ui.profile;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds txt_gender and routes every settings row and the back button to onClick.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check on it is the only guard against a second unbind.
   */
  private SettingActivity target;

  /**
   * First of seventeen View fields, one per click source, each set once in the constructor and
   * cleared in unbind; adding a row means adding a field, a lookup and two unbind lines.
   */
  private View llBackView;

  private View rlNameView;

  private View rlEmailView;

  private View rlGenderView;

  private View rlNotesView;

  private View rlSubscriptioView;

  private View rlGamesView;

  private View rlNotificationView;

  private View rlChangepasswordView;

  private View rlTermView;

  private View rlPrivacyView;

  private View rlFaqView;

  private View rlRateusView;

  private View rlFeedbackView;

  private View rlLogoutView;

  private View rlSetAgeView;

  private View rlDeleteView;

  /**
   * Requires setContentView to have run, since every row is searched for in the window's decor
   * view.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The final parameter is captured by all seventeen anonymous listeners.
   */
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // The gender label is the only bound field; the rows reach the activity only as the view
    // argument to onClick.
    target.txt_gender = Utils.findRequiredViewAsType(source, R.id.txt_gender, "field 'txt_gender'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here each block repeats one pattern: a required lookup by id, storing the view in a
    // private field, and a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.rl_name, "method 'onClick'");
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email, "method 'onClick'");
    rlEmailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onClick'");
    rlGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notes, "method 'onClick'");
    rlNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id spelling rl_subscriptio must match the layout, because the generated R.id constant is
    // what ties the two together.
    view = Utils.findRequiredView(source, R.id.rl_subscriptio, "method 'onClick'");
    rlSubscriptioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_games, "method 'onClick'");
    rlGamesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification, "method 'onClick'");
    rlNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_changepassword, "method 'onClick'");
    rlChangepasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_term, "method 'onClick'");
    rlTermView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_privacy, "method 'onClick'");
    rlPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_faq, "method 'onClick'");
    rlFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rateus, "method 'onClick'");
    rlRateusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This binding adds no confirmation step for logout or delete; what a tap does is decided
    // wholly in onClick.
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onClick'");
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setAge, "method 'onClick'");
    rlSetAgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last lookup; if any earlier required view is missing, construction stops before this point
    // and the listeners already set stay attached.
    view = Utils.findRequiredView(source, R.id.rl_delete, "method 'onClick'");
    rlDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target before the views means a failure later in unbind still leaves the
    // binding marked spent.
    this.target = null;

    // This is the only activity field nulled, because the rows have no activity fields to clear.
    target.txt_gender = null;

    // Each listener removal pairs with one lookup in the constructor, and the order here follows
    // the constructor's.
    llBackView.setOnClickListener(null);
    llBackView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    rlEmailView.setOnClickListener(null);
    rlEmailView = null;
    rlGenderView.setOnClickListener(null);
    rlGenderView = null;
    rlNotesView.setOnClickListener(null);
    rlNotesView = null;
    rlSubscriptioView.setOnClickListener(null);
    rlSubscriptioView = null;
    rlGamesView.setOnClickListener(null);
    rlGamesView = null;
    rlNotificationView.setOnClickListener(null);
    rlNotificationView = null;
    rlChangepasswordView.setOnClickListener(null);
    rlChangepasswordView = null;
    rlTermView.setOnClickListener(null);
    rlTermView = null;
    rlPrivacyView.setOnClickListener(null);
    rlPrivacyView = null;
    rlFaqView.setOnClickListener(null);
    rlFaqView = null;
    rlRateusView.setOnClickListener(null);
    rlRateusView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;
    rlSetAgeView.setOnClickListener(null);
    rlSetAgeView = null;
    // Removing the last listener leaves no path from the rows back to the activity through this
    // binding.
    rlDeleteView.setOnClickListener(null);
    rlDeleteView = null;
  }
}
