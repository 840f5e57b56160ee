/*
 * Plays a looping ringtone and runs a breathing exercise: a circle zooms in and out while a label
 * counts down the seconds of each phase. The inhale and exhale animations and three
 * CountDownTimers form a loop. Inhale start launches the inhale countdown, and inhale end launches
 * the hold countdown. The hold countdown's end starts the exhale, and exhale end restarts the
 * inhale. All three countdowns share the counter field, and each phase sets it before its timer
 * reads it. The player is created in ClickTabListener, rebuilt on every resume, stopped on pause,
 * stop and back, and released on destroy.
 */
package com.renrilin.renrilin.ui.login;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;

public class InhaleExhaleActivity extends PermissionActivity {
    /**
     * Seconds left in the current phase, starting at 4 for the first inhale; every tick shows it
     * and then decrements it, so a start of 4 shows 4, 3, 2, 1.
     */
    int counter = 4;
    Animation animationInhale, animationExhale;
    MediaPlayer ring;
    @BindView(R.id.circle)
    ImageView circle;
    @BindView(R.id.txt_timer)
    TextView txt_timer;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inhale_exhale);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    protected void onPause() {
        ring.stop();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        ring.stop();
        ring.release();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        ring.stop();
        super.onBackPressed();
    }

    @Override
    protected void onStop() {
        ring.stop();
        super.onStop();
    }

    @Override
    protected void onResume() {
        // A stopped MediaPlayer cannot start again without being prepared, so after onPause or
        // onStop the old player is released and a new one made. On first launch this releases the
        // player that ClickTabListener made during onCreate.
        ring.release();
        ring = MediaPlayer.create(this, R.raw.incoming_call_ringtone);
        ring.setLooping(true);
        ring.start();
        super.onResume();
    }

    /**
     * Leaves the exercise for SelectLoginActivity and finishes this one, so the stop and release
     * in onPause, onStop and onDestroy follow.
     */
    @OnClick({R.id.rl_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                startActivity(new Intent(this, SelectLoginActivity.class));
                finish();
                break;
        }
    }

    @Override
    public void ClickTabListener() {
        animationInhale = AnimationUtils.loadAnimation(this, R.anim.zoom_in_inhale);
        animationExhale = AnimationUtils.loadAnimation(this, R.anim.zoom_out_exhale);
        circle.startAnimation(animationInhale);
        ring = MediaPlayer.create(InhaleExhaleActivity.this, R.raw.incoming_call_ringtone);
        ring.setLooping(true);
        ring.start();
        // Called from onCreate on the UI thread, so this runs at once and restarts the same inhale
        // animation. Neither start is drawn before onCreate returns, so the listeners set below
        // still see its start.
        runOnUiThread(new Runnable() {
            public void run() {
                circle.startAnimation(animationInhale);
            }
        });
        // Breathing cycle: 4 s inhale, 7 s hold, 8 s exhale, then repeat
        animationInhale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The hold countdown is started from this animation's end, not from this timer's
                // onFinish, so the hold follows the animation's own length.
                new CountDownTimer(4000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        txt_timer.setText("Inahale timing : " + counter + " sec");
                        counter--;
                    }

                    // Left empty because counter is reset to 7 by the animation end instead.
                    public void onFinish() {

                    }

                }.start();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                counter = 7;
                // Not tied to any animation; the exhale starts only from this timer's onFinish, so
                // the hold lasts as long as this countdown.
                new CountDownTimer(7000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        txt_timer.setText("Hold timing : " + counter + " sec");
                        counter--;
                    }

                    public void onFinish() {
                        // Set before the exhale starts, because the exhale's onAnimationStart
                        // launches the exhale timer that reads counter.
                        counter = 8;
                        circle.startAnimation(animationExhale);
                    }

                }.start();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        animationExhale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Started by the exhale animation's start, with counter already set to 8 by the
                // hold timer.
                new CountDownTimer(8000, 1000) {

                    public void onTick(long millisUntilFinished) {
                        txt_timer.setText("Exhale timing : " + counter + " sec");
                        counter--;
                    }

                    public void onFinish() {
                        // Ready for the next inhale. The exhale's end restarts the inhale,
                        // which closes the loop.
                        counter = 4;
                    }

                }.start();

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Restarting the inhale fires its onAnimationStart again, which launches a fresh
                // inhale countdown from counter 4.
                circle.startAnimation(animationInhale);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
