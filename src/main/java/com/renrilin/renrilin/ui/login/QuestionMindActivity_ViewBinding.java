/*
 * Looks up the quiz screen's list, submit label, name label, progress bar and submit row by id,
 * stores them in QuestionMindActivity's fields, and hooks the submit row to the activity's
 * onClick. The constructor must run before the activity uses those fields. unbind reverses both
 * steps and leaves the fields null afterwards.
 */
package com.renrilin.renrilin.ui.login;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

/**
 * Binds the quiz views to QuestionMindActivity and routes the submit tap to its onClick.
 */
public class QuestionMindActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses it to detect a second call.
     */
    private QuestionMindActivity target;

    /**
     * Kept only so unbind can detach the listener set on the submit row.
     */
    private View rlSubmitView;

    /**
     * Searches the window's decor view, so setContentView must already have run or each required
     * lookup fails.
     */
    public QuestionMindActivity_ViewBinding(QuestionMindActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QuestionMindActivity_ViewBinding(final QuestionMindActivity target, View source) {
        this.target = target;

        View view;
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.txt_submit = Utils.findRequiredViewAsType(source, R.id.txt_submit, "field 'txt_submit'", TextView.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.prgBar = Utils.findRequiredViewAsType(source, R.id.prgBar, "field 'prgBar'", ProgressBar.class);
        // Looked up once as a plain View and then cast, so the rl_submit field and the listener
        // always refer to the same object.
        view = Utils.findRequiredView(source, R.id.rl_submit, "field 'rl_submit' and method 'onClick'");
        target.rl_submit = Utils.castView(view, R.id.rl_submit, "field 'rl_submit'", RelativeLayout.class);
        rlSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuestionMindActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.rl_submit = null;
        target.txt_submit = null;
        target.txt_name = null;
        target.prgBar = null;

        rlSubmitView.setOnClickListener(null);
        rlSubmitView = null;
    }
}
