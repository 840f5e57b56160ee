/*
 * Shows a list of ActivitiesModal items as rows with a thumbnail, name, type, duration and play
 * icon, and passes taps to a listener supplied by the caller. onCreateViewHolder inflates
 * list_home_active for every row. MyViewHolder binds its views through ButterKnife and installs
 * one click handler. onBindViewHolder fills the views from the item at the given index. The list
 * is held by reference and read on each bind, count and click, so changes to it reach the screen
 * only once the adapter is notified.
 */
package com.renrilin.renrilin.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.home.ActivitiesModal;
import com.renrilin.renrilin.utils.utils;

import java.util.List;

public class HomeActivityAdapter extends RecyclerView.Adapter<HomeActivityAdapter.MyViewHolder>{

    private Context context;
    int row_index = -1;
    private final OnItemClickListener listener;
    public List<ActivitiesModal> datamodalList;
    int selectedPosition = -1;

    public HomeActivityAdapter(Context context, List<ActivitiesModal> datamodalList, OnItemClickListener listener , int selectedPosition) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public HomeActivityAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself; passing the parent
        // still lets the layout params from the XML take effect.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_active, parent, false);
        return new HomeActivityAdapter.MyViewHolder(view);
    }


    /**
     * Returns the adapter's own list object, not a copy, so edits made through it change what the
     * adapter shows.
     */
    public List<ActivitiesModal> getList() {
        return datamodalList;
    }

    @Override
    public void onBindViewHolder(HomeActivityAdapter.MyViewHolder holder, int i) {
        final ActivitiesModal modal = datamodalList.get(i);

        // CenterCrop runs before GranularRoundedCorners, so the corners are cut from the already
        // cropped bitmap. The radii 10, 0, 0, 10 (top-left, top-right, bottom-right, bottom-left)
        // round only the left side.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new GranularRoundedCorners(10, 0, 0, 10));

        // With a null or empty URL no load starts, and the ImageView is cleared.
        if (modal.getActivity().getThumbnail().getUrl() != null && !modal.getActivity().getThumbnail().getUrl().isEmpty()) {
            Glide.with(context).load(modal.getActivity().getThumbnail().getUrl()).apply(requestOptions).into(holder.img_activity);
        } else {
            // Holders are reused, so clearing also cancels any load still pending from the row
            // this holder showed before and removes that row's picture.
            Glide.with(context).clear(holder.img_activity);
        }

        holder.txt_name.setText(modal.getActivity().getName());
        holder.txt_category.setText(modal.getActivity().getActivityType().getName());
        holder.txt_time.setText(utils.getMinute(modal.getActivity().getSeconds()));

        // The category is compared, ignoring case, with the mind and body string resources. Any
        // other value, including an empty one, gets the third icon and color pair.
        if (modal.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.mind))){
            holder.img_play.setImageResource(R.drawable.ic_playblue);
            holder.txt_name.setTextColor(Color.parseColor("#4E5A8B"));
        }else if (modal.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.body))){
            holder.img_play.setImageResource(R.drawable.ic_playgreen);
            holder.txt_name.setTextColor(Color.parseColor("#79CBC2"));
        }else{
            holder.img_play.setImageResource(R.drawable.ic_playred);
            holder.txt_name.setTextColor(Color.parseColor("#EF8470"));
        }
    }

    @Override
    public int getItemCount() {
        return datamodalList.size();
    }

    /**
     * The adapter calls this from one place only, always with request 1, when a whole row is
     * tapped.
     */
    public interface OnItemClickListener {
        void onItemClick1(ActivitiesModal modal, int position, int request);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_activity)
        ImageView img_activity;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_category)
        TextView txt_category;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.img_play)
        ImageView img_play;


        public MyViewHolder(View view) {
            super(view);
            // ButterKnife fills the five annotated fields here, and a row layout missing any of
            // those ids fails at this call.
            ButterKnife.bind(this, view);

            // The listener is installed once per holder rather than on every bind, so the position
            // is read at click time instead of being captured.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition() is NO_POSITION (-1) while the row is being removed or
                    // before a pending layout; returning early keeps datamodalList.get(-1) from
                    // throwing.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The same position serves for the list lookup and the callback, paired with
                    // request code 1.
                    listener.onItemClick1(datamodalList.get(getAdapterPosition()),getAdapterPosition(),1);
                }
            });
        }


    }
}
