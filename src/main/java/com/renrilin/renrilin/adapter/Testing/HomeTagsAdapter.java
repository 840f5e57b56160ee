/*
 * Shows a horizontal strip of QuickFind tags, each with a name and an optional rounded image
 * loaded through Glide. MyViewHolder gets its views from ButterKnife, which uses the generated
 * MyViewHolder binding class. A tap reports the current item, its adapter position and a fixed
 * "from" value of 1 to the listener. notifyChange swaps in a new list and redraws everything, and
 * getList exposes the current list.
 */
package com.renrilin.renrilin.adapter.Testing;

import android.content.Context;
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
import com.renrilin.renrilin.modal.home.QuickFind;

import java.util.List;

public class HomeTagsAdapter extends RecyclerView.Adapter<HomeTagsAdapter.MyViewHolder> {
    int row_index = -1;
    private Context context;
    public List<QuickFind> datamodalList;
    private final OnItemClickListener listener;

    int selectedPosition = -1;

    public HomeTagsAdapter(Context context, List<QuickFind> list_s, OnItemClickListener listener, int selectedPosition) {
        this.context = context;
        this.listener=listener;
        this.datamodalList = list_s;
        this.selectedPosition = selectedPosition;
    }

    public interface OnItemClickListener {
        void onItemClick(QuickFind item, int position, int from);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_tags, parent, false);
        return new MyViewHolder(view);
    }

    public List<QuickFind> getList() {
        return datamodalList;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final QuickFind modallist = datamodalList.get(position);
        // The image is center-cropped, then all four corners are rounded with radius 10.
        RequestOptions requestOptions = new RequestOptions().transforms(new CenterCrop(), new GranularRoundedCorners(10, 10, 10, 10));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Edge spacing: positions 0 and 1 get a 42 left margin, the last item gets 20 left and 40
        // right, and the rest get 20 left. With 5 items, positions 0 and 1 get 42, 2 and 3 get 20,
        // and 4 gets 20/40. With 2 items, position 1 matches the first branch, so it gets 42 and
        // no right margin.
        if (position == 0 || position==1) {
            params.setMargins(42, 0, 0, 0);
            holder.ll_text.setLayoutParams(params);
        }
        else if(position==getItemCount()-1 || position==getItemCount()){
            params.setMargins(20, 0, 40, 0);
            holder.ll_text.setLayoutParams(params);
        }
        else {
            params.setMargins(20, 0, 0, 0);
            holder.ll_text.setLayoutParams(params);
        }

            holder.txt_name.setText(modallist.getName());

        // The image loads only when an image object with a non-empty URL is present. Otherwise
        // img_tags is cleared.
        Glide.with(context).clear(holder.img_tags);
        if (modallist.getImage()!=null){
            if (modallist.getImage().getUrl()!=null && !modallist.getImage().getUrl().isEmpty()){
                Glide.with(context).load(modallist.getImage().getUrl()).apply(requestOptions).into(holder.img_tags);
            }
        }
    }

    /**
     * Swaps the list and redraws every item.
     */
    public void notifyChange(List<QuickFind> list_s){
        this.datamodalList = list_s;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // datamodalList must be non-null; there is no null check here.
        return datamodalList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.ll_text)
        LinearLayout ll_text;
        @BindView(R.id.img_tags)
        ImageView img_tags;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class, so this must run
            // before the fields are used.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time, so the reported item matches the list as
                    // it is now, not as it was at bind time.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(),1);
                }
            });
        }
    }


}
