/*
 * Plays an activity's video with ExoPlayer and reports the activity as completed when playback
 * ends. ClickTabListener reads the intent extras and picks the URL. The player is created and
 * released in step with the lifecycle, and releasePlayer saves the position so the next
 * initializePlayer resumes there. When the player reaches its ended state, showStopState hides it
 * and calls completeAct, whose response updates the saved scores and opens the result screen in
 * place of this one.
 */
package com.renrilin.renrilin.ui.explore;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;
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

public class VideoPlayActivity extends PermissionActivity  implements Player.EventListener, VideoListener {

    @BindView(R.id.video_view)
    PlayerView playerView;

    @BindView(R.id.ll_prog)
    LinearLayout ll_prog;

    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.videoView)
    VideoView videoView;

    @BindView(R.id.seekbar)
    SeekBar seekbar;
    String videoUrl="";
    ActivityModal activityModal;
    private SimpleExoPlayer player;

    /**
     * Playback state carried across release and re-creation: releasePlayer fills these and
     * initializePlayer applies them.
     */
    private boolean playWhenReady = true;
    private int currentWindow = 0;
    private long playbackPosition = 0;

    /**
     * Stays empty unless pageNo is 13. completeAct parses it as an integer when isEssential is
     * true.
     */
    String homeActId="";
    int pageNo=0;
    boolean isEssential=false;
    AppSettings appSettings;
    UserModal userModal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the display on while the video plays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        utils.logEvent(new Bundle(),"spent_time_in_activity",this);
        appSettings=new AppSettings(VideoPlayActivity.this);
        userModal=appSettings.getPersonDetail();
        pageNo=getIntent().getIntExtra("pageNo",0);
        // isEssential is read on every page, unlike homeActId, which is read only for page 13.
        isEssential=getIntent().getBooleanExtra("isEssential",false);
        if (pageNo==13) {
            homeActId = getIntent().getStringExtra("homeActId");
        }
        activityModal=(ActivityModal)getIntent().getSerializableExtra("data");
        txt_name.setText(activityModal.getName());
        // With no main source, the URL comes from the background sound's source instead.
        if (activityModal.getSource()==null){
            videoUrl=activityModal.getBackgroundSound().getSource().getUrl();
        }else{
            videoUrl=activityModal.getSource().getUrl();
        }
        ll_prog.setVisibility(View.GONE);
    }

    @Override
    public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
        Log.d("aass", width + " " + height);
        if (width > height) {
            playerView.setUseController(true);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playerView.setUseController(true);
        }

    }

    /**
     * Builds a new player each time and registers this activity for video size and state events.
     * It seeks to the saved window and position before prepare, and prepare is told not to reset
     * position or state, so the seek holds. On a first start this is window 0 at 0 ms.
     */
    private void initializePlayer() {
        player = new SimpleExoPlayer.Builder(this).build();
        player.addVideoListener(this);
        playerView.setPlayer(player);
        player.getVideoComponent();
        player.addListener(this);
        MediaSource mediaSource = buildMediaSource(Uri.parse(videoUrl));
        player.setPlayWhenReady(playWhenReady);
        player.seekTo(currentWindow, playbackPosition);
        player.prepare(mediaSource, false, false);
    }


    private MediaSource buildMediaSource(Uri uri) {
        // The second argument is the user agent string the HTTP data source sends.
        // ProgressiveMediaSource plays a single media file from the URL.
        DataSource.Factory dataSourceFactory = new DefaultDataSourceFactory(this, "exoplayer-codelab");
        return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
    }

    /**
     * From API 24 the activity can be visible while paused in multi-window mode, so there the
     * player lives from onStart to onStop. Below 24 it lives from onResume to onPause.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (Util.SDK_INT >= 24) {
            initializePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSystemUi();
        // On API 24 and above onStart has normally built the player already; the null check builds
        // one only if it has not.
        if ((Util.SDK_INT < 24 || player == null)) {
            initializePlayer();
        }
    }

    private void hideSystemUi() {
        playerView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (Util.SDK_INT < 24) {
            releasePlayer();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (Util.SDK_INT >= 24) {
            releasePlayer();
        }
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // Only the ended state acts; idle, buffering and ready are ignored.
        switch (playbackState) {
            case Player.STATE_IDLE:
                break;
            case Player.STATE_BUFFERING:
                break;
            case Player.STATE_READY:
                break;
            case Player.STATE_ENDED:
                // The null check skips the report once releasePlayer has cleared the player.
                if (player != null) {
                    showStopState();
                }
                break;
            default:
        }
    }

    public void showStopState() {
        // The player is hidden and the progress row shown while the completion request runs. Both
        // pageNo branches make the same call.
        playerView.setVisibility(View.INVISIBLE);
        ll_prog.setVisibility(View.VISIBLE);
        if (pageNo==13){
            completeAct();
        }else{
            completeAct();
        }
    }

    /**
     * Builds a JSON body with a type and an activity id. Essential activities send type 0 with
     * homeActId parsed as a number, so homeActId "57" gives type 0 and activityId 57. Others send
     * type 1 with the model's own id. When logged in, the token is sent as is, without a Bearer
     * prefix; otherwise an empty string is sent.
     */
    private void completeAct(){
        Call<CompleteActModal> call;
        HashMap<String,Object> jsonParams = new HashMap<>();
        if (isEssential){
            jsonParams.put("type",0);
            jsonParams.put("activityId",Integer.parseInt(homeActId));
        }else {
            jsonParams.put("type",1);
            jsonParams.put("activityId",activityModal.getId());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(jsonParams)).toString());
        if (appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
            call = RestClient.getService().completeActivity1(getUserAuth(), body);
        } else {
            call = RestClient.getService().completeActivity1("", body);
        }
        call.enqueue(new Callback<CompleteActModal>() {
            @Override
            public void onResponse( Call<CompleteActModal> call,  Response<CompleteActModal> response) {
                // The three returned scores overwrite the saved user's scores before the result
                // screen opens. That screen gets pageNo 1, the increment and the model, and this
                // screen closes.
                if(response.isSuccessful()){
                    ll_prog.setVisibility(View.GONE);
                    CompleteActModal actModal=response.body();
                    userModal.setBodyScore(actModal.getScores().getBodyScore());
                    userModal.setLifeScore(actModal.getScores().getLifeScore());
                    userModal.setMindScore(actModal.getScores().getMindScore());
                    appSettings.savePersonDetail(userModal);
                    Intent i=new Intent(VideoPlayActivity.this, ExploreResultActivity.class);
                    i.putExtra("pageNo",1);
                    i.putExtra("increment",actModal.getIncrement());
                    i.putExtra("data",activityModal);
                    startActivity(i);
                    finish();
                }else{
                    ll_prog.setVisibility(View.GONE);
                    utils.showMessageDialog(VideoPlayActivity.this,"", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure( Call<CompleteActModal> call,  Throwable t) {
                // The progress row is hidden on any failure, and the screen stays open. An error
                // is shown unless the call was cancelled.
                ll_prog.setVisibility(View.GONE);
                if (!call.isCanceled()){
                    t.printStackTrace();
                    new ApiError(VideoPlayActivity.this,t);
                }
            }
        });
    }

    /**
     * Saves play-when-ready, position and window before release so initializePlayer can resume.
     * Setting player to null lets onResume and the ended-state check see that the player is gone.
     */
    private void releasePlayer() {
        if (player != null) {
            playWhenReady = player.getPlayWhenReady();
            playbackPosition = player.getCurrentPosition();
            currentWindow = player.getCurrentWindowIndex();
            player.release();
            player = null;
        }
    }

    @OnClick(R.id.ll_back)
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
        }
    }
}
