/*
 * Binds a list of QuestionModal rows, each showing a name, a title, a slider and five stacked
 * images that cross-fade as the slider moves. onBindViewHolder picks a tint colour and an image
 * set from the row's category id and its position. It then resets the slider to 5 with only the
 * first image visible and attaches fresh slider listeners. The change listener only repaints image
 * alphas, while the touch listener hands the final value, the bound item and position, and the
 * constructor's selectedPosition to the OnItemClickListener when the finger lifts.
 */
package com.renrilin.renrilin.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.slider.Slider;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.user.QuestionModal;

import java.util.List;

public class QuestionAdapter extends
        RecyclerView.Adapter<QuestionAdapter.MyViewHolder> {

    /**
     * Read on every bind and by getItemCount; getList hands out this same reference, so a caller
     * that edits it must notify the adapter itself.
     */
    public List<QuestionModal> datamodalList;
    private Context context;
    private final QuestionAdapter.OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(QuestionModal item,int position,int selectedPostion,float value);
    }
    int row_index = -1;

    /**
     * Set once by the constructor and passed back unchanged in every onItemClick call; nothing in
     * this class changes it afterwards.
     */
    int selectedPosition = -1;

    public QuestionAdapter(Context context, List<QuestionModal> list, QuestionAdapter.OnItemClickListener listener, int selectedPosition) {
        this.context = context;
        this.listener = listener;
        this.datamodalList = list;
        this.selectedPosition = selectedPosition;
    }

    @NonNull
    @Override
    public QuestionAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;


        view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_question, parent, false);

        return new QuestionAdapter.MyViewHolder(view);
    }

    public List<QuestionModal> getList() {
        return datamodalList;
    }

    @Override
    public void onBindViewHolder(final @NonNull QuestionAdapter.MyViewHolder holder, final @SuppressLint("RecyclerView") int position) {

        // modal and position are captured by the listeners below, so a later slider gesture
        // reports the item and index of this bind, not a freshly looked-up adapter position.
        QuestionModal modal = datamodalList.get(position);


        holder.txt_name.setText(modal.getName());
        holder.txt_desc.setText(modal.getTitle());
        // Every bind restarts at 5, which falls in the lowest band of the change listener below
        // and matches the alphas set after the listeners, so only img_ques shows.
        holder.slider.setValue(5);
        holder.slider.setTrackInactiveTintList(ColorStateList.valueOf(Color.parseColor("#f8f8f8")));

        // Categories 1 and 2 each get their own colour and drawable prefix; any other id falls to
        // the last branch. For categories 1 and 2, position 0 takes set 3 and position 1 takes set
        // 2, with every later position sharing set 1. The last branch runs the other way: position
        // 0 takes set 1 and positions 2 and up share set 3.
        if (modal.getCategoryId() == 1) {
            holder.txt_name.setTextColor(Color.parseColor("#495A87"));
            holder.slider.setThumbTintList(ColorStateList.valueOf(Color.parseColor("#495A87")));
            holder.slider.setTrackActiveTintList(ColorStateList.valueOf(Color.parseColor("#495A87")));
            if(position == 0)
            {    holder.img_ques.setImageResource(R.drawable.m3_1);
                 holder.img_ques1.setImageResource(R.drawable.m3_2);
                 holder.img_ques2.setImageResource(R.drawable.m3_3);
                 holder.img_ques3.setImageResource(R.drawable.m3_4);
                 holder.img_ques4.setImageResource(R.drawable.m3_5);
            }else if(position == 1)
            {holder.img_ques.setImageResource(R.drawable.m2_1);
                holder.img_ques1.setImageResource(R.drawable.m2_2);
                holder.img_ques2.setImageResource(R.drawable.m2_3);
                holder.img_ques3.setImageResource(R.drawable.m2_4);
                holder.img_ques4.setImageResource(R.drawable.m2_5);
            }else
            { holder.img_ques.setImageResource(R.drawable.m1_1);
                holder.img_ques1.setImageResource(R.drawable.m1_2);
                holder.img_ques2.setImageResource(R.drawable.m1_3);
                holder.img_ques3.setImageResource(R.drawable.m1_4);
                holder.img_ques4.setImageResource(R.drawable.m1_5);
            }

        } else if (modal.getCategoryId() == 2) {
            holder.txt_name.setTextColor(Color.parseColor("#79CBC2"));
            holder.slider.setThumbTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
            holder.slider.setTrackActiveTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
            if(position == 0)
            {    holder.img_ques.setImageResource(R.drawable.b3_1);
                holder.img_ques1.setImageResource(R.drawable.b3_2);
                holder.img_ques2.setImageResource(R.drawable.b3_3);
                holder.img_ques3.setImageResource(R.drawable.b3_4);
                holder.img_ques4.setImageResource(R.drawable.b3_5);
            }else if(position == 1)
            {holder.img_ques.setImageResource(R.drawable.b2_1);
                holder.img_ques1.setImageResource(R.drawable.b2_2);
                holder.img_ques2.setImageResource(R.drawable.b2_3);
                holder.img_ques3.setImageResource(R.drawable.b2_4);
                holder.img_ques4.setImageResource(R.drawable.b2_5);
            }else
            { holder.img_ques.setImageResource(R.drawable.b1_1);
                holder.img_ques1.setImageResource(R.drawable.b1_2);
                holder.img_ques2.setImageResource(R.drawable.b1_3);
                holder.img_ques3.setImageResource(R.drawable.b1_4);
                holder.img_ques4.setImageResource(R.drawable.b1_5);
            }
        } else {
            holder.txt_name.setTextColor(Color.parseColor("#EF8470"));
            holder.slider.setThumbTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
            holder.slider.setTrackActiveTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
            if(position == 0)
            {    holder.img_ques.setImageResource(R.drawable.l1_1);
                holder.img_ques1.setImageResource(R.drawable.l1_2);
                holder.img_ques2.setImageResource(R.drawable.l1_3);
                holder.img_ques3.setImageResource(R.drawable.l1_4);
                holder.img_ques4.setImageResource(R.drawable.l1_5);
            }else if(position == 1)
            {holder.img_ques.setImageResource(R.drawable.l2_1);
                holder.img_ques1.setImageResource(R.drawable.l2_2);
                holder.img_ques2.setImageResource(R.drawable.l2_3);
                holder.img_ques3.setImageResource(R.drawable.l2_4);
                holder.img_ques4.setImageResource(R.drawable.l2_5);
            }else
            { holder.img_ques.setImageResource(R.drawable.l3_1);
                holder.img_ques1.setImageResource(R.drawable.l3_2);
                holder.img_ques2.setImageResource(R.drawable.l3_3);
                holder.img_ques3.setImageResource(R.drawable.l3_4);
                holder.img_ques4.setImageResource(R.drawable.l3_5);
            }
        }

        // Reports only when the finger lifts, so the listener gets one final value per gesture
        // rather than every intermediate step. A rebound row drops its earlier bind's listeners.
        holder.slider.clearOnSliderTouchListeners();
        holder.slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {

            }

            @SuppressLint("RestrictedApi")
            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                Log.d("aaa1",slider.getValue()+" "+position);

                // The value is read from the slider at lift time, so it is the settled position
                // after the whole drag.
                listener.onItemClick(modal, position, selectedPosition, slider.getValue());
            }
        });


        // Resets the fade explicitly because a recycled holder keeps whatever alphas its last
        // slider value left.
        holder.img_ques4.setAlpha(0.0f);
        holder.img_ques3.setAlpha(0.0f);
        holder.img_ques2.setAlpha(0.0f);
        holder.img_ques1.setAlpha(0.0f);
        holder.img_ques.setAlpha(1.0f);
        // Cross-fade the five images according to the slider value
        holder.slider.clearOnChangeListeners();
        holder.slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {

                // The five ranges are separate if statements, but their bounds don't overlap, so
                // at most one runs per change; a value below 0 matches none and leaves the alphas
                // as they were.
                float val = slider.getValue();

                Log.d("aasd", "" + slider.getValue());
                if (val >= 0 && val < 10) {
                    holder.img_ques4.setAlpha(0.0f);
                    holder.img_ques3.setAlpha(0.0f);
                    holder.img_ques2.setAlpha(0.0f);
                    holder.img_ques1.setAlpha(0.0f);
                    holder.img_ques.setAlpha(1.0f);
                }
                // Each band divides by its own upper bound rather than by the band width, so the
                // fade does not start at zero: at 10 alpha is 10/40 = 0.25, and at 20 it is 0.5,
                // giving img_ques1 and img_ques half opacity each.
                if (val >= 10 && val < 40) {
                    float alpha = (val / 40);
                    holder.img_ques4.setAlpha(0.0f);
                    holder.img_ques3.setAlpha(0.0f);
                    holder.img_ques2.setAlpha(0.0f);
                    holder.img_ques1.setAlpha(0.0f + alpha);
                    holder.img_ques.setAlpha(1.0f - alpha);
                }
                // Here the divisor is 60: at 40 img_ques2 starts at 0.67 and img_ques1 at 0.33,
                // while img_ques is forced to 0, so it drops out as soon as the value reaches 40.
                if (val >= 40 && val < 60) {
                    float alpha = (val / 60);
                    holder.img_ques4.setAlpha(0.0f);
                    holder.img_ques3.setAlpha(0.0f);
                    holder.img_ques2.setAlpha(0.0f + alpha);
                    holder.img_ques1.setAlpha(1.0f - alpha);
                    holder.img_ques.setAlpha(0.0f);
                }

                // At 60 alpha is 60/80 = 0.75, so img_ques3 starts mostly visible and img_ques2 at
                // 0.25.
                if (val >= 60 && val < 80) {
                    float alpha = (val / 80);
                    holder.img_ques4.setAlpha(0.0f);
                    holder.img_ques3.setAlpha(0.0f + alpha);
                    holder.img_ques2.setAlpha(1.0f - alpha);
                    holder.img_ques1.setAlpha(0.0f);
                    holder.img_ques.setAlpha(0.0f);
                }

                // This band is open-ended and divides by 100: at 90 img_ques4 is 0.9 and img_ques3
                // is 0.1, and at 100 img_ques4 is fully opaque and img_ques3 gone.
                if (val >= 80) {
                    float alpha = (val / 100);
                    holder.img_ques4.setAlpha(0.0f + alpha);
                    holder.img_ques3.setAlpha(1.0f - alpha);
                    holder.img_ques2.setAlpha(0.0f);
                    holder.img_ques1.setAlpha(0.0f);
                    holder.img_ques.setAlpha(0.0f);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Row count follows the shared list directly, so edits made through getList change it
        // before any notify.
        return datamodalList.size();
    }

    /**
     * Holds the eight row views; ButterKnife.bind fills them through
     * QuestionAdapter$MyViewHolder_ViewBinding, which fails if the row layout lacks any of them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.img_ques)
        ImageView img_ques;

        @BindView(R.id.img_ques1)
        ImageView img_ques1;
        @BindView(R.id.img_ques2)
        ImageView img_ques2;

        @BindView(R.id.img_ques3)
        ImageView img_ques3;
        @BindView(R.id.img_ques4)
        ImageView img_ques4;
        @BindView(R.id.txt_name)
        TextView txt_name;
        @BindView(R.id.txt_desc)
        TextView txt_desc;
        @BindView(R.id.slider)
        Slider slider;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

    }
}
