/*
 * Walks the user through a short run of life-stage questions, recording a mood, a slider intensity
 * and a note for each, then uploads all answers and opens RetakeQuizActivity on success.
 * ClickTabListener builds the question list from the birth year in the intent and sets up the mood
 * grid, the answer list and the slider, and the mood onItemClick records the chosen mood. onClick
 * moves through the questions with the 1-based counter totalQues, appends to answerModalList and
 * switches the button label to submit at the last question. A press in submit mode calls
 * createLifetracker, which posts the list as JSON.
 */
package com.renrilin.renrilin.ui.lifetracker;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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

import com.google.android.material.slider.Slider;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.mood.LifeAnswerAdapter;
import com.renrilin.renrilin.adapter.mood.MoodAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.mood.AnswerModal;
import com.renrilin.renrilin.modal.mood.MoodModal;
import com.renrilin.renrilin.modal.mood.QuestionModal;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as listener for both adapters: mood taps arrive through the MoodModal overload and answer
 * taps through the AnswerModal one, which does nothing.
 */
public class LifeTrackerQuestionActivity extends PermissionActivity implements MoodAdapter.OnItemClickListener, LifeAnswerAdapter.OnItemClickListener {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mRecyclerViewName)
    RecyclerView mRecyclerViewName;
    @BindView(R.id.daily_slider)
    Slider daily_slider;
    @BindView(R.id.txt_less)
    TextView txt_less;
    @BindView(R.id.edt_msg)
    EditText edt_msg;
    @BindView(R.id.txt_high)
    TextView txt_high;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.txt_question)
    TextView txt_question;
    @BindView(R.id.ll_prog)
    ProgressBar ll_prog;

    private Dialog mProgressDialog;

    MoodAdapter moodAdapter;
    List<MoodModal> moodModalList;
    int pageNo = 0;
    String dob = "";
    List<AnswerModal> answerModalList = new ArrayList<>();
    List<QuestionModal> questionModalList = new ArrayList<>();

    AppSettings appSettings;
    UserModal userModal;

    /**
     * Both fields are this activity; they are handed to each adapter it builds, including the
     * fresh MoodAdapter created on every advance.
     */
    MoodAdapter.OnItemClickListener listener = this;
    LifeAnswerAdapter.OnItemClickListener listener1 = this;
    /**
     * myScore mirrors the slider and starts at the same 50 as daily_slider; year is the birth year
     * from the intent, 0 when the extra is absent.
     */
    int myScore = 50, year = 0;
    /**
     * Empty means no mood is picked for the current question; next and submit record an answer
     * only when it is non-empty.
     */
    String myemotionType = "";
    /**
     * totalQues is the 1-based position of the question on screen, so that question is
     * questionModalList.get(totalQues - 1); image holds the picked mood's drawable id, 0 when none
     * is picked.
     */
    int totalQues = 1, image;

    LifeAnswerAdapter lifeAnswerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_tracker_question);
        ButterKnife.bind(this);
        ClickTabListener();

    }

    /**
     * Runs once from onCreate after binding, so every bound view exists here; it reassigns all
     * three lists, so a second call would drop any recorded answers.
     */
    @Override
    public void ClickTabListener() {
        pageNo = getIntent().getIntExtra("pageNo", 0);
        dob = getIntent().getStringExtra("dob");
        year = getIntent().getIntExtra("year", 0);
        appSettings = new AppSettings(this);
        userModal = appSettings.getPersonDetail();

        moodModalList = new ArrayList<>();
        answerModalList = new ArrayList<>();
        questionModalList = new ArrayList<>();

        questionModalList.add(new QuestionModal(1, 0, getString(R.string.earliest_memory), getString(R.string.tell_us_memories)));
        questionModalList.add(new QuestionModal(2, 0, getString(R.string.childhood), getString(R.string.tell_us_childhood)));
        // Later stages are offered only when the current calendar year minus the birth year passes
        // the threshold; an age of 18 passes 16 but not 20, giving three questions, while year 0
        // adds both for four.
        if (Calendar.getInstance().get(Calendar.YEAR) - year > 16)
            questionModalList.add(new QuestionModal(3, 16, getString(R.string.school_life), getString(R.string.tell_us_school)));
        if (Calendar.getInstance().get(Calendar.YEAR) - year > 20)
            questionModalList.add(new QuestionModal(4, 20, getString(R.string.twenty_life), getString(R.string.tell_us_20s)));

        // Six moods fill the three-column grid in two rows; the name of the tapped one becomes the
        // recorded emotion type.
        moodModalList.add(new MoodModal(false, R.drawable.ic_bluesad, getString(R.string.sad), R.drawable.ic_greensad, R.drawable.ic_pinksad));
        moodModalList.add(new MoodModal(false, R.drawable.ic_bluebored, getString(R.string.bored), R.drawable.ic_greenbored, R.drawable.ic_pinkbored));
        moodModalList.add(new MoodModal(false, R.drawable.ic_bluestressed, getString(R.string.stressed), R.drawable.ic_greenstressed, R.drawable.ic_pinkstressed));
        moodModalList.add(new MoodModal(false, R.drawable.ic_bluehappy, getString(R.string.happy), R.drawable.ic_greenhappy, R.drawable.ic_pinkhappy));
        moodModalList.add(new MoodModal(false, R.drawable.ic_blueexcited, getString(R.string.excited), R.drawable.ic_greenexcited, R.drawable.ic_pinkexcited));
        moodModalList.add(new MoodModal(false, R.drawable.ic_bluecontent, getString(R.string.content), R.drawable.ic_greencontent, R.drawable.ic_pinkcontent));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerViewName.setLayoutManager(gridLayoutManager);

        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager1);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);

        // The same -1 argument is passed each time onClick rebuilds this adapter to clear the
        // choice.
        moodAdapter = new MoodAdapter(this, moodModalList, listener, -1);
        mRecyclerView.setAdapter(moodAdapter);

        answerModalList = new ArrayList<>();
        // Starts empty and fills as answers are recorded.
        lifeAnswerAdapter = new LifeAnswerAdapter(this, answerModalList, listener1, -1);
        mRecyclerViewName.setAdapter(lifeAnswerAdapter);

        daily_slider.setValue(50);
        // The touch callbacks only log; the score is taken from the change listener below.
        daily_slider.addOnSliderTouchListener(new Slider.OnSliderTouchListener() {
            @Override
            public void onStartTrackingTouch(Slider slider) {
                Log.d("aaa", slider.getValue() + "");
            }

            @Override
            public void onStopTrackingTouch(Slider slider) {
                Log.d("aaa1", slider.getValue() + "");
            }
        });

        daily_slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(Slider slider, float value, boolean fromUser) {
                // Rounded because the slider reports a float, so 72.6 is stored as 73.
                myScore = Math.round(slider.getValue());
            }
        });

    }

    /**
     * Handles back, skip and the next/submit button.
     */
    @OnClick({R.id.ll_back, R.id.rl_submit, R.id.txt_skip})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.txt_skip:
                // Skip moves on without recording the current question; once totalQues reaches the
                // question count, a further skip closes the screen instead.
                if (totalQues < questionModalList.size()) {
                    // At the second-to-last position the next question is the last one, so the
                    // label turns to submit; with four questions this fires when totalQues is 3.
                    if (totalQues == (questionModalList.size() - 1))
                        txt_submit.setText(getString(R.string.submit));

                    if (totalQues != questionModalList.size()) {
                        // A fresh adapter clears the highlighted mood. The slider, score, mood
                        // name, image and note are reset with it, so nothing carries over to the
                        // next question.
                        moodAdapter = new MoodAdapter(this, moodModalList, listener, -1);
                        mRecyclerView.setAdapter(moodAdapter);
                        txt_question.setText(questionModalList.get(totalQues).getQuestion());
                        daily_slider.setValue(50);
                        myScore = 50;
                        myemotionType = "";
                        image = 0;
                        edt_msg.setText("");
                    }
                    // The adapter's static list is pointed at answerModalList before the refresh,
                    // so the answer list shows the recorded answers.
                    LifeAnswerAdapter.datamodalList = answerModalList;
                    lifeAnswerAdapter.notifyDataSetChanged();
                } else {
                    finish();
                }
                // Incremented on every skip, including the one that finishes.
                totalQues++;
                break;
            case R.id.rl_submit:
                // The button's mode comes from its label. A press while it reads submit adds the
                // question on screen (when a mood is picked) and uploads answerModalList.
                if (txt_submit.getText().toString().equalsIgnoreCase(getString(R.string.submit))) {
                    // totalQues moves past the last question, so a retry after a failed upload
                    // does not add it twice.
                    if (!myemotionType.isEmpty() && totalQues <= questionModalList.size()) {
                        // Records the question on screen, at index totalQues - 1, with the current
                        // slider score, picked mood image, mood name and trimmed note.
                        answerModalList.add(new AnswerModal(questionModalList.get(totalQues - 1).getId(),
                                questionModalList.get(totalQues - 1).getAge(), image, myScore, questionModalList.get(totalQues - 1).getTitle(),
                                questionModalList.get(totalQues - 1).getQuestion(), edt_msg.getText().toString().trim(), myemotionType));
                        totalQues++;
                    }
                    // The progress dialog stays up until one of the request callbacks hides it.
                    mProgressDialog = utils.callTransparentDialog3(this, txt_submit, ll_prog);
                    createLifetracker();
                } else {
                    // Without a picked mood the press does nothing: no answer is added and the
                    // counter does not move.
                    if (!myemotionType.isEmpty()) {
                        if (totalQues <= questionModalList.size()) {
                            // With four questions, presses at totalQues 1, 2 and 3 record
                            // questions 1 to 3 and show the next one; the third press also turns
                            // the label to submit, and the submit press records question 4.
                            answerModalList.add(new AnswerModal(questionModalList.get(totalQues - 1).getId(),
                                    questionModalList.get(totalQues - 1).getAge(), image, myScore, questionModalList.get(totalQues - 1).getTitle(),
                                    questionModalList.get(totalQues - 1).getQuestion(), edt_msg.getText().toString().trim(), myemotionType));

                            if (totalQues == (questionModalList.size() - 1))
                                txt_submit.setText(getString(R.string.submit));

                            if (totalQues != questionModalList.size()) {
                                moodAdapter = new MoodAdapter(this, moodModalList, listener, -1);
                                mRecyclerView.setAdapter(moodAdapter);
                                txt_question.setText(questionModalList.get(totalQues).getQuestion());
                                daily_slider.setValue(50);
                                myScore = 50;
                                myemotionType = "";
                                image = 0;
                                edt_msg.setText("");
                            }
                        }
                        totalQues++;
                    }
                    LifeAnswerAdapter.datamodalList = answerModalList;
                    lifeAnswerAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public void onItemClick(MoodModal moodModal, int position, int mainPosition) {
        // Labels the slider's two ends with the mood name and R.string.very followed by the name,
        // and stores the name and image for the next recorded answer.
        txt_less.setText(moodModal.getName());
        txt_high.setText(getString(R.string.very) + " " + moodModal.getName());
        myemotionType = moodModal.getName();
        image = moodModal.getImage();
    }

    /**
     * Serializes answerModalList and posts it with the user's auth; the callbacks hide the
     * progress UI and either move on to RetakeQuizActivity or show an error.
     */
    private void createLifetracker() {
        JSONArray arr = new JSONArray();
        // Each answer maps to id, title, question, age, answer (the note), intensity (the slider
        // score) and mood (the emotion name).
        for (int i = 0; i < answerModalList.size(); i++) {
            JSONObject jsonObject = new JSONObject();
            // If any put throws, the exception is swallowed and that answer is left out of the
            // array.
            try {
                jsonObject.put("id", answerModalList.get(i).getId());
                jsonObject.put("title", answerModalList.get(i).getTitle());
                jsonObject.put("question", answerModalList.get(i).getQuestion());
                jsonObject.put("age", answerModalList.get(i).getAge());
                jsonObject.put("answer", answerModalList.get(i).getMessage());
                jsonObject.put("intensity", answerModalList.get(i).getRange());
                jsonObject.put("mood", answerModalList.get(i).getEmotionType());
                arr.put(jsonObject);
            } catch (Exception e) {
                //error while create json
            }
        }
        JSONObject actualObj = new JSONObject();
        try {
            actualObj.put("lifeTracker", arr);
        } catch (Exception ex) {
            //error while create json
        }
        HashMap<String, Object> jsonParams = new HashMap<>();
        // The posted body is a JSON object whose data key holds the array, one element per
        // recorded answer.
        jsonParams.put("data", arr);

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(jsonParams)).toString());

        // Retrofit runs the call in the background and delivers the callbacks on the main thread,
        // so they can touch views directly.
        RestClient.getService().createLifetracker(getUserAuth(), body).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(LifeTrackerQuestionActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    ApiResponse apiResponse = response.body();
                    // Only a body statusCode of 200 counts as saved; any other code shows the
                    // server's messages and keeps the screen open so submit can be pressed again.
                    if (apiResponse.statusCode == 200) {
                        Intent intent = new Intent(LifeTrackerQuestionActivity.this, RetakeQuizActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        utils.showMessageDialog(LifeTrackerQuestionActivity.this, "", apiResponse.messages);
                    }
                } else {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(LifeTrackerQuestionActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    // A non-2xx HTTP status shows the generic server error instead of the body's
                    // messages.
                    utils.showMessageDialog(LifeTrackerQuestionActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    utils.callhideDialog3(LifeTrackerQuestionActivity.this, txt_submit, ll_prog);
                    mProgressDialog.dismiss();
                }
                // A cancelled call is not reported to the user; other failures go to ApiError with
                // this activity.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(LifeTrackerQuestionActivity.this, t);
                }
            }
        });
    }

    @Override
    public void onItemClick(AnswerModal answerModal, int position, int mainPosition) {

    }
}
