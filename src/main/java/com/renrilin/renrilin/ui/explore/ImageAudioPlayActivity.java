/*
 * Runs a timed exercise screen. It themes the layout by the activity's category, shows the
 * activity's image and length, and plays audio cues through ExoPlayer around a countdown. Playback
 * moves through three stages kept in playerType: a start cue the user begins with the play button,
 * then a countdown that switches to a halfway cue at the midpoint and a closing cue at zero, and
 * finally, when the closing cue ends, a completion request to the server. Each cue gets a new
 * player from playaudio after stopPlaying releases the old one. Pausing cancels the countdown but
 * keeps milliLeft, which a later play restarts from.
 */
package com.renrilin.renrilin.ui.explore;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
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
import com.renrilin.renrilin.utils.utils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Gets state changes from each player it builds through onPlayerStateChanged, since playaudio
 * registers this activity as the listener.
 */
public class ImageAudioPlayActivity extends PermissionActivity implements Player.Listener {


    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.img_bulb)
    ImageView img_bulb;
    @BindView(R.id.img_activity)
    ImageView img_activity;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_count)
    TextView txt_count;
    @BindView(R.id.rl_mind)
    RelativeLayout rl_mind;
    @BindView(R.id.prog_mind)
    ProgressBar prog_mind;
    @BindView(R.id.ll_mindstart)
    LinearLayout ll_mindstart;
    @BindView(R.id.img_mindplay)
    ImageView img_mindplay;

    private Dialog mProgressDialog;
    /**
     * The player for the current cue; each playaudio call replaces it, and after stopPlaying or
     * onStop it still points at the released player.
     */
    SimpleExoPlayer player;
    Thread thread ;
    View previous_view;
    AppSettings appSettings;
    CountDownTimer countDownTimer;

    UserModal userModal;
    int pageNo = 0;
    String audioUrl = "";
    /**
     * URL of the last built cue, or "none" after a release so that the next playaudio builds a
     * player.
     */
    String previous_url = "none";
    /**
     * Static, so all instances share it; stopPlaying, onStop and showStopState overwrite it with
     * marker strings.
     */
    public static String running_sound_id;
    String homeActId = "";
    /**
     * 1 while playback is meant to run, 0 when paused; the play button toggles on this value.
     */
    int isPlaying = 0;
    String totalTime = "0";
    /**
     * Remaining countdown in milliseconds, first from the activity length, then from each tick;
     * every new timer starts from it.
     */
    long milliLeft = 0;
    int numberOfSeconds = 0;
    /**
     * Progress percentage per second: 100 divided by the rounded length.
     */
    float factor = 0;
    long totalSec = 0;
    /**
     * Stage: 1 start cue, 2 countdown and halfway cue, 3 closing cue. Only stage 1 leaves a new
     * player paused and starts no timer on play.
     */
    int playerType = 1;

    ActivityModal activityModal;
    boolean isEssential = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_image_audio_play);
        // Binding has to come before ClickTabListener, which uses the bound views right away.
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        utils.logEvent(new Bundle(), "spent_time_in_activity", this);
        appSettings = new AppSettings(this);
        userModal = appSettings.getPersonDetail();
        pageNo = getIntent().getIntExtra("pageNo", 0);
        isEssential = getIntent().getBooleanExtra("isEssential", false);
        // homeActId is only read for page 13; otherwise it stays "", and completeAct parses it for
        // essential activities.
        if (pageNo == 13) {
            homeActId = getIntent().getStringExtra("homeActId");
        }
        // The extra must be present; the lines below dereference its subcategory, name and sources
        // without null checks.
        activityModal = (ActivityModal) getIntent().getSerializableExtra("data");
        // Category is matched case-insensitively against string resources, and anything other than
        // mind or body gets the third colour, icon and ring.
        if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))) {
            rl_main.setBackgroundColor(Color.parseColor("#4E5A8B"));
            img_mindplay.setImageResource(R.drawable.ic_player_mind);
            rl_mind.setBackgroundResource(R.drawable.react_prog);
        } else if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))) {
            rl_main.setBackgroundColor(Color.parseColor("#79CBC2"));
            img_mindplay.setImageResource(R.drawable.ic_player_body);
            rl_mind.setBackgroundResource(R.drawable.circle_bodyplaynew);
        } else {
            rl_main.setBackgroundColor(Color.parseColor("#EF8470"));
            img_mindplay.setImageResource(R.drawable.ic_player_life);
            rl_mind.setBackgroundResource(R.drawable.circle_lifeplay);
        }
        txt_name.setText(activityModal.getName());
        if (activityModal.getInstruction() == null) {
            img_bulb.setVisibility(View.GONE);
        } else {
            img_bulb.startAnimation(AnimationUtils.loadAnimation(this, R.anim.blink));
            img_bulb.setVisibility(View.VISIBLE);
        }
        // Without its own image source, the activity shows the image of its background sound's
        // source.
        if (activityModal.getSource() == null) {
            Glide.with(this).load(activityModal.getBackgroundSound().getSource().getUrl()).into(img_activity);

        } else
            Glide.with(this).load(activityModal.getSource().getUrl()).into(img_activity);

        totalTime = activityModal.getSeconds();
        audioUrl = utils.START_EXERCISE;

        // Example: seconds "90.4" rounds to 90, so factor is about 1.11, milliLeft is 90000 and
        // the label reads 01:30.
        numberOfSeconds = Math.round(Float.valueOf(totalTime));
        factor = (float) 100 / numberOfSeconds;
        milliLeft = Long.valueOf(Math.round(Float.valueOf(totalTime)) * 1000);
        int minutes = numberOfSeconds / 60;
        int seconds = numberOfSeconds % 60;

        txt_count.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));
        // In stage 1 playaudio only prepares the start cue, so nothing plays until the user taps
        // play.
        playerType = 1;

        playaudio(audioUrl);

    }

    @Override
    protected void onPause() {
        // Cancelling keeps milliLeft at its last tick, so a later start resumes from the remaining
        // time. The player is released; onResume builds the start cue again.
        if (isPlaying == 1) pausePlayer();
        timerPause();
        stopPlaying();
        super.onPause();
    }

    /**
     * Before the countdown, a released player is built again with the start cue, so that play
     * works on return. Later the ticks build each cue themselves.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (playerType == 1 && player.getPlaybackState() == Player.STATE_IDLE) {
            previous_url = "none";
            playaudio(audioUrl);
        }
    }

    @Override
    protected void onDestroy() {
        timerPause();
        stopPlaying();
        super.onDestroy();
    }

    @OnClick({R.id.img_bulb, R.id.ll_back, R.id.img_mindplay, R.id.ll_mindstart})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_bulb:
                Intent intent = new Intent(this, InstructionActivity.class);
                intent.putExtra("pageNo", 1);
                intent.putExtra("data", activityModal);
                startActivity(intent);
                break;

            case R.id.img_mindplay:
            case R.id.ll_mindstart:
                if(isPlaying==0) {
                    startPlayer();
                }
                else{
                    pausePlayer();
                }
                break;

            case R.id.ll_back:
                finish();
                break;
        }

    }

    /**
     * Stops the cue and cancels the countdown while milliLeft keeps the remaining time, then
     * restores the category's play icon.
     */
    private void pausePlayer(){
        player.setPlayWhenReady(false);
        int playbackState = player.getPlaybackState();
        timerPause();
        if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))) {
            img_mindplay.setImageResource(R.drawable.ic_player_mind);
        }
        else if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))) {
            img_mindplay.setImageResource(R.drawable.ic_player_body);
        }
        else {
            img_mindplay.setImageResource(R.drawable.ic_player_life);
        }
        isPlaying = 0;

    }

    /**
     * Resumes the current player. In stage 1 the countdown waits for the start cue to end;
     * otherwise a new timer runs from milliLeft.
     */
    private void startPlayer(){
        player.setPlayWhenReady(true);
        int playbackState = player.getPlaybackState();

        if(playerType!=1)
            timerStart(milliLeft);
        if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))) {
            img_mindplay.setImageResource(R.drawable.ic_pause_mind);
        }
        else if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))) {
            img_mindplay.setImageResource(R.drawable.ic_pause_body);
        }
        else {
            img_mindplay.setImageResource(R.drawable.ic_pause_life);
        }
        isPlaying = 1;
    }

    /**
     * Builds and starts a new one-second countdown, kept in countDownTimer so that timerPause can
     * cancel it.
     */
    public void timerStart(Long millisInFuture) {
        countDownTimer =  new CountDownTimer(millisInFuture, 1000) {

            public void onTick(long millisUntilFinished) {
                milliLeft = millisUntilFinished;
                // Example: 61500 ms left gives sec 61, shown as 01:01.
                int sec = (int) (millisUntilFinished / 1000);
                int minutes = sec / 60;
                int seconds = sec % 60;
                txt_count.setText(String.format("%02d", minutes) + ":" + String.format("%02d", seconds));

                Log.d("progressPercentage", milliLeft+" "+sec+" "+millisUntilFinished);
                // Switch to the halfway cue at the midpoint, and to the closing cue at the end
                if(sec==Math.round(numberOfSeconds/2)) {
                    // numberOfSeconds/2 is integer division, so for 91 seconds this fires on the
                    // tick showing 00:45. playerType is already 2 here, so the new player starts
                    // by itself.
                    stopPlaying();
                    playaudio(utils.HALF_EXERCISE);
                    playerType=2;
                }

                else if(sec==0) {
                    // The closing cue also starts by itself because the stage is still 2 during
                    // playaudio; stage 3 then makes its end trigger completion.
                    stopPlaying();
                    playaudio(utils.END_EXERCISE);
                    playerType=3;
                }
            }

            public void onFinish() {
            }
        }.start();
    }

    /**
     * No timer exists until the start cue ends, hence the null check.
     */
    public void timerPause() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void timerResume(){
            countDownTimer.start();
    }



    public void playaudio(final String url) {
        // A second call with the same URL as the last one builds no player and only resets
        // previous_url. Calling again with that URL would then play it. After stopPlaying any URL
        // builds a player.
        if (previous_url.equals(url)) {
            previous_url = "none";
        } else {
            previous_url = url;
            // Streams the URL over HTTP through a new player; the caller releases the previous
            // player first.
            DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory();

            ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(url)));

            ProgressiveMediaSource.Factory mediaFactory = new ProgressiveMediaSource.Factory(new FileDataSourceFactory());
            ProgressiveMediaSource source = mediaFactory.createMediaSource(Uri.parse(url));

            player = new SimpleExoPlayer.Builder(this).build();
            player.setMediaSource(mediaSource);
            player.prepare();
            player.addListener(this);
            // Stage 1 only prepares the start cue so it waits for the play button; later cues play
            // as soon as they are ready.
            if (playerType!=1) {
                player.setPlayWhenReady(true);
            }

        }

    }


    /**
     * Removing the listener before release keeps events from the old player out of
     * onPlayerStateChanged.
     */
    public void stopPlaying() {

        if (player != null) {
            player.setPlayWhenReady(false);
            player.removeListener(this);
            player.release();
        }
        // The released cue is forgotten, so that playaudio builds it again even with the same URL.
        previous_url = "none";
        showStopState();
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onStop() {
        super.onStop();
        running_sound_id = "null";
        if (player != null) {
            player.setPlayWhenReady(false);
            player.removeListener(this);
            player.release();
        }
        showStopState();
    }


    public void showRunState() {


    }

    public void showLoadingState() {

    }


    public void showStopState() {
        running_sound_id = "none";
    }


    /**
     * Only the end of a cue moves the stages forward. The end of the start cue starts the
     * countdown from milliLeft and sets stage 2; the end of the closing cue sends completion; the
     * end of the halfway cue changes nothing while the countdown runs.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if ((playbackState == Player.STATE_BUFFERING)) {
            showLoadingState();
        } else if ((playbackState == Player.STATE_ENDED)) {

            if(playerType==1){
                timerStart(milliLeft);
                playerType=2;
            }
            else if(playerType==3){
                // The spinner replaces the play button while the completion request runs, and the
                // response hides it again; a failed request brings the play button back.
                img_mindplay.setVisibility(View.GONE);
                prog_mind.setVisibility(View.VISIBLE);
                if(pageNo==13){
                    completeAct(1);
                }
                else
                    completeAct(1);
            }
        }
    }

    /**
     * Posts a JSON body with type and activityId: type 0 with homeActId for an essential activity,
     * type 1 with the activity's id otherwise. Integer.parseInt needs homeActId to hold a decimal
     * integer.
     */
    private void completeAct(int number) {

        HashMap<String, Object> hashMap = new HashMap<>();
        if (isEssential) {
            hashMap.put("type", 0);
            hashMap.put("activityId", Integer.parseInt(homeActId));
        }
        else{
            hashMap.put("type", 1);
            hashMap.put("activityId", activityModal.getId());
        }

        JSONObject jsonObject = new JSONObject(hashMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        Call<CompleteActModal> call;
        // A login flag of "yes" (in any case) sends the user's auth value; otherwise an empty one
        // is sent.
        if (appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
            call = RestClient.getService().completeActivity1(getUserAuth(), requestBody);
        } else {
            call = RestClient.getService().completeActivity1("", requestBody);
        }
        // Retrofit delivers these callbacks on the main thread on Android, so they can change
        // views directly.
        call.enqueue(new Callback<CompleteActModal>() {
            @Override
            public void onResponse(Call<CompleteActModal> call, Response<CompleteActModal> response) {
                if (response.isSuccessful()) {
                    prog_mind.setVisibility(View.GONE);
                    CompleteActModal rsp = response.body();
                    // Stores the three returned scores in the saved user before the result screen
                    // opens; finish then removes this screen from the back stack.
                    userModal.setBodyScore(rsp.getScores().getBodyScore());
                    userModal.setLifeScore(rsp.getScores().getLifeScore());
                    userModal.setMindScore(rsp.getScores().getMindScore());
                    appSettings.savePersonDetail(userModal);
                    Intent intent = new Intent(ImageAudioPlayActivity.this, ExploreResultActivity.class);
                    intent.putExtra("pageNo", 1);
                    intent.putExtra("increment", rsp.getIncrement());
                    intent.putExtra("data", activityModal);
                    startActivity(intent);
                    finish();
                } else {
                    prog_mind.setVisibility(View.GONE);
                    img_mindplay.setVisibility(View.VISIBLE);
                    utils.showMessageDialog(ImageAudioPlayActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<CompleteActModal> call, Throwable t) {
                prog_mind.setVisibility(View.GONE);
                img_mindplay.setVisibility(View.VISIBLE);
                // A cancelled call shows no error.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(ImageAudioPlayActivity.this, t);
                }
            }
        });
    }

}
