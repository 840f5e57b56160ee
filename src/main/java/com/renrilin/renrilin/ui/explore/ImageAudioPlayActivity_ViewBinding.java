/*
 * Connects ImageAudioPlayActivity's annotated view fields to views looked up by id under a root
 * view, and routes clicks on the bulb, the start area, the play icon and the back button to its
 * onClick. The views that get listeners are kept here so unbind can detach them. unbind then
 * clears every bound field and fails if it runs a second time.
 */
package com.renrilin.renrilin.ui.explore;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class ImageAudioPlayActivity_ViewBinding implements Unbinder {
  private ImageAudioPlayActivity target;

  /**
   * Views with click listeners, kept only so unbind can remove those listeners; the back button
   * has no field in the activity and is held only here.
   */
  private View view7f0a01e0;

  private View view7f0a0247;

  private View view7f0a01f5;

  private View view7f0a022e;

  public ImageAudioPlayActivity_ViewBinding(ImageAudioPlayActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public ImageAudioPlayActivity_ViewBinding(final ImageAudioPlayActivity target, View source) {
    this.target = target;

    // A required lookup throws when the id is absent, and the quoted field text goes into the
    // message.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.img_bulb, "field 'img_bulb' and method 'onClick'");
    target.img_bulb = Utils.castView(view, R.id.img_bulb, "field 'img_bulb'", ImageView.class);
    view7f0a01e0 = view;
    // The debouncing listener ignores further clicks until the main thread runs the re-enable
    // posted by the first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
    target.rl_mind = Utils.findRequiredViewAsType(source, R.id.rl_mind, "field 'rl_mind'", RelativeLayout.class);
    target.prog_mind = Utils.findRequiredViewAsType(source, R.id.prog_mind, "field 'prog_mind'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.ll_mindstart, "field 'll_mindstart' and method 'onClick'");
    target.ll_mindstart = Utils.castView(view, R.id.ll_mindstart, "field 'll_mindstart'", LinearLayout.class);
    view7f0a0247 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mindplay, "field 'img_mindplay' and method 'onClick'");
    target.img_mindplay = Utils.castView(view, R.id.img_mindplay, "field 'img_mindplay'", ImageView.class);
    view7f0a01f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the click is wired; no activity field is set for this view.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    view7f0a022e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageAudioPlayActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_main = null;
    target.img_bulb = null;
    target.img_activity = null;
    target.txt_name = null;
    target.txt_count = null;
    target.rl_mind = null;
    target.prog_mind = null;
    target.ll_mindstart = null;
    target.img_mindplay = null;

    view7f0a01e0.setOnClickListener(null);
    view7f0a01e0 = null;
    view7f0a0247.setOnClickListener(null);
    view7f0a0247 = null;
    view7f0a01f5.setOnClickListener(null);
    view7f0a01f5 = null;
    view7f0a022e.setOnClickListener(null);
    view7f0a022e = null;
  }
}
