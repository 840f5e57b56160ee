/*
 * Finds IntroHomeActivity's views under a root view, the decor view when the one-argument
 * constructor is used. ll_back goes into a field and also gets a debounced listener that calls the
 * activity's onClick. unbind nulls the five fields, removes the listener and throws on a second
 * call.
 */
package com.renrilin.renrilin.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds IntroHomeActivity's views; ll_back is both a field and the click that steps the intro.
 */
public class IntroHomeActivity_ViewBinding implements Unbinder {
  private IntroHomeActivity target;

  private View llBackView;

  @UiThread
  public IntroHomeActivity_ViewBinding(IntroHomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroHomeActivity_ViewBinding(final IntroHomeActivity target, View source) {
    this.target = target;

    View view;
    // ll_back is found once and used twice. castView checks that it is a LinearLayout before it
    // goes into the ll_back field, and the same view then gets the click listener. The message
    // names both uses for the error raised when the id is absent.
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These lookups run after the listener is attached, so if one of them throws, ll_back already
    // has its listener.
    target.txt_points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txt_points'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.rl_points = Utils.findRequiredViewAsType(source, R.id.rl_points, "field 'rl_points'", RelativeLayout.class);
    target.txt_msg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txt_msg'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroHomeActivity target = this.target;
    // After the first unbind target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_back = null;
    target.txt_points = null;
    target.img1 = null;
    target.rl_points = null;
    target.txt_msg = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
