/*
 * Shows a list of ActivitiesModal entries as cards. The pageNo chosen at construction picks one of
 * two row layouts and, when it is 1, adds per-position margins. Each bind hides the user image,
 * loads the activity thumbnail through Glide or a fallback drawable, fills in name and activity
 * type, and picks a play icon colour from the subcategory's category text. Taps are reported to
 * OnItemClickListener with the item at the holder's current adapter position, and notifyChange
 * swaps in a new list and refreshes all rows.
 */
package com.renrilin.renrilin.adapter.Testing;

import android.annotation.SuppressLint;
import android.content.Context;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeCompEssentialsAdapter extends
        RecyclerView.Adapter<HomeCompEssentialsAdapter.MyViewHolder> {

    public List<ActivitiesModal> datamodalList;
    private Context context;
    private final OnItemClickListener listener;
    /**
     * Fixed at construction; onCreateViewHolder and onBindViewHolder both branch on it, so the
     * margins below apply only to list_home_essentials rows.
     */
    private int pageNo=0;
    public interface OnItemClickListener {
        void onItemClick(ActivitiesModal item,int position,int from,int paymentStatus);
    }
    int row_index = -1;

    int selectedPosition = -1;

    public HomeCompEssentialsAdapter(Context context, List<ActivitiesModal> list, OnItemClickListener listener, int selectedPosition,int pageNo) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = list;
        this.selectedPosition = selectedPosition;
        this.pageNo = pageNo;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if(pageNo==1)
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_home_essentials, parent, false);
        else
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_featured_all, parent, false);

        return new MyViewHolder(view);
    }

    public List<ActivitiesModal> getList() {
        return datamodalList;
    }

    @Override
    public void onBindViewHolder(final @NonNull MyViewHolder holder, final @SuppressLint("RecyclerView") int position) {
        // Every bind hides img_user, so a recycled row never shows it.
        holder.img_user.setVisibility(View.GONE);

        final ActivitiesModal dataModal = datamodalList.get(position);
        // Crops before rounding so all four 22-pixel corners are cut on the final cropped image.
        final RequestOptions requestOption = new RequestOptions().transforms(new CenterCrop(), new GranularRoundedCorners(22, 22, 22, 22));
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The first row gets a 62 left margin, the last row 20 left and 40 right, and every other
        // row 20 left. A one-item list hits the position 0 case first, so its only row gets 62
        // left and no right margin. In a three-item list the rows get 62, 20, and 20 plus 40
        // right.
        if(pageNo==1){
            if (position ==0) {
                p.setMargins(62, 0, 0, 0);
                holder.ll_main.setLayoutParams(p);
            } else if (position ==getItemCount()-1) {
                p.setMargins(20, 0, 40, 0);
                holder.ll_main.setLayoutParams(p);
            } else {
                p.setMargins(20, 0, 0, 0);
                holder.ll_main.setLayoutParams(p);
            }
        }
        // The null test comes first so a missing URL falls to the placeholder instead of throwing
        // on isEmpty.
        if (null!=dataModal.getActivity().getThumbnail().getUrl() && !dataModal.getActivity().getThumbnail().getUrl().isEmpty()){
            Glide.with(context).load(dataModal.getActivity().getThumbnail().getUrl()).apply(requestOption).into(holder.img_activity);
        } else
            holder.img_activity.setImageResource(R.drawable.ic_dummyyoga);

        holder.txt_name.setText(dataModal.getActivity().getName());
        holder.txt_category.setText(dataModal.getActivity().getActivityType().getName());

        // Matching ignores case against the mind and body string resources; any other category, or
        // one differing in more than letter case, gets the red icon.
        if (dataModal.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.mind)))
            holder.img_play.setImageResource(R.drawable.ic_playblue);
        else if (dataModal.getActivity().getSubcategory().getCategory().equalsIgnoreCase(context.getString(R.string.body)))
            holder.img_play.setImageResource(R.drawable.ic_playgreen);
        else
            holder.img_play.setImageResource(R.drawable.ic_playred);
    }

    public void notifyChange(List<ActivitiesModal> list){
        // Replaces the list and rebinds every row.
        this.datamodalList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return datamodalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_activity) ImageView img_activity;
        @BindView(R.id.txt_name) TextView txt_name;
        @BindView(R.id.txt_category) TextView txt_category;
        @BindView(R.id.img_play) ImageView img_play;
        @BindView(R.id.img_user) CircleImageView img_user;
        @BindView(R.id.ll_main) LinearLayout ll_main;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // Reads the list at click time, so it sees the list as replaced by any later
            // notifyChange. from and paymentStatus are always 1 here.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder whose row is being removed or not yet laid out reports NO_POSITION,
                    // and returning here avoids calling get with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onItemClick(datamodalList.get(getAdapterPosition()),getAdapterPosition(),1,1);
                }
            });

        }

    }
}
