package com.renrilin.renrilin.ui.lifetracker;

import android.content.Intent;
import android.os.Bundle;
import android.widget.DatePicker;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;

import java.util.Locale;

/**
 * The user picks a date of birth. Next starts the quiz with the date and the birth year, which
 * decides whether the school and twenties questions are asked.
 */
public class DobSelectActivity extends PermissionActivity {

    DatePicker dob_picker;
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dob_select);
        dob_picker = findViewById(R.id.dob_picker);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        pageNo = getIntent().getIntExtra("pageNo", 0);
        dob_picker.setMaxDate(System.currentTimeMillis());
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_submit).setOnClickListener(v -> {
            Intent intent = new Intent(this, LifeTrackerQuestionActivity.class);
            intent.putExtra("pageNo", pageNo);
            intent.putExtra("dob", String.format(Locale.US, "%04d-%02d-%02d", dob_picker.getYear(), dob_picker.getMonth() + 1, dob_picker.getDayOfMonth()));
            intent.putExtra("year", dob_picker.getYear());
            startActivity(intent);
            finish();
        });
    }
}
