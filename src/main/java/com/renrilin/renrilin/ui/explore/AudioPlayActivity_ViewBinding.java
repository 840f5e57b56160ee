/*
 * Wires the views of AudioPlayActivity's layout into its fields and sends clicks on five of them
 * to the activity's single onClick method. The constructor looks up each required view by id and
 * casts it to the field's type. For each clickable view it keeps the view in a private field and
 * attaches a debouncing listener. unbind reverses this: it clears the activity's fields, detaches
 * every listener and drops the view references, and it may run only once per binding.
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

public class AudioPlayActivity_ViewBinding implements Unbinder {
  private AudioPlayActivity target;

  /**
   * Each of these five holds a view that got a click listener, so that unbind can later remove
   * that listener.
   */
  private View imgBulbView;

  private View rlSubmitView;

  private View imgMindplayView;

  /**
   * ll_back and ll_mindstart are bound for clicks only, so these two fields are the binding's sole
   * references to them.
   */
  private View llBackView;

  private View llMindstartView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public AudioPlayActivity_ViewBinding(AudioPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A findRequired lookup throws IllegalStateException if the id is absent, naming the field or
   * method from its description string. A cast to the wrong view type also throws, so a layout
   * mismatch shows up here at bind time.
   */
  public AudioPlayActivity_ViewBinding(final AudioPlayActivity target, View source) {
    this.target = target;

    View view;
    target.ll_play = Utils.findRequiredViewAsType(source, R.id.ll_play, "field 'll_play'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_bulb, "field 'img_bulb' and method 'onClick'");
    target.img_bulb = Utils.castView(view, R.id.img_bulb, "field 'img_bulb'", ImageView.class);
    imgBulbView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled. It passes the clicked view on so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ll_prog = Utils.findRequiredViewAsType(source, R.id.ll_prog, "field 'll_prog'", ProgressBar.class);
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.rl_mind = Utils.findRequiredViewAsType(source, R.id.rl_mind, "field 'rl_mind'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_mindplay, "field 'img_mindplay' and method 'onClick'");
    target.img_mindplay = Utils.castView(view, R.id.img_mindplay, "field 'img_mindplay'", ImageView.class);
    imgMindplayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.prog_mind = Utils.findRequiredViewAsType(source, R.id.prog_mind, "field 'prog_mind'", ProgressBar.class);
    target.txt_timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'txt_timer'", TextView.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.img_circle = Utils.findRequiredViewAsType(source, R.id.img_circle, "field 'img_circle'", ImageView.class);
    // ll_back has no activity field, so a plain lookup without a cast is enough here.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_mindstart, "method 'onClick'");
    llMindstartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AudioPlayActivity target = this.target;
    // target is nulled by the first call, so a second unbind throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_play = null;
    target.img_bulb = null;
    target.rl_submit = null;
    target.ll_prog = null;
    target.rl_main = null;
    target.rl_mind = null;
    target.img_mindplay = null;
    target.prog_mind = null;
    target.txt_timer = null;
    target.txt_submit = null;
    target.img_circle = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the activity.
    imgBulbView.setOnClickListener(null);
    imgBulbView = null;
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    imgMindplayView.setOnClickListener(null);
    imgMindplayView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llMindstartView.setOnClickListener(null);
    llMindstartView = null;
  }
}
