/*
 * Shows a list of TagsModal rows, each with an image and a name, and marks one of them as
 * selected. A tap reports that row's item and position to the listener, then stores the position
 * in row_index. onBindViewHolder compares each position with row_index to choose the selected or
 * unselected background, colour and image.
 */
package com.renrilin.renrilin.adapter.stress;

import android.content.Context;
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

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.tags.TagsModal;

import java.util.List;

/**
 * Adapter for the stress tags, the twin of StateListAdapter with its own list. The last tapped
 * row is drawn as selected, with its own background, text color and image.
 */
public class TagsListAdapter  extends RecyclerView.Adapter<TagsListAdapter.MyViewHolder> {
    private Context context;
    private final TagsListAdapter.OnItemClickListener listener;
    /**
     * Static, so every adapter instance shares it, and each constructor call replaces it. Bind and
     * tap both read this reference directly.
     */
    public static List<TagsModal> datamodalList;
    /**
     * Starts at -1, which matches no position, so no row is drawn as selected until the first tap.
     */
    int row_index = -1;
    int selectedPosition = -1;
    public interface OnItemClickListener {
        void onItemClick(TagsModal item, int position, int type);
    }

    public TagsListAdapter(Context context, List<TagsModal> datamodalList, TagsListAdapter.OnItemClickListener listener, int selectedPosition) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public TagsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View v = layoutInflater.inflate(R.layout.list_tags, parent, false);
        return new TagsListAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TagsListAdapter.MyViewHolder holder, final int position) {
        final TagsModal modal = datamodalList.get(position);
        holder.txt_name.setText(modal.getName());
        // For example, after a tap on the third row row_index is 2. Binding position 2 then gives
        // circle_body and the select image, and every other row gets the unselected background and
        // image.
        if(position==row_index){
            holder.ll_tag.setBackgroundResource(R.drawable.circle_body);
            holder.txt_name.setTextColor(Color.parseColor("#79CBC2"));
            holder.img_tag.setImageResource(modal.getImageselect());
        }
        else {
            holder.ll_tag.setBackgroundResource(R.drawable.circle_tagunselect);
            holder.txt_name.setTextColor(Color.parseColor("#9EA0AD"));
            holder.img_tag.setImageResource(modal.getImageUnselect());
        }
    }

    @Override
    public int getItemCount() {
        return datamodalList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_tag)
        ImageView img_tag;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.ll_tag)
        LinearLayout ll_tag;



        public MyViewHolder(View itemView) {
            super(itemView);
            // Runs the generated binding, which fills img_tag, txt_name and ll_tag from this row
            // view.
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before row_index changes. notifyDataSetChanged then
                    // redraws every row so only the tapped one stays selected. The type is always
                    // 2, which tells the tags from the states.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(), 2);
                    row_index = getAdapterPosition();
                    notifyDataSetChanged();
                }
            });


        }
    }
}
