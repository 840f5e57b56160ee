/*
 * Attaches each view field of HomeFeaturedAdapter.MyViewHolder to the child with the matching id
 * in its row layout and detaches them on unbind. Construction looks up, casts and stores each view
 * on the holder, and unbind nulls the same fields in the same order. Each binding is single-use: a
 * second unbind throws because target is already null.
 */
package com.renrilin.renrilin.adapter.Testing;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrilin.renrilin.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class HomeFeaturedAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private HomeFeaturedAdapter.MyViewHolder target;

    @UiThread
    public HomeFeaturedAdapter$MyViewHolder_ViewBinding(HomeFeaturedAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The five lookups through img_user are required and throw if the inflated layout lacks
        // the id or has another view type. That is why the adapter uses these fields without null
        // checks. The last four are optional and may stay null.
        target.img_activity = Utils.findRequiredViewAsType(source, R.id.img_activity, "field 'img_activity'", ImageView.class);
        target.txt_name = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txt_name'", TextView.class);
        target.txt_category = Utils.findRequiredViewAsType(source, R.id.txt_category, "field 'txt_category'", TextView.class);
        target.img_play = Utils.findRequiredViewAsType(source, R.id.img_play, "field 'img_play'", ImageView.class);
        // Unlike the essentials holder, img_user is required here, so every layout this adapter
        // inflates must contain it.
        target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", CircleImageView.class);
        target.ll_main = Utils.findOptionalViewAsType(source, R.id.ll_main, "field 'll_main'", LinearLayout.class);
        target.ll_main1 = Utils.findOptionalViewAsType(source, R.id.ll_main1, "field 'll_main1'", LinearLayout.class);
        target.rlAlpha = Utils.findOptionalViewAsType(source, R.id.rlAlpha, "field 'rlAlpha'", RelativeLayout.class);
        target.rl_premium = Utils.findOptionalViewAsType(source, R.id.rl_premium, "field 'rl_premium'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFeaturedAdapter.MyViewHolder target = this.target;
        // Nulling target first makes any later unbind fail at this check rather than repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_activity = null;
        target.txt_name = null;
        target.txt_category = null;
        target.img_play = null;
        target.img_user = null;
        target.ll_main = null;
        target.ll_main1 = null;
        target.rlAlpha = null;
        target.rl_premium = null;
    }
}
