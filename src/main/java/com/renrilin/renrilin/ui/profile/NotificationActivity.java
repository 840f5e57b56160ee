/*
 * Shows four switches for the user's notification settings and sends each change to the server.
 * ClickTabListener copies the cached flags from the stored UserModal into the switches and
 * attaches a click listener to each, but only when the user has a notification object. Without
 * that object the switches keep their layout state and get no listeners. A tap opens a progress
 * dialog and calls updateNoti with the new value and a type code from 1 to 4 naming the switch.
 * The cached flag is changed and saved only on success; on failure the tapped switch is reverted.
 */
package com.renrilin.renrilin.ui.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.apisupport.RestClient;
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

public class NotificationActivity extends PermissionActivity {

    @BindView(R.id.swtch_morning)
    Switch swtch_morning;
    @BindView(R.id.swtch_longterm)
    Switch swtch_longterm;
    @BindView(R.id.swtch_daily)
    Switch swtch_daily;
    @BindView(R.id.swtch_mood)
    Switch swtch_mood;
    /**
     * Assigned by every switch listener right before updateNoti and read by its callbacks, so it
     * exists whenever a request is in flight.
     */
    private Dialog mProgressDialog;

    AppSettings appSettings;
    UserModal userModal;
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {

        pageNo = getIntent().getIntExtra("pageNo", 0);
        appSettings = new AppSettings(this);
        userModal = appSettings.getPersonDetail();

        // The switches start from the flags cached in AppSettings; no server read happens on this
        // screen.
        if (userModal.getNotification() != null) {
            swtch_morning.setChecked(userModal.getNotification().getMorningNotifications());
            swtch_longterm.setChecked(userModal.getNotification().getLongTermActivityNotifications());
            swtch_daily.setChecked(userModal.getNotification().getDailyJourneyNotifications());
            swtch_mood.setChecked(userModal.getNotification().getDailyMoodtrackerNotifications());

            swtch_morning.setOnClickListener(view -> {

                // A Switch flips its own checked state before its click listener runs, so the new
                // value is the opposite of the cached flag. Example: with cached morning=true, the
                // tap leaves the switch off and calls updateNoti(false, 1).
                if (userModal.getNotification().getMorningNotifications()) {
                    mProgressDialog = utils.callTransparentDialog(NotificationActivity.this);
                    updateNoti(false, 1);
                } else {
                    mProgressDialog = utils.callTransparentDialog(NotificationActivity.this);
                    updateNoti(true, 1);
                }
            });

            // Same pattern as the morning switch, with type code 2. Codes 3 and 4 below name the
            // daily journey and mood switches.
            swtch_longterm.setOnClickListener(view -> {
                if (userModal.getNotification().getLongTermActivityNotifications()) {
                    mProgressDialog = utils.callTransparentDialog(NotificationActivity.this);
                    updateNoti(false, 2);
                } else {
                    mProgressDialog = utils.callTransparentDialog(NotificationActivity.this);
                    updateNoti(true, 2);
                }

            });

            swtch_daily.setOnClickListener(view -> {
                if (userModal.getNotification().getDailyJourneyNotifications()) {
                    mProgressDialog = utils.callTransparentDialog(NotificationActivity.this);
                    updateNoti(false, 3);
                } else {
                    mProgressDialog = utils.callTransparentDialog(NotificationActivity.this);
                    updateNoti(true, 3);
                }
            });

            swtch_mood.setOnClickListener(view -> {

                if (userModal.getNotification().getDailyMoodtrackerNotifications()) {
                    mProgressDialog = utils.callTransparentDialog(NotificationActivity.this);
                    updateNoti(false, 4);
                } else {
                    mProgressDialog = utils.callTransparentDialog(NotificationActivity.this);
                    updateNoti(true, 4);
                }

            });
        }
    }


    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }


    // Sends all four switch states; on success stores the toggled one (type 1-4) locally.
    private void updateNoti(boolean check, int type) {

        // The tapped switch, put back when the request fails, so it keeps showing the stored flag.
        Switch swtch = type == 1 ? swtch_morning : type == 2 ? swtch_longterm : type == 3 ? swtch_daily : swtch_mood;
        // Values come from the switches' current states, which already include the tap, so the
        // server receives all four at once. Example: with morning just turned off and the rest on,
        // the body is morning=false and the other three true.
        HashMap<String, Object> map = new HashMap();
        map.put("morningNotifications", swtch_morning.isChecked());
        map.put("longTermActivityNotifications", swtch_longterm.isChecked());
        map.put("dailyJourneyNotifications", swtch_daily.isChecked());
        map.put("dailyMoodtrackerNotifications", swtch_mood.isChecked());

        RequestBody body1 = RequestBody.create(MediaType.parse(
                "application/json; charset=utf-8"), (new JSONObject(map)).toString());
        // The notification record's id is turned into a string by concatenating it with "".
        Call<ApiResponse> call = RestClient.getService1().
                notificatioOnOFF("Bearer " + getUserAuth(), body1, userModal.getNotification().getId() + "");
        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    ApiResponse apiResponse = response.body();

                    // Any type other than 1, 2 or 3 updates the mood flag, matching the switch
                    // chosen for the revert.
                    if (type == 1) {
                        userModal.getNotification().setMorningNotifications(check);
                    } else if (type == 2) {
                        userModal.getNotification().setLongTermActivityNotifications(check);
                    } else if (type == 3) {
                        userModal.getNotification().setDailyJourneyNotifications(check);
                    } else {
                        userModal.getNotification().setDailyMoodtrackerNotifications(check);
                    }
                    // Saves the whole UserModal, so the next visit starts the switches from the
                    // new flag.
                    appSettings.savePersonDetail(userModal);

                } else {
                    // A non-success status puts the tapped switch back to its cached value and
                    // shows ApiError.SERVER_ERROR with an empty title.
                    swtch.setChecked(!check);
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utils.showMessageDialog(NotificationActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                swtch.setChecked(!check);
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // As with an error status, the switch is reverted and the dialog closed. Only a
                // call that was not cancelled is printed and passed to ApiError.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(NotificationActivity.this, t);
                }
            }
        });
    }


}
