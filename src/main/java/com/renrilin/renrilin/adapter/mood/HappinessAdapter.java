/*
 * Shows HappinessModal entries in a RecyclerView, one row per entry of the list passed to the
 * constructor. Each row is inflated from list_happiness, and ButterKnife binds its views inside
 * the holder. onBindViewHolder then fills the row with two mood icons, two confidence scores out
 * of 100 and a date formatted by utils.getstressDate. A tap on a row goes to the listener with the
 * entry and its current position. The adapter keeps the caller's list reference, so changes to
 * that list need the matching RecyclerView notify call.
 */
package com.renrilin.renrilin.adapter.mood;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.user.HappinessModal;
import com.renrilin.renrilin.utils.utils;

import java.util.List;

public class HappinessAdapter extends RecyclerView.Adapter<HappinessAdapter.MyViewHolder> {
    private Context context;
    int row_index = -1;
    /**
     * Public and returned by getList, so callers read and change the same list the adapter draws
     * from; the row count follows its current size.
     */
    public List<HappinessModal> datamodalList;
    /**
     * Called on every row tap, so a null listener makes taps throw a NullPointerException.
     */
    private final OnItemClickListener listener;
    int selectedPosition = -1;

    public HappinessAdapter(Context context, List<HappinessModal> list, OnItemClickListener listener, int pos) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = list;
        this.selectedPosition = pos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_happiness, parent, false);
        return new MyViewHolder(v);
    }

    public List<HappinessModal> getList() {
        return datamodalList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(HappinessAdapter.MyViewHolder holder, int position) {
        // The position comes from RecyclerView and must lie between 0 and size minus one, or get
        // throws.
        HappinessModal DataModal = datamodalList.get(position);
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new GranularRoundedCorners(10, 0, 0, 10));

        // Matching ignores case. A label outside these six clears the image, so a recycled row
        // shows no earlier icon. A null label throws a NullPointerException.
        if (DataModal.getUserEmotionType().equalsIgnoreCase("Sad")) {
            holder.img_mymood.setImageResource(R.drawable.ic_bluesad);
        } else if (DataModal.getUserEmotionType().equalsIgnoreCase("Bored")) {
            holder.img_mymood.setImageResource(R.drawable.ic_bluebored);
        } else if (DataModal.getUserEmotionType().equalsIgnoreCase("Stressed")) {
            holder.img_mymood.setImageResource(R.drawable.ic_bluestressed);
        } else if (DataModal.getUserEmotionType().equalsIgnoreCase("Happy")) {
            holder.img_mymood.setImageResource(R.drawable.ic_bluehappy);
        } else if (DataModal.getUserEmotionType().equalsIgnoreCase("Excited")) {
            holder.img_mymood.setImageResource(R.drawable.ic_blueexcited);
        } else if (DataModal.getUserEmotionType().equalsIgnoreCase("Content")) {
            holder.img_mymood.setImageResource(R.drawable.ic_bluecontent);
        } else {
            holder.img_mymood.setImageDrawable(null);
        }
        // Eight detected labels share the six icons: CALM and CONFUSED show the content icon,
        // DISGUSTED and FEAR the bored one, and ANGRY and SAD the sad one. Any other label clears
        // the image.
        if (DataModal.getEmotionType().equalsIgnoreCase("HAPPY")) {
            holder.img_ourmood.setImageResource(R.drawable.ic_bluehappy);
        } else if (DataModal.getEmotionType().equalsIgnoreCase("CALM")) {
            holder.img_ourmood.setImageResource(R.drawable.ic_bluecontent);
        } else if (DataModal.getEmotionType().equalsIgnoreCase("CONFUSED")) {
            holder.img_ourmood.setImageResource(R.drawable.ic_bluecontent);
        } else if (DataModal.getEmotionType().equalsIgnoreCase("SURPRISED")) {
            holder.img_ourmood.setImageResource(R.drawable.ic_blueexcited);
        } else if (DataModal.getEmotionType().equalsIgnoreCase("DISGUSTED")) {
            holder.img_ourmood.setImageResource(R.drawable.ic_bluebored);
        } else if (DataModal.getEmotionType().equalsIgnoreCase("FEAR")) {
            holder.img_ourmood.setImageResource(R.drawable.ic_bluebored);
        } else if (DataModal.getEmotionType().equalsIgnoreCase("ANGRY")) {
            holder.img_ourmood.setImageResource(R.drawable.ic_bluesad);
        } else if (DataModal.getEmotionType().equalsIgnoreCase("SAD")) {
            holder.img_ourmood.setImageResource(R.drawable.ic_bluesad);
        } else {
            holder.img_ourmood.setImageDrawable(null);
        }

        // The value is concatenated as it is, so a confidence of 72 shows as 72/100; nothing here
        // limits it to the 0 to 100 range.
        holder.txt_myvalue.setText(DataModal.getUserEmotionConfidence() + "/100");
        holder.txt_ourvalue.setText(DataModal.getEmotionConfidence() + "/100");
        // Whatever utils.getstressDate returns for the entry's date is shown unchanged.
        holder.txt_date.setText(utils.getstressDate(DataModal.getDate()));

    }

    @Override
    public int getItemCount() {
        // Reading size on each call lets the row count follow changes made through getList.
        return datamodalList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(HappinessModal item, int position, int clickType);
    }

    /**
     * An inner class rather than a static one, so the click handler can reach the adapter's
     * listener and list.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_mymood)
        ImageView img_mymood;
        @BindView(R.id.txt_myvalue)
        TextView txt_myvalue;
        @BindView(R.id.img_ourmood)
        ImageView img_ourmood;
        @BindView(R.id.txt_ourvalue)
        TextView txt_ourvalue;
        @BindView(R.id.txt_date)
        TextView txt_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every row click reports clickType 1. The position is read at click time rather than
            // bind time, so it follows later inserts and removals. While a removal is still
            // pending it is -1, and the tap is dropped.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(), 1);
                }
            });
        }
    }
}
