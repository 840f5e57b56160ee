/*
 * Shows a column-style chart of mood intensity values fetched from the life tracker API, and lets
 * the user go back or restart the quiz flow. onCreate binds the views and draws an empty chart.
 * Each onResume then fetches the latest records with getLifetracker, whose Retrofit callback
 * passes them to DisplayChart to rebuild and redraw the chart. mProgressDialog is created once,
 * reused across resumes, and dismissed in every response or failure path.
 */
package com.renrilin.renrilin.ui.lifetracker;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.highsoft.highcharts.common.HIColor;
import com.highsoft.highcharts.common.hichartsclasses.HICSSObject;
import com.highsoft.highcharts.common.hichartsclasses.HIChart;
import com.highsoft.highcharts.common.hichartsclasses.HIColumn;
import com.highsoft.highcharts.common.hichartsclasses.HICredits;
import com.highsoft.highcharts.common.hichartsclasses.HICrosshair;
import com.highsoft.highcharts.common.hichartsclasses.HIExporting;
import com.highsoft.highcharts.common.hichartsclasses.HILabels;
import com.highsoft.highcharts.common.hichartsclasses.HILegend;
import com.highsoft.highcharts.common.hichartsclasses.HIMarker;
import com.highsoft.highcharts.common.hichartsclasses.HIOptions;
import com.highsoft.highcharts.common.hichartsclasses.HIPlotOptions;
import com.highsoft.highcharts.common.hichartsclasses.HISeries;
import com.highsoft.highcharts.common.hichartsclasses.HISpline;
import com.highsoft.highcharts.common.hichartsclasses.HIStates;
import com.highsoft.highcharts.common.hichartsclasses.HISubtitle;
import com.highsoft.highcharts.common.hichartsclasses.HITitle;
import com.highsoft.highcharts.common.hichartsclasses.HITooltip;
import com.highsoft.highcharts.common.hichartsclasses.HIXAxis;
import com.highsoft.highcharts.common.hichartsclasses.HIYAxis;
import com.highsoft.highcharts.core.HIChartView;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.lifetracker.LifeTrackerData;
import com.renrilin.renrilin.modal.lifetracker.LifeTrackerModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.utils;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RetakeQuizActivity extends PermissionActivity  {

    /**
     * Bound by ButterKnife in onCreate, so it must be set before the first DisplayChart call.
     */
    @BindView(R.id.hcviewer)
    HIChartView hcviewer;

    /**
     * Created lazily on the first onResume and kept for later resumes; both Retrofit callbacks
     * dismiss it only if it is showing.
     */
    private Dialog mProgressDialog;
    /**
     * Holds the intensities of the records most recently passed to DisplayChart and is replaced on
     * each call.
     */
    private Number dailyData[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_retake_quiz);
        ButterKnife.bind(this);
        // Draws an empty chart first, so the chart view has options before the network reply
        // arrives.
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // An empty list yields a zero-length dailyData, so the chart is drawn with axes but no
        // points.
        DisplayChart(new ArrayList<LifeTrackerModal>());
    }

    @Override
    protected void onResume() {
        // Guarded so only one dialog instance is ever created for this activity.
        if (mProgressDialog == null) {
            mProgressDialog = utils.callTransparentDialog(this);
        }
        // Fetches on every resume, so returning to this screen refreshes the chart.
        getLifetracker();
        super.onResume();
    }

    @OnClick({R.id.ll_back, R.id.rl_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_submit:
                // Restarts the quiz at DobSelectActivity with pageNo 1 and closes this screen so
                // back does not return here.
                Intent start = new Intent(this, DobSelectActivity.class);
                start.putExtra("pageNo", 1);
                startActivity(start);
                finish();
                break;
        }
    }


    private void getLifetracker() {
        HashMap<String, Object> hashMap = new HashMap<>();
        // Asks the API for a single record through the limit parameter.
        hashMap.put("limit", 1);
        RestClient.getService().getLifetracker(getUserAuth(),hashMap).enqueue(new Callback<LifeTrackerData>() {
            @Override
            public void onResponse(Call<LifeTrackerData> call, Response<LifeTrackerData> response) {
                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    LifeTrackerData data = response.body();
                    // Only a body statusCode of 200 redraws the chart; any other code leaves the
                    // current chart as it is.
                    if (data.statusCode == 200) {
                        DisplayChart(data.getData());
                    }

                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    try {
                        // An HTTP 401 logs the user out, and any other HTTP error shows its reason
                        // phrase as a toast; an exception thrown by either path is itself shown as
                        // a toast.
                        if (response.code() == 401) {
                            utils.logOut1(RetakeQuizActivity.this);
                        } else {
                            utils.showToast(RetakeQuizActivity.this, response.message());
                        }
                    } catch (Exception e) {
                        utils.showToast(RetakeQuizActivity.this, e.getMessage());

                    }
                }
            }

            @Override
            public void onFailure(Call<LifeTrackerData> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A cancelled call is ignored silently; only a real failure is reported through
                // ApiError.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(RetakeQuizActivity.this,t);
                    boolean isFailed =  t instanceof ConnectException;
                }
            }
        });
    }

    public void DisplayChart( List<LifeTrackerModal> data) {


        // The array follows the list order, for example three records with intensities 4, 7 and 2
        // give points [4, 7, 2].
        dailyData= new Number[data.size()];
        for (int i = 0; i < data.size(); i++) {
            dailyData[i] = data.get(i).getIntensity();
        }

        HIOptions options = new HIOptions();

        HIChart chart = new HIChart();
        chart.setZoomType("xy");
        chart.setType("column");
        options.setChart(chart);


        HITitle title = new HITitle();
        title.setText(" ");
        options.setTitle(title);

        HISubtitle subtitle1 = new HISubtitle();
        subtitle1.setText(" ");

      HIXAxis xaxis = new HIXAxis();
          xaxis.setLineWidth(2);
          xaxis.setLineColor(HIColor.initWithHexValue("637AB5"));
          // Five fixed categories label the x axis; the nth value in dailyData is drawn at the nth
          // category, so three values fill "5", "10" and "15".
          xaxis.setCategories(new ArrayList<String>(Arrays.asList("5","10","15","20","25")));
          xaxis.setCrosshair(new HICrosshair());

        xaxis.setZoomEnabled(true);
        options.setXAxis(new ArrayList<HIXAxis>(Collections.singletonList(xaxis)));

        HIExporting exporting = new HIExporting();
        exporting.setEnabled(false);
        options.setExporting(exporting);

        HICredits credits = new HICredits();
        credits.setEnabled(false);
        options.setCredits(credits);


        HIYAxis yaxis = new HIYAxis();
        yaxis.setLabels(new HILabels());
        // A format of a single space replaces every tick label on this axis with blank text,
        // leaving only the line and the title.
        yaxis.getLabels().setFormat(" ");
        yaxis.getLabels().setStyle(new HICSSObject());
        yaxis.getLabels().getStyle().setColor("#434348");
        yaxis.setTitle(new HITitle());
        yaxis.setLineWidth(2);
        yaxis.setLineColor(HIColor.initWithHexValue("637AB5"));
        yaxis.getTitle().setText("Mood Intensity");
        yaxis.getTitle().setStyle(new HICSSObject());
        yaxis.getTitle().getStyle().setColor("#434348");




        // The second axis sits on the opposite side with blank labels and an empty title; the
        // series sets no axis index, so it plots against the first axis.
        HIYAxis yAxis2 = new HIYAxis();
        yAxis2.setLabels(new HILabels());
        yAxis2.getLabels().setFormat(" ");
        yAxis2.getLabels().setStyle(new HICSSObject());
        yAxis2.getLabels().getStyle().setColor("#637AB5");
        yAxis2.setTitle(new HITitle());
        yAxis2.getTitle().setText("");
        yAxis2.getTitle().setStyle(new HICSSObject());
        yAxis2.getTitle().getStyle().setColor("#637AB5");
        yAxis2.setOpposite(true);




        options.setYAxis(new ArrayList<HIYAxis>(Arrays.asList(yaxis, yAxis2)));

        HITooltip tooltip = new HITooltip();
        // The shared HTML tooltip shows the category as "Date" in the header and each point's y
        // value rounded to one decimal.
        tooltip.setHeaderFormat("<span style=\"font-size:10px\">Date: <b>{point.key}</b></span><table>");
        tooltip.setPointFormat("<tr><td style=\"padding:0\">{series.name}: </td><td style=\"padding:0\"><b>{point.y:.1f} </b></td></tr>");
        tooltip.setFooterFormat("</table>");
        tooltip.setShared(true);
        tooltip.setUseHTML(true);
        options.setTooltip(tooltip);


        HILegend legend = new HILegend();
        legend.setFloating(true);
        legend.setEnabled(false);
        legend.setBackgroundColor(HIColor.initWithHexValue("FFFFFF"));
        options.setLegend(legend);

        HIMarker marker = new HIMarker();
        marker.setEnabled(false);


        HIPlotOptions plotOptions = new HIPlotOptions();
        plotOptions.setColumn(new HIColumn());
        plotOptions.setSeries(new HISeries());
        plotOptions.getSeries().setStates(new HIStates());
        plotOptions.getColumn().setPointPadding(0.2);
        plotOptions.getColumn().setBorderWidth(0);
        plotOptions.getColumn().setDepth(10);
        plotOptions.getColumn().setPointWidth(18);
        plotOptions.getColumn().setBorderRadius(5);
        plotOptions.getSeries().setMarker(marker);
        plotOptions.getSeries().setEnableMouseTracking(false);

        options.setPlotOptions(plotOptions);

        // A single spline series with an empty name carries all of dailyData in the given colour.
        HISpline input = new HISpline();
        input.setName("");
        Number f[] = {7,6.9,9.5,14.5,18.2};
        input.setData(new ArrayList<Number>(Arrays.asList(dailyData)));
        HITooltip tooltip1 = new HITooltip();
        input.setTooltip(tooltip1);
        input.setColor(HIColor.initWithHexValue("F3917E"));


        options.setSeries(new ArrayList<HISpline>(Arrays.asList(input)));


        // The new options are applied, then the view is reloaded and redrawn so a second call
        // replaces the previous chart.
        hcviewer.setOptions(options);
        hcviewer.reload();
        hcviewer.redraw();
    }
}
