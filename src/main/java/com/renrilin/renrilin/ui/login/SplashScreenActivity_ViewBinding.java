/*
 * Links SplashScreenActivity's txt_ver field to its view in the layout and clears that link again
 * on unbind.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class SplashScreenActivity_ViewBinding implements Unbinder {
  private SplashScreenActivity target;

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
    this.target = target;

    target.txt_ver = Utils.findRequiredViewAsType(source, R.id.txt_ver, "field 'txt_ver'", TextView.class);
  }

  @Override
  public void unbind() {
    SplashScreenActivity target = this.target;
    // A second unbind throws, because target is set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_ver = null;
  }
}
