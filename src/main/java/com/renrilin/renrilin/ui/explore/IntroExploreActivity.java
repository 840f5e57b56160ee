/*
 * Shows one activity's detail screen and launches its player. ClickTabListener reads the saved
 * user and the intent extras, then calls getActivityDetail. The detail response fills the title,
 * text, image, play icon and background, and stores activityModal, which the click handler reads.
 * Until that response arrives activityModal is null, so share and play rely on the detail having
 * loaded. Play picks a player screen from the model's steps, validation mode or content type, and
 * passes pageNo, homeActId and isEssential on unchanged. Invite and play send a logged-out user to
 * the login screen instead.
 */
package com.renrilin.renrilin.ui.explore;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.ui.login.SelectLoginActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntroExploreActivity extends PermissionActivity {

    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.rl_main)
    RelativeLayout rl_main;
    @BindView(R.id.img_play)
    ImageView img_play;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.txt_desc)
    TextView txt_desc;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.img_activity)
    ImageView img_activity;

    private Dialog mProgressDialog;

    /**
     * Page code from the launching intent, 0 when absent. 13 is the only value this screen treats
     * specially, and the value is forwarded to every player screen.
     */
    int pageNo=0;
    AppSettings appSettings;
    /**
     * Id of the activity to fetch, from the "activityId" extra. It is 0 when the extra is missing
     * and is sent to the server as text.
     */
    int activityId=0;
    String urlSend = "";
    String inviteUrl = "";
    String homeActId="";
    boolean isEssential=false;
    /**
     * Detail model from the last successful response, null before then. It is passed as the "data"
     * extra to whichever player screen opens.
     */
    ActivityModal activityModal;
    UserModal userModal;
    /**
     * Set by getActivityDetail before the call is queued, so onDestroy can cancel it.
     */
    Call<ActivityModal> detailCall;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_explore);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    /**
     * Runs once from onCreate after the views are bound. It loads settings and the saved user
     * first, because the click handler and getActivityDetail both read the login state and
     * userModal.
     */
    @Override
    public void ClickTabListener() {
        utils.logEvent(new Bundle()," activity_impression",this);
        appSettings=new AppSettings(IntroExploreActivity.this);
        userModal=appSettings.getPersonDetail();
        activityId=getIntent().getIntExtra("activityId",0);
        pageNo=getIntent().getIntExtra("pageNo",0);
        // homeActId and isEssential are read only when pageNo is 13. On any other page homeActId
        // stays the empty string, isEssential stays false, and both are passed on that way to
        // every player screen.
        if (pageNo==13) {
            homeActId = getIntent().getStringExtra("homeActId");
            isEssential = getIntent().getBooleanExtra("isEssential", false);
        }
        // The dialog is created only once per instance. getActivityDetail's callbacks dismiss it
        // on success, on an error code and on a transport failure.
        if (mProgressDialog==null) {
            mProgressDialog= utils.callTransparentDialog(IntroExploreActivity.this);
        }
        getActivityDetail();
    }

    /**
     * A screen closed before the detail arrives cancels the request and drops its dialog, so no
     * late answer fills a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        detailCall.cancel();
        if (mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        super.onDestroy();
    }
    /**
     * Handles the four rows wired in the view binding. Invite and play first compare the stored
     * login flag with "yes", ignoring case. Any other value opens SelectLoginActivity and nothing
     * else happens.
     */
    @OnClick({R.id.ll_back,R.id.ll_invite,R.id.ll_share,R.id.ll_play})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_invite:
                if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")){
                    startActivity(new Intent(IntroExploreActivity.this, SelectLoginActivity.class));
                }else {
                    // Logged in: the invite content is built from the saved user, then sendInvite
                    // records the sent invite on the server.
                    utils.makeCInvite(userModal,IntroExploreActivity.this);
                    sendInvite();
                }
                break;
            case R.id.ll_share:
                // Share builds its content from activityModal, so it needs the detail to have
                // arrived.
                utils.makeContent(activityModal,IntroExploreActivity.this);
                break;
            case R.id.ll_play:
                utils.logEvent(new Bundle()," activity_play",this);
                if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")){
                    startActivity(new Intent(IntroExploreActivity.this, SelectLoginActivity.class));
                }else {
                    // Player choice, in order: a non-empty step list wins. Otherwise validation
                    // mode "terminable" opens the image player and "countdown" the audio player.
                    // Otherwise the source content type decides. Every intent carries the same
                    // four extras.
                    if (activityModal.getSteps().size()>0) {
                        Intent i=new Intent(IntroExploreActivity.this,ExploreStepActivity.class);
                        i.putExtra("pageNo",pageNo);
                        i.putExtra("data",activityModal);
                        i.putExtra("homeActId",homeActId);
                        i.putExtra("isEssential",isEssential);
                        startActivity(i);
                        // step-based activities keep this screen open
                        break;
                    }else if(activityModal.getValidationMode().equalsIgnoreCase("terminable")){
                        Intent i=new Intent(IntroExploreActivity.this,ImagePlayActivity.class);
                        i.putExtra("pageNo",pageNo);
                        i.putExtra("data",activityModal);
                        i.putExtra("homeActId",homeActId);
                        i.putExtra("isEssential",isEssential);
                        startActivity(i);
                    }else if(activityModal.getValidationMode().equalsIgnoreCase("countdown")){
                        Intent i=new Intent(IntroExploreActivity.this,AudioPlayActivity.class);
                        i.putExtra("pageNo",pageNo);
                        i.putExtra("data",activityModal);
                        i.putExtra("homeActId",homeActId);
                        i.putExtra("isEssential",isEssential);
                        startActivity(i);
                    }else {
                        // Content type is matched by prefix, so "video/mp4" opens
                        // VideoPlayActivity and "audio/mpeg" AudioPlayActivity. An image type
                        // opens the image-with-audio player, and any other type falls back to
                        // ImagePlayActivity.
                        if (activityModal.getSource().getContentType().startsWith("audio")) {
                            Intent i = new Intent(IntroExploreActivity.this, AudioPlayActivity.class);
                            i.putExtra("pageNo", pageNo);
                            i.putExtra("data", activityModal);
                            i.putExtra("homeActId", homeActId);
                            i.putExtra("isEssential", isEssential);
                            startActivity(i);
                        }
                        else if (activityModal.getSource().getContentType().startsWith("image")) {
                            Intent i = new Intent(IntroExploreActivity.this, ImageAudioPlayActivity.class);
                            i.putExtra("pageNo", pageNo);
                            i.putExtra("data", activityModal);
                            i.putExtra("homeActId", homeActId);
                            i.putExtra("isEssential", isEssential);
                            startActivity(i);
                        }
                        else if (activityModal.getSource().getContentType().startsWith("video")) {
                            Intent i = new Intent(IntroExploreActivity.this, VideoPlayActivity.class);
                            i.putExtra("pageNo", pageNo);
                            i.putExtra("data", activityModal);
                            i.putExtra("homeActId", homeActId);
                            i.putExtra("isEssential", isEssential);
                            startActivity(i);
                        }else {
                            Intent i = new Intent(IntroExploreActivity.this, ImagePlayActivity.class);
                            i.putExtra("pageNo", pageNo);
                            i.putExtra("data", activityModal);
                            i.putExtra("homeActId", homeActId);
                            i.putExtra("isEssential", isEssential);
                            startActivity(i);
                        }
                    }
                    // Reached by every branch except the step list, so this screen closes once the
                    // chosen player starts.
                    finish();
                }
                break;
        }
    }

    /**
     * Tells the server an invite was sent, using a bearer token. On success the saved referral
     * sent count is raised by one locally (3 becomes 4) and saved, so the stored user matches
     * without a refetch. A non-success code shows the server error dialog. A transport failure
     * shows ApiError unless the call was cancelled.
     */
    private void sendInvite() {
        Call<String> call;
        call = RestClient.getService1().updateInvite("Bearer " +getUserAuth());
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse( Call<String> call,  Response<String> response) {
                if(response.isSuccessful()){
                    userModal.getReferral().setSentCount(userModal.getReferral().getSentCount()+1);
                    appSettings.savePersonDetail(userModal);
                }else{
                    utils.showMessageDialog(IntroExploreActivity.this,"", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure( Call<String> call,  Throwable t) {
                if (!call.isCanceled()){
                    t.printStackTrace();
                    new ApiError(IntroExploreActivity.this,t);
                }
            }
        });
    }


    /**
     * Fetches the detail for activityId, sent as text (42 becomes "42"). A logged-out user sends
     * an empty authorization value; a logged-in user sends "Bearer " plus the token.
     */
    private void getActivityDetail(){
        Call<ActivityModal> call;
        if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
            call = RestClient.getService1().getActivityDetail("", activityId + "");
        } else {
            call = RestClient.getService1().getActivityDetail("Bearer " + getUserAuth(), activityId + "");
        }
        // Stored before enqueue so onDestroy can cancel the call even while it is in flight.
        detailCall = call;
        call.enqueue(new Callback<ActivityModal>() {
            @Override
            public void onResponse( Call<ActivityModal> call,  Response<ActivityModal> response) {
                if(response.isSuccessful()){
                    if (mProgressDialog.isShowing()){
                        mProgressDialog.dismiss();
                    }
                    activityModal=response.body();

                    txt_title.setText(activityModal.getSubcategory().getName());
                    txt_name.setText(activityModal.getName());
                    txt_desc.setText(activityModal.getDescription());
                    txt_time.setText(utils.getMinute1(activityModal.getSeconds()));
                    // Glide loads the image only when the URL is non-null; otherwise img_activity
                    // keeps whatever it already shows.
                    if (activityModal.getImage().getUrl()!=null) {
                        Glide.with(IntroExploreActivity.this)
                                .load(activityModal.getImage().getUrl())
                                .into(img_activity);
                    }
                    // The category is compared, ignoring case, with the localized mind and body
                    // strings. Any other category gets the life icon and colour.
                    if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))){
                        img_play.setImageResource(R.drawable.ic_player_mind);
                        rl_main.setBackgroundColor(Color.parseColor("#4E5A8B"));
                    }else if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))){
                        img_play.setImageResource(R.drawable.ic_player_body);
                        rl_main.setBackgroundColor(Color.parseColor("#79CBC2"));
                    }else{
                        img_play.setImageResource(R.drawable.ic_player_life);
                        rl_main.setBackgroundColor(Color.parseColor("#EF8470"));
                    }
                    // The main layout is made visible only here, after every field has been
                    // filled.
                    rl_main.setVisibility(View.VISIBLE);
                }else{
                    if (mProgressDialog.isShowing()){
                        mProgressDialog.dismiss();
                    }
                    try {
                        // A 401 (unauthorized) logs the user out; any other code shows the HTTP
                        // message. Either way the screen then closes, since there is nothing to
                        // show.
                        if(response.code()==401){
                            utils.logOut1(IntroExploreActivity.this);
                        }else {
                            utils.showToast(IntroExploreActivity.this,response.message());
                        }
                    }catch (Exception e){
                        utils.showToast(IntroExploreActivity.this,e.getMessage());
                    }
                    finish();
                }
            }
            @Override
            public void onFailure( Call<ActivityModal> call,  Throwable t) {
                if (mProgressDialog.isShowing()){
                    mProgressDialog.dismiss();
                }
                // The only cancel in this class is in onDestroy, so a cancelled call shows no
                // error.
                if (!call.isCanceled()){
                    t.printStackTrace();
                    new ApiError(IntroExploreActivity.this,t);
                    if(t instanceof ConnectException){

                    }
                }
            }
        });
    }
}
