/*
 * Shows an activity's instruction steps as swipeable pages and, from the last page, opens the
 * player screen that suits the activity. onCreate binds views and calls ClickTabListener.
 * ClickTabListener reads the ActivityModal, page number and optional home-activity values from the
 * launching Intent, tints the root by category and installs the pager adapter. The adapter builds
 * one page per step, and its back and forward buttons move the pager one page. Back on the first
 * page closes the screen; forward on the last page starts a player with the same extras and then
 * closes this screen.
 */
package com.renrilin.renrilin.ui.explore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.home.InstructionModal;
import com.renrilin.renrilin.support.PermissionActivity;

public class ExploreStepActivity extends PermissionActivity {

    @BindView(R.id.rl_main)
    RelativeLayout rl_main;

    /**
     * Reassigned for every page the adapter builds, so after paging they hold the views of
     * whichever page was built last, which need not be the visible one. The click handlers rely
     * only on the page position and the pager.
     */
    ImageView img_activity, img_play;
    TextView txt_name, txt_desc;
    LinearLayout ll_play, ll_back;
    /**
     * Read from the Intent extra "pageNo" (default 0) and forwarded unchanged to the player
     * screen; the value 13 also causes the home-activity extras to be read.
     */
    int pageNo = 0;

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    private MyViewPagerAdapter myViewPagerAdapter;
    /**
     * The activity and its steps, deserialized from the "data" extra. The page count, texts, icons
     * and player choice all come from it, and the same object is handed to the player.
     */
    ActivityModal activityModal;
    /**
     * Both stay "" and false unless pageNo is 13. The player screens then receive these values.
     */
    String homeActId = "";
    boolean isEssential = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_step);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    @Override
    public void ClickTabListener() {

        pageNo = getIntent().getIntExtra("pageNo", 0);
        if (pageNo == 13) {
            homeActId = getIntent().getStringExtra("homeActId");
            isEssential = getIntent().getBooleanExtra("isEssential", false);
        }
        activityModal = (ActivityModal) getIntent().getSerializableExtra("data");

        // The category is compared case-insensitively with the localized mind and body strings,
        // and any other value gets the third colour. The same three-way split picks the last
        // page's play icon.
        if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))) {
            rl_main.setBackgroundColor(Color.parseColor("#4E5A8B"));
        } else if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))) {
            rl_main.setBackgroundColor(Color.parseColor("#79CBC2"));
        } else {
            rl_main.setBackgroundColor(Color.parseColor("#EF8470"));
        }

        myViewPagerAdapter = new MyViewPagerAdapter();
        view_pager.setAdapter(myViewPagerAdapter);
        view_pager.addOnPageChangeListener(viewPagerPageChangeListener);
    }

    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Builds one page per step in activityModal, inflating a fresh page on each call rather than
     * reusing views. The page View itself is the key object returned to the pager.
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.list_introstep, container, false);

            img_activity = view.findViewById(R.id.img_activity);
            txt_name = view.findViewById(R.id.txt_name);
            txt_desc = view.findViewById(R.id.txt_desc);
            ll_play = view.findViewById(R.id.ll_play);
            img_play = view.findViewById(R.id.img_play);
            ll_back = view.findViewById(R.id.ll_back);
            // Only the last page, index size-1 (3 when there are 4 steps), shows the play control:
            // a white circle with the category's player icon. Other pages show a forward arrow,
            // and their background is cleared explicitly.
            if (position == activityModal.getSteps().size() - 1) {
                ll_play.setBackground(ContextCompat.getDrawable(ExploreStepActivity.this, R.drawable.circle_white));
                if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))) {
                    img_play.setImageResource(R.drawable.ic_player_mind);
                } else if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))) {
                    img_play.setImageResource(R.drawable.ic_player_body);
                } else {
                    img_play.setImageResource(R.drawable.ic_player_life);
                }
            } else {
                ll_play.setBackground(null);
                img_play.setImageResource(R.drawable.ic_forword);
            }

            ll_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getItem returns the pager's current page, so next is the visible index. On
                    // page 2 the pager moves to page 1; on page 0 the second check finishes the
                    // activity instead.
                    int next = getItem(-1);
                    if (next <= activityModal.getSteps().size() - 1) {
                        view_pager.setCurrentItem(next - 1);
                    }
                    if (next == 0) {
                        finish();
                    }
                }
            });

            InstructionModal instructionModal = activityModal.getSteps().get(position);
            txt_name.setText(instructionModal.getStepName());
            txt_desc.setText(instructionModal.getDescription());

            // A null or empty URL skips loading, leaving the image view as the layout defines it.
            if (instructionModal.getImage().getUrl() != null
                    && !instructionModal.getImage().getUrl().isEmpty()) {

                Glide.with(ExploreStepActivity.this)
                        .load(instructionModal.getImage().getUrl())
                        .into(img_activity);
            }

            ll_play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position is the page this button belongs to, captured when the page was
                    // built, so only the last page's button launches a player.
                    if (position == activityModal.getSteps().size() - 1) {
                        // The validation mode decides first: "terminable" opens the image player
                        // and "countdown" opens the audio player, whatever the content type. Any
                        // other mode falls through to a choice by the source's content-type
                        // prefix.
                        if (activityModal.getValidationMode().equalsIgnoreCase("terminable")) {
                            Intent g = new Intent(ExploreStepActivity.this, ImagePlayActivity.class);
                            g.putExtra("pageNo", pageNo);
                            g.putExtra("data", activityModal);
                            g.putExtra("homeActId", homeActId);
                            g.putExtra("isEssential", isEssential);
                            startActivity(g);
                        } else if (activityModal.getValidationMode().equalsIgnoreCase("countdown")) {
                            Intent g = new Intent(ExploreStepActivity.this, AudioPlayActivity.class);
                            g.putExtra("pageNo", pageNo);
                            g.putExtra("data", activityModal);
                            g.putExtra("homeActId", homeActId);
                            g.putExtra("isEssential", isEssential);
                            startActivity(g);
                        } else {

                            // The prefix test is case-sensitive. "audio/mpeg" opens the audio
                            // player, "image/png" the image-with-audio player and "video/mp4" the
                            // video player; anything else opens the image player.
                            if (activityModal.getSource().getContentType().startsWith("audio")) {
                                Intent g = new Intent(ExploreStepActivity.this, AudioPlayActivity.class);
                                g.putExtra("pageNo", pageNo);
                                g.putExtra("data", activityModal);
                                g.putExtra("homeActId", homeActId);
                                g.putExtra("homeActId", homeActId);
                                g.putExtra("isEssential", isEssential);
                                startActivity(g);
                            } else if (activityModal.getSource().getContentType().startsWith("image")) {
                                Intent g = new Intent(ExploreStepActivity.this, ImageAudioPlayActivity.class);
                                g.putExtra("pageNo", pageNo);
                                g.putExtra("data", activityModal);
                                g.putExtra("homeActId", homeActId);
                                g.putExtra("isEssential", isEssential);
                                startActivity(g);
                            } else if (activityModal.getSource().getContentType().startsWith("video")) {

                                Intent g = new Intent(ExploreStepActivity.this, VideoPlayActivity.class);
                                g.putExtra("pageNo", pageNo);
                                g.putExtra("data", activityModal);
                                g.putExtra("homeActId", homeActId);
                                g.putExtra("isEssential", isEssential);
                                startActivity(g);
                            } else {
                                Intent g = new Intent(ExploreStepActivity.this, ImagePlayActivity.class);
                                g.putExtra("pageNo", pageNo);
                                g.putExtra("data", activityModal);
                                g.putExtra("homeActId", homeActId);
                                g.putExtra("isEssential", isEssential);
                                startActivity(g);
                            }
                        }

                        // Finishing after starting the player takes this screen off the back
                        // stack, so leaving the player does not return to the steps.
                        finish();
                    } else {
                        // next is the visible page, and the pager advances only while it is before
                        // the last index. For example, with 4 steps, pages 0, 1 and 2 move to 1, 2
                        // and 3.
                        int next = getItem(+1);
                        if (next < activityModal.getSteps().size() - 1) {
                            view_pager.setCurrentItem(next + 1);
                        }
                    }
                }
            });

            // The page has to be attached here; destroyItem removes the same view when the pager
            // drops it.
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return activityModal.getSteps().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page View as its key, so identity is the match test.
            return view == obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            container.removeView(view);
        }

        // The argument is ignored; always returns the pager's current page.
        private int getItem(int i) {
            return view_pager.getCurrentItem();
        }

    }
}
