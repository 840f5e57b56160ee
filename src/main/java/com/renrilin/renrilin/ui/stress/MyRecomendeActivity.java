/*
 * One authorised request fetches the recommendations; ClickTabListener sends it, and onCreate
 * calls ClickTabListener, so the request does not repeat on resume. A successful JSON array reply
 * is parsed into ActivityModal objects and set as the list's adapter, with this activity as the
 * row listener. A 401 signs the user out locally, other error replies show their message, and
 * network failures go to ApiError unless the call was cancelled. Tapping a row hands the chosen
 * model on to IntroExploreActivity.
 */
package com.renrilin.renrilin.ui.stress;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.stress.MyRecomendedActivityAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.utils.utils;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activities the server recommends for the user; a row opens the activity.
 */
public class MyRecomendeActivity extends PermissionActivity implements MyRecomendedActivityAdapter.OnItemClickListener {

    RecyclerView mRecyclerView;
    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recomende);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        // The spinner is shown before the request and taken down in both callbacks, so the screen
        // stays blocked until a reply or a failure arrives.
        mProgressDialog = utils.callTransparentDialog(this);
        RestClient.getService1().getRecomendeAct("Bearer " + getUserAuth(), new HashMap<>()).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    List<ActivityModal> list = new Gson().fromJson(response.body(), new TypeToken<List<ActivityModal>>() {
                    }.getType());
                    mRecyclerView.setAdapter(new MyRecomendedActivityAdapter(MyRecomendeActivity.this, list, MyRecomendeActivity.this, -1));
                } else if (response.code() == 401) {
                    utils.logOut1(MyRecomendeActivity.this);
                } else {
                    utils.showToast(MyRecomendeActivity.this, response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                if (!call.isCanceled())
                    new ApiError(MyRecomendeActivity.this, t);
            }
        });
    }

    @Override
    public void onItemClick(ActivityModal activityModal, int position, int type) {
        Intent explore = new Intent(this, IntroExploreActivity.class);
        explore.putExtra("pageNo", 1);
        // The whole model goes as an extra, which compiles only because ActivityModal is
        // Parcelable or Serializable; its id is also sent on its own under activityId, and pageNo
        // is fixed at 1.
        explore.putExtra("data", activityModal);
        explore.putExtra("activityId", activityModal.getId());
        startActivity(explore);
    }
}
