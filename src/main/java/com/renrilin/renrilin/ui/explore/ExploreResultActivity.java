/*
 * Shows the points a completed explore activity earned and lets the user share it, invite others
 * or send written feedback. onCreate sets the layout, binds the views and then calls
 * ClickTabListener. That method reads the intent extras, themes the screen by the activity's
 * category and shows the submit button only for logged-in users. Invite and feedback requests go
 * to the server through RestClient with a Bearer token. The feedback flow spans alertFeedback and
 * submitFeedback, which share the dialog fields mProgressDialog and alertDialog across their
 * asynchronous callbacks.
 */
package com.renrilin.renrilin.ui.explore;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.apisupport.RestClient;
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

public class ExploreResultActivity  extends PermissionActivity {

    /**
     * Filled in ClickTabListener; userModal is the locally saved profile, which sendInvite updates
     * and writes back.
     */
    AppSettings appSettings;
    UserModal userModal;
    ActivityModal activityModal;
    int pageNo = 0;
    float increment = 0;

    @BindView(R.id.txt_points)
    TextView txt_points;

    @BindView(R.id.txt_category)
    TextView txt_category;

    @BindView(R.id.txt_activity)
    TextView txt_activity;


    @BindView(R.id.txt_score)
    TextView txt_score;

    @BindView(R.id.txt_submit)
    TextView txt_submit;

    @BindView(R.id.txt_newscore)
    TextView txt_newscore;

    @BindView(R.id.rl_main)
    RelativeLayout rl_main;

