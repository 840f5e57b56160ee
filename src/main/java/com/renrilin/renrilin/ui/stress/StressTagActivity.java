/*
 * Lets the user label a stress reading with a body state and an activity tag, then submits it. On
 * start it reads the "avgBpm" float extra, sets up two four-column grids and fetches the user's
 * tags. The fetched tags fill one grid and three fixed states fill the other. Item clicks store
 * the chosen names in stateName and tagsName, which createStress sends with a stress value derived
 * from the bpm before opening the result screen. Picking the "Create Tag" entry opens a bottom
 * sheet that posts a new tag and then refetches the list.
 */
package com.renrilin.renrilin.ui.stress;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.stress.StateListAdapter;
import com.renrilin.renrilin.adapter.stress.TagsListAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.tags.TagsModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.utils;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StressTagActivity extends PermissionActivity implements StateListAdapter.OnItemClickListener, TagsListAdapter.OnItemClickListener {
    @BindView(R.id.mRecyclerViewstate)
    RecyclerView mRecyclerViewstate;
    @BindView(R.id.mRecyclerViewtag)
    RecyclerView mRecyclerViewtag;
    /**
     * Both listeners refer to this activity; they are handed to the adapters so that taps in
     * either grid arrive at onItemClick.
     */
    StateListAdapter.OnItemClickListener listner = this;
    TagsListAdapter.OnItemClickListener tagsListener = this;
    StateListAdapter stateListAdapter;
    TagsListAdapter tagsListAdapter;
    /**
     * stateModalList holds the three fixed states, tagsModalList the fetched tags with their
     * icons, and allTagsModalList the raw parsed response; getTags rebuilds all three on each
     * successful fetch.
     */
    List<TagsModal> stateModalList;
    List<TagsModal> tagsModalList;
    List<TagsModal> allTagsModalList;
    BottomSheetDialog sheetDialog;
    @BindView(R.id.txt_submit)
    TextView submitText;
    @BindView(R.id.ll_prog)
    ProgressBar progressBar;
    @BindView(R.id.rl_submit)
    RelativeLayout submitLayout;
    /**
     * These stay as empty strings until an item is chosen, and createStress sends them unchanged,
     * so a submit with nothing chosen posts empty "state" and "tag" values.
     */
    String tagsName = "", stateName = "";
    /**
     * Every request replaces this shared dialog when it starts, and each callback dismisses
     * whichever dialog is current at that moment.
     */
    private Dialog mProgressDialog;
    /**
     * This holds 0.0 when the launching intent has no "avgBpm" extra.
     */
    float avgBpm = 0.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stress_tag);
        ButterKnife.bind(this);
        ClickTabListener();

    }

    @Override
    public void ClickTabListener() {
        tagsModalList = new ArrayList<>();
        stateModalList = new ArrayList<>();
        avgBpm = getIntent().getFloatExtra("avgBpm", 0.0f);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerViewstate.setLayoutManager(gridLayoutManager);
        mRecyclerViewstate.setNestedScrollingEnabled(false);
        mRecyclerViewstate.setHasFixedSize(true);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 4);
        mRecyclerViewtag.setLayoutManager(gridLayoutManager1);
        mRecyclerViewtag.setNestedScrollingEnabled(false);
        mRecyclerViewtag.setHasFixedSize(true);
        // The dialog is assigned before getTags, because the fetch callbacks call
        // mProgressDialog.isShowing() and would otherwise read an unset field.
        mProgressDialog = utils.callTransparentDialog(StressTagActivity.this);
        getTags();
    }

    @OnClick({R.id.ll_back, R.id.rl_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_submit:
                // This swaps the submit button into its progress state and stores the returned
                // dialog, which the createStress callbacks later hide and dismiss.
                mProgressDialog = utils.callTransparentDialog3(StressTagActivity.this, submitText, progressBar);

                createStress(submitText, progressBar);

                break;
        }
    }

    private void getTags() {

        HashMap<String, Object> params = new HashMap();
        // A single "limit" entry with the value 1 is the only query parameter sent with the tag
        // request.
        params.put("limit", 1);
        retrofit2.Call<JsonArray> call = RestClient.getService1().getStressTags("Bearer " + getUserAuth(), params);
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(retrofit2.Call<JsonArray> call, Response<JsonArray> response) {
                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // New lists are created on every success, so a refetch after createTag
                    // replaces the old entries instead of appending to them.
                    allTagsModalList = new ArrayList<>();
                    tagsModalList = new ArrayList<>();
                    stateModalList = new ArrayList<>();
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<TagsModal>>() {
                    }.getType();
                    // Gson reads the JSON array body into a list of TagsModal, using the TypeToken
                    // to keep the generic element type.
                    allTagsModalList = gson.fromJson(response.body(), type);
                    // Each fetched tag is copied into a new TagsModal with an unselected and a
                    // selected drawable, chosen by a case-insensitive name match. For example,
                    // "after meal" takes the "After Meal" branch, and a name found in no branch
                    // gets the "other" icons.
                    for (int i = 0; i < allTagsModalList.size(); i++) {
                        if (allTagsModalList.get(i).getName().equalsIgnoreCase("Create Tag")) {
                            // The "Create Tag" entry uses the same drawable for both states, so
                            // its icon does not change when it is tapped.
                            tagsModalList.add(new TagsModal(allTagsModalList.get(i).getId(), allTagsModalList.get(i).getName(), allTagsModalList.get(i).getDate(), allTagsModalList.get(i).getUserId(), R.drawable.ic_unselcreattag, R.drawable.ic_unselcreattag));
                        } else if (allTagsModalList.get(i).getName().equalsIgnoreCase("Before Bed")) {
                            tagsModalList.add(new TagsModal(allTagsModalList.get(i).getId(), allTagsModalList.get(i).getName(), allTagsModalList.get(i).getDate(), allTagsModalList.get(i).getUserId(), R.drawable.ic_unselbeforebed, R.drawable.ic_selbeforebed));
                        } else if (allTagsModalList.get(i).getName().equalsIgnoreCase("Work/Study")) {
                            tagsModalList.add(new TagsModal(allTagsModalList.get(i).getId(), allTagsModalList.get(i).getName(), allTagsModalList.get(i).getDate(), allTagsModalList.get(i).getUserId(), R.drawable.ic_unselworkstudy, R.drawable.ic_selworkstudy));
                        } else if (allTagsModalList.get(i).getName().equalsIgnoreCase("After Meal")) {
                            tagsModalList.add(new TagsModal(allTagsModalList.get(i).getId(), allTagsModalList.get(i).getName(), allTagsModalList.get(i).getDate(), allTagsModalList.get(i).getUserId(), R.drawable.ic_unselaftermeal, R.drawable.ic_selaftermeal));
                        } else if (allTagsModalList.get(i).getName().equalsIgnoreCase("During breaks")) {
                            tagsModalList.add(new TagsModal(allTagsModalList.get(i).getId(), allTagsModalList.get(i).getName(), allTagsModalList.get(i).getDate(), allTagsModalList.get(i).getUserId(), R.drawable.ic_unselduringbreak, R.drawable.ic_selduringbreak));
                        } else if (allTagsModalList.get(i).getName().equalsIgnoreCase("After exercising")) {
                            tagsModalList.add(new TagsModal(allTagsModalList.get(i).getId(), allTagsModalList.get(i).getName(), allTagsModalList.get(i).getDate(), allTagsModalList.get(i).getUserId(), R.drawable.ic_unselafterexcer, R.drawable.ic_selafterexcer));

                        } else if (allTagsModalList.get(i).getName().equalsIgnoreCase("After bathing")) {
                            tagsModalList.add(new TagsModal(allTagsModalList.get(i).getId(), allTagsModalList.get(i).getName(), allTagsModalList.get(i).getDate(), allTagsModalList.get(i).getUserId(), R.drawable.ic_unselafterbath, R.drawable.ic_selafterbath));

                        } else if (allTagsModalList.get(i).getName().equalsIgnoreCase("Alcohol")) {
                            tagsModalList.add(new TagsModal(allTagsModalList.get(i).getId(), allTagsModalList.get(i).getName(), allTagsModalList.get(i).getDate(), allTagsModalList.get(i).getUserId(), R.drawable.ic_unselbeer, R.drawable.ic_selalchoal));

                        } else if (allTagsModalList.get(i).getName().equalsIgnoreCase("Smoking")) {
                            tagsModalList.add(new TagsModal(allTagsModalList.get(i).getId(), allTagsModalList.get(i).getName(), allTagsModalList.get(i).getDate(), allTagsModalList.get(i).getUserId(), R.drawable.ic_unselsmoking, R.drawable.ic_selsmoking));

                        } else if (allTagsModalList.get(i).getName().equalsIgnoreCase("Morning")) {
                            tagsModalList.add(new TagsModal(allTagsModalList.get(i).getId(), allTagsModalList.get(i).getName(), allTagsModalList.get(i).getDate(), allTagsModalList.get(i).getUserId(), R.drawable.ic_unselmorning, R.drawable.ic_selmorning));

                        } else {
                            tagsModalList.add(new TagsModal(allTagsModalList.get(i).getId(), allTagsModalList.get(i).getName(), allTagsModalList.get(i).getDate(), allTagsModalList.get(i).getUserId(), R.drawable.ic_unselother, R.drawable.ic_selother));

                        }
                    }

                    // These three states are built locally with id 0 and an empty date. They copy
                    // the user id of the first fetched tag, so this step needs the response to
                    // hold at least one tag.
                    stateModalList.add(new TagsModal(0, getString(R.string.standing), "", allTagsModalList.get(0).getUserId(), R.drawable.ic_unselstanding, R.drawable.ic_selstanding));
                    stateModalList.add(new TagsModal(0, getString(R.string.sitting), "", allTagsModalList.get(0).getUserId(), R.drawable.ic_unselsitting, R.drawable.ic_selsitting));
                    stateModalList.add(new TagsModal(0, getString(R.string.laydown), "", allTagsModalList.get(0).getUserId(), R.drawable.ic_unsellaydown, R.drawable.ic_sellaydown));

                    // Both adapters are created again on every fetch and take the freshly built
                    // lists.
                    stateListAdapter = new StateListAdapter(StressTagActivity.this, stateModalList, listner, 0);
                    mRecyclerViewstate.setAdapter(stateListAdapter);

                    tagsListAdapter = new TagsListAdapter(StressTagActivity.this, tagsModalList, tagsListener, 0);
                    mRecyclerViewtag.setAdapter(tagsListAdapter);
                } else {

                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();

                    }
                    try {
                        // A 401 logs the user out. Any other failing code shows the HTTP status
                        // message, and an exception thrown on either path is shown as a toast.
                        if (response.code() == 401) {
                            utils.logOut1(StressTagActivity.this);
                        } else {
                            utils.showToast(StressTagActivity.this, response.message());
                        }
                    } catch (Exception e) {
                        utils.showToast(StressTagActivity.this, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(retrofit2.Call<JsonArray> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();

                }
                // Cancelled calls are not reported; for any other failure the throwable is passed
                // to ApiError.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(StressTagActivity.this, t);
                    boolean isConnectError = t instanceof ConnectException;
                }

            }
        });
    }

    @Override
    public void onItemClick(TagsModal modal, int pos, int listid) {
        if (listid == 1) {
            stateName = modal.getName();
        } else if (listid == 2) {
            if (modal.getName().equalsIgnoreCase("Create Tag")) {
                AlertTag();
                tagsName = "";
            } else {
                tagsName = modal.getName();
            }

        }

    }

    public void AlertTag() {
        // The sheet is kept in a field so that a successful createTag can dismiss it from its
        // callback.
        sheetDialog = new BottomSheetDialog(StressTagActivity.this, R.style.CustomDialog);
        View sheetView = getLayoutInflater().inflate(R.layout.alert_createtag, null);
        sheetDialog.setContentView(sheetView);
        sheetDialog.setCanceledOnTouchOutside(true);
        sheetDialog.show();
        RelativeLayout cancelt = sheetView.findViewById(R.id.rl_cancel);
        RelativeLayout submit = sheetView.findViewById(R.id.rl_submit);
        EditText edtTag = sheetView.findViewById(R.id.edt_tag);
        TextView txt_submit = sheetView.findViewById(R.id.txt_submit);
        ProgressBar ll_prog = sheetView.findViewById(R.id.ll_prog);
        cancelt.setOnClickListener(view -> sheetDialog.dismiss());
        submit.setOnClickListener(view -> {
            // Only an exactly empty field is rejected, so text made only of spaces is still
            // posted.
            if (edtTag.getText().toString().isEmpty()) {
                utils.showToast(this, getString(R.string.empty_tag));
            } else {
                mProgressDialog = utils.callTransparentDialog3(StressTagActivity.this, txt_submit, ll_prog);

                createTag(txt_submit, ll_prog, edtTag.getText().toString());
            }
        });

    }

    private void createTag(TextView txt_submit, ProgressBar ll_prog, String tagName) {

        final Map<String, Object> params = new HashMap<>();

        params.put("name", tagName);


        // The request body is a one-key JSON object, for example {"name":"Reading"}.
        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());

        Call<ApiResponse> call = RestClient.getService1().createTag("Bearer " + getUserAuth(), requestBody);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                if (response.isSuccessful()) {

                    if (mProgressDialog.isShowing()) {
                        // The sheet button's progress state is undone before the dialog is
                        // dismissed. Both steps happen only while the dialog is still showing.
                        utils.callhideDialog3(StressTagActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    ApiResponse apiResponse = response.body();
                    // The tags are refetched so the new tag shows up in the grid, and then the
                    // sheet is closed.
                    getTags();
                    sheetDialog.dismiss();

                } else {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(StressTagActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    // Every non-success code shows the same server-error message; unlike getTags,
                    // this path has no special handling for 401.
                    utils.showMessageDialog(StressTagActivity.this, "", ApiError.SERVER_ERROR);
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

                if (mProgressDialog.isShowing()) {
                    utils.callhideDialog3(StressTagActivity.this, txt_submit, ll_prog);
                    mProgressDialog.dismiss();
                }
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(StressTagActivity.this, t);
                }
            }
        });
    }

    private void createStress(TextView txt_submit, ProgressBar ll_prog) {

        final Map<String, Object> params = new HashMap<>();
        // The stress value is avgBpm divided by 1.85, cut to an int. For example, avgBpm 80.6
        // gives 43.57, so stress is 43 and bpm is 80.
        params.put("stress", (int) (avgBpm / 1.85));
        params.put("bpm", (int) avgBpm);
        params.put("state", stateName);

        params.put("tag", tagsName);


        final RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());

        Call<ApiResponse> call = RestClient.getService1().createStress("Bearer " + getUserAuth(), requestBody);

        call.enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {

                if (response.isSuccessful()) {

                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(StressTagActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    ApiResponse apiResponse = response.body();
                    // The result screen receives the same truncated values that were posted.
                    // Calling finish afterwards removes this screen from the back stack.
                    Intent i = new Intent(StressTagActivity.this, StressResultActivity.class);
                    i.putExtra("avgBpm", (int) avgBpm);
                    i.putExtra("stress", (int) (avgBpm / 1.85));
                    i.putExtra("tagsName", tagsName);
                    i.putExtra("stateName", stateName);
                    startActivity(i);
                    finish();

                } else {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(StressTagActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    // As in createTag, any failing status shows the generic server-error message
                    // and the user stays on this screen.
                    utils.showMessageDialog(StressTagActivity.this, "", ApiError.SERVER_ERROR);
                }

            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {

                if (mProgressDialog.isShowing()) {
                    utils.callhideDialog3(StressTagActivity.this, txt_submit, ll_prog);
                    mProgressDialog.dismiss();
                }
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(StressTagActivity.this, t);
                }
            }
        });
    }
}
