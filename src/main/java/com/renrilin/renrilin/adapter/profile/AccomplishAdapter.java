/*
 * Shows AccomplishmentModal badges in a RecyclerView, one image per entry, in rows inflated from
 * list_accomplish. onBindViewHolder uses Glide to load each badge URL into the holder's image
 * view, center-cropped with rounded left corners. A tap reports the entry and its current position
 * to the listener.
 */
package com.renrilin.renrilin.adapter.profile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.home.AccomplishmentModal;

import java.util.List;

public class AccomplishAdapter extends RecyclerView.Adapter<AccomplishAdapter.MyViewHolder> {
    /**
     * Passed to Glide.with, so badge loads are tied to this context's lifecycle.
     */
    private Context context;
    int row_index = -1;
    public List<AccomplishmentModal> datamodalList;
    private final OnItemClickListener listener;
    int selectedPosition = -1;

    public AccomplishAdapter(Context context, List<AccomplishmentModal> list, OnItemClickListener listener, int pos) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = list;
        this.selectedPosition = pos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_accomplish, parent, false);
        return new MyViewHolder(v);
    }

    public List<AccomplishmentModal> getList() {
        return datamodalList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AccomplishAdapter.MyViewHolder holder, int position) {
        AccomplishmentModal DataModal = datamodalList.get(position);
        // The crop runs first and the rounding second, so the corners are cut on the final image.
        // The radii apply to top-left, top-right, bottom-right and bottom-left in that order,
        // which here means 10 pixels on both left corners and none on the right.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new GranularRoundedCorners(10, 0, 0, 10));
        // A null or empty URL clears the badge, so a recycled row shows no earlier one.
        // getImage() itself must not return null.
        if (DataModal.getImage().getUrl() != null && !DataModal.getImage().getUrl().isEmpty()){
            // Glide cancels any request still pending on this view before starting the new one, so
            // a fast scroll cannot leave an older badge in place.
            Glide.with(context).load(DataModal.getImage().getUrl()).apply(options).into(holder.img_badge);
        } else {
            Glide.with(context).clear(holder.img_badge);
        }

    }

    @Override
    public int getItemCount() {
        return datamodalList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(AccomplishmentModal item, int position, int clickType);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_badge)
        ImageView img_badge;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are ignored while the row has no adapter position.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(), 1);
                }
            });
        }
    }
}
