/*
 * Lists notes, binding a title and an image resource from each NotesModal. A tap anywhere on the
 * row reports the item at the holder's current adapter position to the listener with type 1. The
 * listener is attached once in the holder constructor instead of in onBindViewHolder, so rebinding
 * a recycled holder needs no new listener. Unlike the mood and games adapters, the list here is an
 * instance field, so separate adapters keep separate lists.
 */
package com.renrilin.renrilin.adapter.profile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.NotesModal;

import java.util.List;

public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.MyViewHolder> {
    private Context context;
    private final OnItemClickListener listener;
    public List<NotesModal> datamodalList;
    int row_index = -1;
    int selectedPosition = -1;
    public interface OnItemClickListener {
        void onItemClick(NotesModal item, int position, int type);
    }

    public NotesAdapter(Context context, List<NotesModal> datamodalList, OnItemClickListener listener, int selectedPosition) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.list_notes, parent, false);
        return new MyViewHolder(v);
    }

    public List<NotesModal> getList() {
        return datamodalList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final NotesModal modal = datamodalList.get(position);
        // Title and image are set on every bind so that a recycled holder never shows a previous
        // note.
        holder.txt_name.setText(modal.getTitle());
        holder.img_activity.setImageResource(modal.getImage());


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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A holder with no adapter position, such as one being removed, ignores the
                    // tap instead of reading index -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // getAdapterPosition is read at tap time, so the reported item follows any
                    // moves since the last bind.
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(), 1);
                }
            });
        }
    }
}
