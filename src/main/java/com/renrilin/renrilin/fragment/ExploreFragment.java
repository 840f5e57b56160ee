/*
 * Shows a two-column grid of activities fetched page by page from the explore endpoint and
 * narrowed by search text, categories and types. Editing the search text, clearing everything and
 * returning from the filter screen all reset paging and end in getExploreActivity, which cancels
 * any pending calls and replaces the adapter with a fresh first page. Scrolling near the end calls
 * getMoreActivity, which appends the next page to the same list. The query fields searcmessage,
 * categories and types, and the paging fields pageCount and next, are shared by all of these
 * paths. clickListener needs the views bound by ButterKnife.bind, and it ends with updateData,
 * which issues the first request.
 */
package com.renrilin.renrilin.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.explore.ExploreAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.explore.ExploreData;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.support.SupportFragment;
import com.renrilin.renrilin.ui.explore.FilterActivity;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.EndlessRecyclerViewScrollListener;
import com.renrilin.renrilin.utils.RecyclerViewDisabler;
import com.renrilin.renrilin.utils.utils;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExploreFragment extends SupportFragment implements ExploreAdapter.OnItemClickListener {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.rl_clear)
    RelativeLayout rl_clear;
    /**
     * next holds the last response's next-page value; loading more continues only while it is
     * non-null, and every first-page reset puts it back to an empty string.
     */
    String next = "", prev = "";
    String searcmessage = "";
    /**
     * categories and types are comma-joined strings sent as request parameters; updateData
     * rebuilds both from stored settings, and an empty string means no restriction is applied.
     */
    String categories = "";
    String types = "";
    /**
     * 1-based page number sent with each request; it returns to 1 on every new query and is raised
     * by one before each next-page call.
     */
    int pageCount = 1;
    ExploreAdapter exploreAdapter;
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    ExploreAdapter.OnItemClickListener listner = this;
    private Dialog mProgressDialog;
    /**
     * List shared between the adapter and getMoreActivity: a first-page response replaces it, and
     * each later page is appended to it.
     */
    List<ActivityModal> exploreModalList;
    private EndlessRecyclerViewScrollListener mScrollListener;
    private RecyclerViewDisabler mDisabler;
    AppSettings appSettings;
    List<String> filterAct = new ArrayList<String>();
    /**
     * The pending first-page and next-page requests. A new first-page request cancels both, so an
     * older query's answer never reaches the list.
     */
    Call<ExploreData> exploreCall, moreCall;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation; clickListener runs after ButterKnife.bind because it touches the
        // bound views.
        preEffort();
        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        ButterKnife.bind(this,view);
        shimmer_view_container.startShimmerAnimation();
        clickListener();
        postEffort();
        return view;
    }

    @Override
    public void preEffort() {

    }

    @Override
    public void postEffort() {

    }

    @Override
    public void clickListener() {
        // Also builds the query from stored filter selections and starts the first load, through
        // updateData at the end of this method.
        appSettings = new AppSettings(getActivity());
        filterAct = new ArrayList<String>();
        utils.logEvent(new Bundle(),"explore_view",getActivity());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        // The search key is consumed so the keyboard action does nothing further; queries are sent
        // from the text watcher on each change.
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    return true;
                }
                return false;
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke restarts from page 1 and sends a new query; getExploreActivity
                // cancels the previous one, so only the latest text's results are shown.
                searcmessage = s.toString();
                pageCount =1;
                next = "";
                // The clear-all bar appears while any of the three query parts is non-empty, for
                // example search "yo" with no filters.
                if (searcmessage.length()>0 || categories.length()>0 || types.length()>0){
                    rl_clear.setVisibility(View.VISIBLE);
                }else{
                    rl_clear.setVisibility(View.GONE);
                }
                getExploreActivity();
                utils.logEvent(new Bundle(),"search_apply",getActivity());

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mDisabler = new RecyclerViewDisabler();
        mScrollListener = new EndlessRecyclerViewScrollListener(manager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Stops paging once a response has returned a null next value.
                if (next != null) {
                    pageCount =pageCount+ 1;
                    getMoreActivity();
                }
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);
        updateData();
    }

    /**
     * Requests page pageCount with 20 results ordered by creation time, then replaces the list
     * with the result. Any pending first-page or next-page call is cancelled first, so an older
     * answer cannot append to or overwrite the new list.
     */
    private void getExploreActivity() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageCount);
        map.put("page_size", 20);
        map.put("ordering", "created");
        map.put("search", searcmessage);
        map.put("categories",categories);
        map.put("types",types);
        Call<ExploreData> userCall = null;
        // Signed-out users send an empty auth header; signed-in users send a Bearer token from
        // getUserAuth.
        if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")){
        userCall = RestClient.getService1().getExploreData("", map);
        }else {
            userCall = RestClient.getService1().getExploreData("Bearer " + getUserAuth(), map);
        }
        if (exploreCall != null) {
            exploreCall.cancel();
        }
        if (moreCall != null) {
            moreCall.cancel();
        }
        exploreCall = userCall;
        userCall.enqueue(new Callback<ExploreData>() {
            @Override
            public void onResponse(Call<ExploreData> call, Response<ExploreData> response) {
                // The dialog and the list below need an attached fragment. This callback can
                // arrive after the fragment has been detached.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    // Creates the dialog on first use, then dismisses it if it is showing.
                    if (mProgressDialog == null) {
                        mProgressDialog = utils.callTransparentDialog(getActivity());
                    }
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // Hides the loading placeholder once real results arrive.
                    shimmer_view_container.setVisibility(View.GONE);
                    shimmer_view_container.stopShimmerAnimation();
                    ExploreData data = response.body();
                    exploreModalList = new ArrayList<>();
                    exploreModalList = data.getResults();
                    next = data.getNext();
                    prev = data.getPrevious();
                    // Re-enables touches on the list once new data is in place.
                    mRecyclerView.removeOnItemTouchListener(mDisabler);
                    exploreAdapter = new ExploreAdapter(ExploreFragment.this.getActivity(), exploreModalList, listner,0);
                    mRecyclerView.setAdapter(exploreAdapter);
                     // The intro sheet appears once, for signed-in users: it shows while the
                     // stored value equals its own key name, and saving "yes" afterwards makes the
                     // check fail from then on.
                     if (appSettings.getString("RENRILIN_EXPLOREFIRSTTIME").equalsIgnoreCase("RENRILIN_EXPLOREFIRSTTIME") && appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")){
                         AlertIntro();
                         appSettings.saveString("RENRILIN_EXPLOREFIRSTTIME","yes");
                    }
                } else {
                    if (mProgressDialog == null) {
                        mProgressDialog = utils.callTransparentDialog(getActivity());

                    }
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    try {
                        // A 401 signs the user out; other errors show the server's message.
                        if (response.code() == 401) {
                            utils.logOut1(getActivity());
                        } else {
                            utils.showToast(getActivity(), response.message());
                        }
                    }catch (Exception e){
                        utils.showToast(getActivity(), e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ExploreData> call, Throwable t) {
                if (mProgressDialog == null) {
                    mProgressDialog = utils.callTransparentDialog(getActivity());
                }
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A call cancelled by a newer query also lands here; it is ignored silently so
                // that no error appears for it.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(getActivity(), t);
                    if (t instanceof ConnectException) {


                    }
                }
            }
        });


    }

    /**
     * Requests page pageCount with the same query parameters and appends the results to
     * exploreModalList. It is stored in moreCall so that a new first-page query can cancel it.
     */
    private void getMoreActivity() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", pageCount);
        map.put("page_size", 20);
        map.put("ordering", "created");
        map.put("search", searcmessage);
        map.put("categories",categories);
        map.put("types",types);

        Call<ExploreData> userCall = null;

        if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")){
            userCall = RestClient.getService1().getExploreData("", map);
        }else {
            userCall = RestClient.getService1().getExploreData("Bearer " + getUserAuth(), map);
        }
        moreCall = userCall;

        userCall.enqueue(new Callback<ExploreData>() {
            @Override
            public void onResponse(Call<ExploreData> call, Response<ExploreData> response) {
                if (response.isSuccessful()) {
                    ExploreData data = response.body();
                    // Only next is refreshed here; prev keeps the value from the first page.
                    next = data.getNext();
                    exploreModalList.addAll(data.getResults());
                    // The adapter is told of the grown list rather than replaced, which keeps the
                    // scroll position.
                    exploreAdapter.notifyChange(exploreModalList);
                } else {
                    try {
                        if (response.code() == 401) {
                            utils.logOut1(getActivity());
                        } else {
                            utils.showToast(getActivity(), response.message());
                        }
                    }catch (Exception e){
                        utils.showToast(getActivity(), e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<ExploreData> call, Throwable t) {
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(getActivity(), t);
                    if (t instanceof ConnectException) {

                    }
                }
            }
        });
    }

    @OnClick({R.id.ll_filter,R.id.txt_clearall})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_filter:
                // Request code 111 is checked in onActivityResult to reload with the new filters.
                startActivityForResult(new Intent(getActivity(), FilterActivity.class), 111);
                break;
            case R.id.txt_clearall:
                rl_clear.setVisibility(View.GONE);
                // Resets paging and all query parts, clears the stored selections so a later
                // updateData does not restore them, and empties the search field.
                pageCount=1;
                next="";
                categories="";
                types="";
                searcmessage="";
                // Resets the body, mind and life flags that updateData reads to build categories.
                appSettings.saveInt(AppSettings.LIFESEL,0);
                appSettings.saveInt(AppSettings.BODYSEL,0);
                appSettings.saveInt(AppSettings.MINDSEL,0);
                appSettings.saveFilter(getActivity(),new ArrayList<>());
                // This also fires the text watcher, which queries again before the call below.
                edt_search.setText("");
                getExploreActivity();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed filter result reloads; a cancelled filter screen keeps the current
        // list.
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            pageCount =1;
            next = "";
            updateData();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(ActivityModal modal, int position, int clickSource) {
        utils.logEvent(new Bundle(),"activity_select",getActivity());
        Intent intent = new Intent(getActivity(), IntroExploreActivity.class);
        intent.putExtra("pageNo", 1);
        intent.putExtra("data", modal);
        intent.putExtra("activityId", modal.getId());
        startActivity(intent);
    }
    /**
     * Rebuilds types and categories from stored selections and reloads page 1. For example, stored
     * filters [a, b] give "a,b," and then "a,b" once the trailing comma is cut, and BODYSEL = 1
     * with MINDSEL = 1 gives "body,mind". searcmessage is left as it is.
     */
    public void updateData(){
        types ="";
        categories="";
        filterAct = appSettings.getFilter(getActivity());
        if (filterAct!=null) {
            for (int i = 0; i < filterAct.size(); i++) {
                types = types + filterAct.get(i) + ",";
            }
            // Cuts the trailing comma only when the joined string is longer than 2 characters.
            if (types!=null && types.length() >2) {
                types = types.substring(0, types.length() - 1);
            }
        }
        if (appSettings.getInt(AppSettings.BODYSEL)==1){
            categories = categories + "body,";
        }
        if (appSettings.getInt(AppSettings.MINDSEL)==1){
            categories = categories + "mind,";
        }
        if (appSettings.getInt(AppSettings.LIFESEL)==1){
            categories = categories + "life,";
        }

        if (categories!=null && categories.length() >2) {
            categories = categories.substring(0, categories.length() - 1);
        }

        if (searcmessage.length()>0 || categories.length()>0 || types.length()>0){
            rl_clear.setVisibility(View.VISIBLE);
        }else{
            rl_clear.setVisibility(View.GONE);
        }

        getExploreActivity();
    }

    /**
     * Shows a bottom sheet with the explore intro layout; tapping its back area closes it.
     */
    public void  AlertIntro(){
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), R.style.CustomDialog);
        // Display the custom alert dialog on interface
        View dialogView = getLayoutInflater().inflate(R.layout.alert_exploretop, null);
        dialog.setContentView(dialogView);
        dialog.show();
        LinearLayout ll_backskip = dialogView.findViewById(R.id.ll_back);
        ll_backskip.setOnClickListener(view -> {
            dialog.dismiss();
        });
    }
}
