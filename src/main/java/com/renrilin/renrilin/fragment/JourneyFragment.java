/*
 * Shows and edits the user's journey: daily minutes, a life/mind/body percentage split, points per
 * time period and earned accomplishments. clickListener first fills the views from the journey
 * data cached in AppSettings, but only when that data has a score list; otherwise it creates a
 * progress dialog. It then always calls getJourney, which fetches fresh data, saves it to the
 * cache and fills the same views again. The slider and range seekbar listeners keep minutesSpent
 * and the three percentage fields current. The apply button sends those fields through
 * submitJourney, whose success callback writes them back into journeyData and the cache.
 */
package com.renrilin.renrilin.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.slider.Slider;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.journey.JurneyAccomplishAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.AccomplishmentModal;
import com.renrilin.renrilin.modal.journey.JourneyData;
import com.renrilin.renrilin.modal.journey.ScoreModal;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.seekBar.interfaces.OnRangeSeekbarChangeListener;
import com.renrilin.renrilin.seekBar.widgets.BubbleThumbRangeSeekbar;
import com.renrilin.renrilin.support.SupportFragment;
import com.renrilin.renrilin.ui.journey.JourneyCalendarActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The fragment is its own accomplishment click listener, so tapping a badge in the grid comes back
 * to onItemClick.
 */
