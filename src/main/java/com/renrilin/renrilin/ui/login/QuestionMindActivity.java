/*
 * Runs a three-step questionnaire for mind, body and life, with three questions each shown in one
 * RecyclerView, then hands the answers to AnswerActivity. ClickTabListener builds the three lists
 * and shows the mind list. onItemClick stores each answer in whichever list matches the current
 * questionType. Each submit click checks the current section, swaps the adapter's list to the next
 * one and moves questionType from 1 to 2 to 3. The final submit packs all nine answers into a JSON
 * array, sends the per-section averages as extras and finishes the activity, so the three lists,
 * questionType and the adapter must stay in step.
 */
package com.renrilin.renrilin.ui.login;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.QuestionAdapter;
import com.renrilin.renrilin.modal.user.QuestionModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionMindActivity extends PermissionActivity implements QuestionAdapter.OnItemClickListener {
    /**
     * Callback target passed to the adapter, which reports each answer change back to onItemClick
     * through it.
     */
    QuestionAdapter.OnItemClickListener listener = this;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    QuestionAdapter questionAdapter;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.prgBar)
    ProgressBar prgBar;
    /**
     * Current section: 1 is mind, 2 is body and any other value is life. It chooses both the list
     * onItemClick writes into and the branch the submit click runs, so it must always match the
     * list the adapter shows.
     */
    int questionType = 1;
    /**
     * Read from the launching intent and passed on unchanged to AnswerActivity.
     */
    int pageNo = 0;
    List<QuestionModal> questionModalListmind = new ArrayList<>();
    List<QuestionModal> questionModalListlife = new ArrayList<>();
    List<QuestionModal> questionModalListbody = new ArrayList<>();
    /**
     * Sums of each section's answers, reset to zero on every submit of that section and divided by
     * three only when the extras are sent.
     */
    float avgMind = (float) 0.0, avgBody = (float) 0.0, avgLife = (float) 0.0;
    /**
     * Rebuilt on the final submit and holds one object per question across all three sections.
     */
    JSONArray jsonArray = new JSONArray();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_mind);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        Bundle bundle = new Bundle();
        utils.logEvent(bundle, "started_quiz", QuestionMindActivity.this);
        pageNo = getIntent().getIntExtra("pageNo", 0);
        questionModalListmind = new ArrayList<>();
        questionModalListlife = new ArrayList<>();
        questionModalListbody = new ArrayList<>();
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 1);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);

        questionModalListmind.add(new QuestionModal(1, 1, getString(R.string.name1), getString(R.string.title1), getString(R.string.mind)));
        questionModalListmind.add(new QuestionModal(2, 1, getString(R.string.name2), getString(R.string.title2), getString(R.string.mind)));
        questionModalListmind.add(new QuestionModal(3, 1, getString(R.string.name3), getString(R.string.title3), getString(R.string.mind)));
        questionModalListbody.add(new QuestionModal(7, 2, getString(R.string.name4), getString(R.string.title4), getString(R.string.body)));
        questionModalListbody.add(new QuestionModal(8, 2, getString(R.string.name5), getString(R.string.title5), getString(R.string.body)));
        questionModalListbody.add(new QuestionModal(9, 2, getString(R.string.name6), getString(R.string.title6), getString(R.string.body)));
        questionModalListlife.add(new QuestionModal(4, 3, getString(R.string.name7), getString(R.string.title7), getString(R.string.life)));
        questionModalListlife.add(new QuestionModal(5, 3, getString(R.string.name8), getString(R.string.title8), getString(R.string.life)));
        questionModalListlife.add(new QuestionModal(6, 3, getString(R.string.name9), getString(R.string.title9), getString(R.string.life)));
        // The adapter starts on the mind list, and later sections reuse this same adapter by
        // replacing its datamodalList field.
        questionAdapter = new QuestionAdapter(this, questionModalListmind, listener, 1);
        mRecyclerView.setAdapter(questionAdapter);

    }

    @OnClick(R.id.rl_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                if (questionType == 1) {
                    avgMind = (float) 0.0;
                    boolean value = false;

                    for (int i = 0; i < questionModalListmind.size(); i++) {

                        // A value of zero counts as not answered, so a section whose answers are
                        // all zero is refused.
                        if (questionModalListmind.get(i).getValueCount() != 0 || questionModalListmind.get(i).getValueCount() != 0.0f) {

                            avgMind = avgMind + questionModalListmind.get(i).getValueCount();

                            value = true;
                        }
                    }
                    if (value == true) {
                        Bundle bundle = new Bundle();
                        utils.logEvent(bundle, "registration_mind", QuestionMindActivity.this);
                        // The same adapter is refreshed in place with the body list, and
                        // questionType is set to 2 below so that onItemClick writes later answers
                        // into the body list.
                        questionAdapter.datamodalList = questionModalListbody;
                        questionAdapter.notifyDataSetChanged();
                        txt_name.setText(getString(R.string.body));
                        txt_name.setTextColor(Color.parseColor("#79CBC2"));
                        // Progress and accent colour follow the section: 66 after mind and 100
                        // after body.
                        prgBar.setProgress(66);
                        prgBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));

                        rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#79CBC2")));
                        questionType = 2;
                    } else {
                        alertMsg(getString(R.string.mind));
                    }
                } else if (questionType == 2) {
                    boolean value = false;
                    avgBody = (float) 0.0;
                    for (int i = 0; i < questionModalListbody.size(); i++) {
                        if (questionModalListbody.get(i).getValueCount() != 0 || questionModalListbody.get(i).getValueCount() != 0.0f) {
                            avgBody = avgBody + questionModalListbody.get(i).getValueCount();
                            value = true;

                        }
                    }
                    if (value == true) {
                        Bundle bundle = new Bundle();
                        utils.logEvent(bundle, "registration_body", QuestionMindActivity.this);
                        txt_name.setText(getString(R.string.life));
                        txt_name.setTextColor(Color.parseColor("#EF8470"));
                        prgBar.setProgressTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
                        rl_submit.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#EF8470")));
                        prgBar.setProgress(100);
                        questionAdapter.datamodalList = questionModalListlife;
                        questionAdapter.notifyDataSetChanged();
                        questionType = 3;
                    } else {

                        alertMsg(getString(R.string.body));
                    }
                } else {
                    avgLife = (float) 0.0;
                    boolean value = false;
                    for (int i = 0; i < questionModalListlife.size(); i++) {

                        if (questionModalListlife.get(i).getValueCount() != 0 || questionModalListlife.get(i).getValueCount() != 0.0f) {

                            avgLife = avgLife + questionModalListlife.get(i).getValueCount();
                            value = true;
                        }
                    }

                    if (value == true) {
                        // A fresh array keeps a repeated final submit from duplicating entries.
                        // Order is mind, body, then life: nine objects, each with questionId,
                        // answer and name.
                        jsonArray = new JSONArray();
                        JSONObject jsonObject = null;
                        try {
                            for (int i = 0; i < questionModalListmind.size(); i++) {
                                jsonObject = new JSONObject();
                                jsonObject.put("questionId", questionModalListmind.get(i).getId());
                                // Every question is sent, including those left at zero.
                                jsonObject.put("answer", utils.getfloat(questionModalListmind.get(i).getValueCount()));
                                jsonObject.put("name", questionModalListmind.get(i).getName());
                                jsonArray.put(jsonObject);

                            }
                            for (int i = 0; i < questionModalListbody.size(); i++) {
                                jsonObject = new JSONObject();
                                jsonObject.put("questionId", questionModalListbody.get(i).getId());
                                jsonObject.put("answer", utils.getfloat(questionModalListbody.get(i).getValueCount()));
                                jsonObject.put("name", questionModalListbody.get(i).getName());
                                jsonArray.put(jsonObject);

                            }
                            for (int i = 0; i < questionModalListlife.size(); i++) {
                                jsonObject = new JSONObject();
                                jsonObject.put("questionId", questionModalListlife.get(i).getId());
                                jsonObject.put("answer", utils.getfloat(questionModalListlife.get(i).getValueCount()));
                                jsonObject.put("name", questionModalListlife.get(i).getName());
                                jsonArray.put(jsonObject);

                            }
                        } catch (JSONException e) {
                            // If a put fails, the array stays partly filled and the flow still
                            // goes on to AnswerActivity.
                            e.printStackTrace();
                        }
                        Bundle bundle = new Bundle();
                        utils.logEvent(bundle, "registration_life", QuestionMindActivity.this);
                        Intent intent = new Intent(this, AnswerActivity.class);
                        intent.putExtra("pageNo", pageNo);
                        // Each sum is divided by the fixed count of three questions per section
                        // and passed through utils.getfloat. For mind answers 2, 0 and 4, the sum
                        // is 6 and the value passed is 6 / 3 = 2.0.
                        intent.putExtra("avgMind", Float.valueOf(utils.getfloat(avgMind / 3)));
                        intent.putExtra("avgBody", Float.valueOf(utils.getfloat(avgBody / 3)));
                        intent.putExtra("data", jsonArray.toString());
                        intent.putExtra("avgLife", Float.valueOf(utils.getfloat(avgLife / 3)));
                        startActivity(intent);
                        // Finishing removes the quiz from the back stack, so returning from
                        // AnswerActivity does not reopen it.
                        finish();
                    } else {

                        alertMsg(getString(R.string.life));
                    }
                }
                break;
        }
    }

    @Override
    public void onItemClick(QuestionModal modal, int position, int selectedPosition, float value) {
        if (questionType == 1) {
            questionModalListmind.get(position).setValueCount(value);

        } else if (questionType == 2) {
            questionModalListbody.get(position).setValueCount(value);

        } else {
            questionModalListlife.get(position).setValueCount(value);

        }

    }

    /**
     * Shows a dialog about the named section that a touch outside cannot close. The OK button only
     * dismisses it, so the user stays on the same section.
     */
    public void alertMsg(String form) {

        AlertDialog.Builder builder = new AlertDialog.Builder(QuestionMindActivity.this,
                R.style.CustomDialog);
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogLayout = inflater.inflate(R.layout.alert_emptyquestion, null);
        final TextView btn_ok = dialogLayout
                .findViewById(R.id.btn_ok);
        TextView txt_title = dialogLayout
                .findViewById(R.id.txt_title);
        // The title is the are_yousure text, then a space and the section name in double quotes
        // with a question mark.
        txt_title.setText(getString(R.string.are_yousure) + " " + "\"" + form + "\"?");
        builder.setView(dialogLayout);

        final AlertDialog alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();

            }
        });
        alertDialog.show();
    }
    @Override
    public void onBackPressed() {
    }
}
