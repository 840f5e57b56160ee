/*
 * Shows one activity item, received as the serialized "data" extra, on a screen tinted by its
 * category, and reports its completion to the server. onCreate binds the views and then calls
 * ClickTabListener. That method reads the launch extras into fields (pageNo, isEssential,
 * homeActId, activityModal), which completeAct later relies on. Tapping either submit button
 * stores a progress dialog and calls completeAct. A successful response saves the returned scores
 * into the stored user details and replaces this screen with ExploreResultActivity. Failures hide
 * the progress and show an error. The bulb opens InstructionActivity for the same item.
 */
package com.renrilin.renrilin.ui.explore;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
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
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImagePlayActivity extends PermissionActivity {

    @BindView(R.id.rl_main)RelativeLayout rl_main;
    @BindView(R.id.img_bulb)ImageView img_bulb;
    @BindView(R.id.img_activity)ImageView img_activity;
    @BindView(R.id.txt_name)TextView txt_name;
    @BindView(R.id.txt_count)TextView txt_count;
    @BindView(R.id.txt_submit)TextView txt_submit;
    @BindView(R.id.ll_prog)ProgressBar ll_prog;
    @BindView(R.id.rl_submit)RelativeLayout rl_submit;
    @BindView(R.id.ll_bottom)LinearLayout ll_bottom;
    @BindView(R.id.ll_article)LinearLayout ll_article;
    @BindView(R.id.view_article)View view_article;
    @BindView(R.id.txt_article)TextView txt_article;
    @BindView(R.id.txt_articlename)TextView txt_articlename;
    @BindView(R.id.txt_time)TextView txt_time;
    @BindView(R.id.txt_detail)TextView txt_detail;
    @BindView(R.id.txt_submitarticle)TextView txt_submitarticle;
    @BindView(R.id.ll_progarticle)ProgressBar ll_progarticle;
    @BindView(R.id.rl_submitarticle)RelativeLayout rl_submitarticle;

    ActivityModal activityModal;
    AppSettings appSettings;
    UserModal userModal;
    /**
     * Read from the "pageNo" extra; 13 is the only value that also causes homeActId to be read
     * from the Intent.
     */
    int pageNo=0;
    /**
     * Stays empty unless pageNo is 13; completeAct passes it to Integer.parseInt when isEssential
     * is true, so essential launches need a numeric id here.
     */
    String homeActId="";
    boolean isEssential=false;
    /**
     * Assigned by each submit tap just before completeAct runs; all three network callbacks call
     * isShowing on it, so completeAct must only be reached after it is set.
     */
    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_play);
        // Binding must come before ClickTabListener, because that method writes to the @BindView
        // fields filled here.
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        appSettings = new AppSettings(this);
        // The user details loaded here are the object whose scores onResponse overwrites and saves
        // back.
        userModal=appSettings.getPersonDetail();
        pageNo = getIntent().getIntExtra("pageNo", 0);
        isEssential = getIntent().getBooleanExtra("isEssential", false);
        if(pageNo==13){
            homeActId = getIntent().getStringExtra("homeActId");
        }
        // The "data" extra is required: every branch below dereferences activityModal, its
        // subcategory and its activity type.
        activityModal = (ActivityModal) getIntent().getSerializableExtra("data");
        txt_name.setText(activityModal.getName());
        // The bulb is only shown, blinking, when the item has instructions, because tapping it
        // opens InstructionActivity, which reads them.
        if(activityModal.getInstruction()==null){
           img_bulb.setVisibility(View.GONE);
        }else{
            Animation startAnimation = AnimationUtils.loadAnimation(
                    this,
                    R.anim.blink);
            img_bulb.startAnimation(startAnimation);
            img_bulb.setVisibility(View.VISIBLE);
        }
        // The picture comes from the item's own source; when that is null it falls back to the
        // background sound's source URL.
        if(activityModal.getSource()==null){
            Glide.with(this)
                    .load(activityModal.getBackgroundSound().getSource().getUrl())
                    .into(img_activity);
        }else{
            Glide.with(this)
                    .load(activityModal.getSource().getUrl())
                    .into(img_activity);
        }
        // For example, a count of 3 shows "x3", and a null count shows an empty label.
        if(activityModal.getCount()==null){
            txt_count.setText("");
        }else{
            txt_count.setText("x"+activityModal.getCount());
        }
        // The category is compared case-insensitively with the mind and body string resources; any
        // other value, including an unknown one, gets the third colour. InstructionActivity uses
        // the same three-way scheme for its background.
        if(activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))){
            txt_submit.setTextColor(Color.parseColor("#4E5A8B"));
            rl_main.setBackgroundColor(Color.parseColor("#4E5A8B"));
            ll_prog.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#4E5A8B")));
        }else if(activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))){
            txt_submit.setTextColor(Color.parseColor("#79CBC2"));
            rl_main.setBackgroundColor(Color.parseColor("#79CBC2"));
            ll_prog.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
        }else{
            txt_submit.setTextColor(Color.parseColor("#EF8470"));
            rl_main.setBackgroundColor(Color.parseColor("#EF8470"));
            ll_prog.setIndeterminateTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
        }

        // Article items hide the bottom bar and show the article panel, which has its own submit
        // label and progress bar; the callbacks in completeAct use this same test to decide which
        // pair to restore.
        if(activityModal.getActivityType().getType().equalsIgnoreCase("article")){
            ll_bottom.setVisibility(View.INVISIBLE);
            ll_article.setVisibility(View.VISIBLE);
            if(activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))){
                txt_article.setTextColor(Color.parseColor("#4E5A8B"));
                view_article.setBackgroundResource(R.drawable.circle_blue);
                txt_articlename.setTextColor(Color.parseColor("#4E5A8B"));
                txt_detail.setTextColor(Color.parseColor("#4E5A8B"));
                rl_submitarticle.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#4E5A8B")));

            }else if(activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))){
                txt_article.setTextColor(Color.parseColor("#79CBC2"));
                view_article.setBackgroundResource(R.drawable.circle_body);
                txt_articlename.setTextColor(Color.parseColor("#79CBC2"));
                txt_detail.setTextColor(Color.parseColor("#79CBC2"));
                rl_submitarticle.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));

            }else{
                txt_article.setTextColor(Color.parseColor("#EF8470"));
                view_article.setBackgroundResource(R.drawable.circle_life);
                txt_articlename.setTextColor(Color.parseColor("#EF8470"));
                txt_detail.setTextColor(Color.parseColor("#EF8470"));
                rl_submitarticle.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));

            }
            txt_articlename.setText(activityModal.getName());
            txt_detail.setText(activityModal.getText());
            // The item's seconds value is formatted by utils.getMinute1 for the time label.
            txt_time.setText(utils.getMinute1(activityModal.getSeconds()));
        }else{
            ll_bottom.setVisibility(View.VISIBLE);
            ll_article.setVisibility(View.GONE);
        }
        // The root is made visible only after all text, images and colours have been applied.
        rl_main.setVisibility(View.VISIBLE);
    }

    /**
     * ButterKnife connects these four ids to this method through ImagePlayActivity_ViewBinding.
     */
    @OnClick({R.id.img_bulb,R.id.ll_back, R.id.rl_submit,R.id.rl_submitarticle})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.ll_back:
               finish();
                break;
            case R.id.rl_submit:
                // The dialog gets the label and progress bar of the tapped button. Both branches
                // call completeAct; the request content depends on isEssential inside it, not on
                // pageNo.
                mProgressDialog=utils.callTransparentDialog3(ImagePlayActivity.this, txt_submit, ll_prog);
                if(pageNo==13) {
                    completeAct();
                }else{
                    completeAct();
                }
                break;
                case R.id.rl_submitarticle:
                    mProgressDialog=utils.callTransparentDialog3(ImagePlayActivity.this, txt_submitarticle, ll_progarticle);
                if(pageNo==13) {
                    completeAct();
                }else{
                    completeAct();
                }
                break;
            case R.id.img_bulb:
                Intent intent = new Intent(ImagePlayActivity.this, InstructionActivity.class);
                // The instruction screen receives pageNo 1 and the same item object.
                intent.putExtra("pageNo", 1);
                intent.putExtra("data", activityModal);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a JSON body with "type" and "activityId" and posts it to completeActivity1. Essential
     * launches send type 0 with the parsed homeActId; all others send type 1 with the item's own
     * id, e.g. type 1 and activityId 42.
     */
    private void completeAct() {

        Map<String, Object> jsonParams = new HashMap<>();
        if(isEssential) {
            jsonParams.put("type", 0);
            jsonParams.put("activityId", Integer.parseInt(homeActId));
        }else{
            jsonParams.put("type", 1);
            jsonParams.put("activityId", activityModal.getId());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(jsonParams)).toString());
        Call<CompleteActModal> call;
        // The user auth value is sent only when the stored login state equals "yes", ignoring
        // case; otherwise an empty string goes in its place.
        if(appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")){
            call = RestClient.getService().completeActivity1(getUserAuth(),body);
        }else{
            call = RestClient.getService().completeActivity1("",body);
        }
        // enqueue runs the request asynchronously, and Retrofit on Android delivers these
        // callbacks on the main thread, so they may touch views directly.
        call.enqueue(new Callback<CompleteActModal>() {
            @Override
            public void onResponse(Call<CompleteActModal> call, Response<CompleteActModal> response) {
                if (response.isSuccessful()) {
                    // Progress is undone only if the dialog is still showing; the article test
                    // picks the same label and bar that the tap handed to callTransparentDialog3.
                    if (mProgressDialog.isShowing()) {
                        if (activityModal.getActivityType().getType().equalsIgnoreCase("article")) {
                            utils.callhideDialog3(ImagePlayActivity.this, txt_submitarticle, ll_progarticle);
                        }else{
                            utils.callhideDialog3(ImagePlayActivity.this, txt_submit, ll_prog);
                        }
                        mProgressDialog.dismiss();
                    }
                    CompleteActModal modal=response.body();
                    // The three category scores from the response replace those in the user
                    // details, which are then persisted so other screens read the new values.
                    userModal.setBodyScore(modal.getScores().getBodyScore());
                    userModal.setLifeScore(modal.getScores().getLifeScore());
                    userModal.setMindScore(modal.getScores().getMindScore());
                    appSettings.savePersonDetail(userModal);
                    // The result screen gets the increment and the item; finish removes this
                    // screen so Back skips it.
                    Intent intent = new Intent(ImagePlayActivity.this, ExploreResultActivity.class);
                    intent.putExtra("pageNo", 1);
                    intent.putExtra("increment",modal.getIncrement());
                    intent.putExtra("data", activityModal);
                    startActivity(intent);
                    finish();
                } else {
                    if (mProgressDialog.isShowing()) {
                        if (activityModal.getActivityType().getType().equalsIgnoreCase("article")) {
                            utils.callhideDialog3(ImagePlayActivity.this, txt_submitarticle, ll_progarticle);
                        }else{
                            utils.callhideDialog3(ImagePlayActivity.this, txt_submit, ll_prog);
                        }
                        mProgressDialog.dismiss();
                    }
                    // Any non-2xx response shows the generic server error message.
                    utils.showMessageDialog(ImagePlayActivity.this, "", ApiError.SERVER_ERROR);
                }
            }
            @Override
            public void onFailure(Call<CompleteActModal> call, Throwable t) {
                if(mProgressDialog.isShowing()){
                    if (activityModal.getActivityType().getType().equalsIgnoreCase("article")) {
                        utils.callhideDialog3(ImagePlayActivity.this, txt_submitarticle, ll_progarticle);
                    }else{
                        utils.callhideDialog3(ImagePlayActivity.this, txt_submit, ll_prog);
                    }
                    mProgressDialog.dismiss();
                }
                // Cancelled calls are reported silently; other failures print the stack trace and
                // are handed to ApiError with this activity.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(ImagePlayActivity.this,t);
                }
            }
        });

    }

}
