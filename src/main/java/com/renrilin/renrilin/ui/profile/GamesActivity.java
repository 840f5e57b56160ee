/*
 * Shows a two-column grid of three fixed entries, each with a key, a two-line title, a store link
 * and an image, and opens an entry's link when its card is tapped. ClickTabListener builds the
 * list, logs a "setting_games" event and hands the list to GamesAdapter with this activity as the
 * click listener. onItemClick receives the tapped entry and starts a view intent for its URL.
 */
package com.renrilin.renrilin.ui.profile;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.profile.GamesAdapter;
import com.renrilin.renrilin.modal.profile.GameModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.utils;

import java.util.ArrayList;
import java.util.List;

public class GamesActivity extends PermissionActivity implements GamesAdapter.OnItemClickListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    private Dialog mProgressDialog;


    GamesAdapter.OnItemClickListener listener;
    GamesAdapter gamesAdapter;
    List<GameModal> gameModalList;
    int pageNo = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_games);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {

        // The adapter calls back through this reference, so it must be set before the adapter is
        // created below.
        listener = this;
        pageNo = getIntent().getIntExtra("pageNo", 0);

        gameModalList = new ArrayList<>();

        // Each title contains "\n", so it breaks onto two lines when shown.
        gameModalList.add(new GameModal("joy_in_sky","Joy in the\nsky",
                "https://play.google.com/store/apps/details?id=com.RenriLin.JoySky",
                R.drawable.joyinthesky));
        gameModalList.add(new GameModal("gratitude_journal","Gratitude\nJournal",
                "https://play.google.com/store/apps/details?id=com.renrilin.gratitudejournal",
                R.drawable.butterfly));
        gameModalList.add(new GameModal("joy_meditation","Joy\nMeditation",
                "https://play.google.com/store/apps/details?id=com.renrilin.gratitudejournal",
                R.drawable.joy_medation));

        // Two spans per row, so the three entries fill one full row and half of a second row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(layoutManager);

        // The list never changes after setup, which fits setHasFixedSize(true). With nested
        // scrolling off, the grid does not take part in a parent's nested scroll.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);

        Bundle params = new Bundle();
        utils.logEvent(params, "setting_games",GamesActivity.this);

        gamesAdapter = new GamesAdapter(GamesActivity.this, gameModalList, listener, 1);
        mRecyclerView.setAdapter(gamesAdapter);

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
    public void onItemClick(GameModal gameModal, int pos, int tag) {
        try {
            // Hands the entry's URL to whatever app handles ACTION_VIEW for it. If no app matches,
            // the catch below takes over.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(gameModal.getUrl())));

        } catch (ActivityNotFoundException anfe) {
            // The system's chooser says that no app can open the link instead of throwing again.
            startActivity(Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse(gameModal.getUrl())), null));

        }
    }

}
