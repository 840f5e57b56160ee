/*
 * Shows completed activities as rows with a thumbnail, name, activity type, points earned and a
 * tinted play area, and reports a tapped row to the listener. datamodalList is public and read
 * directly by binding, item count and the click handler, so after a change to it the adapter must
 * be notified before the rows redraw. Each bind picks colors from the activity's subcategory
 * category, matched case-insensitively against the mind and body string resources.
 */
package com.renrilin.renrilin.adapter.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.List;

public class HomeComplActivityAdapter extends RecyclerView.Adapter<HomeComplActivityAdapter.MyViewHolder> {
    private Context context;
    private final OnItemClickListener listener;
    int row_index = -1;
    int selectedPosition = -1;
    public List<ActivitiesModal> datamodalList;

    public HomeComplActivityAdapter(Context context, List<ActivitiesModal> datamodalList, OnItemClickListener listener, int pos) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;
        selectedPosition = pos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_completed, parent, false);
        return new MyViewHolder(view);
    }

    /**
     * Returns the same list the adapter draws from, so edits to it change the rows.
     */
    public List<ActivitiesModal> getList() {
        return datamodalList;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ActivitiesModal dataModal = datamodalList.get(position);
        // Center-crops the thumbnail to fill the view, then rounds its top-left and bottom-left
        // corners by 10 pixels; Glide takes the corner arguments in the order top-left, top-right,
        // bottom-right, bottom-left.
        RequestOptions requestOptions = new RequestOptions()
                .transforms(
                        new CenterCrop(),
                        new GranularRoundedCorners(10f,0f,
                                0f, 10f));
        // A null or empty thumbnail URL clears img_activity, so a recycled row shows no earlier
        // image.
        if (dataModal.getActivity().getThumbnail().getUrl() != null && !dataModal.getActivity().getThumbnail().getUrl().isEmpty()) {
            Glide.with(context).load(dataModal.getActivity().getThumbnail().getUrl()).apply(
                    requestOptions
            ).into(holder.img_activity);
        } else {
            Glide.with(context).clear(holder.img_activity);
        }
        holder.txt_name.setText(dataModal.getActivity().getName());
        holder.txt_category.setText(dataModal.getActivity().getActivityType().getName());
        // The points text spans two lines; for example, an increment of 5 shows "+5" above the
        // points string.
        holder.txt_points.setText("+"+dataModal.getIncrement()+"\n"+context.getString(R.string.points));

        // Every branch sets both the name color and the play tint, so a recycled row never keeps
        // its previous item's colors. Any category other than mind or body takes the third color.
        if (dataModal.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.mind))) {
            holder.txt_name.setTextColor(Color.parseColor("#4E5A8B"));
            holder.ll_play.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4E5A8B")));
        } else if (dataModal.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.body))) {
            holder.txt_name.setTextColor(Color.parseColor("#79CBC2"));
            holder.ll_play.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
        } else {
            holder.txt_name.setTextColor(Color.parseColor("#EF8470"));
            holder.ll_play.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
        }

    }


    @Override
    public int getItemCount() {
        return datamodalList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_category)
        TextView txt_category;
        @BindView(R.id.txt_points)
        TextView txt_points;
        @BindView(R.id.img_activity)
        ImageView img_activity;
        @BindView(R.id.img_trans)
        ImageView img_trans;
        @BindView(R.id.ll_play)
        LinearLayout ll_play;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener is set per holder at creation. It reads the position at tap time rather
            // than bind time, so moved rows report their current item.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION occurs while a row is being removed or updates are pending;
                    // indexing the list with it (-1) would throw.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Passes the tapped item, its position and request code 2 to the listener.
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(), 2);
                }
            });
        }


    }

    public interface OnItemClickListener {
        void onItemClick(ActivitiesModal dataModal, int pos, int request);
    }


}
