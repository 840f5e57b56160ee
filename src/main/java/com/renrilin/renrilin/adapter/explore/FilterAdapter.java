/*
 * Shows the filter choices, one checkbox row per FilterModal. Bind copies the name and the checked
 * flag onto the row. A tap changes the model object itself, rebinds that row and then tells the
 * listener. notifyChange swaps in a new list and redraws every row.
 */
package com.renrilin.renrilin.adapter.explore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.explore.FilterModal;

import java.util.List;

/**
 * Activity types of the filter screen, one row each with its name and checked state. A tap flips
 * the item's checked flag and redraws the row before the listener hears of it.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.MyViewHolder> {
    private Context context;
    private List<FilterModal> dataModal;
    private final OnItemClickListener listener;
    int selectedPosition = -1;

    public FilterAdapter(Context context, List<FilterModal> dataModal, OnItemClickListener listener, int pos) {
        this.context = context;
        this.dataModal = dataModal;
        this.listener = listener;
        selectedPosition = pos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_filter, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        FilterModal item = dataModal.get(position);
        holder.txt_name.setText(item.getName());
        // The checkbox is set from the model on every bind, so a recycled row never keeps the
        // previous row's tick.
        holder.chk_type.setChecked(item.getChecked());
    }

    /**
     * Swaps the list reference and redraws every row.
     */
    public void notifyChange(List<FilterModal> dataModal) {
        this.dataModal = dataModal;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return dataModal == null ? 0 : dataModal.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView txt_name;
        CheckBox chk_type;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            txt_name = itemView.findViewById(R.id.txt_name);
            chk_type = itemView.findViewById(R.id.chk_type);
            itemView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                FilterModal item = dataModal.get(position);
                // The FilterModal is changed in place inside the caller's list, so the caller sees
                // the new state without any copying.
                item.setChecked(!item.getChecked());
                // Only this row is rebound, which is enough because no other item changes.
                notifyItemChanged(position);
                // The operation argument is always 1 here.
                listener.onItemClick(item, position, 1);
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(FilterModal item, int index, int operation);
    }
}
