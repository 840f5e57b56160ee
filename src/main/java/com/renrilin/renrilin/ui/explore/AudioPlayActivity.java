/*
 * Plays an activity's audio track with ExoPlayer on a screen coloured by category, then reports
 * the activity as completed to the server. ClickTabListener reads the ActivityModal from the
 * intent, picks the track URL and duration, and styles the screen for mind, body or any other
 * category. It then sets up either a countdown ("timer" mode) or a count-up display. In
 * "countdown" mode a fixed intro track from utils.BINAURAL_ACTIVITY plays first (playerType 2),
 * and onPlayerStateChanged switches to the main audio when the intro ends. Completion is sent
 * either when the countdown finishes (completeAct(1)) or when the user taps submit after the audio
 * ends (completeAct(2)). A successful response saves the new scores and opens
 * ExploreResultActivity.
 */
package com.renrilin.renrilin.ui.explore;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.FileDataSourceFactory;
import com.google.android.exoplayer2.util.Log;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.explore.CompleteActModal;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.ProgressView;
import com.renrilin.renrilin.utils.utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AudioPlayActivity extends PermissionActivity implements Player.Listener {

    @BindView(R.id.ll_prog)
    ProgressBar ll_prog;
    @BindView(R.id.img_mindplay)
    ImageView img_mindplay;
    @BindView(R.id.img_bulb)
    ImageView img_bulb;
    @BindView(R.id.img_circle)
    ImageView img_circle;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.txt_timer)
    TextView txt_timer;
    @BindView(R.id.prog_mind)
    ProgressBar prog_mind;
    @BindView(R.id.rl_mind)
    RelativeLayout rl_mind;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.ll_play)
    LinearLayout ll_play;
    private Dialog mProgressDialog;
    /**
     * Only the value 13 has an effect here: it makes ClickTabListener read homeActId from the
     * intent.
     */
    int pageNo = 0;
    AppSettings appSettings;
    UserModal userModal;
    /**
     * Main track URL, taken from the activity's own source or, if that is null, from its
     * background sound source.
     */
    String audioUrl = "";
    SimpleExoPlayer player;
    /**
     * Static, so one value is shared by every instance; showStopState sets it to "none" and onStop
     * to "null".
     */
    public static String running_sound_id;
    View previous_view;
    /**
     * playaudio compares each URL with this one; setting it to "none" forces the next playaudio
     * call to build a new player.
     */
    String previous_url = "none";
    /**
     * 1 while playing and 0 while paused; the play button uses it to choose between startPlayer
     * and pausePlayer.
     */
    int isPlaying = 0;
    CountDownTimer countDownTimer;
    /**
     * Duration string from the chosen source, read as seconds and parsed as a float in timer mode.
     */
    String totalTime = "0";
    /**
     * Set only when pageNo is 13; completeAct parses it with Integer.parseInt when isEssential is
     * true.
     */
    String homeActId = "";
    /**
     * Remaining countdown time in ms, updated on every tick so that a new CountDownTimer can
     * continue from where a pause left off.
     */
    long milliLeft = 0;
    ProgressView progressView;
    Thread thread;
    /**
     * factor is 100 / numberOfSeconds, so the percent done is factor times the elapsed seconds;
     * for 300 s the factor is 0.333, which gives 50 after 150 s.
     */
    int numberOfSeconds=0;
    float factor=0;
    ActivityModal activityModal;
    /**
     * Elapsed ms for the count-up shown outside timer mode; it is never reset, so a pause and
     * resume continues the count.
     */
    long totalSec = 0;
    /**
     * Playback position kept across a pause of the screen, in milliseconds.
     */
    long position = 0;

    // Create a Handler object
    Handler timerHandler = new Handler();

    // Define the code block to be executed
    Runnable timerRunnable = new Runnable() {
        // Adds a second before drawing, and showTimer posts with no delay, so starting play shows
        // 00:01 at once; at 65000 ms it shows 01:05.
        @Override
        public void run() {

            // Increment the time
            totalSec += 1000;

            // Calculate seconds and minutes
            int seconds = (int) (totalSec / 1000);
            // Integer division splits the total into whole minutes and leftover seconds, for
            // example 65 s into 1 and 5.
            int minutes = seconds / 60;
            seconds = seconds % 60;

            // Update the timer view
            txt_timer.setText(String.format("%02d:%02d", minutes, seconds));

            // Schedule the next update after 1 second
            timerHandler.postDelayed(this, 1000);
        }
    };
    /**
     * 1 means the main audio and 2 means the countdown-mode intro; it picks the URL onResume
     * reloads and decides whether pause and play touch the timers.
     */
    int playerType = 1;
    /**
     * Chooses the completeAct body: type 0 with homeActId when true, type 1 with the activity's
     * own id when false.
     */
    boolean isEssential = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display awake while audio plays, since the user may not touch the screen.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_audio_play);
        ButterKnife.bind(this);
        // All setup runs here, after ButterKnife.bind, because it writes to the bound views.
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
       utils.logEvent(new Bundle(),"spent_time_in_activity",AudioPlayActivity.this);
        ll_play.startAnimation(AnimationUtils.loadAnimation(this, R.anim.zoom_in));
        appSettings = new AppSettings(this);
        userModal = appSettings.getPersonDetail();

        pageNo = getIntent().getIntExtra("pageNo", 0);
        isEssential = getIntent().getBooleanExtra("isEssential", false);
        if (pageNo == 13) {
            homeActId = getIntent().getStringExtra("homeActId");
        }
        // The "data" extra must be present: it, its source or background sound, and its
        // subcategory are dereferenced without checks.
        activityModal = (ActivityModal) getIntent().getSerializableExtra("data");
        if (activityModal.getSource() == null) {
            audioUrl = activityModal.getBackgroundSound().getSource().getUrl();
            totalTime = activityModal.getBackgroundSound().getSource().getDuration();

        } else {
            audioUrl = activityModal.getSource().getUrl();
            totalTime = activityModal.getSource().getDuration();
        }

        Log.d("audioUrl",audioUrl);

        // The bulb, which opens the instructions, is shown and blinks only when the activity has
        // instructions.
        if(activityModal.getInstruction()==null){
            img_bulb.setVisibility(View.GONE);
        }else {
            img_bulb.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
            img_bulb.setVisibility(View.VISIBLE);
        }

        // The category is compared case-insensitively with string resources. Mind uses a custom
        // ProgressView added to rl_mind and hides prog_mind and the circle; body and any other
        // category tint prog_mind in their own colour.
        if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))) {
            rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4E5A8B")));
            rl_main.setBackgroundColor(Color.parseColor("#4E5A8B"));
            ll_play.setBackgroundResource(R.drawable.background_player_mind);
            img_mindplay.setImageResource(R.drawable.ic_player_mind);
            rl_mind.setBackgroundResource(R.drawable.react_prog);
            progressView = new ProgressView(this, 1);
            rl_mind.addView(progressView);
            prog_mind.setVisibility(View.GONE);
            img_circle.setVisibility(View.GONE);

        } else if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))) {
            rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
            rl_main.setBackgroundColor(Color.parseColor("#79CBC2"));
            ll_play.setBackgroundResource(R.drawable.background_player_body);
            img_mindplay.setImageResource(R.drawable.ic_player_body);
            prog_mind.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#BBE0D6")));
            prog_mind.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
            prog_mind.setVisibility(View.VISIBLE);
            img_circle.setVisibility(View.VISIBLE);
            img_circle.setImageResource(R.drawable.circle_bodyplay);
            activityModal.getValidationMode().equalsIgnoreCase("countdown");
        } else {
            rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
            rl_main.setBackgroundColor(Color.parseColor("#EF8470"));
            ll_play.setBackgroundResource(R.drawable.background_player_life);
            img_mindplay.setImageResource(R.drawable.ic_player_life);
            prog_mind.setVisibility(View.VISIBLE);
            prog_mind.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFEFDE")));
            prog_mind.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
            img_circle.setVisibility(View.VISIBLE);
            img_circle.setImageResource(R.drawable.circle_white);
            activityModal.getValidationMode().equalsIgnoreCase("countdown");
            prog_mind.setVisibility(View.VISIBLE);
        }

        // In timer mode, submit is hidden because the countdown's onFinish submits by itself. For
        // a totalTime of "90.6", numberOfSeconds is 91, factor is 100/91, milliLeft is 91000 and
        // the label shows 01:31.
        if (activityModal.getValidationMode().equalsIgnoreCase("timer")) {
            rl_submit.setVisibility(View.GONE);
            txt_timer.setVisibility(View.VISIBLE);
            numberOfSeconds = Math.round(Float.valueOf(totalTime));
            factor=100f/(numberOfSeconds);
            // Math.round of a Float gives an int, so the seconds are rounded before being turned
            // into ms.
            milliLeft = Long.valueOf(Math.round(Float.valueOf(totalTime)) * 1000);

            int minutes = numberOfSeconds / 60;
            int seconds = numberOfSeconds % 60;
            txt_timer.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));

        } else {
            // Submit is shown here but stays unclickable until onPlayerStateChanged sees the main
            // audio end.
            rl_submit.setVisibility(View.VISIBLE);
            txt_timer.setVisibility(View.VISIBLE);
        }
        rl_main.setVisibility(View.VISIBLE);
        running_sound_id = "none";


        // Countdown mode plays the intro track first, and the main audio follows once it ends.
        // stopPlaying only resets the sound id on the first call, since no player exists yet.
        if (activityModal.getValidationMode().equalsIgnoreCase("countdown")) {
            stopPlaying();
            playerType = 2;
            playaudio(utils.BINAURAL_ACTIVITY);
            Log.d("audioUrl2",audioUrl);
        } else {
            stopPlaying();
            playerType = 1;
            playaudio(audioUrl);
            Log.d("audioUrl1",audioUrl);
        }
        // Disabled until the main track has played through; the STATE_ENDED branch enables it.
        rl_submit.setClickable(false);
        rl_submit.setFocusable(false);
    }

    @Override
    protected void onDestroy() {
        timerPause();
        stopPlaying();
        super.onDestroy();
    }

    /**
     * Leaving the screen pauses, then releases the player and cancels the countdown, while the
     * remaining time stays in milliLeft and the playback position in position. onResume builds
     * the player again.
     */
    @Override
    protected void onPause() {
        if (isPlaying == 1) pausePlayer();
        // The position is read before stopPlaying releases the player, so onResume can seek back
        // to it.
        position = player.getCurrentPosition();
        timerPause();
        stopPlaying();
        super.onPause();
    }

    /**
     * A released player is built again for the track it held, at the position it had, so that
     * play goes on from there on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A released player reports STATE_IDLE, which is how a player stopped in onPause is
        // recognised here.
        if (player.getPlaybackState() == Player.STATE_IDLE) {
            // Resetting previous_url makes playaudio build a new player even though the URL is
            // unchanged.
            previous_url = "none";
            playaudio(playerType == 2 ? utils.BINAURAL_ACTIVITY : audioUrl);
            player.seekTo(0, position);
        }
    }

    @OnClick({R.id.img_bulb, R.id.ll_back, R.id.rl_submit, R.id.img_mindplay, R.id.ll_mindstart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_mindstart:
            // The play icon and its surrounding area both toggle between play and pause.
            case R.id.img_mindplay:
                if (isPlaying == 0) {
                    startPlayer();
                } else {
                    pausePlayer();
                }
                break;
            case R.id.img_bulb:
                Intent intent = new Intent(AudioPlayActivity.this, InstructionActivity.class);
                intent.putExtra("pageNo", 1);
                intent.putExtra("data", activityModal);
                startActivity(intent);
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_submit:
                // Shows the dialog and the submit spinner; completeAct(2) hides both when the
                // request returns.
                mProgressDialog = utils.callTransparentDialog3(this, txt_submit, ll_prog);
                if (pageNo == 13) {
                    completeAct(2);
                } else {
                    completeAct(2);
                }
                break;
        }
    }

    /**
     * Pausing keeps the player prepared, so startPlayer can resume without reloading.
     */
    private void pausePlayer() {
        // play status
        ////////////////// PAUSE START //////////////////////
        player.setPlayWhenReady(false);
        player.getPlaybackState();
        ///////////////// PAUSE END /////////////////////
        if (playerType == 1) {
            if (activityModal.getValidationMode().equalsIgnoreCase("timer")) {
                timerPause();
            } else {
                timerHandler.removeCallbacks(timerRunnable);
            }
        }
        // Puts back the category's play icon, replacing the pause icon startPlayer set.
        if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))) {
            img_mindplay.setImageResource(R.drawable.ic_player_mind);
        } else if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))) {
            img_mindplay.setImageResource(R.drawable.ic_player_body);
        } else {
            img_mindplay.setImageResource(R.drawable.ic_player_life);
        }
        isPlaying = 0;
    }

    private void startPlayer() {
        // play status
        ////////////////// PLAY START //////////////////////
        player.setPlayWhenReady(true);
        player.getPlaybackState();
        ///////////////// PLAY END /////////////////////
        if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))) {
            img_mindplay.setImageResource(R.drawable.ic_pause_mind);
        } else if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))) {
            img_mindplay.setImageResource(R.drawable.ic_pause_body);
        } else {
            img_mindplay.setImageResource(R.drawable.ic_pause_life);
        }

        isPlaying = 1;
        // Timer mode starts a new countdown from milliLeft, so a resumed session continues with
        // the time left rather than the full duration.
        if (playerType == 1) {
            if (activityModal.getValidationMode().equalsIgnoreCase("timer")) {
                timerStart(milliLeft);
            } else {
                showTimer();
            }
        }

    }

    public void showTimer() {
        // Posts the tick loop with no delay; pausePlayer removes it again with removeCallbacks.
        timerHandler.postDelayed(timerRunnable, 0);
    }

    public void timerStart(final Long millisInFuture) {
        // Ticks about every 1000 ms for the whole remaining time; each tick updates the label, the
        // progress and milliLeft.
        countDownTimer = new CountDownTimer(millisInFuture, 1000L) {
            public void onTick(long millisUntilFinished) {
                milliLeft = millisUntilFinished;
                // Integer division drops partial seconds, so 89999 ms shows as 89 s.
                int secondsLeft = (int) (millisUntilFinished / 1000);
                int minutes = secondsLeft / 60;
                int seconds = secondsLeft % 60;
                txt_timer.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
                // Progress comes from elapsed seconds: with 120 s in all and 90 left, 30 × 0.833
                // gives 25%. The mind ProgressView takes the float, while the ProgressBar takes it
                // rounded.
                float progressPercentage = factor*(numberOfSeconds-secondsLeft);
                Log.d("progressPercentage", milliLeft+" "+secondsLeft+" "+millisUntilFinished);
               if(activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))){
                   progressView.setProgress(progressPercentage);
               }else{
                   prog_mind.setProgress(Math.round(progressPercentage));
               }
            }

            // Hides the play button and shows the inline spinner, which completeAct(1) hides again
            // when the request returns; a failed request shows the play button again. Nothing is
            // sent if no player was ever built.
            public void onFinish() {
                img_mindplay.setVisibility(View.GONE);
                ll_prog.setVisibility(View.VISIBLE);
                if (player != null) {
                    if (pageNo == 13) {
                        completeAct(1);
                    } else {
                        completeAct(1);
                    }
                }

            }
        }.start();
    }

    public void timerPause() {
        // The countdown only exists in timer mode
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void timerResume() {
        countDownTimer.start();

    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Playback errors are only logged; the screen shows nothing.
        Log.d("errors", error.getMessage() + " " + error.errorCode + " " + error.getErrorCodeName());

    }

    @Override
    public void onPlayerErrorChanged(@Nullable PlaybackException error) {
        if (error != null) {
            Log.d("errors", error.getMessage() + " " + error.errorCode + " " + error.getErrorCodeName());
        }
    }

    public void playaudio(String url) {
        // Passing the same URL twice in a row does not build a player; it only resets
        // previous_url, so the following call with that URL does build one.
        if (previous_url.equals(url)) {
            previous_url = "none";
        } else {
            Log.d("audioUrl3",url);
            previous_url = url;

            // Builds a new player over the field without releasing the old one, so callers release
            // first, as onPlayerStateChanged and the onPause path do.
            player = new SimpleExoPlayer.Builder(this).build();

            // The track is streamed over HTTP as a progressive media source.
            DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(httpDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(url));
            DataSource.Factory dataSourceFactory = new FileDataSourceFactory();
            // Create a media source using the file factory
            MediaSource mediaSource1 = new ProgressiveMediaSource.Factory(dataSourceFactory)
                    .createMediaSource(Uri.parse(url));


            player.setMediaSource(mediaSource);
            // Prepare loads the media but does not start it; startPlayer sets playWhenReady.
            player.prepare();
            // Registering this activity routes state changes of this player instance to
            // onPlayerStateChanged.
            player.addListener(this);

        }

    }


    public void stopPlaying() {
        // The null check covers the first call from ClickTabListener, before any player exists.
        // The released instance stays in the field, and onResume relies on that to see its idle
        // state.
        if (player != null) {
            player.setPlayWhenReady(false);
            player.removeListener(this);
            player.release();
        }
        showStopState();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // showStopState below overwrites this with "none" before onStop returns.
        running_sound_id = "null";
        if (player != null) {
            player.setPlayWhenReady(false);
            player.removeListener(this);
            player.release();
        }
        showStopState();
    }

    public void showLoadingState() {

    }

    public void showRunState() {

    }

    public void showStopState() {

        running_sound_id = "none";
    }

    /**
     * In non-timer modes the end of playback drives the flow. When the countdown-mode intro
     * (playerType 2) ends, its player is released and the main audio is loaded and started.
     * pausePlayer runs first to reset the icon and stop any running count-up, then startPlayer
     * restarts it. When the main audio ends, submit becomes clickable and is restyled white with
     * the category colour. In timer mode the end of audio is ignored, and the countdown finishes
     * the activity.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == Player.STATE_BUFFERING) {
            showLoadingState();
        } else if (playbackState == Player.STATE_ENDED) {

            if (!activityModal.getValidationMode().equalsIgnoreCase("timer")) {
                if (playerType == 2) {
                    playerType = 1;
                    // The intro player is released before playaudio replaces the field with the
                    // main-audio player.
                    player.release();
                    playaudio(audioUrl);
                    pausePlayer();
                    startPlayer();
                } else {
                    rl_submit.setClickable(true);
                    rl_submit.setFocusable(true);
                    if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))) {
                        rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                        txt_submit.setTextColor(Color.parseColor("#4E5A8B"));
                        ll_prog.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#4E5A8B")));
                    } else if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))) {
                        rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                        txt_submit.setTextColor(Color.parseColor("#79CBC2"));
                        ll_prog.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
                    } else {
                        rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
                        txt_submit.setTextColor(Color.parseColor("#EF8470"));
                        ll_prog.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
                    }
                }

            }
        }
    }

    /**
     * type 1 comes from the countdown finishing and uses the inline spinner; type 2 comes from
     * submit and uses mProgressDialog. A non-essential activity with id 42 sends
     * {"type":1,"activityId":42}.
     */
    private void completeAct(int type) {
        Map<String, Object> jsonMapActivity = new HashMap<String, Object>();
        if (isEssential) {
            jsonMapActivity.put("type", 0);
            jsonMapActivity.put("activityId", Integer.parseInt(homeActId));
        } else {
            jsonMapActivity.put("type", 1);
            jsonMapActivity.put("activityId", activityModal.getId());
        }
        JSONObject jsonObjActivity = new JSONObject(jsonMapActivity);
        RequestBody raw = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObjActivity.toString());
        Call<CompleteActModal> call = null;
        String loginState = appSettings.getString("RENRILIN_LOGIN_STATE");
        // The user's auth value is sent only when the saved login state is "yes"; otherwise an
        // empty string goes in its place.
        if (loginState.equalsIgnoreCase("yes")) {
            call = RestClient.getService().completeActivity1(AudioPlayActivity.this.getUserAuth(), raw);

        } else {
            call = RestClient.getService().completeActivity1("", raw);
        }
        call.enqueue(new Callback<CompleteActModal>() {
            @Override
            public void onResponse(Call<CompleteActModal> call, Response<CompleteActModal> response) {
                // On success, both indicators are hidden, the three returned scores are copied
                // into the saved user, and the result screen opens while this one finishes.
                if (response.isSuccessful()) {
                    if (type == 1) {
                        ll_prog.setVisibility(View.GONE);
                    } else {
                        // mProgressDialog is assigned only by the submit click, which is the only
                        // path that passes type 2.
                        if (mProgressDialog.isShowing()) {

                            utils.callhideDialog3(AudioPlayActivity.this, txt_submit, ll_prog);
                            mProgressDialog.dismiss();
                        }
                    }

                    CompleteActModal completeActModal = response.body();
                    userModal.setBodyScore(completeActModal.getScores().getBodyScore());
                    userModal.setLifeScore(completeActModal.getScores().getLifeScore());
                    userModal.setMindScore(completeActModal.getScores().getMindScore());
                    appSettings.savePersonDetail(userModal);
                    Intent intent = new Intent(AudioPlayActivity.this, ExploreResultActivity.class);
                    intent.putExtra("pageNo", 1);
                    intent.putExtra("increment", completeActModal.getIncrement());
                    intent.putExtra("data", activityModal);
                    startActivity(intent);
                    finish();

                } else {

                    // A type 1 failure brings the play button back, which onFinish had hidden, so
                    // the user is not left with only a spinner.
                    if (type == 1) {
                        ll_prog.setVisibility(View.GONE);
                        img_mindplay.setVisibility(View.VISIBLE);
                    } else {
                        if (mProgressDialog.isShowing()) {

                            utils.callhideDialog3(AudioPlayActivity.this, txt_submit, ll_prog);
                            mProgressDialog.dismiss();
                        }
                    }
                    // Any non-2xx response shows the same generic server error dialog.
                    utils.showMessageDialog(AudioPlayActivity.this, "", ApiError.SERVER_ERROR);

                }
            }

            @Override
            public void onFailure(Call<CompleteActModal> call, Throwable t) {
                if (type == 1) {
                    ll_prog.setVisibility(View.GONE);
                    img_mindplay.setVisibility(View.VISIBLE);
                } else {
                    if (mProgressDialog.isShowing()) {

                        utils.callhideDialog3(AudioPlayActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                }
                // A cancelled call is not reported; any other failure is printed and passed to
                // ApiError with this activity.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(AudioPlayActivity.this, t);

                }
            }
        });

    }




}
