/*
 * Connects ImagePlayActivity's fields to views in its layout, sends clicks to its onClick method,
 * and undoes both in unbind. Each field is looked up by id with Utils' required lookups, and the
 * quoted description names the field in the error raised when a view is absent or of another type.
 * The four clickable views (bulb, submit, article submit and back) get click listeners and are
 * also kept in fields here, so unbind can detach those listeners later.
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

public class ImagePlayActivity_ViewBinding implements Unbinder {
  private ImagePlayActivity target;

  private View viewImgBulb;

  private View viewRlSubmit;

  private View viewRlSubmitArticle;

  private View viewLlBack;

  /**
   * This constructor uses the window's decor view as the search root, so it only finds views after
   * setContentView has run.
   */
  public ImagePlayActivity_ViewBinding(ImagePlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImagePlayActivity_ViewBinding(final ImagePlayActivity target, View source) {
    this.target = target;

    View view;
    target.rl_main = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rl_main'", RelativeLayout.class);
    // The bulb is bound both to a field and to the click method, so one lookup serves both and the
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.img_bulb, "field 'img_bulb' and method 'onClick'");
    target.img_bulb = Utils.castView(view, R.id.img_bulb, "field 'img_bulb'", ImageView.class);
    viewImgBulb = view;
    // DebouncingOnClickListener drops further clicks that arrive before the current one has been
    // handled, which keeps a quick double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_count = Utils.findRequiredViewAsType(source, R.id.txt_count, "field 'txt_count'", TextView.class);
    target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
    target.ll_prog = Utils.findRequiredViewAsType(source, R.id.ll_prog, "field 'll_prog'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
    target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
    viewRlSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.ll_article = Utils.findRequiredViewAsType(source, R.id.ll_article, "field 'll_article'", LinearLayout.class);
    // This view is stored as a plain View, so no type cast is checked for it.
    target.view_article = Utils.findRequiredView(source, R.id.view_article, "field 'view_article'");
    target.txt_article = Utils.findRequiredViewAsType(source, R.id.txt_article, "field 'txt_article'", TextView.class);
    target.txt_articlename = Utils.findRequiredViewAsType(source, R.id.txt_articlename, "field 'txt_articlename'", TextView.class);
    target.txt_time = Utils.findRequiredViewAsType(source, R.id.txt_time, "field 'txt_time'", TextView.class);
    target.txt_detail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txt_detail'", TextView.class);
    target.txt_submitarticle = Utils.findRequiredViewAsType(source, R.id.txt_submitarticle, "field 'txt_submitarticle'", TextView.class);
    target.ll_progarticle = Utils.findRequiredViewAsType(source, R.id.ll_progarticle, "field 'll_progarticle'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.rl_submitarticle, "field 'rl_submitarticle' and method 'onClick'");
    target.rl_submitarticle = Utils.castView(view, R.id.rl_submitarticle, "field 'rl_submitarticle'", RelativeLayout.class);
    viewRlSubmitArticle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back container gets only a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    viewLlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears this binder's reference first, so a second call finds null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    ImagePlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is nulled, so the activity no longer holds these views
    // after unbinding.
    target.rl_main = null;
    target.img_bulb = null;
    target.img_activity = null;
    target.txt_name = null;
    target.txt_count = null;
    target.txt_submit = null;
    target.ll_prog = null;
    target.rl_submit = null;
    target.ll_bottom = null;
    target.ll_article = null;
    target.view_article = null;
    target.txt_article = null;
    target.txt_articlename = null;
    target.txt_time = null;
    target.txt_detail = null;
    target.txt_submitarticle = null;
    target.ll_progarticle = null;
    target.rl_submitarticle = null;

    // Listeners are removed before the view references are dropped, so these views stop calling
    // back into the activity.
    viewImgBulb.setOnClickListener(null);
    viewImgBulb = null;
    viewRlSubmit.setOnClickListener(null);
    viewRlSubmit = null;
    viewRlSubmitArticle.setOnClickListener(null);
    viewRlSubmitArticle = null;
    viewLlBack.setOnClickListener(null);
    viewLlBack = null;
  }
}
