/*
 * Shows AnswerModal entries in a RecyclerView, using rows inflated from list_lifeanswer.
 * onBindViewHolder sets each row's icon from the entry's image resource id, plus its title and
 * message texts. Taps go to the listener with the entry, its current position and clickType 1.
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
import com.renrilin.renrilin.modal.mood.AnswerModal;

import java.util.List;

public class LifeAnswerAdapter extends RecyclerView.Adapter<LifeAnswerAdapter.MyViewHolder> {
    private Context context;
    int row_index = -1;
    /**
     * Static, so every instance shares this list. Each new adapter replaces it for all of them,
     * and getList, getItemCount and the click handlers of older adapters then read the newer list.
     */
    public static List<AnswerModal> datamodalList;
    private final OnItemClickListener listener;
    int selectedPosition = -1;

    public LifeAnswerAdapter(Context context, List<AnswerModal> list, OnItemClickListener listener, int pos) {
        this.context = context;
        this.listener = listener;
        datamodalList = list;
        this.selectedPosition = pos;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_lifeanswer, parent, false);
        return new MyViewHolder(v);
    }

    public List<AnswerModal> getList() {
        return datamodalList;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(LifeAnswerAdapter.MyViewHolder holder, int position) {
        AnswerModal DataModal = datamodalList.get(position);
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new GranularRoundedCorners(10, 0, 0, 10));
        // getImage is used directly as a drawable resource id.
        holder.img_mymood.setImageResource(DataModal.getImage());
        holder.txt_name.setText(DataModal.getTitle());
        holder.txt_note.setText(DataModal.getMessage());

    }

    @Override
    public int getItemCount() {
        return datamodalList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(AnswerModal item, int position, int clickType);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_mymood)
        ImageView img_mymood;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_note)
        TextView txt_note;
        @BindView(R.id.txt_answer)
        TextView txt_answer;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap is dropped while a removal is pending; otherwise the entry is read
                    // from the shared static list at click time.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(), 1);
                }
            });
        }
    }
}
