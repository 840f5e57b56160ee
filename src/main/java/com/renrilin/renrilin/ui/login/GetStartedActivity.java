/*
 * Welcome screen that moves to IntroScreenActivity in two ways: a left swipe on the root layout,
 * or a tap on submit. Both paths forward the pageNo read from the Intent, defaulting to 0, and
 * finish this screen. A right swipe does nothing beyond the base listener's handling.
 */
package com.renrilin.renrilin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.OnSwipeTouchListener;

public class GetStartedActivity extends PermissionActivity {
    RelativeLayout layout;
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_started);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        pageNo = getIntent().getIntExtra("pageNo", 0);
        // The swipe listener sits on the root layout, so a swipe anywhere on it counts.
        layout = findViewById(R.id.relativeLayout);
        layout.setOnTouchListener(new OnSwipeTouchListener(this) {
            public void onSwipeLeft() {
                super.onSwipeLeft();
                Intent start = new Intent(GetStartedActivity.this, IntroScreenActivity.class);
                start.putExtra("pageNo", pageNo);
                startActivity(start);
                // Finishing means a back press from the intro screen does not return here.
                finish();

            }
            public void onSwipeRight() {
                // A right swipe only runs the base behaviour and does not navigate.
                super.onSwipeRight();
            }
        });
    }

    @OnClick(R.id.rl_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                // Does the same as a left swipe, so both ways reach the intro screen with the same
                // pageNo.
                Intent start = new Intent(this, IntroScreenActivity.class);
                start.putExtra("pageNo", pageNo);
                startActivity(start);
                finish();
                break;
        }
    }
}