    @BindView(R.id.ll_background)
    LinearLayout ll_background;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.rl_backmian)
    RelativeLayout rl_backmian;

    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_result);
        // Binding must come before ClickTabListener, because that method writes to the bound views
        // straight away.
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        appSettings = new AppSettings(this);
        userModal = appSettings.getPersonDetail();

        // Missing extras default to 0. "data" must hold a serialized ActivityModal, since its name
        // and category are read without a null check.
        pageNo = getIntent().getIntExtra("pageNo", 0);
        increment = getIntent().getFloatExtra("increment", 0);

        activityModal = (ActivityModal) getIntent().getSerializableExtra("data");
        // Concatenating a float keeps its decimal form, so an increment of 5 shows "+5.0" and 2.5
        // shows "+2.5".
        txt_points.setText("+" + increment);
        txt_activity.setText(activityModal.getName());

        // Theme the screen by the activity's category
        if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.mind))) {
            // Each branch sets the same views: text colors, three backgrounds, the category label
            // and the user's current score for that category from the saved profile.
            txt_submit.setTextColor(Color.parseColor("#4E5A8B"));
            txt_score.setTextColor(Color.parseColor("#4E5A8B"));
            txt_newscore.setTextColor(Color.parseColor("#4E5A8B"));
            rl_main.setBackgroundColor(Color.parseColor("#4E5A8B"));
            rl_top.setBackgroundResource(R.drawable.score_mind_squares);
            rl_backmian.setBackgroundResource(R.drawable.score_mind_background);
            ll_background.setBackgroundResource(R.drawable.rect_mind);
            txt_category.setText(getString(R.string.in) + " " + getString(R.string.mind_score));
            txt_score.setText(utils.getPointsIndi(userModal.getMindScore()));
        } else if (activityModal.getSubcategory().getCategory().equalsIgnoreCase(getString(R.string.body))) {
            txt_submit.setTextColor(Color.parseColor("#79CBC2"));
            rl_main.setBackgroundColor(Color.parseColor("#79CBC2"));
            txt_score.setTextColor(Color.parseColor("#79CBC2"));
            txt_newscore.setTextColor(Color.parseColor("#79CBC2"));
            rl_top.setBackgroundResource(R.drawable.score_body_shape);
            rl_backmian.setBackgroundResource(R.drawable.score_body_background);
            ll_background.setBackgroundResource(R.drawable.circle_green);
            txt_category.setText(getString(R.string.in) + " " + getString(R.string.body_score));
            txt_score.setText(utils.getPointsIndi(userModal.getBodyScore()));
        } else {
            txt_submit.setTextColor(Color.parseColor("#EF8470"));
            rl_main.setBackgroundColor(Color.parseColor("#EF8470"));
            txt_score.setTextColor(Color.parseColor("#EF8470"));
            txt_newscore.setTextColor(Color.parseColor("#EF8470"));
            rl_top.setBackgroundResource(R.drawable.score_life_bubbles);
            rl_backmian.setBackgroundResource(R.drawable.score_life_background);
            ll_background.setBackgroundResource(R.drawable.circle_life);
            txt_category.setText(getString(R.string.in) + " " + getString(R.string.life_score));
            txt_score.setText(utils.getPointsIndi(userModal.getLifeScore()));
        }

        // rl_main is made visible only after it has been themed and filled in.
        rl_main.setVisibility(View.VISIBLE);

        // The feedback submit button shows only when the stored login flag equals "yes", ignoring
        // case. Any other value sets it to GONE, so it takes no space.
        if (appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
            rl_submit.setVisibility(View.VISIBLE);
        } else {
            rl_submit.setVisibility(View.GONE);
        }
    }

    /**
     * Shared handler for the four ids. rl_submit here is the screen's own button, not the one
     * inside the feedback dialog.
     */
    @OnClick({R.id.ll_back, R.id.ll_share, R.id.ll_invite, R.id.rl_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_invite:
                // sendInvite records the invite on the server right after makeCInvite returns,
                // whatever that call did.
                utils.makeCInvite(userModal,ExploreResultActivity.this);
                sendInvite();
                break;
            case R.id.ll_share:
                utils.makeContent(activityModal, ExploreResultActivity.this);
                break;
            case R.id.rl_submit:
                alertFeedback();
                break;
        }

    }

    /**
     * On a successful response the referral sent count in the cached profile goes up by one and is
     * saved, so 3 becomes 4. An HTTP error shows the generic server error dialog and changes
     * nothing. A transport failure is reported through ApiError unless the call was canceled.
     */
    private void sendInvite() {
        // The token gets a "Bearer " prefix here.
        RestClient.getService1().updateInvite("Bearer " +getUserAuth()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    userModal.getReferral().setSentCount(userModal.getReferral().getSentCount() +1);
                    appSettings.savePersonDetail(userModal);
                }
                else {
                    utils.showMessageDialog(ExploreResultActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(ExploreResultActivity.this, t);
                }
            }
        });
    }

    /**
     * Both are set in the feedback flow and read in submitFeedback's callbacks. mProgressDialog is
     * assigned only when a non-empty message is submitted, just before the request starts.
     */
    Dialog mProgressDialog;
    AlertDialog alertDialog;

    /**
     * Builds a new dialog on every call and replaces alertDialog. The views looked up here belong
     * to the dialog and shadow the screen's own rl_submit and txt_submit fields.
     */
    public void alertFeedback() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        LayoutInflater inflater = LayoutInflater.from(ExploreResultActivity.this);
        View dialogView = inflater.inflate(R.layout.alert_feedback, null);

        final EditText edt_msg = dialogView.findViewById(R.id.edt_msg);
        RelativeLayout rl_submit = dialogView.findViewById(R.id.rl_submit);
        TextView txt_submit = dialogView.findViewById(R.id.txt_submit);
        ProgressBar ll_prog = dialogView.findViewById(R.id.ll_prog);

        builder.setView(dialogView);

        alertDialog = builder.create();

        rl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a zero-length message is refused; text made only of spaces counts as
                // content and is sent.
                if (edt_msg.getText().toString().isEmpty()) {
                    utils.showMessageDialog(ExploreResultActivity.this, getString(R.string.app_name), getString(R.string.empty_feedback));
                } else {
                    // The progress dialog is stored before the request is made because the
                    // callbacks read mProgressDialog.
                    mProgressDialog = utils.callTransparentDialog3(ExploreResultActivity.this, txt_submit, ll_prog);
                    submitFeedback(txt_submit, ll_prog, edt_msg.getText().toString());
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Sends the user's saved name and email together with the message as one JSON object body, for
     * example {"name":…,"email":…,"message":"Great"}.
     */
    private void submitFeedback(TextView txt_submit, ProgressBar ll_prog, String msg) {
        HashMap<String, String> map = new HashMap<>();
        map.put("name", userModal.getName());
        map.put("email", userModal.getEmail());
        map.put("message", msg);

        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(map).toString());
        RestClient.getService1().submitFeedback("Bearer " + getUserAuth(), requestBody).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // callhideDialog3 and dismiss run only while the progress dialog is still
                    // showing.
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(ExploreResultActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    ApiResponse apiResponse = response.body();
                    alertDialog.dismiss();
                } else {
                    // On an HTTP error the feedback dialog stays open with the typed message, so
                    // the user can submit again.
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(ExploreResultActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    utils.showMessageDialog(ExploreResultActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // Progress is hidden even for a canceled call, but the error report below is
                // skipped when the call was canceled.
                if (mProgressDialog.isShowing()) {
                    utils.callhideDialog3(ExploreResultActivity.this, txt_submit, ll_prog);
                    mProgressDialog.dismiss();
                }

                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(ExploreResultActivity.this, t);
                }
            }
        });
    }
}
