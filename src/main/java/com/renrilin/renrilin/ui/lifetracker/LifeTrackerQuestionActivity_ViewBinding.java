/*
 * Connects LifeTrackerQuestionActivity to its layout: the constructor looks up each bound view by
 * id, casts it and stores it in the activity's field, and routes taps on the back, submit and skip
 * views to the activity's onClick. The three clickable views are kept so unbind can remove their
 * listeners as well as null the fields. A required id missing from the layout makes the lookup
 * throw.
 */
package com.renrilin.renrilin.ui.lifetracker;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.slider.Slider;
import com.renrilin.renrilin.R;

public class LifeTrackerQuestionActivity_ViewBinding implements Unbinder {
  private LifeTrackerQuestionActivity target;

  private View rlSubmitView;

  private View llBackView;

  private View txtSkipView;

  /**
   * Searches the window's decor view, so the content view must already be set, as onCreate does
   * before ButterKnife.bind.
   */
  public LifeTrackerQuestionActivity_ViewBinding(LifeTrackerQuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifeTrackerQuestionActivity_ViewBinding(final LifeTrackerQuestionActivity target,
      View source) {
    this.target = target;

    View view;
    target.txt_question = Utils.findRequiredViewAsType(source, R.id.txt_question, "field 'txt_question'", TextView.class);
    target.edt_msg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edt_msg'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.daily_slider = Utils.findRequiredViewAsType(source, R.id.daily_slider, "field 'daily_slider'", Slider.class);
    target.txt_less = Utils.findRequiredViewAsType(source, R.id.txt_less, "field 'txt_less'", TextView.class);
    target.txt_high = Utils.findRequiredViewAsType(source, R.id.txt_high, "field 'txt_high'", TextView.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.ll_prog = Utils.findRequiredViewAsType(source, R.id.ll_prog, "field 'll_prog'", ProgressBar.class);
    // rl_submit is both a bound field and a click source, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    rlSubmitView = view;
    // DebouncingOnClickListener drops taps that arrive before it re-enables, so a quick double tap
    // does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerViewName = Utils.findRequiredViewAsType(source, R.id.mRecyclerViewName, "field 'mRecyclerViewName'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_skip, "method 'onClick'");
    txtSkipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LifeTrackerQuestionActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_question = null;
    target.edt_msg = null;
    target.mRecyclerView = null;
    target.daily_slider = null;
    target.txt_less = null;
    target.txt_high = null;
    target.txt_submit = null;
    target.ll_prog = null;
    target.rl_submit = null;
    target.mRecyclerViewName = null;

    // Clearing the listeners stops the views from holding references to the activity after unbind.
    rlSubmitView.setOnClickListener(null);
    rlSubmitView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    txtSkipView.setOnClickListener(null);
    txtSkipView = null;
  }
}
