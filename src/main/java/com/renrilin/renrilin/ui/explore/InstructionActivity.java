/*
 * Displays the instructions of an activity item, received as the "data" extra, on a background
 * tinted by the item's category. ClickTabListener runs from onCreate after view binding and sets
 * the instruction description. It then either loads the instruction image into img_activity or,
 * when there is no image, lists the instruction details in a single-column RecyclerView through
 * InstructionAdapter. The only handled click is back, which finishes the screen.
 */
package com.renrilin.renrilin.ui.explore;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.explore.InstructionAdapter;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.home.InstructionModal;
import com.renrilin.renrilin.support.PermissionActivity;

import java.util.ArrayList;
import java.util.List;

public class InstructionActivity extends PermissionActivity implements InstructionAdapter.OnItemClickListener {

    @BindView(R.id.mRecyclerView)RecyclerView mRecyclerView;
    @BindView(R.id.img_activity)ImageView img_activity;
    @BindView(R.id.txt_desc)TextView txt_desc;
    @BindView(R.id.rl_main)RelativeLayout rl_main;

    InstructionAdapter instructionAdapter;
    /**
     * This activity acts as the adapter's item click listener and is passed to InstructionAdapter
     * through this field.
     */
    InstructionAdapter.OnItemClickListener listener = this;
    List<InstructionModal> instructionModalList = new ArrayList<>();
    int pageNo=0;
    ActivityModal activityModal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instruction);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // A GridLayoutManager with one vertical span lays the details out as a plain list, and
        // disabling nested scrolling leaves scrolling to the enclosing layout.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        instructionModalList = new ArrayList<>();
        pageNo = getIntent().getIntExtra("pageNo", 0);
        activityModal = (ActivityModal) getIntent().getSerializableExtra("data");
        // getInstruction() is dereferenced without a check, so the item must carry instructions;
        // ImagePlayActivity only offers the bulb that opens this screen when they are present.
        txt_desc.setText(activityModal.getInstruction().getDescription());
        if(activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))){
            rl_main.setBackgroundColor(Color.parseColor("#4E5A8B"));
        }else if(activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))){
            rl_main.setBackgroundColor(Color.parseColor("#79CBC2"));
        }else{
            rl_main.setBackgroundColor(Color.parseColor("#EF8470"));
        }
        rl_main.setVisibility(View.VISIBLE);
        // The image takes precedence: details are listed only when there is no image, and when
        // both are null the RecyclerView gets no adapter and stays empty.
        if(activityModal.getInstruction().getImage()==null){
            if(activityModal.getInstruction().getDetails()==null){
                instructionModalList = new ArrayList<>();
            }else{
                instructionAdapter = new InstructionAdapter(this, activityModal.getInstruction().getDetails(), listener,0);
                mRecyclerView.setAdapter(instructionAdapter);
            }
        }else{
            Glide.with(this)
                    .load(activityModal.getInstruction().getImage().getUrl())
                    .into(img_activity);
        }

    }

    @OnClick({R.id.ll_back})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_back:
               finish();
                break;
        }
    }

    @Override
    public void onItemClick(InstructionModal item, int pos, int type) {

    }
}
