/*
 * Binds the timer label, the circle image and the submit click for the breathing activity. Each
 * view is found in the view tree, and a missing one fails with the given description. Unbind
 * clears these references once.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

public class InhaleExhaleActivity_ViewBinding implements Unbinder {
  private InhaleExhaleActivity target;

  private View view7f0a0328;

  public InhaleExhaleActivity_ViewBinding(InhaleExhaleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InhaleExhaleActivity_ViewBinding(InhaleExhaleActivity target, View source) {
    this.target = target;

    View view;
    // Views are assigned straight to the activity's fields, which have no access modifier, so
    // those fields must stay visible within the package.
    target.txt_timer = Utils.findRequiredViewAsType(source, R.id.txt_timer, "field 'txt_timer'", TextView.class);
    target.circle = Utils.findRequiredViewAsType(source, R.id.circle, "field 'circle'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_submit, "method 'onClick'");
    view7f0a0328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the activity's fields can still be cleared after this.target is nulled; a
    // second unbind throws.
    InhaleExhaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt_timer = null;
    target.circle = null;

    view7f0a0328.setOnClickListener(null);
    view7f0a0328 = null;
  }
}
