/*
 * Finds the pager, the dot row and two text views under a root view and stores them in
 * AnswerActivity's fields; the one-argument constructor uses the activity's decor view as that
 * root. No click is bound here, so unbind only clears target and the four fields, and a second
 * unbind throws.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds the result pager, its dots and the two result texts to AnswerActivity.
 */
public class AnswerActivity_ViewBinding implements Unbinder {
    private AnswerActivity target;

    public AnswerActivity_ViewBinding(AnswerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
        this.target = target;

        // The viewPager field comes from R.id.view_pager and dotsLayout from R.id.layoutDots. Each
        // lookup throws if that view is absent or of another type.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.dotsLayout = Utils.findRequiredViewAsType(source, R.id.layoutDots, "field 'dotsLayout'", LinearLayout.class);
        target.txt_msg = Utils.findRequiredViewAsType(source, R.id.txt_msg, "field 'txt_msg'", TextView.class);
        target.txt_detail = Utils.findRequiredViewAsType(source, R.id.txt_detail, "field 'txt_detail'", TextView.class);
    }

    @Override
    public void unbind() {
        AnswerActivity target = this.target;
        // target is null once unbind has run, so a repeat call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.dotsLayout = null;
        target.txt_msg = null;
        target.txt_detail = null;
    }
}
