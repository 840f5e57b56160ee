/*
 * Shows a list of stress readings in a RecyclerView, one list_stress row per StressModal, and
 * reports row taps to a listener the caller supplies. The adapter stores the caller's list
 * reference and reads it at bind time and at click time, so a caller that changes the list must
 * notify the adapter. Each holder binds its views through ButterKnife when it is created, and
 * onBindViewHolder fills the row's text for its position.
 */
package com.renrilin.renrilin.adapter.stress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.user.StressModal;
import com.renrilin.renrilin.utils.utils;

import java.util.List;

public class StressAdapter extends RecyclerView.Adapter<StressAdapter.MyViewHolder> {

    private Context context;
    private final OnItemClickListener listener;
    public List<StressModal> datamodalList;
    int row_index = -1;
    int selectedPosition = -1;

    public StressAdapter(Context context, List<StressModal> datamodalList, OnItemClickListener listener, int selectedPosition) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_stress,
                parent, false);
        return new MyViewHolder(view);
    }

    public List<StressModal> getList() {
        return datamodalList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        StressModal stressModal = datamodalList.get(position);
        // For example, a bpm of 72 shows as "72 bpm". The stress value is rounded to the nearest
        // whole number, so 42.6 shows as "43/100".
        holder.txt_bpm.setText(stressModal.getBpm() + " bpm");
        holder.txt_stress.setText(Math.round(stressModal.getStress()) + "/100");
        holder.txt_date.setText(utils.getstressDate(stressModal.getDate()));
    }

    @Override
    public int getItemCount() {
        return datamodalList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_mymood)
        ImageView img_mymood;
        @BindView(R.id.txt_stress)
        TextView txt_stress;
        @BindView(R.id.img_ourmood)
        ImageView img_ourmood;
        @BindView(R.id.txt_bpm)
        TextView txt_bpm;
        @BindView(R.id.txt_date)
        TextView txt_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap that arrives after the row was removed, or before layout finishes, has
                    // no adapter position, and indexing the list with it would throw, so it is
                    // ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // The third argument is always 1 from this handler.
                    listener.onItemClick(datamodalList.get(getAdapterPosition()), getAdapterPosition(),1);
                }
            });

        }
    }

    public interface OnItemClickListener {
        void onItemClick(StressModal item, int pos, int value);
    }

}
