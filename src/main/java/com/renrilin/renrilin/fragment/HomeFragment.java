/*
 * Builds the home tab. It loads the user's home data from the server into four lists: featured,
 * essentials, categories and quick-find tags. It also shows points, a happiness gauge, a stress
 * label and a side menu whose entries send guests to login. clickListener runs once the views are
 * bound: it reads the stored user, sets up the lists, header fade and gauge, then starts the first
 * load, and onResume reloads each time. appSettings and userModal are shared by every handler.
 * apiType must be set before getDetail, because its callback hands it to ChangeAct, and
 * buttonClick stops repeated taps from opening the points screen more than once. After a logged-in
 * user's first successful load, AlertIntro shows a two-step intro dialog once.
 */
package com.renrilin.renrilin.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ekn.gruzer.gaugelibrary.Range;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.renrilin.renrilin.GaugeLibrary.HalfGauge1;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.Testing.HomeEssentialsAdapter;
import com.renrilin.renrilin.adapter.Testing.HomeFeaturedAdapter;
import com.renrilin.renrilin.adapter.Testing.HomeOthersAdapter;
import com.renrilin.renrilin.adapter.Testing.HomeTagsAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.ActivitiesModal;
import com.renrilin.renrilin.modal.home.ActivityModal;
import com.renrilin.renrilin.modal.home.CategoryData;
import com.renrilin.renrilin.modal.home.HomeDataNew;
import com.renrilin.renrilin.modal.home.QuickFind;
import com.renrilin.renrilin.modal.pointsdetail.PointsDetailData;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.support.SupportFragment;
import com.renrilin.renrilin.ui.HomeSeeAll.HomeSeeAllActivity;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.ui.home.TimeSpendActivity;
import com.renrilin.renrilin.ui.home.happiness.HappinessActivity;
import com.renrilin.renrilin.ui.home.result.PointDetailActivity;
import com.renrilin.renrilin.ui.login.SelectLoginActivity;
import com.renrilin.renrilin.ui.profile.GamesActivity;
import com.renrilin.renrilin.ui.profile.NotesActivity;
import com.renrilin.renrilin.ui.stress.HistoryStressActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.lang.reflect.Type;
import java.net.ConnectException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment itself is the click listener for all four adapters, so each item type reaches its
 * own onItemClick overload below, and categories reach onItemClick1.
 */
public class HomeFragment extends SupportFragment implements HomeFeaturedAdapter.OnItemClickListener, HomeEssentialsAdapter.OnItemClickListener, HomeOthersAdapter.OnItemClickListener, HomeTagsAdapter.OnItemClickListener {

    @BindView(R.id.mrecylerViewfeatured)
    RecyclerView mrecylerViewfeatured;

    @BindView(R.id.mrecylerViewOther)
    RecyclerView mrecylerViewOther;

    @BindView(R.id.mrecylerViewessentials)
    RecyclerView mrecylerViewessentials;

    @BindView(R.id.txt_seeallfeatured)
    TextView txt_seeallfeatured;

    @BindView(R.id.txt_seeallessential)
    TextView txt_seeallessential;

    @BindView(R.id.mRecyclerViewTags)
    RecyclerView mRecyclerViewTags;

    @BindView(R.id.ll_view)
    LinearLayout ll_view;

    @BindView(R.id.rl_menu)
    RelativeLayout rl_menu;

    @BindView(R.id.rlAlpha)
    RelativeLayout rlAlpha;

    @BindView(R.id.txt_welcome)
    TextView txt_welcome;

    @BindView(R.id.img_menu)
    ImageView img_menu;

    @BindView(R.id.txt_stress)
    TextView txt_stress;

    @BindView(R.id.txt_mood)
    TextView txt_mood;

    @BindView(R.id.txt_happiness)
    TextView txt_happiness;

    @BindView(R.id.txt_points)
    TextView txt_points;
    /**
     * Created in clickListener and used by almost every handler, so it is valid only after
     * onCreateView has run.
     */
    AppSettings appSettings;

    @BindView(R.id.ll_quick_find)
    LinearLayout ll_quick_find;

    @BindView(R.id.ll_featured)
    LinearLayout ll_featured;

    @BindView(R.id.ll_essential)
    LinearLayout ll_essential;

