/*
 * Shows the user's happiness entries from the server in a one-column list and offers a button to
 * the recommendations screen. onCreate binds the views, then ClickTabListener sets up the list,
 * creates the dialog and starts getHappiness. getHappiness sends the bearer token and a limit of
 * 1. On success it parses the JSON array into HappinessModal objects and installs a new
 * HappinessAdapter; on 401 it calls utils.logOut1, and on other errors it shows the error message.
 * Every callback path first dismisses the dialog if it is showing.
 */
package com.renrilin.renrilin.ui.home.happiness;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.mood.HappinessAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.user.HappinessModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.ui.stress.MyRecomendeActivity;
import com.renrilin.renrilin.utils.utils;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MoodTrackerActivity extends PermissionActivity implements HappinessAdapter.OnItemClickListener {
    @BindView(R.id.mRecyclerViewhappiness)
    RecyclerView mRecyclerViewhappiness;
    /**
     * Null until the first successful response; each success replaces both this list and the
     * adapter.
     */
    List<HappinessModal> happinessModalList;
    /**
     * Must be created before getHappiness runs, because every response path calls isShowing on it.
     */
    Dialog mProgressDialog;
    HappinessAdapter happinessAdapter;
    HappinessAdapter.OnItemClickListener listner = this;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mood_tracker);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // A span count of 1 gives a single-column list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerViewhappiness.setLayoutManager(gridLayoutManager);
        mProgressDialog = utils.callTransparentDialog(this);
        getHappiness();
    }

    @OnClick({R.id.ll_back, R.id.rl_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_submit:
                // Opens MyRecomendeActivity with pageNo 1 and finishes this screen, so back does
                // not return here.
                Intent  intent = new Intent(MoodTrackerActivity.this, MyRecomendeActivity.class);
                intent.putExtra("pageNo",1);
                startActivity(intent);
                finish();
                break;
        }
    }

    private void getHappiness() {
        HashMap<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("limit",1);
        // The token from getUserAuth is sent as a "Bearer " header value.
        Call<JsonArray> call = RestClient.getService1().getHappiness("Bearer "+getUserAuth(), bodyParams);
        // Runs asynchronously; Retrofit on Android delivers these callbacks on the main thread, so
        // the adapter can be set directly.
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.isSuccessful()) {

                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    happinessModalList = new ArrayList<>();
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the generic type, so Gson builds
                    // HappinessModal objects instead of plain maps.
                    Type listType = new TypeToken<List<HappinessModal>>() {
                    }.getType();
                    happinessModalList = gson.fromJson(response.body(), listType);
                    happinessAdapter = new HappinessAdapter(MoodTrackerActivity.this, happinessModalList, listner, 0);
                    mRecyclerViewhappiness.setAdapter(happinessAdapter);

                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    try {
                        // 401 means the token was rejected, so the user is logged out; other codes
                        // show the HTTP status message.
                        if (response.code() == 401) {
                            utils.logOut1(MoodTrackerActivity.this);
                        } else
                            utils.showToast(MoodTrackerActivity.this, response.message());
                    } catch (Exception e) {
                        utils.showToast(MoodTrackerActivity.this, e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A cancelled call is ignored silently; any other failure is reported through
                // ApiError.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(MoodTrackerActivity.this, t);
                    if (t instanceof ConnectException) {

                    }
                }
            }
        });
    }


    /**
     * Item taps reach this method but have no effect.
     */
    @Override
    public void onItemClick(HappinessModal modal, int pos, int tag) {

    }
}
