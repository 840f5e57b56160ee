/*
 * Feeds a RecyclerView with ActivitiesModal rows and uses the pageNo given at construction to
 * choose both the row layout and how rows are bound. onCreateViewHolder inflates the layout, and
 * MyViewHolder binds its views and passes taps to the listener. onBindViewHolder fills the name,
 * category, thumbnail, premium badge and coloured play icon from the nested activity data.
 * datamodalList drives the item count and clicks, while page 10 binds from datamodalList1. The
 * constructor and notifyChange therefore point both fields at the same list.
 */
package com.renrilin.renrilin.adapter.Testing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.home.ActivitiesModal;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeEssentialsAdapter extends RecyclerView.Adapter<HomeEssentialsAdapter.MyViewHolder>{
    private Context context;
    /**
     * The backing list for getItemCount, for click lookups and for binding on every page except
     * 10. It is held by reference and not copied.
     */
    public List<ActivitiesModal> datamodalList;
    /**
     * This class sets it only when pageno is 10, and then it is the same object as datamodalList.
     * It is read only in the page 10 binding branch.
     */
    public List<ActivitiesModal> datamodalList1;
    private final OnItemClickListener listener;
    int row_index = -1;

    int selectedPosition = -1;
    /**
     * Chooses the inflated layout and the binding branch. Only the constructor assigns it, so it
     * does not change during the adapter's life.
     */
    private  int pageNo = 0;

    public HomeEssentialsAdapter(Context context, List<ActivitiesModal> datamodalList, OnItemClickListener listener, int selectedPosition, int pageno) {

        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;

        // Page 10 binds from datamodalList1, so it must share the caller's list here; any other
        // pageno, for example 1, leaves it null.
        if(pageno==10){
            this.datamodalList1 = datamodalList;
        }
        this.selectedPosition = selectedPosition;
        this.pageNo = pageno;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_activity)
        ImageView img_activity;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_category)
        TextView txt_category;
        @BindView(R.id.img_play)
        ImageView img_play;
        @BindView(R.id.img_user)
        CircleImageView img_user;

        @BindView(R.id.ll_main)
        LinearLayout ll_main;
        @BindView(R.id.ll_main1)
        LinearLayout ll_main1;
        @BindView(R.id.rlAlpha)
        RelativeLayout rlAlpha;

        @BindView(R.id.rl_premium)
        RelativeLayout rl_premium;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must run before anything reads the annotated fields, because it is what
            // fills them from itemView.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A row that is being removed or has not yet been laid out reports NO_POSITION
                    // (-1), and get(-1) would throw, so such a tap is dropped.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The item comes from datamodalList even on page 10. That gives the right item
                    // because the constructor and notifyChange assign both lists together. The
                    // final 1 is the clickSource handed to the listener.
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(), 1);


                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // pageNo 1 inflates list_home_essentials and 10 inflates list_home_active. Any other
        // value, such as 0 or 2, falls back to list_featured_all.
        if(pageNo==1){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_home_essentials, viewGroup, false);
        }
        else if(pageNo==10){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_home_active, viewGroup, false);
        }
        else{
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_featured_all, viewGroup, false);

        }

        return new MyViewHolder(view);
    }

    public List<ActivitiesModal> getList() {
        return datamodalList;
    }

    @SuppressLint("NewApi")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Every page except 10 binds the item at position i from datamodalList.
        if(pageNo!=10){

            // img_user is an optional binding and is null in layouts without that id. When it
            // exists it is hidden.
            if (null != holder.img_user) {
                holder.img_user.setVisibility(View.GONE);
            }

            ActivitiesModal item = datamodalList.get(i);
            // Glide centre-crops the thumbnail to fill the view, then rounds each corner by 22
            // pixels.
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new GranularRoundedCorners(22, 22, 22, 22));



            // A new params object is built on each bind, so margins set for one position never
            // carry over to a recycled holder.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            // The page 1 margins are in pixels. With 3 items: i=0 gets (42,0,0,0), i=1 gets
            // (20,0,0,0) and i=2 gets (20,0,40,0). With a single item, i=0 matches the first
            // branch and gets only the 42 left margin.
            if(pageNo == 1){
                if(i == 0){
                    layoutParams.setMargins(42, 0, 0, 0);
                    holder.ll_main.setLayoutParams(layoutParams);
                    holder.ll_main1.setLayoutParams(layoutParams);

                }else if(i == getItemCount()-1){
                    layoutParams.setMargins(20, 0, 40, 0);
                    holder.ll_main.setLayoutParams(layoutParams);
                    holder.ll_main1.setLayoutParams(layoutParams);
                }else{
                    layoutParams.setMargins(20, 0, 0, 0);
                    holder.ll_main.setLayoutParams(layoutParams);
                    holder.ll_main1.setLayoutParams(layoutParams);
                }
            }

            if (null != holder.rl_premium) {
                // The entitlement compare ignores case, so "Premium" also shows the badge. Any
                // other value sets GONE, which resets a holder recycled from a premium row.
                if (item.getActivity().getEntitlement().equalsIgnoreCase("premium")) {
                    holder.rl_premium.setVisibility(View.VISIBLE);
                }else{
                    holder.rl_premium.setVisibility(View.GONE);
                }
            }

            if (null != holder.img_activity) {
                // When the thumbnail URL is null or empty, the dummy_img_url string is loaded
                // instead, so the view always gets a fresh request rather than keeping a recycled
                // row's picture.
                if (item.getActivity().getThumbnail().getUrl() != null && !item.getActivity().getThumbnail().getUrl().isEmpty()) {
                    Glide.with(context).load(item.getActivity().getThumbnail().getUrl()).apply(requestOptions).into(holder.img_activity);
                } else {
                    Glide.with(context).load(context.getString(R.string.dummy_img_url)).apply(requestOptions).into(holder.img_activity);
                }
            }

            if (null != holder.txt_name) {
                holder.txt_name.setText(item.getActivity().getName());
            }

            if (null != holder.txt_category) {
                holder.txt_category.setText(item.getActivity().getActivityType().getName());
            }

            // The play icon follows the subcategory's category, compared ignoring case. A match
            // with the mind string gives ic_playblue, the body string gives ic_playgreen, and
            // anything else gives ic_playred.
            if (item.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.mind))) {
                if (null != holder.img_play) {
                    holder.img_play.setImageResource(R.drawable.ic_playblue);
                }
            }else if (item.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.body))) {
                if (null != holder.img_play) {
                    holder.img_play.setImageResource(R.drawable.ic_playgreen);
                }

            }else{
                if (null != holder.img_play) {
                    holder.img_play.setImageResource(R.drawable.ic_playred);
                }
            }
        }else {
            // The active page only shows its first item
            if(i==0){
                // Holders are recycled, so one that was hidden at a later position must be made
                // visible again when it is rebound at position 0.
                holder.itemView.setVisibility(View.VISIBLE);
                if (null != holder.img_user) {
                    holder.img_user.setVisibility(View.GONE);
                }

                // On this page datamodalList1 is the same list object as datamodalList.
                ActivitiesModal item = datamodalList1.get(i);
                RequestOptions requestOptions = new RequestOptions()
                        .transforms(new CenterCrop(), new GranularRoundedCorners(22, 22, 22, 22));



                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

                if(pageNo == 1){
                    if(i == 0){
                        layoutParams.setMargins(42, 0, 0, 0);
                        holder.ll_main.setLayoutParams(layoutParams);
                        holder.ll_main1.setLayoutParams(layoutParams);

                    }else if(i == getItemCount()-1){
                        layoutParams.setMargins(20, 0, 40, 0);
                        holder.ll_main.setLayoutParams(layoutParams);
                        holder.ll_main1.setLayoutParams(layoutParams);
                    }else{
                        layoutParams.setMargins(20, 0, 0, 0);
                        holder.ll_main.setLayoutParams(layoutParams);
                        holder.ll_main1.setLayoutParams(layoutParams);
                    }
                }

                if (null != holder.rl_premium) {
                    if (item.getActivity().getEntitlement().equalsIgnoreCase("premium")) {
                        holder.rl_premium.setVisibility(View.VISIBLE);
                    }else{
                        holder.rl_premium.setVisibility(View.GONE);
                    }
                }

                if (null != holder.img_activity) {
                    if (item.getActivity().getThumbnail().getUrl() != null && !item.getActivity().getThumbnail().getUrl().isEmpty()) {
                        Glide.with(context).load(item.getActivity().getThumbnail().getUrl()).apply(requestOptions).into(holder.img_activity);
                    } else {
                        Glide.with(context).load(context.getString(R.string.dummy_img_url)).apply(requestOptions).into(holder.img_activity);
                    }
                }

                if (null != holder.txt_name) {
                    holder.txt_name.setText(item.getActivity().getName());
                }

                if (null != holder.txt_category) {
                    holder.txt_category.setText(item.getActivity().getActivityType().getName());
                }

                if (item.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.mind))) {
                    if (null != holder.img_play) {
                        holder.img_play.setImageResource(R.drawable.ic_playblue);
                    }
                }else if (item.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.body))) {
                    if (null != holder.img_play) {
                        holder.img_play.setImageResource(R.drawable.ic_playgreen);
                    }

                }else{
                    if (null != holder.img_play) {
                        holder.img_play.setImageResource(R.drawable.ic_playred);
                    }
                }
            }
            else{
               // A holder hidden here becomes visible again if it is later rebound at position 0.
               holder.itemView.setVisibility(View.GONE);
            }

        }
}

    /**
     * This swaps the list reference and redraws every row; on pageNo 10 datamodalList1 follows it.
     */
    public void notifyChange(List<ActivitiesModal> activityMLst){
        this.datamodalList = activityMLst;
        if(pageNo==10){
            this.datamodalList1 = activityMLst;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is the full list size on every page, including page 10, so every position
        // after 0 still reaches onBindViewHolder and is hidden there.
        return datamodalList.size();
    }

    public interface OnItemClickListener {
        /**
         * Taps on this adapter's rows pass 1 as clickSource.
         */
        void onItemClick(ActivitiesModal item, int position, int clickSource);
    }
}