    /**
     * All four fields refer to this fragment, each typed to one adapter's interface, so every
     * adapter constructor is given the matching listener.
     */
    HomeFeaturedAdapter.OnItemClickListener listner = this;
    HomeEssentialsAdapter.OnItemClickListener listener1 = this;
    HomeOthersAdapter.OnItemClickListener listner2 = this;
    HomeTagsAdapter.OnItemClickListener listner3 = this;
    HomeOthersAdapter homeOtherAdapter;
    HomeFeaturedAdapter homeFeaturedAdapter;
    HomeEssentialsAdapter homeEssentialsAdapter;
    /**
     * These four lists hold the server lists from the last successful home load; each load
     * replaces them.
     */
    List<ActivityModal> featuredList;
    List<ActivitiesModal> essentialList;
    HomeTagsAdapter homeTagsAdapter;
    List<CategoryData> categoryDataList;
    List<QuickFind> allTags;

    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    private Dialog mProgressDialog;

    @BindView(R.id.halfGauge)
    HalfGauge1 halfGauge;
    /**
     * Five bands of 20 each, covering 0 to 100, which matches the gauge's min and max set in
     * clickListener.
     */
    Range range, range2, range3, range4, range5;
    UserModal userModal;

    /**
     * Chooses which points detail the next ChangeAct opens: the mind, body and life taps set 1, 2
     * and 3 in turn, and the value is passed on as pageNo.
     */
    int apiType = 1;

    // 1 while the points detail screen may be opened; set to 2 once it is, reset on resume or error
    int buttonClick = 1;

    /**
     * The essentials split by status: activitiesModalList holds those not completed and
     * compactivitiesModalList the completed ones. Both are rebuilt on each load and read by
     * AlertIntro.
     */
    List<ActivitiesModal> activitiesModalList;
    List<ActivitiesModal> compactivitiesModalList;

    /**
     * Step of the intro dialog: 1 shows the first page, and 2 is reached after the first tap on
     * ll_back.
     */
    int clickType = 1;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        preEffort();
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
        // Binding has to come before clickListener, which uses the bound views right away; calling
        // it later would leave them null.
        ButterKnife.bind(this, rootView);

        clickListener();

