/*
 * Shows instruction items as rows, each with a description and an image loaded by Glide from
 * list_instruction views bound through ButterKnife. The constructor takes the list and a starting
 * selected position. Rows are drawn from dataModalFilter, which notifyChange replaces, while
 * getList keeps returning the constructor's list.
 */
package com.renrilin.renrilin.adapter.explore;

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

import com.bumptech.glide.Glide;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.home.InstructionModal;

import java.util.List;

public class InstructionAdapter extends RecyclerView.Adapter<InstructionAdapter.MyViewHolder> {
    private Context context;
    private final OnItemClickListener listener;
    int row_index = -1;
    int selectedPosition = -1;
    /**
     * List given to the constructor; getList returns it, and notifyChange leaves it unchanged.
     */
    private List<InstructionModal> dataModal;
    /**
     * Each constructor and notifyChange set it, and binding and item count read it rather than
     * dataModal.
     */
    public List<InstructionModal> dataModalFilter;

    public InstructionAdapter(Context context, List<InstructionModal> dataModal, OnItemClickListener listener, int pos) {
        this.context = context;
        this.listener = listener;
        this.dataModal = dataModal;
        this.dataModalFilter = dataModal;
        selectedPosition = pos;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_instruction, parent, false);
        return new MyViewHolder(view);
    }
    public List<InstructionModal> getList() {
        return dataModal;
    }


    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows come from dataModalFilter, so position indexes the most recently
        // supplied list.
        InstructionModal item = dataModalFilter.get(position);
        holder.txt_desc.setText(item.getDescription());
        // Glide loads the URL asynchronously into img_activity, and a new load on a recycled view
        // replaces that view's earlier request.
        Glide.with(context).load(item.getImage().getUrl()).into(holder.img_activity);
    }

    /**
     * Replaces the rows shown and redraws the whole list. The field holds the passed list itself,
     * so later edits to that list appear on the next bind.
     */
    public void notifyChange(List<InstructionModal> dataModalFilter) {
        this.dataModalFilter = dataModalFilter;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataModalFilter.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txt_desc)
        TextView txt_desc;
        @BindView(R.id.img_activity)
        ImageView img_activity;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills txt_desc and img_activity from itemView, so the inflated layout must contain
            // both ids.
            ButterKnife.bind(this, itemView);
        }


    }

    public interface OnItemClickListener {
        void onItemClick(InstructionModal item, int pos, int request);
    }
}
