/*
 * Lists game entries, binding each row's title and image resource from its GameModal. Only the
 * play icon reacts to taps. The holder attaches that listener once at creation and reads the
 * adapter position at tap time, so a recycled holder reports the item it shows now. The list is
 * held in a static field, so the most recently built adapter decides the list that every instance
 * reads.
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
import com.renrilin.renrilin.modal.profile.GameModal;

import java.util.List;

public class GamesAdapter extends RecyclerView.Adapter<GamesAdapter.MyViewHolder> {
    private Context context;
    private final GamesAdapter.OnItemClickListener listener;
    public static List<GameModal> datamodalList;
    int row_index = -1;
    int selectedPosition = -1;
    public interface OnItemClickListener {
        void onItemClick(GameModal item, int position, int type);
    }

    public GamesAdapter(Context context, List<GameModal> datamodalList, GamesAdapter.OnItemClickListener listener, int selectedPosition) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public GamesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.list_games, parent, false);
        return new GamesAdapter.MyViewHolder(v);
    }

    public List<GameModal> getList() {
        return datamodalList;
    }

    @Override
    public void onBindViewHolder(GamesAdapter.MyViewHolder holder, final int position) {
        final GameModal modal = datamodalList.get(position);
        holder.txt_name.setText(modal.getTitle());
        // The image comes from a resource id on the model, so no loading library is involved and
        // the drawable is replaced on every bind.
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
            img_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION happens when the row was removed or the data changed before
                    // layout ran again. Such taps are dropped, so the list is never indexed with
                    // -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The listener always receives type 1, and taps on the rest of the row are not
                    // handled.
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(), 1);
                }
            });
        }
    }
}
