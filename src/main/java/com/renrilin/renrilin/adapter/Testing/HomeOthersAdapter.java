/*
 * Builds the vertical home list in which each row is one CategoryData, shown as a title, a "see
 * all" link and a nested horizontal RecyclerView. Each bind creates a new TrendingtemsAdapter over
 * that category's getData() list and gives it the row position. Taps on nested cards go back
 * through the same listener's onItemClick with that row index. Taps on "see all" report
 * onItemClick1 with type 1 and option 2. The constructor points both the static datalist and the
 * instance datalist_filter at the given list, and the rows are read from datalist_filter.
 */
package com.renrilin.renrilin.adapter.Testing;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.home.CategoryData;

import java.util.List;

public class HomeOthersAdapter extends RecyclerView.Adapter<HomeOthersAdapter.CustomViewHolder> {
    public Context context;
    /**
     * Static, so every constructor call replaces the list seen through this field by all
     * instances.
     */
    public static List<CategoryData> datalist;
    List<CategoryData> datalist_filter;
    public OnItemClickListener listener;
    public HomeOthersAdapter(Context context, List<CategoryData> datalist, OnItemClickListener listener) {
        this.context = context;
        HomeOthersAdapter.datalist = datalist;
        datalist_filter=datalist;
        this.listener = listener;
    }

    public interface OnItemClickListener {

        void onItemClick(View item, int position, ActivityModal modal, int verPos);

        void onItemClick1(CategoryData item, int position, int type, int option);

    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_home_all_others, parent, false);
        return new CustomViewHolder(view);
    }


    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder is never called with it.
        if(datalist_filter!=null)
            return datalist_filter.size();
        else
            return 0;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int position) {
        // The holder is marked non-recyclable, so RecyclerView will not reuse it for another row;
        // each bind still builds a fresh nested adapter and layout manager.
        holder.setIsRecyclable(false);
        final CategoryData modallist = datalist_filter.get(position);
        holder.txt_title.setText(modallist.getName());
        // A category whose data list is empty keeps its row but hides both the title bar and the
        // nested list; getData() must not be null here.
        if(modallist.getData().size()==0){
            holder.rl_title.setVisibility(View.GONE);
            holder.mrecylerView.setVisibility(View.GONE);
        }
        else {
            holder.rl_title.setVisibility(View.VISIBLE);
            holder.mrecylerView.setVisibility(View.VISIBLE);
        }
        // This sets the "see all" click handler again; the handler reads getAdapterPosition() when
        // tapped, not the position passed in.
        holder.bind(position,new ActivityModal(),listener);
        // The outer position becomes the nested adapter's verPos, so a card tap in row 3 reaches
        // the listener with verPos 3 and the card's own position.
        TrendingtemsAdapter adapter = new TrendingtemsAdapter(context,position, modallist.getData(), new TrendingtemsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position, ActivityModal modal, int verPos) {
                listener.onItemClick(item,position,modal,verPos);
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        holder.mrecylerView.setLayoutManager(manager);
        holder.mrecylerView.setAdapter(adapter);

    }


    class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView txt_title,txt_seeall_others;
        RecyclerView mrecylerView;
        RelativeLayout rl_title;

        public CustomViewHolder(View itemView) {
            super(itemView);

         txt_seeall_others = itemView.findViewById(R.id.txt_seeall_others);
         txt_title = itemView.findViewById(R.id.txt_title);
         mrecylerView = itemView.findViewById(R.id.mrecylerView);
         rl_title = itemView.findViewById(R.id.rl_title);

            txt_seeall_others.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps that arrive while the holder is not attached to a valid position, for
                    // example during a data change, are ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    listener.onItemClick1(datalist_filter.get(getAdapterPosition()),getAdapterPosition(),1,2);
                }
            });

        }

        public void bind(int position, ActivityModal modallist, OnItemClickListener listener) {
             txt_seeall_others.setOnClickListener(new View.OnClickListener() {
                 @Override
                 public void onClick(View view) {
                     if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                     listener.onItemClick1(datalist_filter.get(getAdapterPosition()),getAdapterPosition(),1,2);
                 }
             });

        }
    }

}
