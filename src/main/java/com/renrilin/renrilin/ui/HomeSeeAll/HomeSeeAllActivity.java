/*
 * Shows a two-column "see all" grid of activities for one home section, chosen by the intent's
 * pageNo, id, quick_id and hometitle extras. ClickTabListener reads those extras, sets the title
 * and which headers show, then fires one first-page request: getAllActivitiesEssentials for pageNo
 * 1, getAllActivities for any other value. In pageNo 1 the items are split by status into an
 * incomplete grid and a completed grid, each with its own page counter, next flag and loading
 * flag; the other modes fill only the incomplete grid. Scroll listeners ask for further pages when
 * the last cell is visible, and item clicks open IntroExploreActivity with the chosen item.
 */
package com.renrilin.renrilin.ui.HomeSeeAll;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.Testing.HomeCompEssentialsAdapter;
import com.renrilin.renrilin.adapter.Testing.HomeEssentialsAdapter;
import com.renrilin.renrilin.adapter.Testing.HomeFeaturedAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.explore.ExploreData;
import com.renrilin.renrilin.modal.home.ActivitiesModal;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.home.HomeData;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the click listener for all three adapters, so the listener fields below are this same
 * activity typed to each adapter's interface.
 */
public class HomeSeeAllActivity extends PermissionActivity implements
        HomeFeaturedAdapter.OnItemClickListener,
        HomeEssentialsAdapter.OnItemClickListener, HomeCompEssentialsAdapter.OnItemClickListener {

    @BindView(R.id.txt_hometitle)
    TextView txt_hometitle;

    @BindView(R.id.ll_back)
    LinearLayout ll_back;


    @BindView(R.id.txt_incomp)
    TextView txt_incomp;

    @BindView(R.id.recycler_incomp)
    RecyclerView recycler_incomp;


    @BindView(R.id.txt_comp)
    TextView txt_comp;

    @BindView(R.id.recycler_comp)
    RecyclerView recycler_comp;


    @BindView(R.id.ll_complete)
    LinearLayout ll_complete;

    @BindView(R.id.ll_incomp)
    LinearLayout ll_incomp;

    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmer_view_container;

    @BindView(R.id.rl_notxt)
    RelativeLayout rl_notxt;

    /**
     * Items of every mode except 1. getAllActivities replaces the list and getAllActivitiesPage
     * appends to it, so the later pages rely on the first load having set it.
     */
    List<ActivityModal> featuredList;
    List<ActivitiesModal> essentialList;
    /**
     * Incomplete and completed essentials. The essentials adapters are built over these two lists,
     * so later pages add to them and call notifyDataSetChanged rather than making new adapters.
     */
    List<ActivitiesModal> activitiesModalList;
    List<ActivitiesModal> compactivitiesModalList;
    AppSettings appSettings;
    HomeFeaturedAdapter.OnItemClickListener listner = this;
    HomeCompEssentialsAdapter.OnItemClickListener listener2 = this;
    HomeEssentialsAdapter.OnItemClickListener listner1 = this;
    HomeFeaturedAdapter homeFeaturedAdapter;
    HomeCompEssentialsAdapter homeCompEssentialsAdapter;
    HomeEssentialsAdapter homeEssentialsAdapter;
    private Dialog mProgressDialog;
    /**
     * isLoading and isLoading1 block a second page request for their grid while one is in flight.
     * They are cleared by the page's response. A page that fails or is refused also steps its page
     * counter back, so the next scroll to the end asks for it again.
     */
    boolean isLoading = false;
    boolean isLoading1 = false;
    /**
     * isnext gates paging of recycler_incomp and isnext1 gates recycler_comp. Each is copied from
     * the latest response's isNext, so once it is false, scrolling to the end requests nothing
     * more.
     */
    boolean isnext = false;
    boolean isnext1 = false;
    /**
     * pageNo is overwritten from the intent in ClickTabListener. page counts pages of the
     * incomplete grid and page1 those of the completed grid. Both start at 1 because the first
     * load asks for page 1, and the first scroll request raises its counter to 2.
     */
    int pageNo = 5, page = 1, page1 = 1;
    /**
     * id is sent as keyId by the list and essentials requests, and quick_id as id by the
     * quick-find request. Each stays -1 when its extra is absent.
     */
    int id = -1,quick_id=-1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_see_all);
        // Binding has to come before ClickTabListener, which uses the bound views; ButterKnife
        // does the lookups through HomeSeeAllActivity_ViewBinding.
        ButterKnife.bind(this);
        // The placeholder animation runs until the first response or failure hides it.
        shimmer_view_container.startShimmerAnimation();
        ClickTabListener();
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        // Only the back row is bound to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;


        }

    }


    @Override
    public void ClickTabListener() {
        appSettings = new AppSettings(this);
        // An intent without pageNo gets 5. That value takes the generic branch below, so the title
        // comes from the hometitle extra and requests send key 2.
        pageNo = getIntent().getIntExtra("pageNo", 5);
        id = getIntent().getIntExtra("id", -1);
        // Only pageNo 1 keeps both sections. Every other mode hides the completed block and the
        // incomplete header, because it shows a single list.
        if (pageNo != 3) {
            if (pageNo == 1) {
                txt_hometitle.setText(getString(R.string.today_essential));
            } else {
                ll_complete.setVisibility(View.GONE);
                txt_incomp.setVisibility(View.GONE);
                if (pageNo == 0) {
                    txt_hometitle.setText(getString(R.string.featured));
                } else {

                    String str = getIntent().getStringExtra("hometitle");
                    txt_hometitle.setText(str);
                }
            }
        } else {
            // Mode 3 reads quick_id, which getAllActivities then sends to a different endpoint in
            // place of id.
            quick_id = getIntent().getIntExtra("quick_id", -1);
            ll_complete.setVisibility(View.GONE);
            txt_incomp.setVisibility(View.GONE);
             String str = getIntent().getStringExtra("hometitle");
            txt_hometitle.setText(str);
        }


        // Each grid gets its own layout manager. It is final so the scroll listener below can
        // compare its last visible position with the adapter's size.
        final GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        recycler_incomp.setLayoutManager(mLayoutManager);

        final GridLayoutManager mLayoutManager1 = new GridLayoutManager(this, 2);
        recycler_comp.setLayoutManager(mLayoutManager1);

        // Mode 1 loads essentials into both grids; every other mode loads one list into
        // recycler_incomp.
        if (pageNo == 1) {
            getAllActivitiesEssentials();
        } else {
            getAllActivities();
        }


        // load the next page once the last item of the list is visible
        recycler_incomp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (!isLoading) {
                    // Both adapters are checked because recycler_incomp holds the featured adapter
                    // outside mode 1 and the essentials adapter in mode 1. Before the first
                    // response neither exists, so no request is made.
                    if (homeFeaturedAdapter != null || homeEssentialsAdapter != null) {
                        try {
                            if ((homeFeaturedAdapter != null && mLayoutManager.findLastVisibleItemPosition() == (homeFeaturedAdapter.getItemCount() - 1))
                                    || (homeEssentialsAdapter != null && mLayoutManager.findLastVisibleItemPosition() == (homeEssentialsAdapter.getItemCount() - 1))) {
                                if (isnext) {
                                    page++;
                                    if (pageNo == 1) {
                                        getAllActivitiesEssentialsPageIncomp();
                                    } else {
                                        getAllActivitiesPage();
                                    }
                                    // Set right after the call is queued. The callback runs later
                                    // on the main thread, so the flag still blocks a second
                                    // request until that callback clears it.
                                    isLoading = true;


                                }


                            }
                        } catch (Exception e) {
                            Log.e("Him", e.getMessage());
                        }
                    }

                }

            }
        });

        recycler_comp.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (!isLoading1) {
                    // Same pattern for the completed grid, driven by page1, isnext1 and
                    // isLoading1, and always using the essentials endpoint.
                    if (mLayoutManager1.findLastVisibleItemPosition() == (homeCompEssentialsAdapter.getItemCount() - 1)) {
                        if (isnext1) {
                            page1++;
                            getAllActivitiesEssentialsPageComp();
                            isLoading1 = true;
                        }


                    }
                }

            }
        });


    }

    /**
     * Loads page 1 for every mode except 1. Mode 0 and the generic mode post key 0 or key 2 with
     * keyId to getAllList; mode 3 posts quick_id to getQuickFind. A good response replaces
     * featuredList and builds a new HomeFeaturedAdapter over it.
     */
    private void getAllActivities() {

        HashMap<String, Object> request = new HashMap<>();
        request.put("page", page);
        Call<ExploreData> call;
        if (pageNo != 3) {
            if (pageNo == 0) {
                request.put("key", 0);
            } else {
                request.put("key", 2);
            }
            request.put("keyId", id);
            call = RestClient.getService().getAllList(getUserAuth(), request);
        } else {
            request.put("id", quick_id);
            call = RestClient.getService().getQuickFind(getUserAuth(), request);
        }
        call.enqueue(new Callback<ExploreData>() {
            @Override
            public void onResponse(Call<ExploreData> call, Response<ExploreData> response) {

                // The placeholder is removed as soon as the server answers, whatever the outcome.
                shimmer_view_container.setVisibility(View.GONE);
                shimmer_view_container.stopShimmerAnimation();
                // The dialog is created lazily so the dismiss calls below always have an object;
                // this method only ever dismisses it.
                if (mProgressDialog == null) {
                    mProgressDialog = utils.callTransparentDialog(HomeSeeAllActivity.this);

                }

                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    ExploreData modal = response.body();
                    // On a status other than 200 nothing further happens, so the grid and the
                    // no-results view both stay hidden.
                    if (modal.statusCode == 200) {
                        featuredList = new ArrayList<>();
                        featuredList = modal.getData();

                        // An empty first page shows rl_notxt and leaves isnext false, so scrolling
                        // never requests more.
                        if(featuredList.size()==0){
                            rl_notxt.setVisibility(View.VISIBLE);

                        }else {
                            rl_notxt.setVisibility(View.GONE);
                            ll_incomp.setVisibility(View.VISIBLE);
                            homeFeaturedAdapter = new HomeFeaturedAdapter(HomeSeeAllActivity.this, featuredList, listner, 0, 2);
                            recycler_incomp.setAdapter(homeFeaturedAdapter);
                            isnext = modal.isNext();
                        }


                    }

                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ExploreData> call, Throwable t) {
                shimmer_view_container.setVisibility(View.GONE);
                shimmer_view_container.stopShimmerAnimation();
                if (mProgressDialog == null) {
                    mProgressDialog = utils.callTransparentDialog(HomeSeeAllActivity.this);
                    mProgressDialog.dismiss();
                }
                // A cancelled call is ignored; any other throwable is logged and passed to
                // ApiError.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(HomeSeeAllActivity.this, t);
                    if (t instanceof ConnectException) {
                    } else {
                    }

                }
            }
        });
    }


    /**
     * Fetches the next page with the same endpoint and parameters as getAllActivities, but with
     * the raised page. Results are appended to featuredList, which the existing adapter already
     * displays.
     */
    private void getAllActivitiesPage() {

        HashMap<String, Object> request = new HashMap<>();
        request.put("page", page);
        Call<ExploreData> call;
        if (pageNo != 3) {
            if (pageNo == 0) {
                request.put("key", 0);
            } else {
                request.put("key", 2);
            }
            request.put("keyId", id);
            call = RestClient.getService().getAllList(getUserAuth(), request);
        } else {
            request.put("id", quick_id);
            call = RestClient.getService().getQuickFind(getUserAuth(), request);
        }
        call.enqueue(new Callback<ExploreData>() {
            @Override
            public void onResponse(Call<ExploreData> call, Response<ExploreData> response) {


                if (response.isSuccessful()) {

                    ExploreData modal = response.body();
                    if (modal.statusCode == 200) {
                        // Uses featuredList and homeFeaturedAdapter from the first load. The
                        // scroll listener only calls this method once an adapter exists.
                        featuredList.addAll(modal.getData());
                        isnext = modal.isNext();
                        if (featuredList.size() != 0) {
                            homeFeaturedAdapter.notifyDataSetChanged();

                        }
                        isLoading = false;
                        return;
                    }

                }
                // Reached on an HTTP error or a non-200 status. The counter is rolled back, for
                // example from 3 to 2, so the next scroll raises it to 3 again and retries that
                // page.
                page--;
                isLoading = false;
            }

            @Override
            public void onFailure(Call<ExploreData> call, Throwable t) {
                page--;
                isLoading = false;

                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(HomeSeeAllActivity.this, t);
                    if (t instanceof ConnectException) {
                    } else {
                    }

                }
            }
        });
    }


    /**
     * First load for mode 1, sending key 1 and page1, which is still 1. One response feeds both
     * grids by splitting its items on status.
     */
    private void getAllActivitiesEssentials() {

        HashMap<String, Object> request = new HashMap<>();
        request.put("page", page1);
        request.put("key", 1);
        request.put("keyId", id);
        Call<HomeData> call = RestClient.getService().getAllEssential(getUserAuth(), request);
        call.enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {

                shimmer_view_container.setVisibility(View.GONE);
                shimmer_view_container.stopShimmerAnimation();
                if (mProgressDialog == null) {
                    mProgressDialog = utils.callTransparentDialog(HomeSeeAllActivity.this);

                }

                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    HomeData modal = response.body();
                    if (modal.statusCode == 200) {
                        essentialList = new ArrayList<>();
                        essentialList = modal.getData();


                        // Both lists are made new here, so the adapters built below own fresh
                        // lists that later pages add to.
                        activitiesModalList = new ArrayList<>();
                        compactivitiesModalList = new ArrayList<>();
                        for (int i = 0; i < modal.getData().size(); i++) {


                            // The status is compared without regard to case, and any value other
                            // than "completed" goes to the incomplete grid.
                            if (modal.getData().get(i).getStatus().equalsIgnoreCase("completed")) {
                                compactivitiesModalList.add(modal.getData().get(i));
                            } else {
                                activitiesModalList.add(modal.getData().get(i));
                            }

                        }


                        // ll_complete stays visible even when it has no items; only its header and
                        // grid are hidden.
                        if (compactivitiesModalList.size() == 0) {
                            ll_complete.setVisibility(View.VISIBLE);
                            txt_comp.setVisibility(View.GONE);
                            recycler_comp.setVisibility(View.GONE);
                        } else {
                            ll_complete.setVisibility(View.VISIBLE);
                            txt_comp.setVisibility(View.VISIBLE);
                            recycler_comp.setVisibility(View.VISIBLE);
                        }
                        if (activitiesModalList.size() == 0) {

                            ll_incomp.setVisibility(View.VISIBLE);
                            txt_incomp.setVisibility(View.GONE);
                            recycler_incomp.setVisibility(View.GONE);
                        } else {


                            ll_incomp.setVisibility(View.VISIBLE);
                            txt_incomp.setVisibility(View.VISIBLE);
                            recycler_incomp.setVisibility(View.VISIBLE);
                        }


                        // Adapters are built only when at least one list has items. Otherwise
                        // rl_notxt shows, both next flags stay false, and neither scroll listener
                        // finds an adapter to page.
                        if(compactivitiesModalList.size()==0 && activitiesModalList.size()==0){
                            rl_notxt.setVisibility(View.VISIBLE);

                        }else {

                            homeEssentialsAdapter = new HomeEssentialsAdapter(HomeSeeAllActivity.this, activitiesModalList, listner1, 0, 2);
                            recycler_incomp.setAdapter(homeEssentialsAdapter);

                            homeCompEssentialsAdapter = new HomeCompEssentialsAdapter(HomeSeeAllActivity.this, compactivitiesModalList, listener2, 0, 2);
                            recycler_comp.setAdapter(homeCompEssentialsAdapter);

                            // Both grids start from the same isNext because one page served both
                            // of them; after this, each flag follows only its own grid's
                            // responses.
                            isnext = modal.isNext();
                            isnext1 = modal.isNext();
                        }

                    }

                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                shimmer_view_container.setVisibility(View.GONE);
                shimmer_view_container.stopShimmerAnimation();
                if (mProgressDialog == null) {
                    mProgressDialog = utils.callTransparentDialog(HomeSeeAllActivity.this);
                    mProgressDialog.dismiss();
                }
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(HomeSeeAllActivity.this, t);
                    if (t instanceof ConnectException) {
                    } else {
                    }

                }
            }
        });

    }



    /**
     * Next essentials page for the incomplete grid, using page. Only the page's items that are
     * not completed are appended to activitiesModalList; the completed grid pages on its own.
     */
    private void getAllActivitiesEssentialsPageIncomp() {

        HashMap<String, Object> request = new HashMap<>();
        request.put("page", page);
        request.put("key", 1);
        request.put("keyId", id);
        Call<HomeData> call = RestClient.getService().getAllEssential(getUserAuth(), request);
        call.enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {


                if (response.isSuccessful()) {

                    HomeData modal = response.body();
                    if (modal.statusCode == 200) {
                        // For example, a page with 3 incomplete and 2 completed items adds 3 cells
                        // to this grid and drops the other 2.
                        for (int i = 0; i < modal.getData().size(); i++) {
                            if (!modal.getData().get(i).getStatus().equalsIgnoreCase("completed")) {
                                activitiesModalList.add(modal.getData().get(i));
                            }
                        }
                        isnext = modal.isNext();
                        if (activitiesModalList.size() != 0) {
                            homeEssentialsAdapter.notifyDataSetChanged();

                        }
                        isLoading = false;
                        return;
                    }

                }
                // Rolls page back on an HTTP error or a non-200 status, so the next scroll retries
                // the same page.
                page--;
                isLoading = false;
            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                page--;
                isLoading = false;

                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(HomeSeeAllActivity.this, t);
                    if (t instanceof ConnectException) {
                    } else {
                    }

                }
            }
        });
    }


    /**
     * Next essentials page for the completed grid, using page1. It calls the same endpoint and key
     * as the incomplete grid, and only the page's completed items are appended to the completed
     * list.
     */
    private void getAllActivitiesEssentialsPageComp() {

        HashMap<String, Object> request = new HashMap<>();
        request.put("page", page1);
        request.put("key", 1);
        request.put("keyId", id);
        Call<HomeData> call = RestClient.getService().getAllEssential(getUserAuth(), request);
        call.enqueue(new Callback<HomeData>() {
            @Override
            public void onResponse(Call<HomeData> call, Response<HomeData> response) {


                if (response.isSuccessful()) {

                    HomeData modal = response.body();
                    if (modal.statusCode == 200) {

                        for (int i = 0; i < modal.getData().size(); i++) {
                            // For example, a page with 3 incomplete and 2 completed items adds
                            // only the 2 completed ones here.
                            if (modal.getData().get(i).getStatus().equalsIgnoreCase("completed")) {
                                compactivitiesModalList.add(modal.getData().get(i));
                            }
                        }
                        isnext1 = modal.isNext();
                        if (compactivitiesModalList.size() != 0) {
                            homeCompEssentialsAdapter.notifyDataSetChanged();

                        }
                        isLoading1 = false;
                        return;
                    }

                }
                // Rolls page1 back on an HTTP error or a non-200 status, so the next scroll
                // retries the same page.
                page1--;
                isLoading1 = false;
            }

            @Override
            public void onFailure(Call<HomeData> call, Throwable t) {
                page1--;
                isLoading1 = false;

                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(HomeSeeAllActivity.this, t);
                    if (t instanceof ConnectException) {
                    } else {
                    }

                }
            }
        });
    }

    @Override
    public void onItemClick(ActivityModal modal, int position, int clickSource) {
        Intent intent1 = new Intent(HomeSeeAllActivity.this, IntroExploreActivity.class);
        intent1.putExtra("pageNo", 1);
        intent1.putExtra("data", modal);

        intent1.putExtra("activityId", modal.getId());
        startActivity(intent1);
    }

    @Override
    public void onItemClick(ActivitiesModal modal, int position, int clickSource) {
        Intent intent1 = new Intent(HomeSeeAllActivity.this, IntroExploreActivity.class);
        if (modal.getStatus().equalsIgnoreCase("completed")) {
            intent1.putExtra("pageNo", 1);

        } else {
            intent1.putExtra("pageNo", 13);

        }
        intent1.putExtra("homeActId", modal.getId() + "");
        intent1.putExtra("data", modal);
        intent1.putExtra("activityId", modal.getActivity().getId());
        intent1.putExtra("isEssential", true);
        startActivity(intent1);
    }

    /**
     * Sends the same extras as the three-argument overload; paymentStatus is not used.
     */
    @Override
    public void onItemClick(ActivitiesModal modal, int position, int from, int paymentStatus) {
        Intent intent1 = new Intent(HomeSeeAllActivity.this, IntroExploreActivity.class);
        if (modal.getStatus().equalsIgnoreCase("completed")) {
            intent1.putExtra("pageNo", 1);

        } else {
            intent1.putExtra("pageNo", 13);

        }
        intent1.putExtra("homeActId", modal.getId() + "");
        intent1.putExtra("data", modal);
        intent1.putExtra("activityId", modal.getActivity().getId());
        intent1.putExtra("isEssential", true);
        startActivity(intent1);
    }
}
