/*
 * Binds MoodSelectActivity's seven view fields from its layout and sends taps on the back and
 * submit views to its onClick through debounced listeners. The constructor runs on the UI thread
 * before the activity uses those fields. unbind may run once: it clears the fields, detaches both
 * listeners and drops the views held here.
 */
package com.renrilin.renrilin.ui.home.happiness;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.slider.Slider;
import com.renrilin.renrilin.R;

public class MoodSelectActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private MoodSelectActivity target;

    /**
     * Neither the back view nor the submit view is an activity field, so these two references are
     * the only way unbind can reach them.
     */
    private View view7f0a022e;
    private View view7f0a0328;

    @UiThread
    public MoodSelectActivity_ViewBinding(MoodSelectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoodSelectActivity_ViewBinding(final MoodSelectActivity target, View source) {
        this.target = target;

        View view;
        target.txt_good = Utils.findRequiredViewAsType(source, R.id.txt_good, "field 'txt_good'", TextView.class);
        target.img_ques = Utils.findRequiredViewAsType(source, R.id.img_ques, "field 'img_ques'", ImageView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.daily_slider = Utils.findRequiredViewAsType(source, R.id.daily_slider, "field 'daily_slider'", Slider.class);
        target.txt_less = Utils.findRequiredViewAsType(source, R.id.txt_less, "field 'txt_less'", TextView.class);
        target.txt_high = Utils.findRequiredViewAsType(source, R.id.txt_high, "field 'txt_high'", TextView.class);
        target.edt_msg = Utils.findRequiredViewAsType(source, R.id.edt_msg, "field 'edt_msg'", EditText.class);
        // The description string is used in the failure message if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
        view7f0a022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        MoodSelectActivity target = this.target;
        // A second call fails here instead of calling setOnClickListener on view references
        // already cleared to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txt_good = null;
        target.img_ques = null;
        target.mRecyclerView = null;
        target.daily_slider = null;
        target.txt_less = null;
        target.txt_high = null;
        target.edt_msg = null;

        // Detaching the listeners breaks the chain from the views back to the activity through the
        // anonymous listener objects.
        view7f0a022e.setOnClickListener(null);
        view7f0a022e = null;
        view7f0a0328.setOnClickListener(null);
        view7f0a0328 = null;
    }
}
