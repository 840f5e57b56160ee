/*
 * Intro screen that reads pageNo from the Intent, defaulting to 0. Its submit button logs a
 * "registration_begin" event, then opens QuestionMindActivity with the same pageNo and finishes.
 */
package com.renrilin.renrilin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.utils;

public class BeginActivity extends PermissionActivity {
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_begin);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        pageNo = getIntent().getIntExtra("pageNo", 0);
    }

    @OnClick(R.id.rl_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                utils.logEvent(new Bundle(),"registration_begin",this);
                Intent start = new Intent(this, QuestionMindActivity.class);
                start.putExtra("pageNo", pageNo);
                startActivity(start);
                // Finishing here keeps this screen off the back stack.
                finish();
                break;
        }
    }
}
