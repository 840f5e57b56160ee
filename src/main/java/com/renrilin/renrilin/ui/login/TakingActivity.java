/*
 * Shows one onboarding step that the user leaves by swiping or by tapping submit, and pageNo is
 * passed on each time. A left swipe and the submit button both open BeginActivity. A right swipe
 * goes back to IntroScreenActivity with a slide animation. This screen finishes in every case, so
 * it stays out of the back stack.
 */
package com.renrilin.renrilin.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.OnSwipeTouchListener;

public class TakingActivity extends PermissionActivity {

    @BindView(R.id.rl_main)
    RelativeLayout rl_main;

    RelativeLayout layout;
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taking);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // Read once and forwarded unchanged to whichever screen comes next.
        pageNo = getIntent().getIntExtra("pageNo", 0);
        // This looks up the same view that ButterKnife already bound to rl_main, through a
        // separate field.
        layout = findViewById(R.id.rl_main);
        layout.setOnTouchListener(new OnSwipeTouchListener(TakingActivity.this) {
            public void onSwipeLeft() {
                super.onSwipeLeft();
                Intent intent = new Intent(TakingActivity.this, BeginActivity.class);
                intent.putExtra("pageNo", pageNo);
                startActivity(intent);
                finish();
            }

            public void onSwipeRight() {
                super.onSwipeRight();
                Intent intent = new Intent(TakingActivity.this, IntroScreenActivity.class);
                intent.putExtra("pageNo", pageNo);
                // pno 1 is passed only on the backward path to IntroScreenActivity.
                intent.putExtra("pno", 1);
                startActivity(intent);
                // The left-slide animation is applied only to the backward swipe; the forward
                // paths use the default transition.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                finish();
            }
        });
    }

    @OnClick({R.id.rl_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_submit:
                Intent intent1 = new Intent(this, BeginActivity.class);
                intent1.putExtra("pageNo", pageNo);
                startActivity(intent1);
                finish();
                break;
        }
    }
}
