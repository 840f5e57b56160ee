/*
 * Shows mood choices in a RecyclerView with one row highlighted at a time. Each bind compares the
 * row's position with selectedPosition to choose between the green image with a drawable
 * background and the plain image with no background. A click records that row as the selection,
 * marks its item checked, reports it to the listener with type 1, and rebinds every row so the
 * earlier highlight disappears. The item list is kept in a static field, so each new adapter
 * replaces the list that getList returns on all instances.
 */
package com.renrilin.renrilin.adapter.mood;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.mood.MoodModal;

import java.util.List;

public class MoodAdapter extends RecyclerView.Adapter<MoodAdapter.MyViewHolder> {
    private Context context;
    private final OnItemClickListener listener;
    public static List<MoodModal> datamodalList;
    int row_index = -1;
    /**
     * A value of -1 leaves every row plain until the caller passes a real position or a row is
     * clicked.
     */
    int selectedPosition = -1;
    public interface OnItemClickListener {
        void onItemClick(MoodModal item, int position, int type);
    }

    public MoodAdapter(Context context, List<MoodModal> datamodalList, OnItemClickListener listener, int selectedPosition) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = datamodalList;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate the layout, initialize the View Holder
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.list_moodselect, parent, false);
        return new MyViewHolder(v);
    }

    public List<MoodModal> getList() {
        return datamodalList;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final MoodModal modal = datamodalList.get(position);
        holder.txt_name.setText(modal.getName());
        if(selectedPosition==position){
            holder.img_ques.setImageResource(modal.getGreenImage());
            // ContextCompat resolves the drawable through the adapter's own context, not the
            // parent's.
            holder.ll_back.setBackground(ContextCompat.getDrawable(context, R.drawable.back_whit7));

        }
        else {
            holder.img_ques.setImageResource(modal.getImage());
            // Setting the background to null matters because a recycled holder may still carry the
            // highlight from a different row.
            holder.ll_back.setBackground(null);

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tapped item's checked flag is set here, and the flags of items chosen
                // earlier are left unchanged.
                modal.setChecked(true);
                // This stores the position captured at bind time, so the full rebind below
                // highlights this row and draws all others plain.
                selectedPosition = position;
                listener.onItemClick(datamodalList.get(position), position, 1);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return datamodalList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_ques)
        ImageView img_ques;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.ll_back)
        LinearLayout ll_back;



        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
