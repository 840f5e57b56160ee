/*
 * Lets the user pick minutes on a circular seek bar and sends them, with the journey's mind, body
 * and life percentages, to update the journey configuration. At start it fetches the journey into
 * journeyData and caches it in AppSettings. Submit does nothing until that fetch has supplied a
 * journey. While the update runs, a progress dialog replaces the submit text, and each callback
 * outcome hides it again. On success the new minutes are cached and FirstStartActivity opens.
 */
package com.renrilin.renrilin.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.journey.JourneyData;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import hiennguyen.me.circleseekbar.CircleSeekBar;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TimeSpendActivity extends PermissionActivity implements CircleSeekBar.OnSeekBarChangedListener {

    @BindView(R.id.circular)
    CircleSeekBar circular;
    @BindView(R.id.txt_time)
    TextView txt_time;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.ll_prog)
    ProgressBar ll_prog;

    UserModal userModal;
    /**
     * Assigned only in onClick just before submitJourney, and read by every submit callback to
     * decide whether to hide it.
     */
    private Dialog mProgressDialog;
    JourneyData journeyData;
    AppSettings appSettings;

    /**
     * Default shown before the bar is touched, and sent as-is if the user never moves it.
     */
    int minutesSpent = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_spend);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        appSettings = new AppSettings(this);
        userModal = appSettings.getPersonDetail();
        circular.setSeekBarChangeListener(this);
        txt_time.setText(utils.getJourneyTime(minutesSpent));
        // The fetch is asynchronous, so journeyData stays null, and submit stays inert, until a
        // 200 response arrives.
        getJourney();
    }

    @Override
    public void onPointsChanged(CircleSeekBar circularSeekBar, int points, boolean fromUser) {
        // The bar value is used directly as minutes. Dragging to 45 shows getJourneyTime(45), and
        // a later submit sends minutesSpent 45.
        txt_time.setText(utils.getJourneyTime(points));
        minutesSpent = points;
    }

    /**
     * No action is needed when a drag starts or stops; onPointsChanged already tracks every value.
     */
    @Override
    public void onStartTrackingTouch(CircleSeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(CircleSeekBar seekBar) {

    }

    @OnClick({R.id.rl_submit})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_submit) {
            // This guard keeps submitJourney from dereferencing the journey before the fetch has
            // filled it.
            if (journeyData != null && journeyData.getJourney() != null) {
                // The submit text and progress bar are handed to utils so the later hide call can
                // swap them back.
                mProgressDialog = utils.callTransparentDialog3(TimeSpendActivity.this, txt_submit, ll_prog);
                submitJourney();
            }
        }
    }

    private void getJourney() {
        // The request carries the token as "Bearer " followed by getUserAuth().
        Call<JourneyData> call = RestClient.getService1().getJourney("Bearer " + getUserAuth());
        call.enqueue(new Callback<JourneyData>() {
            @Override
            public void onResponse(Call<JourneyData> call, Response<JourneyData> response) {
                if (response.isSuccessful()) {
                    JourneyData modal = response.body();
                    // An HTTP success alone is not enough: the body must report statusCode 200.
                    // Otherwise the response is dropped and journeyData keeps its previous value.
                    if (modal.statusCode == 200) {
                        TimeSpendActivity.this.journeyData = modal;
                        appSettings.saveJournyData(journeyData);
                    }
                } else {
                    try {
                        // A 401 logs the user out; any other error status is shown as a toast with
                        // the HTTP message. An exception while handling is shown as a toast too.
                        if (response.code() == 401) {
                            utils.logOut1(TimeSpendActivity.this);
                        } else {
                            utils.showToast(TimeSpendActivity.this, response.message());
                        }
                    } catch (Exception ex) {
                        utils.showToast(TimeSpendActivity.this, ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<JourneyData> call, Throwable t) {
                // Failures from a cancelled call are ignored; others are printed and passed to
                // ApiError for display.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(TimeSpendActivity.this,t);
                }
            }
        });
    }


    private void submitJourney() {

        // The percentages are copied unchanged from the fetched journey, and only minutesSpent
        // comes from the seek bar. For example, 45 minutes gives a JSON object whose minutesSpent
        // is 45.
        HashMap<String, Object> req = new HashMap<>();
        req.put("minutesSpent", minutesSpent);
        req.put("mindPercentage", journeyData.getJourney().getMindPercentage());
        req.put("bodyPercentage", journeyData.getJourney().getBodyPercentage());
        req.put("lifePercentage", journeyData.getJourney().getLifePercentage());
        String raw1 = new JSONObject(req).toString();
        // The JSON text is sent as a UTF-8 application/json body.
        RequestBody body1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), raw1);
        // The journey's own id tells the service which configuration to update.
        Call<ApiResponse> call = RestClient.getService1().
                updateConfiguration("Bearer " + getUserAuth(), body1, journeyData.getJourney().getId());
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // The dialog is hidden before navigating so it is not left over the finishing
                    // activity.
                    if (TimeSpendActivity.this.mProgressDialog.isShowing()) {
                        utils.callhideDialog3(TimeSpendActivity.this, txt_submit, ll_prog);
                        TimeSpendActivity.this.mProgressDialog.dismiss();
                    }
                    // The cached journey is updated only after the server accepts the change, so
                    // the local copy matches what was sent.
                    journeyData.getJourney().setMinutesSpent(minutesSpent);
                    appSettings.saveJournyData(journeyData);
                    // FirstStartActivity reads the journey just saved to AppSettings.
                    Intent intent = new Intent(TimeSpendActivity.this, FirstStartActivity.class);
                    intent.putExtra("pageNo",1);
                    startActivity(intent);
                    finish();
                } else {
                    if (TimeSpendActivity.this.mProgressDialog.isShowing()) {
                        utils.callhideDialog3(TimeSpendActivity.this, txt_submit, ll_prog);
                        TimeSpendActivity.this.mProgressDialog.dismiss();
                    }
                    try {
                        if (response.code() == 401) {
                            utils.logOut1(TimeSpendActivity.this);
                        } else {
                            utils.showToast(TimeSpendActivity.this, response.message());
                        }
                    } catch (Exception ex) {
                        utils.showToast(TimeSpendActivity.this, ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The dialog is hidden even for a cancelled call, but only a call that was not
                // cancelled reports its error.
                if (TimeSpendActivity.this.mProgressDialog.isShowing()) {
                    utils.callhideDialog3(TimeSpendActivity.this, txt_submit, ll_prog);
                    TimeSpendActivity.this.mProgressDialog.dismiss();
                }
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(TimeSpendActivity.this,t);
                }
            }
        });
    }

}
