/*
 * Shows the activity_explore_feedback layout and nothing more; it binds no views and handles no
 * input.
 */
package com.renrilin.renrilin.ui.explore;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.renrilin.renrilin.R;

public class ExploreFeedbackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_feedback);
    }
}
