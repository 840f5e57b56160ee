/*
 * Shows the preferred activity from the journey cached in AppSettings, styled by the category of
 * its subcategory, and opens IntroExploreActivity for it when the card is tapped. onCreate binds
 * the views before calling ClickTabListener. ClickTabListener logs an event, reads the cached
 * journey, fills the thumbnail, name and category, and installs the card's click listener. The
 * back control only closes the screen.
 */
package com.renrilin.renrilin.ui.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.journey.JourneyData;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

public class FirstStartActivity extends PermissionActivity {
    @BindView(R.id.img_activity)
    ImageView img_activity;
    @BindView(R.id.img_play)
    ImageView img_play;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_category)
    TextView txt_category;
    @BindView(R.id.txt_premium)
    TextView txt_premium;
    @BindView(R.id.ll_main)
    LinearLayout ll_main;

    /**
     * Set in ClickTabListener; modal is read again later by the card click listener, so it must
     * keep the activity shown on screen.
     */
    AppSettings appSettings;
    JourneyData journeyData;
    ActivityModal modal;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_start);
        // Binding must come before ClickTabListener, which writes to every bound view.
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        utils.logEvent(new Bundle(), "activity_select", FirstStartActivity.this);
        appSettings = new AppSettings(this);

        // TimeSpendActivity saves the journey through AppSettings right before it starts this
        // screen, so this read sees that saved copy.
        journeyData = appSettings.getjournyData();

        modal = journeyData.getStory().getPreferredActivity();

        // The image is cropped to fill first and then rounded with radius 10 on all four corners;
        // swapping the order would round before cropping.
        RequestOptions requestOptions = new  RequestOptions()
                .transforms(new CenterCrop(),new GranularRoundedCorners(10,10,10,10));

        // A thumbnail is loaded only when its URL is non-null and non-empty; otherwise
        // img_activity keeps whatever the layout gives it.
        if (modal.getThumbnail().getUrl() != null && !modal.getThumbnail().getUrl().isEmpty()) {
            Glide.with(this).load(modal.
                    getThumbnail().getUrl())
                    .apply(requestOptions)
                    .into(img_activity);
        }

        txt_name.setText(modal.getName());
        txt_category.setText(journeyData.getStory().getPreferredSubcategory().getName());
        // The category is compared case-insensitively with localized strings: mind gets
        // ic_playblue, body gets ic_playgreen, and any other value falls through to ic_playred,
        // each with its own name color.
        if (journeyData.getStory().getPreferredSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))) {
            img_play.setImageResource(R.drawable.ic_playblue);
            txt_name.setTextColor(Color.parseColor("#4E5A8B"));
        } else if (journeyData.getStory().getPreferredSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))) {
            img_play.setImageResource(R.drawable.ic_playgreen);
            txt_name.setTextColor(Color.parseColor("#79CBC2"));
        } else {
            img_play.setImageResource(R.drawable.ic_playred);
            txt_name.setTextColor(Color.parseColor("#EF8470"));
        }
        // The premium label is always cleared on this screen.
        txt_premium.setText("");

        // The tap sends the activity itself, its id as a value under activityId, the same id as a
        // string under homeActId, and pageNo 1. It then finishes, so back from the intro does not
        // return here.
        ll_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FirstStartActivity.this, IntroExploreActivity.class);
                intent.putExtra("pageNo",1);
                intent.putExtra("data",modal);
                intent.putExtra("activityId",modal.getId());
                intent.putExtra("homeActId",modal.getId()+"");
                startActivity(intent);
                finish();
            }
        });
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        }
    }
}
