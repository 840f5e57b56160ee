package com.renrilin.renrilin.ui.stress;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;

/**
 * Shows the reading just saved: stress out of 100, bpm, and the state and tag chosen. Submit leads
 * to the recommended activities.
 */
public class StressResultActivity extends PermissionActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stress_result);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // StressTagActivity sends both numbers as ints.
        ((TextView) findViewById(R.id.txt_stress)).setText(getIntent().getIntExtra("stress", 0) + "/100");
        ((TextView) findViewById(R.id.txt_bpm)).setText(getIntent().getIntExtra("avgBpm", 0) + " bpm");
        ((TextView) findViewById(R.id.txt_state)).setText(getIntent().getStringExtra("stateName"));
        ((TextView) findViewById(R.id.txt_tag)).setText(getIntent().getStringExtra("tagsName"));
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_submit).setOnClickListener(v -> {
            Intent intent = new Intent(this, MyRecomendeActivity.class);
            intent.putExtra("pageNo", 1);
            startActivity(intent);
            finish();
        });
    }
}
