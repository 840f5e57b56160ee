/*
 * Connects PointDetailActivity's annotated fields and click handler to its layout.
 * ButterKnife.bind(this) in the activity reaches the two-argument constructor with the window's
 * decor view. That constructor finds each view by id, casts it and stores it in the matching
 * activity field. The three tab views also get a DebouncingOnClickListener forwarding to the
 * activity's onClick, and are kept here so that unbind, which may run only once, can detach those
 * listeners.
 */
package com.renrilin.renrilin.ui.home.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class PointDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled; unbind sets it to null, which is how a second unbind is detected.
   */
  private PointDetailActivity target;

  /**
   * Kept only so that unbind can remove the click listeners after the activity fields are cleared.
   */
  private View mindView;
  private View bodyView;
  private View lifeView;

  /**
   * Uses the whole window as the search root, so every id must exist somewhere in the activity's
   * content.
   */
  public PointDetailActivity_ViewBinding(PointDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointDetailActivity_ViewBinding(
      final PointDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.txt_points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txt_points'", TextView.class);
    target.txt_scoretype = Utils.findRequiredViewAsType(source, R.id.txt_scoretype, "field 'txt_scoretype'", TextView.class);
    target.txt_mind = Utils.findRequiredViewAsType(source, R.id.txt_mind, "field 'txt_mind'", TextView.class);
    target.img_mind = Utils.findRequiredViewAsType(source, R.id.img_mind, "field 'img_mind'", ImageView.class);
    target.txt_body = Utils.findRequiredViewAsType(source, R.id.txt_body, "field 'txt_body'", TextView.class);
    target.img_body = Utils.findRequiredViewAsType(source, R.id.img_body, "field 'img_body'", ImageView.class);
    target.txt_life = Utils.findRequiredViewAsType(source, R.id.txt_life, "field 'txt_life'", TextView.class);
    target.img_life = Utils.findRequiredViewAsType(source, R.id.img_life, "field 'img_life'", ImageView.class);
    target.txt_area = Utils.findRequiredViewAsType(source, R.id.txt_area, "field 'txt_area'", TextView.class);
    target.img_area1 = Utils.findRequiredViewAsType(source, R.id.img_area1, "field 'img_area1'", ImageView.class);
    target.img_area2 = Utils.findRequiredViewAsType(source, R.id.img_area2, "field 'img_area2'", ImageView.class);
    target.img_area3 = Utils.findRequiredViewAsType(source, R.id.img_area3, "field 'img_area3'", ImageView.class);
    target.txt_area1 = Utils.findRequiredViewAsType(source, R.id.txt_area1, "field 'txt_area1'", TextView.class);
    target.txt_area2 = Utils.findRequiredViewAsType(source, R.id.txt_area2, "field 'txt_area2'", TextView.class);
    target.txt_area3 = Utils.findRequiredViewAsType(source, R.id.txt_area3, "field 'txt_area3'", TextView.class);
    target.txt_nopoints = Utils.findRequiredViewAsType(source, R.id.txt_nopoints, "field 'txt_nopoints'", TextView.class);
    target.txt_pointsearned = Utils.findRequiredViewAsType(source, R.id.txt_pointsearned, "field 'txt_pointsearned'", TextView.class);
    target.txt_totalact = Utils.findRequiredViewAsType(source, R.id.txt_totalact, "field 'txt_totalact'", TextView.class);
    target.txt_completeact = Utils.findRequiredViewAsType(source, R.id.txt_completeact, "field 'txt_completeact'", TextView.class);
    target.img_time = Utils.findRequiredViewAsType(source, R.id.img_time, "field 'img_time'", ImageView.class);
    target.img_fav = Utils.findRequiredViewAsType(source, R.id.img_fav, "field 'img_fav'", ImageView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_favact = Utils.findRequiredViewAsType(source, R.id.txt_favact, "field 'txt_favact'", TextView.class);
    target.ll_back = Utils.findRequiredViewAsType(source, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    // ll_mind is both a field and a click source. The view is therefore looked up once, cast for
    // the field, remembered in mindView and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_mind, "field 'll_mind' and method 'onClick'");
    target.ll_mind = Utils.castView(view, R.id.ll_mind, "field 'll_mind'", LinearLayout.class);
    mindView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
    // previous one, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_body, "field 'll_body' and method 'onClick'");
    target.ll_body = Utils.castView(view, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    bodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_life, "field 'll_life' and method 'onClick'");
    target.ll_life = Utils.castView(view, R.id.ll_life, "field 'll_life'", LinearLayout.class);
    lifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PointDetailActivity target = this.target;
    // A second call throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields read null, so none of its methods that touch them may
    // run after unbind.
    target.rl_main = null;
    target.img1 = null;
    target.txt_points = null;
    target.txt_scoretype = null;
    target.txt_mind = null;
    target.img_mind = null;
    target.txt_body = null;
    target.img_body = null;
    target.txt_life = null;
    target.img_life = null;
    target.txt_area = null;
    target.img_area1 = null;
    target.img_area2 = null;
    target.img_area3 = null;
    target.txt_area1 = null;
    target.txt_area2 = null;
    target.txt_area3 = null;
    target.txt_nopoints = null;
    target.txt_pointsearned = null;
    target.txt_totalact = null;
    target.txt_completeact = null;
    target.img_time = null;
    target.img_fav = null;
    target.txt_time = null;
    target.txt_favact = null;
    target.ll_back = null;
    target.ll_mind = null;
    target.ll_body = null;
    target.ll_life = null;

    // Detaching the listeners stops these views from calling onClick on an activity whose fields
    // are now null.
    mindView.setOnClickListener(null);
    mindView = null;
    bodyView.setOnClickListener(null);
    bodyView = null;
    lifeView.setOnClickListener(null);
    lifeView = null;
  }
}
