package com.renrilin.renrilin.adapter.stress;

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
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.utils.utils;

import java.util.List;

/**
 * Renders recommended activities as rows with a network thumbnail, name, type, duration, a count
 * of users who chose it and a play icon. Glide loads the thumbnail with a center crop and
 * left-side rounded corners, and clears the view when no URL is present. The subcategory's
 * category decides the icon and the name's text color. A tap anywhere on a row reports that row's
 * ActivityModal to the listener with type 1, using the position the holder holds at tap time.
 */
public class MyRecomendedActivityAdapter extends RecyclerView.Adapter<MyRecomendedActivityAdapter.MyViewHolder> {
    private Context context;
    private final MyRecomendedActivityAdapter.OnItemClickListener listener;
    public List<ActivityModal> datamodalList;
    int row_index = -1;
    int selectedPosition = -1;
    public interface OnItemClickListener {
        void onItemClick(ActivityModal item, int position, int type);
    }

    public MyRecomendedActivityAdapter(Context context, List<ActivityModal> datamodalList, MyRecomendedActivityAdapter.OnItemClickListener listener, int selectedPosition) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public MyRecomendedActivityAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.list_recomended, parent, false);
        return new MyRecomendedActivityAdapter.MyViewHolder(v);
    }

    public List<ActivityModal> getList() {
        return datamodalList;
    }

    @Override
    public void onBindViewHolder(MyRecomendedActivityAdapter.MyViewHolder holder, final int position) {
        final ActivityModal modal = datamodalList.get(position);
        // GranularRoundedCorners takes top-left, top-right, bottom-right and bottom-left radii, so
        // 10, 0, 0, 10 rounds only the left corners. CenterCrop is applied first, so the rounding
        // cuts the cropped image.
        RequestOptions options = new RequestOptions().transforms(new CenterCrop(), new GranularRoundedCorners(10, 0, 0, 10));
        // getThumbnail must not return null. With a null or empty URL, the image is cleared.
        if(modal.getThumbnail().getUrl()!=null&&!modal.getThumbnail().getUrl().isEmpty()){
            Glide.with(context).load(modal.getThumbnail().getUrl()).apply(options).into(holder.img_activity);
        } else {
            // Clearing is needed because a recycled ImageView would otherwise keep a thumbnail
            // from an earlier row, or receive a late result from that row's load.
            Glide.with(context).clear(holder.img_activity);
        }
        holder.txt_name.setText(modal.getName());
        holder.txt_category.setText(modal.getActivityType().getName());
        holder.txt_time.setText(utils.getMinute(modal.getSeconds()));
        // The count is compared as text. A count of "0" or "1" takes the user_choose1 string,
        // while "5" becomes "5 " followed by user_choose.
        if(modal.getCount().equalsIgnoreCase("0") || modal.getCount().equalsIgnoreCase("1")){
            holder.txt_choose.setText(modal.getCount()+" "+context.getString(R.string.user_choose1));
        }
        else {
            holder.txt_choose.setText(modal.getCount()+" "+context.getString(R.string.user_choose));
        }
        // Categories are matched case-insensitively against the localized mind and body strings.
        // Any other value falls into the last branch.
        if(modal.getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.mind))){
            holder.img_play.setImageResource(R.drawable.ic_playblue);
            // Each branch sets both the icon and the name color, so a recycled row never keeps the
            // styling of the previous item.
            holder.txt_name.setTextColor(Color.parseColor("#4E5A8B"));
        }
        else if(modal.getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.body))){
            holder.img_play.setImageResource(R.drawable.ic_playgreen);
            holder.txt_name.setTextColor(Color.parseColor("#79CBC2"));
        }
        else {
            // Any category that is neither mind nor body gets the red play icon and the matching
            // text color.
            holder.img_play.setImageResource(R.drawable.ic_playred);
            holder.txt_name.setTextColor(Color.parseColor("#EF8470"));
        }
    }

    @Override
    public int getItemCount() {
        return datamodalList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_activity)
        ImageView img_activity;
        @BindView(R.id.img_play)
        ImageView img_play;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_time)
        TextView txt_time;
        @BindView(R.id.txt_choose)
        TextView txt_choose;
        @BindView(R.id.txt_category)
        TextView txt_category;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps during removal or before the next layout, when the position is
                    // NO_POSITION, are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(), 1);
                }
            });


        }
    }
}
