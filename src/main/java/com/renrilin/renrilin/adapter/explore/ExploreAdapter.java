/*
 * Fills the Explore grid from a list of ActivityModal. Each bind reads the item's name, its
 * activity type name, thumbnail URL, entitlement and subcategory category. The category decides
 * the colour of the play icon. notifyChange swaps in a new list reference. A tap in the holder
 * reads the current list at the adapter position and passes the item to the listener.
 */
package com.renrilin.renrilin.adapter.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.home.ActivityModal;

import java.util.List;

/**
 * Grid cells of the Explore tab: thumbnail, name, activity type, a play icon in the category's
 * colour and the premium badge.
 */
public class ExploreAdapter extends RecyclerView.Adapter<ExploreAdapter.MyViewHolder> {
    private Context context;
    private List<ActivityModal> dataModal;
    private final OnItemClickListener listener;
    int selectedPosition = -1;

    public ExploreAdapter(Context context, List<ActivityModal> dataModal, OnItemClickListener listener, int pos) {
        this.context = context;
        this.dataModal = dataModal;
        this.listener = listener;
        selectedPosition = pos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_explore, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ActivityModal item = dataModal.get(position);
        holder.txt_name.setText(item.getName());
        holder.txt_category.setText(item.getActivityType().getName());
        // An image is loaded only when the URL is non-empty; otherwise the image view is left as
        // it is.
        if (item.getThumbnail().getUrl() != null && !item.getThumbnail().getUrl().isEmpty()) {
            Glide.with(context).load(item.getThumbnail().getUrl()).into(holder.img_activity);
        }
        // The literal is the receiver of equalsIgnoreCase, so a null entitlement simply hides the
        // badge.
        holder.rl_premium.setVisibility("premium".equalsIgnoreCase(item.getEntitlement()) ? View.VISIBLE : View.GONE);
        // The category is compared without regard to case against the mind and body string
        // resources. Any other value, including a new category, gets the red icon.
        if (item.getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.mind))) {
            holder.img_play.setImageResource(R.drawable.ic_playblue);
        } else if (item.getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.body))) {
            holder.img_play.setImageResource(R.drawable.ic_playgreen);
        } else {
            holder.img_play.setImageResource(R.drawable.ic_playred);
        }
    }

    /**
     * Swaps the list reference and redraws every cell.
     */
    public void notifyChange(List<ActivityModal> dataModal) {
        this.dataModal = dataModal;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so notifyChange(null) shows no cells.
        return dataModal == null ? 0 : dataModal.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView img_activity, img_play;
        TextView txt_name, txt_category;
        RelativeLayout rl_premium;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            img_activity = itemView.findViewById(R.id.img_activity);
            img_play = itemView.findViewById(R.id.img_play);
            txt_name = itemView.findViewById(R.id.txt_name);
            txt_category = itemView.findViewById(R.id.txt_category);
            rl_premium = itemView.findViewById(R.id.rl_premium);
            itemView.setOnClickListener(view -> {
                // NO_POSITION means the holder is no longer tied to a row, for example during a
                // removal, so the tap is dropped.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // The click source is always 1 from this adapter.
                listener.onItemClick(dataModal.get(getAdapterPosition()), getAdapterPosition(), 1);
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ActivityModal modal, int position, int clickSource);
    }
}
