/*
 * Shows accomplishments as rows of a badge image and a name from list_accomplishjourney, and
 * reports a tapped row to the listener with request code 1. datamodalList is public and shared by
 * reference with the caller. Binding, item count and the click handler all read it, so after
 * changing it the caller must notify the adapter before rows redraw.
 */
package com.renrilin.renrilin.adapter.journey;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.renrilin.renrilin.modal.home.AccomplishmentModal;

import java.util.List;

public class JurneyAccomplishAdapter extends RecyclerView.Adapter<JurneyAccomplishAdapter.MyViewHolder> {
    private Context context;
    private final OnItemClickListener listener;
    int row_index = -1;
    int selectedPosition = -1;
    public List<AccomplishmentModal> datamodalList;

    public JurneyAccomplishAdapter(Context context, List<AccomplishmentModal> datamodalList, OnItemClickListener listener, int pos) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;
        selectedPosition = pos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_accomplishjourney, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Returns the live list rather than a copy.
     */
    public List<AccomplishmentModal> getList() {
        return datamodalList;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        AccomplishmentModal dataModal = datamodalList.get(position);
        // Center-crops the badge and rounds its top-left and bottom-left corners by 10 pixels,
        // following Glide's order of top-left, top-right, bottom-right, bottom-left.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(
                        new CenterCrop(),
                        new GranularRoundedCorners(10f,0f,
                                0f, 10f));
        // A null or empty URL clears img_badge, so a recycled row shows no earlier badge.
        if (dataModal.getImage().getUrl() != null && !dataModal.getImage().getUrl().isEmpty()) {
            Glide.with(context).load(dataModal.getImage().getUrl()).apply(
                    requestOptions
            ).into(holder.img_badge);
        } else {
            Glide.with(context).clear(holder.img_badge);
        }
        // The name is set on every bind, so a recycled row always shows the current item's text.
        holder.txt_journey.setText(dataModal.getName());
    }


    @Override
    public int getItemCount() {
        return datamodalList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_journey)
        TextView txt_journey;
        @BindView(R.id.img_badge)
        ImageView img_badge;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Set once per holder; the item is looked up at tap time by its current adapter
            // position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skips taps while the row has no position, for example during removal, since
                    // get(-1) would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Passes the item at that position, the position itself and request code 1 to
                    // the listener.
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(), 1);
                }
            });
        }


    }

    public interface OnItemClickListener {
        void onItemClick(AccomplishmentModal dataModal, int pos, int request);
    }


}