        postEffort();
        return rootView;
    }


    @Override
    public void preEffort() {

    }

    @Override
    public void postEffort() {

    }

    /**
     * Besides the views, this fetches the stored user into userModal, which stays the local copy
     * until a home load brings a server one.
     */
    @Override
    public void clickListener() {
        appSettings = new AppSettings(getActivity());
        userModal = appSettings.getPersonDetail();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mrecylerViewfeatured.setLayoutManager(layoutManager);

        // PagerSnapHelper makes the featured row settle on one whole item after each fling, like a
        // pager.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mrecylerViewfeatured);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mrecylerViewessentials.setLayoutManager(layoutManager1);


        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mrecylerViewOther.setLayoutManager(layoutManager2);

        // Two rows of tags that scroll sideways; the staggered layout lets tags of different
        // widths pack along each row.
        StaggeredGridLayoutManager layoutManager3 = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        mRecyclerViewTags.setLayoutManager(layoutManager3);

        // Guests get the generic welcome text; a logged-in user's name is set later from the home
        // response.
        if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
            txt_welcome.setText(getString(R.string.welcome));
        }
        mProgressDialog = utils.callTransparentDialog(getActivity());


        // The header starts fully transparent and fades in as the page scrolls. Alpha is scrollY
        // divided by 706, capped at 1: a scroll of 353 px gives 0.5, and anything from 706 up
        // gives 1. The cast to float is what keeps the division from truncating to 0.
        rlAlpha.setAlpha(0);
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                float value;
                int totHeight = 706;
                int actualHeight = scrollView.getScrollY();
                if (actualHeight >= totHeight) {
                    rlAlpha.setAlpha(1);
                } else {
                    value = (float) actualHeight / totHeight;
                    Log.d("flaotAkki", "" + value);
                    rlAlpha.setAlpha(value);
                }
            }
        });

        halfGauge.setNeedleColor(Color.BLACK);
        halfGauge.setEnableNeedleShadow(true);
        halfGauge.setMinValueTextColor(Color.WHITE);
        halfGauge.setMaxValueTextColor(Color.WHITE);
        halfGauge.setValueColor(Color.WHITE);

        // The bands are added in ascending order so that they line up end to end across the gauge.
        range = new Range();
        range.setColor(Color.parseColor("#D16653"));
        range.setFrom(0);
        range.setTo(20);

        range2 = new Range();
        range2.setColor(Color.parseColor("#D1665380"));
        range2.setFrom(20);
        range2.setTo(40);

        range3 = new Range();
        range3.setColor(Color.parseColor("#40588C"));
        range3.setFrom(40);
        range3.setTo(60);

        range4 = new Range();
        range4.setColor(Color.parseColor("#62CCB880"));
        range4.setFrom(60);
        range4.setTo(80);

        range5 = new Range();
        range5.setColor(Color.parseColor("#4AC7B0"));
        range5.setFrom(80);
        range5.setTo(100);

        halfGauge.addRange(range);
        halfGauge.addRange(range2);
        halfGauge.addRange(range3);
        halfGauge.addRange(range4);
        halfGauge.addRange(range5);

        halfGauge.setMinValue(0);
        halfGauge.setMaxValue(100);
        // First load of the home data; onResume requests it again.
        getHomeNewActivity();


    }

    /**
     * Most entries first check the stored login state and send guests to SelectLoginActivity
     * instead of the target. The two see-all links are not gated.
     */
    @OnClick({R.id.img_menu, R.id.img_notes, R.id.img_games, R.id.ll_life, R.id.ll_body, R.id.ll_mind, R.id.rl_stress, R.id.rl_feeling, R.id.txt_seeallfeatured, R.id.txt_seeallessential, R.id.img_adduser,R.id.img_close})
    public void onClick(View view) {
        switch (view.getId()) {


            // Opening the menu hides its icon. close() undoes this, and its -10 shift cancels the
            // +10 applied here.
            case R.id.img_menu:
                ll_view.setVisibility(View.VISIBLE);
                img_menu.setVisibility(View.GONE);
                ll_view.animate().translationXBy(10).start();
                break;

            case R.id.img_notes:
                if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
                    startActivity(new Intent(getActivity(), SelectLoginActivity.class));
                } else {
                    // The menu is closed before leaving, so it is not left open when the user
                    // comes back.
                    close();
                    Intent note = new Intent(getActivity(), NotesActivity.class);
                    note.putExtra("pageNo", 1);
                    startActivity(note);
                }
                break;
            case R.id.img_games:
                if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
                    startActivity(new Intent(getActivity(), SelectLoginActivity.class));
                } else {
                    close();
                    Intent game = new Intent(getActivity(), GamesActivity.class);
                    game.putExtra("pageNo", 1);
                    startActivity(game);
                }
                break;
            case R.id.rl_stress:
                if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
                    startActivity(new Intent(getActivity(), SelectLoginActivity.class));
                } else {
                    Intent stress = new Intent(getActivity(), HistoryStressActivity.class);
                    stress.putExtra("pageNo", 1);
                    startActivity(stress);
                }
                break;
            case R.id.rl_feeling:

                if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
                    startActivity(new Intent(getActivity(), SelectLoginActivity.class));
                } else {
                    Intent happy = new Intent(getActivity(), HappinessActivity.class);
                    happy.putExtra("pageNo", 1);
                    startActivity(happy);
                }
                break;


            case R.id.ll_life:
                if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
                    startActivity(new Intent(getActivity(), SelectLoginActivity.class));
                } else {
                    // apiType is set before the request because ChangeAct reads it when the
                    // response arrives.
                    apiType = 3;
                    getDetail(3);
                }
                break;
            case R.id.ll_body:
                if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
                    startActivity(new Intent(getActivity(), SelectLoginActivity.class));
                } else {
                    apiType = 2;
                    getDetail(2);
                }
                break;
            case R.id.ll_mind:
                if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
                    startActivity(new Intent(getActivity(), SelectLoginActivity.class));
                } else {
                    apiType = 1;
                    getDetail(1);

                }
                break;

            // HomeSeeAllActivity picks its content from pageNo: 0 for featured here, 1 with
            // isEssential for essentials, 2 for a category and 3 for a quick-find tag.
            case R.id.txt_seeallfeatured:
                Intent featured = new Intent(getActivity(), HomeSeeAllActivity.class);
                featured.putExtra("pageNo", 0);
                startActivity(featured);
                break;

            case R.id.txt_seeallessential:
                Intent essential = new Intent(getActivity(), HomeSeeAllActivity.class);
                essential.putExtra("pageNo", 1);
                essential.putExtra("isEssential", true);
                startActivity(essential);
                break;


            case R.id.img_adduser:
                if (!appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
                    startActivity(new Intent(getActivity(), SelectLoginActivity.class));
                } else {
                    // makeCInvite gets the stored user, and sendInvite then records the invite on
                    // the server.
                    close();
                    utils.makeCInvite(userModal, getActivity());
                    sendInvite();
                }
                break;


            case R.id.img_close:
                close();
                break;


        }
    }


    /**
     * Hides the side menu and brings the menu icon back; it is also called before the menu entries
     * that leave the screen.
     */
    public void close() {
        ll_view.animate().translationXBy(-10).start();
        ll_view.setVisibility(View.GONE);
        img_menu.setVisibility(View.VISIBLE);
    }


    /**
     * Uses the second service with a "Bearer " prefix on the token, while the home load passes the
     * raw token to the first service.
     */
    private void sendInvite() {
        RestClient.getService1().updateInvite("Bearer " + getUserAuth()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (response.isSuccessful()) {
                    // The sent count is raised on the local copy, when it has a referral record,
                    // only after the server accepts, then persisted.
                    if (userModal.getReferral() != null)
                        userModal.getReferral().setSentCount(userModal.getReferral().getSentCount() + 1);
                    appSettings.savePersonDetail(userModal);
                } else {
                    utils.showMessageDialog(getActivity(), "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                // A cancelled call ends silently; any other failure is logged and passed to
                // ApiError to report.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(getActivity(), t);
                }
            }
        });
    }


    /**
     * Looks up the platform's status_bar_height dimension by name and returns its size in pixels,
     * or 0 when the resource is not found.
     */
    public int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = getActivity().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    @Override
    public void onResume() {
        if (mProgressDialog == null) {
            mProgressDialog = utils.callTransparentDialog(getActivity());
        }
        // Reloading on every resume brings back changes made on other screens. buttonClick is
        // reset so a mind, body or life tap can open the points detail again after returning from
        // it.
        getHomeNewActivity();
        buttonClick = 1;
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Handles a tap on an essential activity. Completed ones open with pageNo 1 and others with
     * 13. Both the home entry id, as a string, and the inner activity id are passed. The analytics
     * event is logged with an empty bundle.
     */
    @Override
    public void onItemClick(ActivitiesModal activityModal, int position, int history) {
        Bundle params = new Bundle();
        utils.logEvent(params, "select_activity_home", getActivity());

        Intent explore = new Intent(getActivity(), IntroExploreActivity.class);
        if (activityModal.getStatus().equalsIgnoreCase("completed"))
            explore.putExtra("pageNo", 1);
        else
            explore.putExtra("pageNo", 13);

        explore.putExtra("homeActId", "" + activityModal.getId());
        explore.putExtra("data", activityModal);
        explore.putExtra("isEssential", true);
        explore.putExtra("activityId", activityModal.getActivity().getId());
        startActivity(explore);
    }

    /**
     * Featured item tap from the view-based callback; it opens the intro screen with pageNo 1 and
     * the item's own id as activityId.
     */
    @Override
    public void onItemClick(View view, int position, ActivityModal activityModal, int subpos) {
        Intent explore = new Intent(getActivity(), IntroExploreActivity.class);
        explore.putExtra("pageNo", 1);
        explore.putExtra("data", activityModal);
        explore.putExtra("activityId", activityModal.getId());
        startActivity(explore);
    }

    /**
     * A category row opens the see-all list filtered by that category's id and titled with its
     * name.
     */
    @Override
    public void onItemClick1(CategoryData categoryData, int position, int historyType, int apiType) {
        Intent seeAll = new Intent(getActivity(), HomeSeeAllActivity.class);
        seeAll.putExtra("id", categoryData.getId());
        seeAll.putExtra("hometitle", categoryData.getName());
        seeAll.putExtra("pageNo", 2);

        startActivity(seeAll);
    }

    /**
     * Same result as the view-based overload above: the intro screen with pageNo 1 for the tapped
     * featured activity.
     */
    @Override
    public void onItemClick(ActivityModal activityModal, int position, int history) {
        Intent explore = new Intent(getActivity(), IntroExploreActivity.class);
        explore.putExtra("pageNo", 1);
        explore.putExtra("data", activityModal);
        explore.putExtra("activityId", activityModal.getId());
        startActivity(explore);
    }

    /**
     * A quick-find tag opens the see-all list filtered by the tag's id under quick_id, with pageNo
     * 3.
     */
    @Override
    public void onItemClick(QuickFind quickFind, int position, int history) {

        Intent seeAll = new Intent(getActivity(), HomeSeeAllActivity.class);
        seeAll.putExtra("quick_id", quickFind.getId());
        seeAll.putExtra("hometitle", quickFind.getName());
        seeAll.putExtra("pageNo", 3);
        startActivity(seeAll);

    }


    /**
     * Requests the home data with an empty parameter map. The successful path refills every
     * section and the header figures, and errors end in a toast, a logout or an ApiError report.
     */
    private void getHomeNewActivity() {
        HashMap<String, Object> params = new HashMap<>();

        RestClient.getService().getHomeDatanew(getUserAuth(), params).enqueue(new Callback<HomeDataNew>() {
            @Override
            public void onResponse(@NonNull Call<HomeDataNew> call, @NonNull Response<HomeDataNew> response) {
                if (response.isSuccessful()) {
                    // The progress dialog is dismissed before the detached check, so it is closed
                    // even when the views are not updated.
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    // getString() and the dialogs below need an attached fragment. This callback can
                    // arrive after the fragment has been detached.
                    if (getActivity() == null) {
                        return;
                    }

                    HomeDataNew hdn = response.body();
                    // The body carries its own status code, and only 200 updates the screen; other
                    // codes leave the previous content in place.
                    if (hdn.statusCode == 200) {
                        // The response must carry all four lists, since size() is called on each
                        // of them below.
                        featuredList = new ArrayList<>();
                        featuredList = hdn.getFeatured();


                        essentialList = new ArrayList<>();
                        essentialList = hdn.getEssential();

                        categoryDataList = new ArrayList<>();
                        categoryDataList = hdn.getCategory();

                        allTags = new ArrayList<>();
                        allTags = hdn.getQuickFind();


                        activitiesModalList = new ArrayList<>();
                        compactivitiesModalList = new ArrayList<>();
                        // Statuses are matched case-insensitively against "completed". For
                        // example, statuses completed, pending, completed give two completed
                        // entries and one open entry.
                        for (int i = 0; i < hdn.getEssential().size(); i++) {
                            if (hdn.getEssential().get(i).getStatus().equalsIgnoreCase("completed"))
                                compactivitiesModalList.add(hdn.getEssential().get(i));
                            else
                                activitiesModalList.add(hdn.getEssential().get(i));
                        }


                        // Empty sections are hidden, and shown again once a refresh brings them
                        // items.
                        if (featuredList.size() == 0) {
                            ll_featured.setVisibility(View.GONE);
                        } else {
                            ll_featured.setVisibility(View.VISIBLE);
                        }

                        if (essentialList.size() == 0) {
                            ll_essential.setVisibility(View.GONE);
                        } else {
                            ll_essential.setVisibility(View.VISIBLE);
                        }

                        if (allTags.size() == 0) {
                            ll_quick_find.setVisibility(View.GONE);
                        } else {
                            ll_quick_find.setVisibility(View.VISIBLE);
                        }


                        // userModal is replaced here by the server copy, when the response has
                        // one, and saved. Until then it holds the copy stored earlier.
                        if (hdn.getUserData() != null)
                            userModal = hdn.getUserData();
                        // Uses userModal after the possible replacement above, so the points shown
                        // come from the server copy when there is one.
                        txt_points.setText(utils.getPoints(userModal) +" "+ getString(R.string.points));
                        appSettings.savePersonDetail(userModal);

                        if (appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {

                            // The intro shows only while the flag has no stored value or holds its
                            // own key name. Saving "yes" right after means later loads, including
                            // those from each onResume, do not show it again.
                            if (appSettings.getString("RENRILIN_HOMEFIRSTTIME").isEmpty() || appSettings.getString("RENRILIN_HOMEFIRSTTIME").equalsIgnoreCase("RENRILIN_HOMEFIRSTTIME")) {
                                AlertIntro(hdn);
                                appSettings.saveString("RENRILIN_HOMEFIRSTTIME", "yes");
                            }

                            if (hdn.getUserData() != null)
                                txt_welcome.setText("Welcome " + hdn.getUserData().getName());
                        }

                        if (hdn.getUserData() != null && hdn.getUserData().getHappiness() != null) {
                            // intValue drops any fraction for the needle, so 72.9 would place it
                            // at 72, while txt_mood shows the value as received.
                            halfGauge.setValue(hdn.getUserData().getHappiness().getUserEmotionConfidence().intValue());
                            txt_mood.setText("" + hdn.getUserData().getHappiness().getUserEmotionConfidence());
                            txt_happiness.setVisibility(View.VISIBLE);
                            txt_mood.setVisibility(View.VISIBLE);
                        } else {
                            // Without happiness data the mood text stays visible with whatever it
                            // last held, and only the happiness label is hidden.
                            txt_mood.setVisibility(View.VISIBLE);
                            txt_happiness.setVisibility(View.GONE);
                        }

                        if (hdn.getUserData() != null && hdn.getUserData().getStress() != null)
                            txt_stress.setText(hdn.getUserData().getStress().getStress() + " Stress");


                        // New adapters are created on every successful load instead of updating
                        // the old ones, so each list is redrawn from the new data.
                        homeFeaturedAdapter = new HomeFeaturedAdapter(getActivity(), featuredList, listner, 0, 1);
                        mrecylerViewfeatured.setAdapter(homeFeaturedAdapter);

                        homeEssentialsAdapter = new HomeEssentialsAdapter(getActivity(), essentialList, listener1, 0, 1);
                        mrecylerViewessentials.setAdapter(homeEssentialsAdapter);


                        homeOtherAdapter = new HomeOthersAdapter(getActivity(), categoryDataList, listner2);
                        mrecylerViewOther.setAdapter(homeOtherAdapter);

                        homeTagsAdapter = new HomeTagsAdapter(getActivity(), allTags, listner3, 0);
                        mRecyclerViewTags.setAdapter(homeTagsAdapter);

                    }

                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    try {
                        // A 401 logs the user out; any other HTTP error is shown as a toast with
                        // the response message. An exception thrown by either branch is shown as a
                        // toast too.
                        if (response.code() == 401) {
                            utils.logOut1(getActivity());
                        } else {
                            utils.showToast(getActivity(), response.message());
                        }
                    } catch (Exception ex) {
                        utils.showToast(getActivity(), ex.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<HomeDataNew> call, @NonNull Throwable t) {
                // The progress dialog is closed even for a cancelled call; only the error report
                // is skipped then.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(getActivity(), t);
                    if (t instanceof ConnectException) {
                    } else {

                    }
                }
            }
        });
    }

    /**
     * Fetches the points history with date set to 1. The JSON array is parsed with a TypeToken
     * because a plain List.class would lose the element type. The detail screen opens only while
     * buttonClick is 1, so repeated taps before returning open it once. Both error paths reset
     * buttonClick to 1 so that a retry can open it.
     */
    private void getDetail(int hist) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("date", 1);
        RestClient.getService1().getpointsdetail("Bearer " +getUserAuth(), map).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(@NonNull Call<JsonArray> call, @NonNull Response<JsonArray> response) {

                if (response.isSuccessful()) {
                    pointsDetailDataList = new ArrayList<>();
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<PointsDetailData>>() {
                    }.getType();
                    pointsDetailDataList = gson.fromJson(response.body(), listType);

                    if (buttonClick == 1) {
                        buttonClick = 2;
                        ChangeAct();
                    }

                } else {
                    buttonClick = 1;
                    try {
                        if (response.code() == 401) {
                            utils.logOut1(getActivity());
                        } else {
                            utils.showToast(getActivity(), response.message());
                        }
                    } catch (Exception ex) {
                        utils.showToast(getActivity(), ex.getMessage());
                    }

                }

            }

            @Override
            public void onFailure(@NonNull Call<JsonArray> call, @NonNull Throwable t) {
                buttonClick = 1;
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(getActivity(), t);
                    if (t instanceof ConnectException) {
                    } else {

                    }
                }
            }
        });
    }

    /**
     * Opens the points detail for the section in apiType, with the current points label and the
     * parsed list. The ArrayList cast holds because Gson builds an ArrayList for a List target.
     */
    public void ChangeAct() {
        Intent explore = new Intent(getActivity(), PointDetailActivity.class);
        explore.putExtra("pageNo", apiType);
        explore.putExtra("points", utils.getPoints(userModal) + " " + getString(R.string.points));
        explore.putExtra("data", (ArrayList<PointsDetailData>) pointsDetailDataList);
        startActivity(explore);

    }


    /**
     * Two-step, full-screen intro. The first page shows points and essentials progress. The first
     * tap on ll_back swaps in a message and the first open essential, and the second tap opens
     * TimeSpendActivity and closes the dialog.
     */
    public void AlertIntro(HomeDataNew hdn) {

        AlertDialog.Builder builderSingle = new AlertDialog.Builder(getActivity(), R.style.myFullscreenAlertDialogStyle);

        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(getActivity());
        View dialogView = layoutInflaterAndroid.inflate(R.layout.alert_hometab, null);


        ImageView img1 = dialogView.findViewById(R.id.img1);
        RelativeLayout rl_points = dialogView.findViewById(R.id.rl_points);
        TextView txt_points = dialogView.findViewById(R.id.txt_points);
        TextView txt_msg = dialogView.findViewById(R.id.txt_msg);
        ImageView img_forward = dialogView.findViewById(R.id.img_forward);
        LinearLayout ll_back = dialogView.findViewById(R.id.ll_back);
        TextView txt_count = dialogView.findViewById(R.id.txt_count);
        RecyclerView mRecyclerView = dialogView.findViewById(R.id.mRecyclerView);
        LinearLayout ll_activity = dialogView.findViewById(R.id.ll_activity);
        ProgressBar prgBar = dialogView.findViewById(R.id.prgBar);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager2);

        // Integer division rounds the percentage down: 3 of 5 gives 60 and 1 of 3 gives 33. The
        // size check also keeps the divisor non-zero, because completed entries come from the
        // essentials list.
        if (compactivitiesModalList.size() > 0) {
            txt_count.setText(compactivitiesModalList.size() + "/" + hdn.getEssential().size() + " " + getString(R.string.completed));
            prgBar.setProgress(compactivitiesModalList.size() * 100 / hdn.getEssential().size());
        } else {
            txt_count.setText(compactivitiesModalList.size() + "/" + hdn.getEssential().size() + " " + getString(R.string.completed));
        }

        // Only the first essential that is not completed is shown, and the list stays empty when
        // all are complete.
        List<ActivitiesModal> list = new ArrayList<>();
        if (activitiesModalList.size() > 0)
            list.add(activitiesModalList.get(0));

        // This replaces the homeEssentialsAdapter field with the dialog's adapter, while the home
        // list keeps the adapter it was given. Taps in the dialog still reach onItemClick through
        // listener1.
        homeEssentialsAdapter = new HomeEssentialsAdapter(getActivity(), list, listener1, 0, 10);
        mRecyclerView.setAdapter(homeEssentialsAdapter);

        builderSingle.setView(dialogView);
        final AlertDialog dialog = builderSingle.create();
        dialog.setCanceledOnTouchOutside(true);
        txt_points.setText(utils.getPoints(userModal) + " " + getString(R.string.points));

        // Reset on each call so every showing of the dialog starts at its first step.
        clickType = 1;

        dialog.show();

        ll_back.setOnClickListener(v -> {
            if (clickType == 1) {
                img1.setVisibility(View.GONE);
                rl_points.setVisibility(View.GONE);
                txt_msg.setText(getString(R.string.by_completing));
                ll_activity.setVisibility(View.VISIBLE);
                clickType = 2;
            } else {
                Intent timeSpend = new Intent(getActivity(), TimeSpendActivity.class);
                timeSpend.putExtra("pageNo", 1);
                startActivity(timeSpend);
                dialog.dismiss();
            }
        });

    }

    /**
     * Filled by getDetail's response and read by ChangeAct, so it holds the most recently fetched
     * points history.
     */
    List<PointsDetailData> pointsDetailDataList;


}
