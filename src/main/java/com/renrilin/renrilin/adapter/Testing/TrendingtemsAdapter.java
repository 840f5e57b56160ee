/*
 * Shows the horizontal row of ActivityModal cards nested inside one HomeOthersAdapter row. Each
 * card shows a rounded thumbnail (or a fallback image URL from string resources), a name, the
 * activity type name, a premium badge and a play icon colored by subcategory. verPos is the outer
 * row index and is passed with every click, so the listener gets both row and column. Holders are
 * non-recyclable, and the whole bind runs inside a try block whose catch does nothing, so a card
 * with missing nested data stops filling at the first failing step.
 */
package com.renrilin.renrilin.adapter.Testing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.home.ActivityModal;

import java.util.List;

class TrendingtemsAdapter extends RecyclerView.Adapter<TrendingtemsAdapter.CustomViewHolder> {
    public Context context;
    /**
     * Outer row index, fixed for the life of this adapter instance.
     */
    int verPos;
    public OnItemClickListener listener;

    List<ActivityModal> datalist;
    public TrendingtemsAdapter(Context context, int verPos, List<ActivityModal> datalist, OnItemClickListener listener) {
        this.context = context;
        this.datalist = datalist;
        this.listener = listener;
        this.verPos = verPos;
    }

    public interface OnItemClickListener {

        void onItemClick(View item, int position, ActivityModal modal, int verPos);

    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_other, parent, false);
        return new CustomViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }

    @Override
    public void onBindViewHolder(final CustomViewHolder holder, final int position) {
        holder.setIsRecyclable(false);

        final ActivityModal modallist = datalist.get(position);
        try {
            // The click handler is set first, so the card is still clickable even if a later step
            // throws and the catch swallows it.
            holder.bind(position, datalist.get(position), listener);
            // Radius 22 here, so cards are rounder than the tag chips in HomeTagsAdapter.
            RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new GranularRoundedCorners(22, 22, 22, 22));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Position 0 gets a 42 left margin, the last card gets 20 left and 40 right, and the
            // others get 20 left. A one-item list matches only the first branch, so its card gets
            // 42 left and no right margin.
            if (position == 0) {
                params.setMargins(42, 0, 0, 0);
                holder.ll_main.setLayoutParams(params);
            } else if(position==getItemCount()-1){
                params.setMargins(20, 0, 40, 0);
                holder.ll_main.setLayoutParams(params);
            }
            else {
                params.setMargins(20, 0, 0, 0);
                holder.ll_main.setLayoutParams(params);
            }
            if (holder.rl_premium != null) {
                // Matching ignores case, so "Premium" also shows the badge; a null entitlement
                // throws, and the remaining card fields stay unset.
                if (modallist.getEntitlement().equalsIgnoreCase("premium")) {
                    holder.rl_premium.setVisibility(View.VISIBLE);
                } else {
                    holder.rl_premium.setVisibility(View.GONE);
                }
            }

            // getThumbnail() must be non-null; a null or empty URL loads the dummy_img_url string
            // resource instead.
            if (modallist.getThumbnail().getUrl() != null && !modallist.getThumbnail().getUrl().isEmpty()) {
                Glide.with(context).load(modallist.getThumbnail().getUrl()).apply(requestOptions).into(holder.img_activity);
            } else {
                Glide.with(context).load(context.getString(R.string.dummy_img_url)).apply(requestOptions).into(holder.img_activity);
            }


            holder.txt_name.setText(modallist.getName());
            holder.txt_category.setText(modallist.getActivityType().getName());
            // Matching against the localized "mind" and "body" strings ignores case; mind gives a
            // blue icon, body gives green, and any other category gives red.
            if (modallist.getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.mind))){
                holder.img_play.setImageResource(R.drawable.ic_playblue);
            }
            else if (modallist.getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.body))){
                holder.img_play.setImageResource(R.drawable.ic_playgreen);
            }
            else {
                holder.img_play.setImageResource(R.drawable.ic_playred);
            }

        } catch (Exception e) {
        }

    }


    class CustomViewHolder extends RecyclerView.ViewHolder {

        /**
         * Bound with an optional lookup by the generated binding class, so this can be null.
         */
        @BindView(R.id.rl_premium)
        RelativeLayout rl_premium;

        ImageView img_activity,img_play;
        TextView txt_name,txt_category;
        RelativeLayout ll_main;

        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            img_activity = itemView.findViewById(R.id.img_activity);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_category = itemView.findViewById(R.id.txt_category);
            img_play = itemView.findViewById(R.id.img_play);
            ll_main = itemView.findViewById(R.id.ll_main);
        }


        public void bind(int position, ActivityModal modallist, OnItemClickListener listener) {
            // The lambda captures the position and item given at bind time. Because holders are
            // not recycled, these stay paired with this card, and the adapter's verPos is added so
            // the listener knows the outer row.
            itemView.setOnClickListener(view -> listener.onItemClick(view, position, modallist,verPos));
        }
    }

}
