/*
 * Runs a three-page intro that cycles on its own through mind, body and life content on one panel,
 * and lets swipes move between pages or leave the screen. The shared field animatioValue drives
 * all of it. The fade-out listener reads it to choose and show the next page. The fade-in listener
 * reads it to fade that page out on its own background. The swipe handlers show a neighbouring
 * page and set the field to match. Leaving forwards the pageNo extra, to TakingActivity after the
 * last page or on submit, and to GetStartedActivity before the first page.
 */
package com.renrilin.renrilin.ui.login;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.OnSwipeTouchListener;

public class IntroScreenActivity extends PermissionActivity {
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.rl_mind)
    RelativeLayout rl_mind;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_msg)
    TextView txt_msg;
    @BindView(R.id.img1)
    ImageView img1;
    /**
     * pageNo is only read from the intent and passed on unchanged, while pno chooses the starting
     * page; both default to 0 when the extra is absent.
     */
    int pageNo = 0, pno = 0;
    /**
     * Looked up by the same id as rl_main, so swipes are detected on the whole main panel.
     */
    RelativeLayout layout;
    /**
     * The page showing: 1 mind, 2 body, 3 life. The swipe handlers update it together with the
     * page, and so does the fade-out end when it picks the next page (1→2→3→1).
     */
    int animatioValue = 1;
    /**
     * Single shared instances: every start on rl_mind reuses the same object, and its listener
     * fires for each run, which keeps the loop going.
     */
    Animation animationFadeIn, animationFadeOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_screen);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // Read here rather than in onCreate, but before the runnable below, which tests pno.
        pageNo = getIntent().getIntExtra("pageNo", 0);
        pno = getIntent().getIntExtra("pno", 0);
        animationFadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in);
        animationFadeOut = AnimationUtils.loadAnimation(this, R.anim.fade_out);

        // Called from onCreate on the UI thread, so this runs at once. The animation it starts
        // only advances at the next draw, after the listeners below are attached, so its end is
        // still caught.
        runOnUiThread(new Runnable() {
            public void run() {
                // With pno 0 the layout's initial content fades out first, and since animatioValue
                // is still 1, the fade-out end brings in body. Any other pno shows life straight
                // away and sets 3, so the next cycle goes to mind.
                if (pno == 0) {
                    rl_mind.startAnimation(animationFadeOut);
                    animationFadeOut.setDuration(6000);
                } else {
                    rl_mind.startAnimation(animationFadeIn);
                    animationFadeIn.setDuration(6000);
                    rl_main.setBackgroundColor(Color.parseColor("#FCF8F5"));
                    txt_title.setText(getString(R.string.life));
                    txt_msg.setText(getString(R.string.taking_carelife));
                    txt_title.setTextColor(Color.parseColor("#EF8470"));
                    rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
                    txt_msg.setTextColor(Color.parseColor("#EF8470"));
                    img1.setImageResource(R.drawable.ic_wheellife);
                    animatioValue = 3;
                }
            }
        });

        // Fade-out end picks the page to fade in from animatioValue: 1 shows body, 2 shows life,
        // and any other value shows mind. The value moves on to the page shown.
        animationFadeOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Example: starting with pno 0, value 1 shows body and sets 2. After its fade-in and
            // fade-out, value 2 shows life and sets 3. Value 3 then falls to the else branch,
            // which shows mind and sets 1.
            @Override
            public void onAnimationEnd(Animation animation) {
                // Fade in the content of the current page
                if (animatioValue == 1) {
                    rl_mind.startAnimation(animationFadeIn);
                    animationFadeIn.setDuration(6000);
                    rl_main.setBackgroundColor(Color.parseColor("#F6FCFB"));
                    txt_title.setText(getString(R.string.body));
                    txt_msg.setText(getString(R.string.taking_carephy));
                    txt_title.setTextColor(Color.parseColor("#79CBC2"));
                    txt_msg.setTextColor(Color.parseColor("#79CBC2"));
                    rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
                    img1.setImageResource(R.drawable.ic_wheelbody);
                    animatioValue = 2;
                } else if (animatioValue == 2) {
                    rl_mind.startAnimation(animationFadeIn);
                    animationFadeIn.setDuration(6000);
                    rl_main.setBackgroundColor(Color.parseColor("#FCF8F5"));
                    txt_title.setText(getString(R.string.life));
                    txt_msg.setText(getString(R.string.taking_carelife));
                    txt_title.setTextColor(Color.parseColor("#EF8470"));
                    rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
                    txt_msg.setTextColor(Color.parseColor("#EF8470"));
                    img1.setImageResource(R.drawable.ic_wheellife);
                    animatioValue = 3;
                } else {
                    rl_mind.startAnimation(animationFadeIn);
                    animationFadeIn.setDuration(6000);
                    rl_main.setBackgroundColor(Color.parseColor("#F3F4F8"));
                    txt_title.setText(getString(R.string.mind));
                    txt_msg.setText(getString(R.string.taking_care_mental));
                    txt_title.setTextColor(Color.parseColor("#495A87"));
                    rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#495A87")));
                    txt_msg.setTextColor(Color.parseColor("#495A87"));
                    img1.setImageResource(R.drawable.ic_wheelmind);
                    animatioValue = 1;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Each fade-in end starts the next fade-out on the page's own background. The two listeners
        // therefore chain into a loop that runs until the activity finishes.
        animationFadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            // Only the background changes here; text, colours and image stay as set when this
            // fade-in began, so the page fades out as itself. Value 1 and any unexpected value
            // share the last branch.
            @Override
            public void onAnimationEnd(Animation animation) {
                // Fade out the current page
                if (animatioValue == 2) {
                    rl_mind.startAnimation(animationFadeOut);
                    animationFadeOut.setDuration(6000);
                    rl_main.setBackgroundColor(Color.parseColor("#F6FCFB"));
                } else if (animatioValue == 3) {
                    rl_mind.startAnimation(animationFadeOut);
                    animationFadeOut.setDuration(6000);
                    rl_main.setBackgroundColor(Color.parseColor("#FCF8F5"));
                } else {
                    rl_mind.startAnimation(animationFadeOut);
                    animationFadeOut.setDuration(6000);
                    rl_main.setBackgroundColor(Color.parseColor("#F3F4F8"));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        layout = findViewById(R.id.rl_main);
        // Swipes reuse the same fade-in, so the automatic loop carries on from the page swiped to.
        layout.setOnTouchListener(new OnSwipeTouchListener(this) {
            @Override
            public void onSwipeLeft() {
                super.onSwipeLeft();
                // Left moves forward: from life (3) the intro ends, and from 2 or 1 the next page
                // is shown as the fade-out end would show it. Example: on body (2), a left swipe
                // shows life and sets 3, and a second left swipe opens TakingActivity.
                if (animatioValue == 3) {

                    Intent intent = new Intent(IntroScreenActivity.this, TakingActivity.class);
                    intent.putExtra("pageNo", pageNo);
                    startActivity(intent);
                    finish();
                } else if (animatioValue == 2) {
                    rl_mind.startAnimation(animationFadeIn);
                    animationFadeIn.setDuration(6000);
                    rl_main.setBackgroundColor(Color.parseColor("#FCF8F5"));
                    txt_title.setText(getString(R.string.life));
                    txt_msg.setText(getString(R.string.taking_carelife));
                    txt_title.setTextColor(Color.parseColor("#EF8470"));
                    rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
                    txt_msg.setTextColor(Color.parseColor("#EF8470"));
                    img1.setImageResource(R.drawable.ic_wheellife);
                    animatioValue = 3;
                } else if (animatioValue == 1) {
                    rl_mind.startAnimation(animationFadeIn);
                    animationFadeIn.setDuration(6000);
                    rl_main.setBackgroundColor(Color.parseColor("#F6FCFB"));
                    txt_title.setText(getString(R.string.body));
                    txt_msg.setText(getString(R.string.taking_carephy));
                    txt_title.setTextColor(Color.parseColor("#79CBC2"));
                    txt_msg.setTextColor(Color.parseColor("#79CBC2"));
                    rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
                    img1.setImageResource(R.drawable.ic_wheelbody);
                    animatioValue = 2;
                }
            }

            @Override
            public void onSwipeRight() {
                super.onSwipeRight();
                // Right moves back: from mind (1) it returns to GetStartedActivity, from 2 it
                // shows mind, and from 3 it shows body.
                if (animatioValue == 1) {
                    Intent intent = new Intent(IntroScreenActivity.this, GetStartedActivity.class);
                    intent.putExtra("pageNo", pageNo);
                    startActivity(intent);
                    // Called right after startActivity so this slide is used instead of the
                    // default transition for this switch.
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                    finish();
                } else if (animatioValue == 2) {
                    rl_mind.startAnimation(animationFadeIn);
                    animationFadeIn.setDuration(6000);
                    rl_main.setBackgroundColor(Color.parseColor("#F3F4F8"));
                    txt_title.setText(getString(R.string.mind));
                    txt_msg.setText(getString(R.string.taking_care_mental));
                    txt_title.setTextColor(Color.parseColor("#495A87"));
                    rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#495A87")));
                    txt_msg.setTextColor(Color.parseColor("#495A87"));
                    img1.setImageResource(R.drawable.ic_wheelmind);
                    animatioValue = 1;
                } else if (animatioValue == 3) {
                    rl_mind.startAnimation(animationFadeIn);
                    animationFadeIn.setDuration(6000);
                    rl_main.setBackgroundColor(Color.parseColor("#F6FCFB"));
                    txt_title.setText(getString(R.string.body));
                    txt_msg.setText(getString(R.string.taking_carephy));
                    txt_title.setTextColor(Color.parseColor("#79CBC2"));
                    txt_msg.setTextColor(Color.parseColor("#79CBC2"));
                    rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
                    img1.setImageResource(R.drawable.ic_wheelbody);
                    animatioValue = 2;
                }
            }

        });
    }

    /**
     * Submit skips the rest of the intro from any page and passes the same extra as the final left
     * swipe.
     */
    @OnClick({R.id.rl_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                Intent intent = new Intent(IntroScreenActivity.this, TakingActivity.class);
                intent.putExtra("pageNo", pageNo);
                startActivity(intent);
                finish();
                break;
        }
    }

    /**
     * Inner handler using the activity's views and shared animations. Message what 1 fades the
     * whole main panel out and 3 fades it in; 2 or any other value does nothing beyond the base
     * handling. It animates rl_main rather than rl_mind, but starting animationFadeOut still fires
     * its listener, which changes the page.
     */
    public class Handle extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                rl_main.startAnimation(animationFadeOut);
                animationFadeOut.setDuration(6000);
            } else if (msg.what == 2) {
            } else if (msg.what == 3) {
                rl_main.startAnimation(animationFadeIn);
                animationFadeIn.setDuration(6000);
            }
            super.handleMessage(msg);
        }
    }
}
