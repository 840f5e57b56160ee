/*
 * Shows a two-column grid with two fixed cards, mood logs and life tracker, and opens the matching
 * screen when one is tapped. ClickTabListener builds the card list from string and drawable
 * resources, logs a "setting_notes" event and sets up NotesAdapter with this activity as its
 * listener. onItemClick routes by position, so the list order and the routing must match.
 */
package com.renrilin.renrilin.ui.profile;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.profile.NotesAdapter;
import com.renrilin.renrilin.modal.NotesModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.ui.home.happiness.MoodTrackerActivity;
import com.renrilin.renrilin.ui.lifetracker.LifeTrackerActivity;
import com.renrilin.renrilin.utils.utils;

import java.util.ArrayList;
import java.util.List;

public class NotesActivity extends PermissionActivity implements NotesAdapter.OnItemClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    private Dialog mProgressDialog;


    NotesAdapter.OnItemClickListener listener;
    NotesAdapter notesAdapter;
    List<NotesModal> notesModalList;
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notes);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // Must be assigned before the adapter is built, since the adapter receives this reference.
        listener = this;
        pageNo = getIntent().getIntExtra("pageNo", 0);
        notesModalList = new ArrayList<>();
        // Order matters because onItemClick routes by index. Card 0 must stay the mood entry and
        // card 1 the life tracker entry.
        notesModalList.add(new NotesModal("mood_tracker",
                getString(R.string.mood_logs), "MoodLog",
                R.drawable.mood_tracker_card));
        notesModalList.add(new NotesModal("life_tracker",
                getString(R.string.life_tracker), "LifeTrackerStack",
                R.drawable.life_tracker_card));

        Bundle params = new Bundle();
        utils.logEvent(params, "setting_notes", NotesActivity.this);

        // With two spans, both cards fit on a single row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        notesAdapter = new NotesAdapter(NotesActivity.this, notesModalList, listener, 1);
        mRecyclerView.setAdapter(notesAdapter);
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onItemClick(NotesModal notesModal, int pos, int tag) {
        // Position 0 opens MoodTrackerActivity and position 1 opens LifeTrackerActivity, each with
        // a "pageNo" extra of 1. Any other position does nothing, and the tapped NotesModal itself
        // is not read.
        if (pos == 0) {
            Intent intent = new Intent(NotesActivity.this, MoodTrackerActivity.class);
            intent.putExtra("pageNo", 1);
            startActivity(intent);
        } else if (pos == 1) {
            Intent intent = new Intent(NotesActivity.this, LifeTrackerActivity.class);
            intent.putExtra("pageNo", 1);
            startActivity(intent);
        }
    }

}
