package com.renrilin.renrilin.ui.lifetracker;

import android.content.Intent;
import android.os.Bundle;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;

/**
 * The entry of the life tracker: Start leads to the date of birth, from which the quiz asks its
 * questions.
 */
public class LifeTrackerActivity extends PermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_life_tracker);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_submit).setOnClickListener(v -> {
            Intent intent = new Intent(this, DobSelectActivity.class);
            intent.putExtra("pageNo", 1);
            startActivity(intent);
        });
    }
}
