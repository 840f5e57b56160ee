/*
 * Connects JourneyFragment to the views of its inflated layout and sends taps on nine ids to the
 * fragment's single onClick. The constructor looks up each required id in source, stores the
 * type-checked view in the matching fragment field, and keeps each clickable view in a private
 * field. unbind undoes this once: it nulls the fragment fields, detaches every listener through
 * the kept views, and refuses a second call.
 */
package com.renrilin.renrilin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.slider.Slider;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.seekBar.widgets.BubbleThumbRangeSeekbar;

public class JourneyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private JourneyFragment target;

  /**
   * These references exist only so unbind can remove each listener; img_edit and rl_calendar are
   * kept here even though the fragment has no field for them.
   */
  private View viewImgMenu;

  private View viewTxtNow;

  private View viewTxtOneweek;

  private View viewTxtTwoweek;

  private View viewTxtOnemonth;

  private View viewRlApply;

  private View viewRlRecomended;

  private View viewImgEdit;

  private View viewRlCalendar;

  public JourneyFragment_ViewBinding(final JourneyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error that includes the description string when source lacks
    // the id, so every id here must exist in the fragment's layout; castView then checks the
    // view's type before the field is set.
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'img_menu' and method 'onClick'");
    target.img_menu = Utils.castView(view, R.id.img_menu, "field 'img_menu'", ImageView.class);
    viewImgMenu = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled, so a quick double tap reaches onClick once; the tapped view is passed on so onClick
    // can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_now, "field 'txt_now' and method 'onClick'");
    target.txt_now = Utils.castView(view, R.id.txt_now, "field 'txt_now'", TextView.class);
    viewTxtNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_oneweek, "field 'txt_oneweek' and method 'onClick'");
    target.txt_oneweek = Utils.castView(view, R.id.txt_oneweek, "field 'txt_oneweek'", TextView.class);
    viewTxtOneweek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_twoweek, "field 'txt_twoweek' and method 'onClick'");
    target.txt_twoweek = Utils.castView(view, R.id.txt_twoweek, "field 'txt_twoweek'", TextView.class);
    viewTxtTwoweek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_onemonth, "field 'txt_onemonth' and method 'onClick'");
    target.txt_onemonth = Utils.castView(view, R.id.txt_onemonth, "field 'txt_onemonth'", TextView.class);
    viewTxtOnemonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views that need a field but no click handler are found and type-checked in one call.
    target.txt_points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txt_points'", TextView.class);
    target.ll_mindbody = Utils.findRequiredViewAsType(source, R.id.ll_mindbody, "field 'll_mindbody'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_apply, "field 'rl_apply' and method 'onClick'");
    target.rl_apply = Utils.castView(view, R.id.rl_apply, "field 'rl_apply'", RelativeLayout.class);
    viewRlApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_scores = Utils.findRequiredViewAsType(source, R.id.ll_scores, "field 'll_scores'", LinearLayout.class);
    target.txt_minute = Utils.findRequiredViewAsType(source, R.id.txt_minute, "field 'txt_minute'", TextView.class);
    target.daily_slider = Utils.findRequiredViewAsType(source, R.id.daily_slider, "field 'daily_slider'", Slider.class);
    // The view with id rl_recomended is stored in the field named structure_slider, so fragment
    // code using structure_slider works with this RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_recomended, "field 'structure_slider' and method 'onClick'");
    target.structure_slider = Utils.castView(view, R.id.rl_recomended, "field 'structure_slider'", RelativeLayout.class);
    viewRlRecomended = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rangeseekbar = Utils.findRequiredViewAsType(source, R.id.rangeseekbar, "field 'rangeseekbar'", BubbleThumbRangeSeekbar.class);
    target.txt_journeydate = Utils.findRequiredViewAsType(source, R.id.txt_journeydate, "field 'txt_journeydate'", TextView.class);
    target.txt_areaimprove = Utils.findRequiredViewAsType(source, R.id.txt_areaimprove, "field 'txt_areaimprove'", TextView.class);
    target.txt_enjoymost = Utils.findRequiredViewAsType(source, R.id.txt_enjoymost, "field 'txt_enjoymost'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // img_edit and rl_calendar are click targets only: no fragment field is set, so unbind clears
    // nothing on the fragment for them and only removes their listeners.
    view = Utils.findRequiredView(source, R.id.img_edit, "method 'onClick'");
    viewImgEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_calendar, "method 'onClick'");
    viewRlCalendar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JourneyFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer holds these views, and any fragment code that reads them
    // sees null.
    target.img_menu = null;
    target.txt_now = null;
    target.txt_oneweek = null;
    target.txt_twoweek = null;
    target.txt_onemonth = null;
    target.txt_points = null;
    target.ll_mindbody = null;
    target.ll_edit = null;
    target.rl_apply = null;
    target.ll_scores = null;
    target.txt_minute = null;
    target.daily_slider = null;
    target.structure_slider = null;
    target.rangeseekbar = null;
    target.txt_journeydate = null;
    target.txt_areaimprove = null;
    target.txt_enjoymost = null;
    target.mRecyclerView = null;

    // Removing each listener drops the anonymous listener that captures target, so the views stop
    // keeping the fragment reachable.
    viewImgMenu.setOnClickListener(null);
    viewImgMenu = null;
    viewTxtNow.setOnClickListener(null);
    viewTxtNow = null;
    viewTxtOneweek.setOnClickListener(null);
    viewTxtOneweek = null;
    viewTxtTwoweek.setOnClickListener(null);
    viewTxtTwoweek = null;
    viewTxtOnemonth.setOnClickListener(null);
    viewTxtOnemonth = null;
    viewRlApply.setOnClickListener(null);
    viewRlApply = null;
    viewRlRecomended.setOnClickListener(null);
    viewRlRecomended = null;
    viewImgEdit.setOnClickListener(null);
    viewImgEdit = null;
    viewRlCalendar.setOnClickListener(null);
    viewRlCalendar = null;
  }
}
