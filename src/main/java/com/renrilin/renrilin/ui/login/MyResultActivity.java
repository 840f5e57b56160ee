/*
 * Displays a result screen from a JSON array of answer objects passed in the "data" extra. It
 * picks the entry with the highest numeric "answer" and the entry with the lowest, then shows each
 * one's name and an image chosen by matching that name against nine string resources. Continuing
 * sends the three averages and the same array on to `LoginActivity` with page 2 and closes this
 * screen. The back button does nothing here.
 */
package com.renrilin.renrilin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyResultActivity extends PermissionActivity {

    @BindView(R.id.img_great)
    ImageView img_great;
    @BindView(R.id.img_improve)
    ImageView img_improve;
    @BindView(R.id.txt_great)
    TextView txt_great;
    @BindView(R.id.txt_improve)
    TextView txt_improve;
    /**
     * Read from the intent but not used when continuing, since that always sends 2.
     */
    int pageNo=1;
    /**
     * Received from the intent and passed to `LoginActivity` unchanged.
     */
    float avgMind=0,avgBody=0,avgLife=0;
    /**
     * Parsed from the "data" string extra and serialized again when the user continues.
     */
    JSONArray jsonArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_result);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        pageNo=getIntent().getIntExtra("pageNo",0);
        avgMind = getIntent().getFloatExtra("avgMind", 0);
        avgBody = getIntent().getFloatExtra("avgBody", 0);
        avgLife = getIntent().getFloatExtra("avgLife", 0);
        String data=getIntent().getStringExtra("data");
        try {
            jsonArray=new JSONArray(data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The lowest is seeded from the first element. If that element cannot be read, the name is
        // "" and the seed value stays 0.
        float smallValue = 0;
        String smallName;
        try{

            JSONObject jsonObject = jsonArray.getJSONObject(0);

            smallValue =Float.valueOf( jsonObject.getString("answer"));
            smallName = jsonObject.getString("name");
        }catch (Exception e){
            smallName = "";
        }

        // The highest is seeded at 0, so only answers above 0 can set `bigName`. For answers 3, 5,
        // 2 the highest is 5 and the lowest 2; if every answer is 0 or less, `bigName` stays "".
        float bigValue = 0;
        String bigName = "";
        for (int i=0;i<jsonArray.length();i++){
            try{

                JSONObject jsonObject1 = jsonArray.getJSONObject(i);

                // The comparisons are strict, so on ties the earlier entry's name is kept. For
                // answers 5, 5 the first name wins.
                if(Float.valueOf( jsonObject1.getString("answer"))>bigValue){
                    bigValue=Float.valueOf( jsonObject1.getString("answer"));
                    bigName=jsonObject1.getString("name");
                    Log.d("bigValue",""+bigValue);
                }

                if(Float.valueOf( jsonObject1.getString("answer"))<smallValue){
                    smallValue=Float.valueOf( jsonObject1.getString("answer"));
                    smallName=jsonObject1.getString("name");

                }
            }catch (Exception e){
                Log.d("bigexe",e.toString());

            }
        }

        txt_great.setText(bigName);
        txt_improve.setText(smallName);

        // Names are matched case-insensitively against `name1` through `name9`, each selecting its
        // own drawable. A name that matches none leaves the layout's image in place.
        if(bigName.equalsIgnoreCase(getString(R.string.name1))){
            img_great.setImageResource(R.drawable.m3_5);
        }else if(bigName.equalsIgnoreCase(getString(R.string.name2))){
            img_great.setImageResource(R.drawable.m2_5);
        }else if(bigName.equalsIgnoreCase(getString(R.string.name3))){
            img_great.setImageResource(R.drawable.m1_5);
        }else if(bigName.equalsIgnoreCase(getString(R.string.name4))){
            img_great.setImageResource(R.drawable.b3_5);
        }else if(bigName.equalsIgnoreCase(getString(R.string.name5))){
            img_great.setImageResource(R.drawable.b2_5);
        }
        else if(bigName.equalsIgnoreCase(getString(R.string.name6))){
            img_great.setImageResource(R.drawable.b1_5);
        }
        else if(bigName.equalsIgnoreCase(getString(R.string.name7))){
            img_great.setImageResource(R.drawable.l1_5);
        }else if(bigName.equalsIgnoreCase(getString(R.string.name8))){
            img_great.setImageResource(R.drawable.l2_5);
        }else if(bigName.equalsIgnoreCase(getString(R.string.name9))){
            img_great.setImageResource(R.drawable.l3_5);
        }

        // Same name-to-image mapping, applied to the lowest-scoring entry.
        if(smallName.equalsIgnoreCase(getString(R.string.name1))){
            img_improve.setImageResource(R.drawable.m3_5);
        }else if(smallName.equalsIgnoreCase(getString(R.string.name2))){
            img_improve.setImageResource(R.drawable.m2_5);
        }else if(smallName.equalsIgnoreCase(getString(R.string.name3))){
            img_improve.setImageResource(R.drawable.m1_5);
        }else if(smallName.equalsIgnoreCase(getString(R.string.name4))){
            img_improve.setImageResource(R.drawable.b3_5);
        }else if(smallName.equalsIgnoreCase(getString(R.string.name5))){
            img_improve.setImageResource(R.drawable.b2_5);
        }
        else if(smallName.equalsIgnoreCase(getString(R.string.name6))){
            img_improve.setImageResource(R.drawable.b1_5);
        }
        else if(smallName.equalsIgnoreCase(getString(R.string.name7))){
            img_improve.setImageResource(R.drawable.l1_5);
        }else if(smallName.equalsIgnoreCase(getString(R.string.name8))){
            img_improve.setImageResource(R.drawable.l2_5);
        }else if(smallName.equalsIgnoreCase(getString(R.string.name9))){
            img_improve.setImageResource(R.drawable.l3_5);
        }

    }

    @OnClick({R.id.rl_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_submit:
                utils.logEvent(new Bundle(), "registration_continue", MyResultActivity.this);

                Intent loginSocial = new Intent(this, LoginActivity.class);
                // Always sends page 2 along with the averages and data. `finish` then removes this
                // screen from the back stack.
                loginSocial.putExtra("pageNo", 2);
                loginSocial.putExtra("avgMind", avgMind);
                loginSocial.putExtra("avgBody", avgBody);
                loginSocial.putExtra("data", jsonArray.toString());
                loginSocial.putExtra("avgLife", avgLife);
                startActivity(loginSocial);
                finish();
                break;

        }
    }
    /**
     * Left empty so the back button is ignored on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
