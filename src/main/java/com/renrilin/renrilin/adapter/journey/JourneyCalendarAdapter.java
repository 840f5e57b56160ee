/*
 * Lists ActivitiesModal items, drawing completed ones with one row layout and skipped or pending
 * ones with another. getItemViewType turns each item's status into VIEW_COMPLETE or
 * VIEW_NOT_COMPLETE. onCreateViewHolder picks the layout and holder class from that value, and
 * onBindViewHolder casts the holder back and calls its bind. Both holder kinds share the adapter's
 * context, listener and the todayDate/currentDate pair, which decides whether view_top shows. Taps
 * reach the OnItemClickListener with the row's item, its position and code 1.
 */
package com.renrilin.renrilin.adapter.journey;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class JourneyCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These two row kinds are the values getItemViewType returns and the values switched on when
     * holders are created and bound.
     */
    private static final int VIEW_NOT_COMPLETE = 10;
    private static final int VIEW_COMPLETE = 11;
    private Context context;
    private final OnItemClickListener listener;
    public List<ActivitiesModal> datamodalList;
    /**
     * Both dates come from the constructor and are compared only with each other, ignoring case,
     * to hide or show view_top.
     */
    String currentDate = "";
    String todayDate = "";
    int selectedPosition = -1;

    public JourneyCalendarAdapter(Context context, List<ActivitiesModal> datamodalList, OnItemClickListener listener, int selectedPosition, String todayDate, String currentDate) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;
        this.selectedPosition = selectedPosition;
        this.todayDate = todayDate;
        this.currentDate = currentDate;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_NOT_COMPLETE:
                // Skipped and pending rows use the same list_home_active layout as the home list,
                // so that layout must also contain view_top for NOTCompletedHolder.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_active, parent, false);
                holder = new NOTCompletedHolder(v);
                break;
            case VIEW_COMPLETE:
                // Completed rows use list_home_completed, which must contain all seven ids that
                // CompletedHolder binds.
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_completed, parent, false);
                holder = new CompletedHolder(v2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is fetched by position, while the holder kind comes from the type fixed at
        // creation, which getItemViewType gave for that item.
        ActivitiesModal model = datamodalList.get(position);
        // Each case casts to the holder class created for the same type in onCreateViewHolder, so
        // the cast holds only while both switches stay in step.
        switch (holder.getItemViewType()) {
            case VIEW_NOT_COMPLETE:
                ((NOTCompletedHolder) holder).bind(context, model);
                break;
            case VIEW_COMPLETE:
                ((CompletedHolder) holder).bind(context, model);
        }
    }

    @Override
    public int getItemCount() {
        return datamodalList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Status is compared ignoring case: "Completed" gives VIEW_COMPLETE (11), while "skipped"
        // and "PENDING" both give VIEW_NOT_COMPLETE (10).
        ActivitiesModal modal = datamodalList.get(position);

        if (modal.getStatus().equalsIgnoreCase("completed")) {           //Completed
            return VIEW_COMPLETE;
        } else if (modal.getStatus().equalsIgnoreCase("skipped")) {     //Not Completed
            return VIEW_NOT_COMPLETE;
        } else if (modal.getStatus().equalsIgnoreCase("pending")) {         // Pending
            return VIEW_NOT_COMPLETE;
        } else {
            return -1;
        }

    }

    /**
     * Both holders here call this with clickedView 1 when the whole row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(ActivitiesModal model, int position, int clickedView);
    }

    public class NOTCompletedHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.view_top)
        View view_top;


        NOTCompletedHolder(View itemView) {
            super(itemView);
            // RecyclerView will not place this holder in its pool for reuse; once the row leaves
            // the screen, the holder is dropped and a new row gets a fresh one.
            setIsRecyclable(false);
            ButterKnife.bind(this, itemView);
        }

        void bind(final Context context, final ActivitiesModal modal) {
            setIsRecyclable(false);
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new GranularRoundedCorners(10, 0, 0, 10));

            // With a null or empty URL, no load starts and img_activity is left as it is.
            if (modal.getActivity().getThumbnail().getUrl() != null && !modal.getActivity().getThumbnail().getUrl().isEmpty()) {
                Glide.with(context).load(modal.getActivity().getThumbnail().getUrl()).apply(requestOptions).into(img_activity);
            }

            txt_name.setText(modal.getActivity().getName());
            txt_category.setText(modal.getActivity().getActivityType().getName());
            txt_time.setText(utils.getMinute(modal.getActivity().getSeconds()));

            // The category selects the play icon and the name color. The mind and body resource
            // strings are matched ignoring case, and any other value gets the third pair.
            if (modal.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.mind))) {
                img_play.setImageResource(R.drawable.ic_playblue);
                txt_name.setTextColor(Color.parseColor("#4E5A8B"));
            } else if (modal.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.body))) {
                img_play.setImageResource(R.drawable.ic_playgreen);
                txt_name.setTextColor(Color.parseColor("#79CBC2"));
            } else {
                img_play.setImageResource(R.drawable.ic_playred);
                txt_name.setTextColor(Color.parseColor("#EF8470"));
            }

            // This comparison does not depend on the row, so view_top is either hidden in every
            // row or shown in every row.
            if (todayDate.equalsIgnoreCase(currentDate)) {
                view_top.setVisibility(View.GONE);
            } else {
                view_top.setVisibility(View.VISIBLE);
            }

            // Each bind replaces the previous listener and captures this bind's modal, so a tap
            // reports that item even if the list has changed since. The position is still read at
            // tap time.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any exception from the listener is caught and printed, so a failing callback
                    // does not propagate out of the click.
                    try {
                        listener.onItemClick(modal, NOTCompletedHolder.this.getAdapterPosition(), 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    public class CompletedHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_activity)
        ImageView img_activity;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_category)
        TextView txt_category;
        @BindView(R.id.txt_points)
        TextView txt_points;
        @BindView(R.id.ll_play)
        LinearLayout ll_play;
        @BindView(R.id.img_trans)
        ImageView img_trans;
        @BindView(R.id.view_top)
        View view_top;

        CompletedHolder(View itemView) {
            super(itemView);
            // Recycling is turned off here too, so completed rows also never receive a reused
            // holder.
            setIsRecyclable(false);
            ButterKnife.bind(this, itemView);
        }

        void bind(final Context context, final ActivitiesModal modal) {
            setIsRecyclable(false);
            RequestOptions requestOptions = new RequestOptions()
                    .transforms(new CenterCrop(), new GranularRoundedCorners(10, 0, 0, 10));

            if (modal.getActivity().getThumbnail().getUrl() != null && !modal.getActivity().getThumbnail().getUrl().isEmpty()) {
                Glide.with(context).load(modal.getActivity().getThumbnail().getUrl()).apply(requestOptions).into(img_activity);
            }

            txt_name.setText(modal.getActivity().getName());
            txt_category.setText(modal.getActivity().getActivityType().getName());
            // The badge text is the increment, a line break and the points label; an increment of
            // 5 shows "+5" above the label.
            txt_points.setText("+" + modal.getIncrement() + "\n" + context.getString(R.string.points));

            if (modal.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.mind))) {
                txt_name.setTextColor(Color.parseColor("#4E5A8B"));
                // The play area's background is tinted with the same color as the name, replacing
                // any tint set in the layout.
                ll_play.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4E5A8B")));
            } else if (modal.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.body))) {
                txt_name.setTextColor(Color.parseColor("#79CBC2"));
                ll_play.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
            } else {
                txt_name.setTextColor(Color.parseColor("#EF8470"));
                ll_play.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
            }

            // This is the same date check as in NOTCompletedHolder.bind, giving the same
            // visibility for every row.
            if (todayDate.equalsIgnoreCase(currentDate)) {
                view_top.setVisibility(View.GONE);
            } else {
                view_top.setVisibility(View.VISIBLE);
            }

            // As in the other holder, each bind replaces the listener, which reports this bind's
            // modal with code 1.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        listener.onItemClick(modal, CompletedHolder.this.getAdapterPosition(), 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
