/*
 * Each resume puts up one spinner and sends two authorised requests, for the reading list and for
 * the daily graph, through the shared load helper. That helper parses each JSON array reply into a
 * typed list and hands it to a callback. The list reply replaces the RecyclerView adapter, and
 * displayGraph rebuilds the graph reply into a two-series Highcharts spline chart. Both requests
 * share the spinner field: only the graph reply, or a failure of either request, takes it down. A
 * 401 from either request signs the user out locally.
 */
package com.renrilin.renrilin.ui.stress;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.reflect.TypeToken;
import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISpline;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartView;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.stress.StressAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.tags.GraphModal;
import com.renrilin.renrilin.modal.user.StressModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's stress readings as a list and, per day, the average stress and its rolling average
 * as a graph. A new reading starts here: its bpm is entered and taken on to StressTagActivity.
 * Both lists reload on every resume, so a reading just saved shows on return.
 */
public class HistoryStressActivity extends PermissionActivity implements StressAdapter.OnItemClickListener {

    RecyclerView mRecyclerView;
    HIChartView hcviewer;
    EditText edt_bpm;
    private Dialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_stress);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        hcviewer = findViewById(R.id.hcviewer);
        edt_bpm = findViewById(R.id.edt_bpm);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_submit).setOnClickListener(v -> {
            // Blank or spaces-only input stops here with a toast; anything else must parse as a
            // float, since parseFloat is called on the trimmed text.
            if (edt_bpm.getText().toString().trim().isEmpty()) {
                utils.showToast(this, getString(R.string.empty_bpm));
            } else {
                Intent intent = new Intent(this, StressTagActivity.class);
                // The bpm goes on as a float extra keyed avgBpm, so the receiver has to read it
                // with getFloatExtra to see the value.
                intent.putExtra("avgBpm", Float.parseFloat(edt_bpm.getText().toString().trim()));
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A spinner still showing from an earlier resume is kept rather than stacked; otherwise a
        // fresh one is shown, and this field is what the request callbacks dismiss.
        if (mProgressDialog == null || !mProgressDialog.isShowing())
            mProgressDialog = utils.callTransparentDialog(this);
        getStress();
        getGraph();
    }

    /**
     * Both requests answer a JSON array; the reply is handed on as the given model list.
     */
    private <T> void load(Call<JsonArray> call, TypeToken<List<T>> type, boolean last, ListReady<T> ready) {
        // enqueue runs the request off the main thread, and on Android Retrofit delivers both
        // callbacks on the main thread, so they may touch views directly.
        call.enqueue(new Callback<JsonArray>() {
            @Override
            public void onResponse(Call<JsonArray> call, Response<JsonArray> response) {
                // Dismissing before the success check means the graph request closes the spinner
                // on error replies too; last is false for the list, so the order in which the
                // replies arrive does not matter.
                if (last && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                if (response.isSuccessful()) {
                    // The TypeToken carries the element type past erasure, so Gson builds
                    // StressModal or GraphModal objects rather than generic maps.
                    ready.onList(new Gson().fromJson(response.body(), type.getType()));
                } else if (response.code() == 401) {
                    utils.logOut1(HistoryStressActivity.this);
                } else {
                    utils.showToast(HistoryStressActivity.this, response.message());
                }
            }

            @Override
            public void onFailure(Call<JsonArray> call, Throwable t) {
                if (mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // A cancelled call ends silently; any other failure is reported through ApiError.
                if (!call.isCanceled())
                    new ApiError(HistoryStressActivity.this, t);
            }
        });
    }

    interface ListReady<T> {
        void onList(List<T> list);
    }

    private void getStress() {
        // The token from getUserAuth goes in a Bearer header value, with an empty map as the
        // remaining argument; last is false, so this reply never closes the spinner.
        load(RestClient.getService1().getStress("Bearer " + getUserAuth(), new HashMap<>()), new TypeToken<List<StressModal>>() {
        }, false, list -> mRecyclerView.setAdapter(new StressAdapter(this, list, this, -1)));
    }

    private void getGraph() {
        load(RestClient.getService1().getGraph("Bearer " + getUserAuth(), new HashMap<>()), new TypeToken<List<GraphModal>>() {
        }, true, this::displayGraph);
    }

    /**
     * Each GraphModal becomes one x-axis category (its created date) and one point in each series,
     * in reply order; three entries give three categories and two series of three values each.
     */
    public void displayGraph(List<GraphModal> data) {
        ArrayList<String> days = new ArrayList<>();
        ArrayList<Number> average = new ArrayList<>(), rolling = new ArrayList<>();
        for (GraphModal point : data) {
            days.add(point.getCreatedDate());
            average.add(point.getAverageStress());
            rolling.add(point.getRollingAverage());
        }
        HIOptions options = new HIOptions();
        HIChart chart = new HIChart();
        chart.setType("spline");
        options.setChart(chart);
        HITitle title = new HITitle();
        // A single space keeps Highcharts from showing its default chart title while leaving the
        // title area blank.
        title.setText(" ");
        options.setTitle(title);
        HIXAxis xaxis = new HIXAxis();
        xaxis.setCategories(days);
        options.setXAxis(new ArrayList<>(Collections.singletonList(xaxis)));
        HIYAxis yaxis = new HIYAxis();
        yaxis.setTitle(new HITitle());
        yaxis.getTitle().setText("Stress");
        options.setYAxis(new ArrayList<>(Collections.singletonList(yaxis)));
        HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);

        HISpline daily = new HISpline();
        daily.setName("Average stress");
        daily.setData(average);
        daily.setColor(HIColor.initWithHexValue("495A87"));
        HISpline trend = new HISpline();
        trend.setName("Rolling average");
        trend.setData(rolling);
        trend.setColor(HIColor.initWithHexValue("EF8470"));
        // The series order sets the legend order: the daily average first, the rolling average
        // second.
        options.setSeries(new ArrayList<>(Arrays.asList(daily, trend)));

        hcviewer.setOptions(options);
        // reload redraws the view with the options just set, replacing the chart drawn on any
        // earlier resume.
        hcviewer.reload();
    }

    @Override
    public void onItemClick(StressModal item, int pos, int value) {
    }
}
