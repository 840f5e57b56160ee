/*
 * Connects ProfileFragment's fields to views in its inflated layout and routes taps on six ids to
 * the fragment's onClick. The constructor finds and type-checks each required view, failing if the
 * id is missing, and keeps a reference to each clickable view. unbind nulls the fragment fields,
 * detaches those listeners and throws if called a second time.
 */
package com.renrilin.renrilin.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ProfileFragment target;

  /**
   * Held only so unbind can remove the click listeners; img_menu is the one id that is both a
   * field and a click target, and the other five are click targets only.
   */
  private View viewImgMenu;

  private View viewImgSetting;

  private View viewImgClose;

  private View viewImgAdduser;

  private View viewImgNotes;

  private View viewImgGames;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.txt_points = Utils.findRequiredViewAsType(source, R.id.txt_points, "field 'txt_points'", TextView.class);
    target.txt_invitation = Utils.findRequiredViewAsType(source, R.id.txt_invitation, "field 'txt_invitation'", TextView.class);
    target.txt_joined = Utils.findRequiredViewAsType(source, R.id.txt_joined, "field 'txt_joined'", TextView.class);
    target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
    target.txt_date = Utils.findRequiredViewAsType(source, R.id.txt_date, "field 'txt_date'", TextView.class);
    target.ll_badge = Utils.findRequiredViewAsType(source, R.id.ll_badge, "field 'll_badge'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.txt_about = Utils.findRequiredViewAsType(source, R.id.txt_about, "field 'txt_about'", TextView.class);
    // findRequiredView plus castView both fills img_menu and gives the view that the listener is
    // attached to.
    view = Utils.findRequiredView(source, R.id.img_menu, "field 'img_menu' and method 'onClick'");
    target.img_menu = Utils.castView(view, R.id.img_menu, "field 'img_menu'", ImageView.class);
    viewImgMenu = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // then forwards the tapped view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_view is the menu panel that onClick and close show and hide; it has no listener of its
    // own.
    target.ll_view = Utils.findRequiredViewAsType(source, R.id.ll_view, "field 'll_view'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    viewImgSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onClick'");
    viewImgClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_adduser, "method 'onClick'");
    viewImgAdduser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_notes, "method 'onClick'");
    viewImgNotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_games, "method 'onClick'");
    viewImgGames = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so fragment code must not touch them after
    // unbind.
    target.txt_points = null;
    target.txt_invitation = null;
    target.txt_joined = null;
    target.txt_name = null;
    target.txt_date = null;
    target.ll_badge = null;
    target.mRecyclerView = null;
    target.txt_about = null;
    target.img_menu = null;
    target.ll_view = null;

    // Removing each listener drops its reference to target, so the views stop keeping the fragment
    // reachable.
    viewImgMenu.setOnClickListener(null);
    viewImgMenu = null;
    viewImgSetting.setOnClickListener(null);
    viewImgSetting = null;
    viewImgClose.setOnClickListener(null);
    viewImgClose = null;
    viewImgAdduser.setOnClickListener(null);
    viewImgAdduser = null;
    viewImgNotes.setOnClickListener(null);
    viewImgNotes = null;
    viewImgGames.setOnClickListener(null);
    viewImgGames = null;
  }
}
