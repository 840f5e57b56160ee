/*
 * Keeps one Calendar as the shown day and reloads the list each time that day moves.
 * ClickTabListener wires back, previous and next, then calls moveDay(0) to load today. moveDay
 * shifts the day, writes it as yyyy-MM-dd into txt_date, opens a progress dialog if none is
 * showing and requests that date's activities. The answer becomes ActivitiesModal rows for a
 * JourneyCalendarAdapter that gets both today's date and the shown date. Tapping a row opens
 * IntroExploreActivity with that activity.
 */
package com.renrilin.renrilin.ui.journey;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.journey.JourneyCalendarAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.ActivitiesModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.ui.explore.IntroExploreActivity;
import com.renrilin.renrilin.utils.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The journey activities of one day, today first. The arrows move a day back or forward, and a row
 * opens the activity as the home feed opens an essential.
 */
public class JourneyCalendarActivity extends PermissionActivity implements JourneyCalendarAdapter.OnItemClickListener {

    /**
     * Both views are found in onCreate before ClickTabListener uses them.
     */
    RecyclerView mRecyclerView;
    TextView txt_date;
    private Dialog mProgressDialog;
    /**
     * Starts at the current moment, but only its date part is ever formatted, so the time of day
     * plays no role.
     */
    Calendar day = Calendar.getInstance();
    /**
     * Locale.US keeps the date string in Western digits whatever the device's locale, both in
     * txt_date and in the request.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_journey_calendar);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        txt_date = findViewById(R.id.txt_date);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.txt_prev).setOnClickListener(v -> moveDay(-1));
        findViewById(R.id.txt_next).setOnClickListener(v -> moveDay(1));
        // A shift of zero loads today without moving the day.
        moveDay(0);
    }

    private void moveDay(int days) {
        // Calendar.add rolls over months and years, so going back one day from the first of a
        // month gives the last day of the month before.
        day.add(Calendar.DAY_OF_MONTH, days);
        txt_date.setText(format.format(day.getTime()));
        // A new dialog is made only when none is showing, so quick taps on the arrows do not stack
        // dialogs; mProgressDialog then refers to the one on screen.
        if (mProgressDialog == null || !mProgressDialog.isShowing())
            mProgressDialog = utils.callTransparentDialog(this);
        // The date is formatted again from the same Calendar, so the request matches txt_date.
        getJourneyCalendar(format.format(day.getTime()));
    }

    private void getJourneyCalendar(String date) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("date", date);
        // The shown date is captured as date in the callback, so the adapter is built with the day
        // this request asked for.
        RestClient.getService1().getJourneyCalendar("Bearer " + getUserAuth(), params).enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Guarded so that a dialog already closed by an earlier response is not dismissed
                // twice.
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    List<ActivitiesModal> list = new Gson().fromJson(response.body(), new TypeToken<List<ActivitiesModal>>() {
                    }.getType());
                    // Rows of a day other than today show view_top.
                    mRecyclerView.setAdapter(new JourneyCalendarAdapter(JourneyCalendarActivity.this, list,
                            JourneyCalendarActivity.this, -1, format.format(Calendar.getInstance().getTime()), date));
                } else if (response.code() == 401) {
                    utils.logOut1(JourneyCalendarActivity.this);
                } else {
                    utils.showToast(JourneyCalendarActivity.this, response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Cancelled calls are dropped silently; other failures are reported through
                // ApiError.
                if (!call.isCanceled())
                    new ApiError(JourneyCalendarActivity.this, t);
            }
        });
    }

    @Override
    public void onItemClick(ActivitiesModal activityModal, int position, int clickedView) {
        Intent explore = new Intent(this, IntroExploreActivity.class);
        // getStatus must not be null here. Case is ignored, so "Completed" counts as completed and
        // opens pageNo 1; any other status opens pageNo 13.
        if (activityModal.getStatus().equalsIgnoreCase("completed"))
            explore.putExtra("pageNo", 1);
        else
            explore.putExtra("pageNo", 13);

        // homeActId is the row's own id as a string, and activityId is the id of the activity the
        // row refers to. The whole row also goes as data, which the putExtra overloads allow only
        // for Serializable or Parcelable types.
        explore.putExtra("homeActId", "" + activityModal.getId());
        explore.putExtra("data", activityModal);
        explore.putExtra("isEssential", true);
        explore.putExtra("activityId", activityModal.getActivity().getId());
        startActivity(explore);
    }
}
