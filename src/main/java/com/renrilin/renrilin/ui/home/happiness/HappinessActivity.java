/*
 * Opens a transparent progress dialog, asks the server for the user's check-ins, and on success
 * starts MoodSelectActivity with them and closes itself. onCreate calls ClickTabListener, which
 * creates the dialog before it starts the request, so both callbacks can dismiss it. On a 401 the
 * user is logged out. Other error answers show a toast, and transport failures go to ApiError; in
 * these cases the activity stays open with only back working.
 */
package com.renrilin.renrilin.ui.home.happiness;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.user.HappinessModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Entry of the mood check-in from the home tab. Loads the user's earlier check-ins and hands them
 * to MoodSelectActivity, which passes them on to the result screen.
 */
public class HappinessActivity extends PermissionActivity {

    /**
     * Created in ClickTabListener before the request and dismissed in whichever callback runs.
     */
    Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_happiness);
        // Binds the @OnClick handler for ll_back before the request starts, so back works while
        // the dialog is up.
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        mProgressDialog = utils.callTransparentDialog(this);
        getHappiness();
    }

    @OnClick({R.id.ll_back})
    public void onClick(View v) {
        if (v.getId() == R.id.ll_back) {
            finish();
        }
    }

    private void getHappiness() {
        HashMap<String, Object> bodyParams = new HashMap<>();
        // Same request as MoodTrackerActivity's list.
        bodyParams.put("limit", 1);
        // The token from getUserAuth is sent as a bearer header. enqueue runs the call in the
        // background, and Retrofit on Android delivers the callbacks on the main thread.
        RestClient.getService1().getHappiness("Bearer " + getUserAuth(), bodyParams).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Guarded so that a dialog already closed is not dismissed again.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (response.isSuccessful()) {
                    Type listType = new TypeToken<ArrayList<HappinessModal>>() {
                    }.getType();
                    // Gson needs the TypeToken to build a generic ArrayList of HappinessModal,
                    // because a class literal cannot carry the element type; an empty JSON array
                    // gives an empty list.
                    ArrayList<HappinessModal> list = new Gson().fromJson(response.body(), listType);
                    // MoodSelectActivity reads the list only with pageNo 1. Finishing here means
                    // Back from the check-in returns to the home tab.
                    Intent intent = new Intent(HappinessActivity.this, MoodSelectActivity.class);
                    intent.putExtra("pageNo", 1);
                    // The list travels as a Serializable extra; HappinessResultActivity later
                    // reads it back with getSerializableExtra.
                    intent.putExtra("data", list);
                    startActivity(intent);
                    finish();
                } else {
                    try {
                        // A 401 means the token is no longer accepted, so the user is logged out
                        // instead of shown the message.
                        if (response.code() == 401) {
                            utils.logOut1(HappinessActivity.this);
                        } else
                            utils.showToast(HappinessActivity.this, response.message());
                    } catch (Exception e) {
                        utils.showToast(HappinessActivity.this, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A cancelled call is not reported; any other failure is printed and passed to
                // ApiError for the user.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(HappinessActivity.this, t);
                }
            }
        });
    }
}
