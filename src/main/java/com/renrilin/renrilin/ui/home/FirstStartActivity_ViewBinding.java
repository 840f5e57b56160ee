/*
 * Finds six required views under a root view and puts them into FirstStartActivity's fields. It
 * gives ll_back a debounced listener that calls the activity's onClick. The one-argument
 * constructor takes the window's decor view as the root, so it needs a window that has its content
 * view set. unbind clears the fields and the listener in one pass and throws if it runs a second
 * time.
 */
package com.renrilin.renrilin.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds FirstStartActivity's card views and routes ll_back to onClick.
 */
public class FirstStartActivity_ViewBinding implements Unbinder {
  private FirstStartActivity target;

  private View llBackView;

  /**
   * Both constructors are marked for the main thread, where views may be looked up and changed.
   */
  @UiThread
  public FirstStartActivity_ViewBinding(FirstStartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstStartActivity_ViewBinding(final FirstStartActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup throw, with the quoted field name in
    // the message.
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
    target.txt_premium = Utils.findRequiredViewAsType(source, R.id.txt_premium, "field 'txt_premium'", TextView.class);
    target.ll_main = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
    // ll_back is only a click target here: the activity gets no field for it, and the view is kept
    // in llBackView for unbind.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FirstStartActivity target = this.target;
    // Clearing target first makes any later unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_activity = null;
    target.img_play = null;
    target.txt_name = null;
    target.txt_category = null;
    target.txt_premium = null;
    target.ll_main = null;

    // The listener is removed so the view no longer holds the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
