/*
 * Feeds a RecyclerView with ActivityModal rows, using pageNo to pick the row layout (1 for
 * list_featured, 2 for list_featured_all) and to vary the margins and the category text. Each
 * holder binds its views when it is constructed and reports taps with the item at its position in
 * datamodalList. onBindViewHolder loads the rounded thumbnail and the creator image with Glide,
 * sets the premium badge and picks a play or lock icon from the subcategory. notifyChange swaps in
 * a new list and rebinds all rows, and getItemCount follows that same list.
 */
package com.renrilin.renrilin.adapter.Testing;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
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
import com.renrilin.renrilin.modal.home.ActivityModal;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeFeaturedAdapter extends RecyclerView.Adapter<HomeFeaturedAdapter.MyViewHolder>{
    private Context context;
    /**
     * Read for the count, for binding and for click lookups, and replaced by reference in
     * notifyChange.
     */
    public List<ActivityModal> datamodalList;
    private final OnItemClickListener listener;
    int row_index = -1;

    int selectedPosition = -1;
    /**
     * Set only in the constructor; 1 and 2 are the values onCreateViewHolder inflates a layout
     * for.
     */
    private  int pageNo = 0;

    public HomeFeaturedAdapter(Context context, List<ActivityModal> datamodalList, OnItemClickListener listener, int selectedPosition, int pageno) {

        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;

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
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Drops taps on rows with no adapter position, such as rows being removed,
                    // which would otherwise call get(-1).
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // clickSource is 1 for each row tap.
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(), 1);


                }
            });
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        if(pageNo==1){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_featured, viewGroup, false);
        }
        else if(pageNo==2){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_featured_all, viewGroup, false);

        }

        return new MyViewHolder(view);
    }

    public List<ActivityModal> getList() {
        return datamodalList;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        // Binding does not branch on the page, so every row reads datamodalList at position i.
        ActivityModal item = datamodalList.get(i);
        RequestOptions requestOptions = new RequestOptions()
                .transforms(new CenterCrop(), new GranularRoundedCorners(22, 22, 22, 22));



        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The page 1 margins are in pixels; ll_main and ll_main1 share one params object. With 4
        // items: i=0 gets (42,0,0,0), i=1 and i=2 get (20,0,0,0), and i=3 gets (20,0,40,0).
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

        // Eight radii give an x and a y radius for each of the four corners, all 22. This matches
        // the 22-pixel rounding that Glide applies to the thumbnail.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(new float[] { 22, 22, 22, 22, 22, 22, 22, 22 } );
        holder.img_activity.setBackground( drawable );


        if (null != holder.rl_premium) {
            if (item.getEntitlement().equalsIgnoreCase("premium")) {
                holder.rl_premium.setVisibility(View.VISIBLE);
            }else{
                holder.rl_premium.setVisibility(View.GONE);
            }
        }

        // Unlike the essentials adapter, img_activity and img_user are used without null checks,
        // which relies on their required bindings.
        if (item.getThumbnail().getUrl() != null && !item.getThumbnail().getUrl().isEmpty()) {
            Glide.with(context).load(item.getThumbnail().getUrl()).apply(requestOptions).into(holder.img_activity);
        } else {
            Glide.with(context).load(context.getString(R.string.dummy_img_url)).apply(requestOptions).into(holder.img_activity);
        }
        // The creator image loads only when a source exists and its URL is non-empty; otherwise
        // img_user is cleared.
        if (item.getContentCreatorImageSource() != null && item.getContentCreatorImageSource().getUrl() != null && !item.getContentCreatorImageSource().getUrl().isEmpty()) {
            Glide.with(context).load(item.getContentCreatorImageSource().getUrl()).into(holder.img_user);
        } else {
            // Clearing cancels any pending load and removes the previous row's creator picture
            // from the recycled view.
            Glide.with(context).clear(holder.img_user);
        }

        holder.txt_name.setText(item.getName());
        // On page 1 the creator is appended, so activity type T and creator C show as "T - C";
        // other pages show T alone.
        if(pageNo==1)
            holder.txt_category.setText(item.getActivityType().getName() + " - " + item.getContentCreator());
        else
            holder.txt_category.setText(item.getActivityType().getName());

        // Categories other than mind, body and life show the lock icon with its background. Only
        // that branch sets a background on img_play; the others show none.
        holder.img_play.setBackground(null);
        // Because the background is reset just above, a holder recycled from a locked row keeps no
        // lock background behind a play icon. Each match ignores case.
        if (item.getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.mind))) {
            holder.img_play.setImageResource(R.drawable.ic_playblue);
        }else if (item.getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.body))) {
            holder.img_play.setImageResource(R.drawable.ic_playgreen);
        }else if (item.getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.life))) {
            holder.img_play.setImageResource(R.drawable.ic_playred);
        }else{
            holder.img_play.setImageResource(R.drawable.ic_lock);
            holder.img_play.setBackgroundResource(R.drawable.ic_lock_bg);

        }
    }

    public void notifyChange(List<ActivityModal> activityMLst){
        this.datamodalList = activityMLst;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count is the size of the current list.
        return datamodalList.size();
    }

    public interface OnItemClickListener {
        /**
         * clickSource is 1 for each row tap in this adapter.
         */
        void onItemClick(ActivityModal item, int position, int clickSource);
    }
}
