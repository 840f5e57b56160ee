/*
 * Lets the user narrow the activity-type list with three category toggles and tick individual
 * activity types, then saves both choices to AppSettings on submit. Setup restores the saved
 * toggles and ticked ids, styles the buttons and requests the type list from the server. The
 * response marks saved ids as checked, installs the adapter and runs changeData, so the restored
 * toggles apply at once. Toggle clicks flip a 0/1 flag and refilter the list, and item clicks add
 * or remove ids in filterAct. Nothing is persisted until submit, and the back button discards the
 * changes.
 */
package com.renrilin.renrilin.ui.explore;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.explore.FilterAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.explore.FilterModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterActivity extends PermissionActivity implements FilterAdapter.OnItemClickListener {

    @BindView(R.id.txt_mind)
    TextView txt_mind;

    @BindView(R.id.txt_body)
    TextView txt_body;

    @BindView(R.id.txt_life)
    TextView txt_life;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Full list from the last successful response; it is null until then, and changeData does
     * nothing while it is null.
     */
    List<FilterModal> exploreModalList;
    AppSettings appSettings;
    /**
     * Each is 0 (off) or 1 (on). changeData tests for exactly 1, which is why restored values are
     * normalized.
     */
    int mindSelect = 0, bodySelect = 0, lifeSelect = 0;
    private Dialog mProgressDialog;
    FilterAdapter exploreAdapter;
    FilterAdapter.OnItemClickListener listner = this;
    /**
     * Ids of checked activity types, held as strings, so server ids are compared through
     * toString().
     */
    List<String> filterAct = new ArrayList<>();
    /**
     * Scratch list rebuilt on every changeData call.
     */
    List<FilterModal> filterList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        filterAct = new ArrayList<>();
        filterList = new ArrayList<>();
        appSettings = new AppSettings(this);
        GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        mindSelect = appSettings.getInt(AppSettings.MINDSEL);
        bodySelect = appSettings.getInt(AppSettings.BODYSEL);
        lifeSelect = appSettings.getInt(AppSettings.LIFESEL);
        filterAct = appSettings.getFilter(this);
        // A null from getFilter becomes an empty list so later contains, add and remove calls
        // work.
        if (filterAct == null) {
            filterAct = new ArrayList<>();
        }

        // Any stored non-zero value counts as on and is rewritten as 1, because the toggles and
        // changeData compare only against 0 and 1. All three off-states share the btn_mind
        // background.
        if (mindSelect != 0) {
            mindSelect = 1;
            txt_mind.setTextColor(Color.parseColor("#ffffff"));
            txt_mind.setBackgroundResource(R.drawable.btn_mindsel);
        } else {
            mindSelect = 0;
            txt_mind.setBackgroundResource(R.drawable.btn_mind);
            txt_mind.setTextColor(Color.parseColor("#9EA0AE"));
        }

        if (bodySelect != 0) {
            bodySelect = 1;
            txt_body.setTextColor(Color.parseColor("#ffffff"));
            txt_body.setBackgroundResource(R.drawable.btn_bodysel);
        } else {
            bodySelect = 0;
            txt_body.setBackgroundResource(R.drawable.btn_mind);
            txt_body.setTextColor(Color.parseColor("#9EA0AE"));
        }
        if (lifeSelect != 0) {
            lifeSelect = 1;
            txt_life.setTextColor(Color.parseColor("#ffffff"));
            txt_life.setBackgroundResource(R.drawable.btn_lifesel);
        } else {
            lifeSelect = 0;
            txt_life.setTextColor(Color.parseColor("#9EA0AE"));
            txt_life.setBackgroundResource(R.drawable.btn_mind);
        }

        if (mProgressDialog == null) {
            mProgressDialog = utils.callTransparentDialog(FilterActivity.this);
        }

        // Runs last, after filterAct and the toggles are restored, because the response handler
        // marks items checked from filterAct and filters by the toggles.
        getFilter();
    }

    @OnClick({R.id.ll_back, R.id.rl_submit, R.id.txt_mind, R.id.txt_body, R.id.txt_life})
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // Leaves without saving, so the result stays at Android's default RESULT_CANCELED.
            case R.id.ll_back:
                finish();
                break;
            // Only this branch persists state: the three flags and the id list go to AppSettings.
            // The RESULT_OK intent carries no extras, so the new filter travels only through
            // AppSettings.
            case R.id.rl_submit:
                bundle = new Bundle();
                utils.logEvent(bundle, "search_filter", FilterActivity.this);
                appSettings.saveInt(AppSettings.MINDSEL, mindSelect);
                appSettings.saveInt(AppSettings.BODYSEL, bodySelect);
                appSettings.saveInt(AppSettings.LIFESEL, lifeSelect);
                appSettings.saveFilter(FilterActivity.this, filterAct);
                Intent returnIntent = new Intent();
                setResult(RESULT_OK, returnIntent);
                finish();
                break;

            case R.id.txt_mind:
                bundle = new Bundle();
                utils.logEvent(bundle, "filter_by_categories", FilterActivity.this);
                // Flips the flag between 0 and 1, restyles the button to match and refilters. The
                // body and life cases below do the same with their own drawables.
                if (mindSelect == 0) {
                    mindSelect = 1;
                    txt_mind.setTextColor(Color.parseColor("#ffffff"));
                    txt_mind.setBackgroundResource(R.drawable.btn_mindsel);
                } else {
                    mindSelect = 0;
                    txt_mind.setBackgroundResource(R.drawable.btn_mind);
                    txt_mind.setTextColor(Color.parseColor("#9EA0AE"));
                }
                changeData();
                break;

            case R.id.txt_body:
                bundle = new Bundle();
                utils.logEvent(bundle, "filter_by_categories", FilterActivity.this);
                if (bodySelect == 0) {
                    bodySelect = 1;
                    txt_body.setTextColor(Color.parseColor("#ffffff"));
                    txt_body.setBackgroundResource(R.drawable.btn_bodysel);
                } else {
                    bodySelect = 0;
                    txt_body.setBackgroundResource(R.drawable.btn_mind);
                    txt_body.setTextColor(Color.parseColor("#9EA0AE"));
                }
                changeData();
                break;

            case R.id.txt_life:
                bundle = new Bundle();
                utils.logEvent(bundle, "filter_by_categories", FilterActivity.this);
                if (lifeSelect == 0) {
                    lifeSelect = 1;
                    txt_life.setTextColor(Color.parseColor("#ffffff"));
                    txt_life.setBackgroundResource(R.drawable.btn_lifesel);
                } else {
                    lifeSelect = 0;
                    txt_life.setTextColor(Color.parseColor("#9EA0AE"));
                    txt_life.setBackgroundResource(R.drawable.btn_mind);
                }
                changeData();
                break;
        }
    }

    public void changeData() {
        filterList = new ArrayList<>();

        // The list is not loaded yet (or loading failed); it is filtered once it arrives.
        if (exploreAdapter == null || exploreModalList == null) {
            return;
        }

        // With no category selected, the whole list is shown unfiltered.
        if (mindSelect == 0 && bodySelect == 0 &&
                lifeSelect == 0) {
            exploreAdapter.notifyChange(exploreModalList);
        } else {
            // An item is added once for each selected category it belongs to, so the result keeps
            // server order but can hold repeats. For example, an item in both mind and body, with
            // both toggles on, is added twice, and removeDuplicates reduces it to one.
            for (int i = 0; i < exploreModalList.size(); i++) {

                if (mindSelect == 1) {
                    if (exploreModalList.get(i).getCategories().contains("mind")) {
                        filterList.add(exploreModalList.get(i));
                    }
                }

                if (bodySelect == 1) {
                    if (exploreModalList.get(i).getCategories().contains("body")) {
                        filterList.add(exploreModalList.get(i));
                    }
                }

                if (lifeSelect == 1) {
                    if (exploreModalList.get(i).getCategories().contains("life")) {
                        filterList.add(exploreModalList.get(i));
                    }
                }
            }
            exploreAdapter.notifyChange(removeDuplicates(filterList));
        }
    }

    // Keeps the first item for each name (case-insensitive), in the original order.
    public ArrayList<FilterModal> removeDuplicates(List<FilterModal> list) {
        final ArrayList<FilterModal> newList = new ArrayList<>();
        for (FilterModal item : list) {
            boolean found = false;
            for (FilterModal kept : newList) {
                // Items are matched by name only, so two different ids named "Yoga" and "yoga"
                // collapse to the first. The nested scan grows quadratically with list size.
                if (kept.getName().equalsIgnoreCase(item.getName())) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                newList.add(item);
            }
        }
        return newList;
    }

    private void getFilter() {
        HashMap<String, Object> hp = new HashMap<>();
        // categories=1 is sent with every request.
        hp.put("categories", 1);
        Call<JsonArray> call;

        // A logged-out user sends an empty auth argument. When the stored login state equals "yes"
        // in any case, the user token is sent with a "Bearer " prefix.
        if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
            call = RestClient.getService1().getFilter("", hp);
        } else {
            call = RestClient.getService1().getFilter("Bearer " + getUserAuth(), hp);
        }

        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                if (response.isSuccessful()) {
                    // The dialog is dismissed on each outcome (success, HTTP error or failure) if
                    // it is showing.
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    exploreModalList = new ArrayList<>();

                    Gson gson = new Gson();
                    // A TypeToken is needed because List<FilterModal> loses its element type at
                    // runtime; without it Gson would not build FilterModal objects.
                    Type listType = new TypeToken<List<FilterModal>>() {
                    }.getType();
                    exploreModalList = gson.fromJson(response.body(), listType);
                    // Restores checkmarks: an item is checked when its id, as a string, is in
                    // filterAct. For example, id 7 matches "7".
                    for (int i = 0; i < exploreModalList.size(); i++) {
                        if (filterAct.contains(exploreModalList.get(i).getId().toString())) {
                            exploreModalList.get(i).setChecked(true);
                        }
                    }

                    exploreAdapter = new FilterAdapter(FilterActivity.this, exploreModalList, listner, 0);
                    mRecyclerView.setAdapter(exploreAdapter);
                    // Applies the restored category toggles to the fresh list right away, since
                    // toggle clicks before this point returned early.
                    changeData();
                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    try {
                        int code = response.code();
                        // A 401 logs the user out; other HTTP errors show the response's status
                        // message as a toast.
                        if (code == 401) {
                            utils.logOut1(FilterActivity.this);
                        } else {
                            String message = response.message();
                            utils.showToast(FilterActivity.this, message);
                        }
                    } catch (Exception e) {
                        utils.showToast(FilterActivity.this, e.getMessage());
                    }
                }

            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A cancelled call is ignored silently; other failures are reported through
                // ApiError.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(FilterActivity.this, t);
                }
            }
        });
    }

    @Override
    public void onItemClick(FilterModal activityItem, int index, int operation) {
        if (!activityItem.getChecked()) {
            String act = activityItem.getId().toString();
            filterAct.remove(act);
        } else {
            Bundle bundle = new Bundle();
            utils.logEvent(bundle, "filter_by_activity_types", FilterActivity.this);
            filterAct.add(activityItem.getId().toString());
        }
    }
}