public class JourneyFragment extends SupportFragment implements JurneyAccomplishAdapter.OnItemClickListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.daily_slider)
    Slider daily_slider;
    @BindView(R.id.rl_recomended)
    RelativeLayout structure_slider;
    @BindView(R.id.rl_apply)
    RelativeLayout rl_apply;
    @BindView(R.id.txt_now)
    TextView txt_now;
    @BindView(R.id.txt_oneweek)
    TextView txt_oneweek;
    @BindView(R.id.txt_twoweek)
    TextView txt_twoweek;
    @BindView(R.id.txt_onemonth)
    TextView txt_onemonth;
    @BindView(R.id.txt_points)
    TextView txt_points;
    @BindView(R.id.rangeseekbar)
    BubbleThumbRangeSeekbar rangeseekbar;

    @BindView(R.id.txt_journeydate)
    TextView txt_journeydate;
    @BindView(R.id.txt_areaimprove)
    TextView txt_areaimprove;
    @BindView(R.id.txt_enjoymost)
    TextView txt_enjoymost;
    @BindView(R.id.ll_mindbody)
    LinearLayout ll_mindbody;
    @BindView(R.id.txt_minute)
    TextView txt_minute;

    @BindView(R.id.img_menu)
    ImageView img_menu;

    @BindView(R.id.ll_scores)
    LinearLayout ll_scores;

    @BindView(R.id.ll_edit)
    LinearLayout ll_edit;

    /**
     * Created only when the cache has no scores, and dismissed by every getJourney callback path
     * if it is showing.
     */
    private Dialog mProgressDialog;

    /**
     * minutesSpent and the three percentages are exactly what submitJourney sends. They are seeded
     * from journey data and then overwritten by the slider and seekbar listeners.
     */
    int minutesSpent = 0;
    /**
     * Values copied from journey data keep the type its getters return, while the seekbar listener
     * always stores Float.
     */
    Number lifePercentage,bodyPercentage,mindPercentage;
    AppSettings appSettings;
    UserModal userModal;
    /**
     * Records which intro page is showing: 1 for the first page, 2 after the first tap on the back
     * area.
     */
    int clickType=1;
    JourneyData journeyData;
    JurneyAccomplishAdapter accomplishAdapter;
    /**
     * The same reference is handed to both adapter constructions, in clickListener and in
     * getJourney.
     */
    JurneyAccomplishAdapter.OnItemClickListener listener = this;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // preEffort and postEffort have empty bodies here. clickListener does all the setup, and
        // it has to run after ButterKnife.bind because it touches the bound views.
        preEffort();

        View v = inflater.inflate(R.layout.fragment_journey, container, false);
        ButterKnife.bind(this,v);
        clickListener();
        postEffort();
        return v;
    }

    @Override
    public void preEffort() {

    }

    @Override
    public void postEffort() {

    }

    @Override
    public void clickListener() {
        // Analytics event logged each time the view is created.
        utils.logEvent(new Bundle(),"journey_view",getActivity());

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        appSettings = new AppSettings(getActivity());
        userModal = appSettings.getPersonDetail();
        journeyData = appSettings.getjournyData();

        img_menu.setVisibility(View.GONE);

        // The cache counts as usable only when its score list is present. Without one, the views
        // keep their layout defaults until getJourney returns.
        if (journeyData.getScores() != null)
        {
            accomplishAdapter = new JurneyAccomplishAdapter(getActivity(),journeyData.getAccomplishment(),listener,1);
            mRecyclerView.setAdapter(accomplishAdapter);

            // joined must be non-null, and an empty string is shown as "-". The two preferences
            // that follow use null rather than empty as their "not set" case.
            if (journeyData.getStory().getJoined().isEmpty())
            {
                txt_journeydate.setText("-");

            }else
            {
                txt_journeydate.setText(journeyData.getStory().getJoined());

            }

            if (journeyData.getStory().getPreferredSubcategory() == null)
            {
                txt_areaimprove.setText("-");

            }else
            {
                txt_areaimprove.setText(journeyData.getStory().getPreferredSubcategory().getName());

            }

            if (journeyData.getStory().getPreferredActivityType() == null)
            {
                txt_enjoymost.setText("-");

            }else
            {
                txt_enjoymost.setText(journeyData.getStory().getPreferredActivityType().getName());

            }

            // The entry labelled "now" is matched ignoring case, and the first match wins. If no
            // entry matches, txt_points keeps its layout text.
            for (int i = 0;i<journeyData.getScores().size();i++)
            {
                if (journeyData.getScores().get(i).getDateLabel().equalsIgnoreCase("now"))
                {
                    txt_points.setText(utils.getPointsScore(journeyData.getScores().get(i)) + " "+getString(R.string.points));
                    break;
                }
            }
            txt_minute.setText(utils.getJourneyTime(journeyData.getJourney().getMinutesSpent()));
            // Material's Slider throws if the value is outside its range or off its step, so the
            // stored minutes must fit the slider's settings in the layout.
            daily_slider.setValue(journeyData.getJourney().getMinutesSpent());
            minutesSpent = journeyData.getJourney().getMinutesSpent();
            lifePercentage = journeyData.getJourney().getLifePercentage();
            bodyPercentage = journeyData.getJourney().getBodyPercentage();
            mindPercentage = journeyData.getJourney().getMindPercentage();
            // The min thumb sits at life and the max thumb at life plus mind, so body is the part
            // right of max. For example, life 25 and mind 45 place the thumbs at 25 and 70,
            // leaving body 30.
            rangeseekbar.setMinStartValue(journeyData.getJourney().getLifePercentage());
            rangeseekbar.setMaxStartValue(journeyData.getJourney().getLifePercentage()+ journeyData.getJourney().getMindPercentage());
            rangeseekbar.apply();
        }
        else {
            // Creates the dialog only once, even if clickListener runs again with the same
            // fragment instance.
            if (mProgressDialog == null) {
                mProgressDialog = utils.callTransparentDialog(getActivity());
            }
        }

        // These touch callbacks only write the slider value to the debug log.
        daily_slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(@NonNull Slider slider) {
                Log.d("aaa",slider.getValue()+"");
            }

            @Override
            public void onStopTrackingTouch(@NonNull Slider slider) {
                Log.d("aaa1",slider.getValue()+"");
            }
        });

        // The slider listener is added after the cached setValue above, so that first setValue
        // does not reach it. Later setValue calls from getJourney do reach it.
        daily_slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float v, boolean b) {
                txt_minute.setText(utils.getJourneyTime(Math.round(slider.getValue())));
                // Rounded to whole minutes, so 29.6 becomes 30, and the same rounding feeds the
                // label above.
                minutesSpent = Math.round(slider.getValue());
            }
        });

        rangeseekbar.setCornerRadius(50f);
        rangeseekbar.setGap(5f);
        rangeseekbar.setStickyThumbs(true);
        // setDataType(FLOAT) and these settings are applied after the start values are set in the
        // cached branch above. The change listener set below is what keeps the three percentage
        // fields in step with the thumbs.
        rangeseekbar.setLeftThumbColor(Color.parseColor("#EF8470"));
        rangeseekbar.setLeftThumbHighlightColor(Color.parseColor("#EF8470"));
        rangeseekbar.setDataType(BubbleThumbRangeSeekbar.FLOAT);


        rangeseekbar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                // The thumbs split 0..100 into three parts: life is 0..min, mind is min..max, body
                // is max..100. Each value is rounded to two decimals through DecimalFormat
                // "##.##" with a '.' separator, which Float.valueOf reads in any locale. For
                // example, min 25.456 and max 70 give life 25.46, mind 44.54 and body 30.
                lifePercentage = Float.valueOf(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(minValue));
                mindPercentage = Float.valueOf(utils.getfloatno(Float.valueOf((new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(maxValue))) - Float.valueOf(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(minValue))));
                // Body is 100 minus the rounded max value, so the three parts add up to 100 within
                // float error.
                bodyPercentage = Float.valueOf(utils.getfloatno(100.0 - Float.valueOf(new DecimalFormat("##.##", DecimalFormatSymbols.getInstance(Locale.US)).format(maxValue))));

                // These extra DecimalFormat calls use the default locale, but their output only
                // goes to the log and is never parsed.
                Log.d("aaa2",lifePercentage+" "+mindPercentage+" "+bodyPercentage+" "+minValue+" "+maxValue+" "+new DecimalFormat("##.##").format(minValue)+" "+new DecimalFormat("##.##").format(maxValue));
            }

        });

        // Always runs, even when the cache was used, so cached values are refreshed from the
        // server.
        getJourney();
    }

    @OnClick({R.id.rl_calendar,R.id.rl_apply,R.id.txt_now,R.id.txt_oneweek,R.id.txt_twoweek,R.id.txt_onemonth,R.id.ll_mindbody,R.id.img_edit,R.id.ll_edit})
    public void onClick(View view)
    {
        // ButterKnife sends clicks on all the listed ids here, and ids without a case fall through
        // the switch doing nothing.
        switch (view.getId())
        {
            case R.id.rl_calendar:
                Intent intent = new Intent(getActivity(), JourneyCalendarActivity.class);
                intent.putExtra("pageNo",1);
                startActivity(intent);
                break;

            case R.id.img_edit:
                // Edit mode hides the edit row and shows the apply button and the ll_scores
                // section.
                ll_edit.setVisibility(View.GONE);
                rl_apply.setVisibility(View.VISIBLE);
                ll_scores.setVisibility(View.VISIBLE);
                break;

            case R.id.rl_apply:
                // Returns to read-only mode, sends the values and shows the confirmation dialog
                // without waiting for the reply. The cache changes only in submitJourney's success
                // callback.
                ll_edit.setVisibility(View.VISIBLE);
                rl_apply.setVisibility(View.GONE);
                ll_scores.setVisibility(View.GONE);
                submitJourney();
                alertMsg();
                break;

            case R.id.txt_now:
                // Only the tapped tab gets the back_start background and the rest are cleared, so
                // one tab is highlighted at a time. The label passed to displayPoints must match a
                // date label from the server.
                txt_now.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.back_start));
                txt_oneweek.setBackground(null);
                txt_twoweek.setBackground(null);
                txt_onemonth.setBackground(null);

                displayPoints("now");
                break;

            case R.id.txt_oneweek:
                txt_oneweek.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.back_start));
                txt_now.setBackground(null);
                txt_twoweek.setBackground(null);
                txt_onemonth.setBackground(null);

                displayPoints("after-one-week");
                break;

            case R.id.txt_twoweek:
                txt_twoweek.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.back_start));
                txt_oneweek.setBackground(null);
                txt_now.setBackground(null);
                txt_onemonth.setBackground(null);
                displayPoints("after-two-weeks");
                break;

            case R.id.txt_onemonth:
                txt_onemonth.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.back_start));
                txt_oneweek.setBackground(null);
                txt_twoweek.setBackground(null);
                txt_now.setBackground(null);
                displayPoints("after-one-month");
                break;
        }

    }

    /**
     * Searches the score list for the first label equal to value, ignoring case. If nothing
     * matches, the shown points stay unchanged. It reads journeyData's score list, so the cache or
     * getJourney must have supplied one.
     */
    public void displayPoints(String value)
    {
        for (int i = 0;i<journeyData.getScores().size();i++)
        {
            if (journeyData.getScores().get(i).getDateLabel().equalsIgnoreCase(value))
            {
                txt_points.setText(utils.getPointsScore(journeyData.getScores().get(i)) + " "+getString(R.string.points));
                break;
            }
        }
    }

    private void getJourney()
    {
        // Authenticated with a bearer token from getUserAuth. Retrofit's enqueue on Android
        // delivers these callbacks on the main thread, so they can update views directly.
        RestClient.getService1().getJourney("Bearer "+getUserAuth()).enqueue(new Callback<JourneyData>() {
            @Override
            public void onResponse(Call<JourneyData> call, Response<JourneyData> response) {

                if (response.isSuccessful()) {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();

                    JourneyData journeyData1 = response.body();
                    // An HTTP success alone is not enough: the body's statusCode must also be 200,
                    // otherwise nothing is updated or saved. response.body() is used without a
                    // null check.
                    if (journeyData1.statusCode == 200) {
                        // The fresh data replaces the field and the cache, so later edits and
                        // submitJourney use this journey's id and score list.
                        journeyData = journeyData1;
                        appSettings.saveJournyData(journeyData);

                        // A new adapter is built on each load, replacing the previous one rather
                        // than updating it.
                        accomplishAdapter = new JurneyAccomplishAdapter(getActivity(), journeyData.getAccomplishment(), listener,1);
                        mRecyclerView.setAdapter(accomplishAdapter);

                        if (journeyData.getStory().getJoined().isEmpty())
                        {
                            txt_journeydate.setText("-");

                        }else
                        {
                            txt_journeydate.setText(journeyData.getStory().getJoined());

                        }

                        if (journeyData.getStory().getPreferredSubcategory() == null)
                        {
                            txt_areaimprove.setText("-");

                        }else
                        {
                            txt_areaimprove.setText(journeyData.getStory().getPreferredSubcategory().getName());

                        }

                        if (journeyData.getStory().getPreferredActivityType() == null)
                        {
                            txt_enjoymost.setText("-");

                        }else
                        {
                            txt_enjoymost.setText(journeyData.getStory().getPreferredActivityType().getName());

                        }

                        txt_minute.setText(utils.getJourneyTime(journeyData.getJourney().getMinutesSpent()));
                        daily_slider.setValue(journeyData.getJourney().getMinutesSpent());

                        minutesSpent = journeyData.getJourney().getMinutesSpent();
                        lifePercentage = journeyData.getJourney().getLifePercentage();
                        bodyPercentage = journeyData.getJourney().getBodyPercentage();
                        mindPercentage = journeyData.getJourney().getMindPercentage();
                        rangeseekbar.setMinStartValue(journeyData.getJourney().getLifePercentage());
                        rangeseekbar.setMaxStartValue(journeyData.getJourney().getLifePercentage()+ journeyData.getJourney().getMindPercentage());
                        rangeseekbar.apply();

                        for (int i = 0;i<journeyData.getScores().size();i++)
                        {
                            if (journeyData.getScores().get(i).getDateLabel().equalsIgnoreCase("now"))
                            {
                                // getString needs the fragment to be attached, so the points text
                                // is set only while an activity is present. The loop still stops
                                // at the first "now" entry either way.
                                if (getActivity() != null){
                                    txt_points.setText(utils.getPointsScore(journeyData.getScores().get(i)) + " "+getString(R.string.points));
                                }
                                break;
                            }
                        }

                        // The intro is shown only while the flag is empty or still equals its own
                        // key name, and only for a logged-in user on an attached fragment. Saving
                        // "yes" afterwards keeps it from appearing again.
                        if (appSettings.getString("RENRILIN_JOURNEYFIRSTTIME").isEmpty() || appSettings.getString("RENRILIN_JOURNEYFIRSTTIME").equalsIgnoreCase("RENRILIN_JOURNEYFIRSTTIME")) {
                            // AlertIntro runs before the flag is saved, and saving "yes" makes the
                            // check above fail on every later load.
                            if (getActivity() != null && appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
                                AlertIntro();
                                appSettings.saveString("RENRILIN_JOURNEYFIRSTTIME","yes");
                            }
                        }
                    }
                }
                else
                {
                    if (mProgressDialog != null && mProgressDialog.isShowing())
                        mProgressDialog.dismiss();
                    try {
                        // A 401 logs the user out through utils.logOut1, and any other error code
                        // shows the HTTP message. An exception in either branch is caught and
                        // shown as a toast.
                        if (response.code() == 401) {
                            utils.logOut1(getActivity());
                        } else {
                            utils.showToast(getActivity(), response.message());
                        }
                    } catch (Exception e) {
                        utils.showToast(getActivity(), e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<JourneyData> call, Throwable t) {
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                // Cancelled calls are ignored silently, and other failures go to ApiError with the
                // current activity.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(getActivity(), t);
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Builds a two-step intro dialog. The first tap on ll_back hides the image, swaps the message
     * and reveals a sample seekbar preset to 25 and 70. The second tap dismisses the dialog. The
     * sample seekbar is separate from the fragment's seekbar and its percentage fields.
     */
    public void AlertIntro()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.myFullscreenAlertDialogStyle);
        LayoutInflater inflater1 = LayoutInflater.from(getActivity());
        final View dialogView1 = inflater1.inflate(R.layout.alert_journeystart, null);
        ImageView img1 = dialogView1.findViewById(R.id.img1);
        // These locals shadow the fragment's txt_points, ll_scores and rangeseekbar fields, and
        // refer only to views inside the dialog.
        TextView txt_points = dialogView1.findViewById(R.id.txt_points);
        TextView txt_msg = dialogView1.findViewById(R.id.txt_msg);
        ImageView img_forward = dialogView1.findViewById(R.id.img_forward);
        LinearLayout ll_back = dialogView1.findViewById(R.id.ll_back);
        LinearLayout ll_scores = dialogView1.findViewById(R.id.ll_scores);
        BubbleThumbRangeSeekbar rangeseekbar = dialogView1.findViewById(R.id.rangeseekbar);

        rangeseekbar.setMinStartValue(25f);
        rangeseekbar.setMaxStartValue(70f);
        rangeseekbar.setClickable(false);
        rangeseekbar.setStickyThumbs(false);
        rangeseekbar.setCornerRadius(20f);
        rangeseekbar.apply();

        builder.setView(dialogView1);
        final AlertDialog alertDialog1 = builder.create();
        // Touching outside closes the dialog at either step.
        alertDialog1.setCanceledOnTouchOutside(true);

        // Points come from utils.getPoints on the user loaded from AppSettings in clickListener.
        txt_points.setText(utils.getPoints(userModal)+" "+getString(R.string.points));

        // Reset on every build, because clickType is a fragment field shared between calls and
        // would otherwise keep 2 from an earlier dialog.
        clickType = 1;

        alertDialog1.show();

        ll_back.setOnClickListener(v -> {
            if (clickType == 1)
            {
                img1.setVisibility(View.GONE);
                txt_msg.setText(getString(R.string.you__can_follow));
                clickType = 2;
                ll_scores.setVisibility(View.VISIBLE);

            }
            else {
                alertDialog1.dismiss();
            }

        });
    }

    /**
     * Only the tapped model is used: position and clickPos are ignored, and the badge alert is
     * built from the model alone.
     */
    @Override
    public void onItemClick(AccomplishmentModal accomplishmentModal, int position, int clickPos) {
        utils.alertBadge(getActivity(),accomplishmentModal);
    }

    /**
     * Sends the four edited values as JSON to updateConfiguration for the current journey's id, so
     * journeyData and its journey must already be loaded. On success the values are copied back
     * into journeyData and the cache, so the next cached open shows them.
     */
    private void submitJourney()
    {
        HashMap<String, Object> hashMap = new HashMap<>();
        // If the thumbs were never moved, these are the percentages loaded from journey data.
        // JSONObject turns the map into the request's JSON object.
        hashMap.put("mindPercentage",mindPercentage);
        hashMap.put("bodyPercentage",bodyPercentage);
        hashMap.put("lifePercentage",lifePercentage);
        hashMap.put("minutesSpent",minutesSpent);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(hashMap)).toString());
        RestClient.getService1().updateConfiguration("Bearer " + getUserAuth(), body, journeyData.getJourney().getId()).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(@NonNull Call<ApiResponse> call, @NonNull Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // Each cast needs the field to hold a Float at this point.
                    journeyData.getJourney().setBodyPercentage((Float) bodyPercentage);
                    journeyData.getJourney().setMindPercentage((Float) mindPercentage);
                    journeyData.getJourney().setLifePercentage((Float) lifePercentage);
                    journeyData.getJourney().setMinutesSpent(minutesSpent);
                    appSettings.saveJournyData(journeyData);

                }else {
                    try {
                        if (response.code() == 401) {
                            utils.logOut1(getActivity());
                        } else {
                            utils.showToast(getActivity(), response.message());
                        }
                    } catch (Exception e) {
                        utils.showToast(getActivity(), e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ApiResponse> call, @NonNull Throwable t) {
                // Unlike getJourney, this call has no progress dialog to dismiss, so only errors
                // are reported.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(getActivity(), t);
                }
            }
        });
    }

    /**
     * One-button confirmation dialog, closed by OK or by touching outside. onClick shows it right
     * after the submit is enqueued, whatever the result.
     */
    public void alertMsg()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.CustomDialog);
        LayoutInflater inflater1 = LayoutInflater.from(getActivity());
        final View dialogView1 = inflater1.inflate(R.layout.alert_adjustment, null);
        TextView txt_ok = dialogView1.findViewById(R.id.txt_ok);

        builder.setView(dialogView1);
        final AlertDialog alertDialog1 = builder.create();
        alertDialog1.setCanceledOnTouchOutside(true);
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });
        alertDialog1.show();
    }
}
