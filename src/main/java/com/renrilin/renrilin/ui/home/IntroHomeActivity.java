/*
 * Shows a two-step full-screen intro. It first displays the points string handed in by the caller.
 * The first tap on ll_back hides the image and points panel and swaps in a message. The second tap
 * opens TimeSpendActivity and closes this screen. clickType records which step is showing.
 */
package com.renrilin.renrilin.ui.home;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;

public class IntroHomeActivity extends PermissionActivity {

    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.txt_points)
    TextView txt_points;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.rl_points)
    RelativeLayout rl_points;
    @BindView(R.id.txt_msg)
    TextView txt_msg;

    String points = "";
    /**
     * 1 means the points step is visible and 2 means the message step; only onClick changes it,
     * and only from 1 to 2.
     */
    int clickType  = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, because the platform rejects it
        // once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Only on API level 26 exactly is the orientation left unspecified; every other level
        // follows the user's rotation setting across all four orientations.
        if (Build.VERSION.SDK_INT
                == Build.VERSION_CODES.O) {
            setRequestedOrientation(
                    ActivityInfo
                            .SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            setRequestedOrientation(
                    ActivityInfo
                            .SCREEN_ORIENTATION_FULL_USER);
        }
        // The window is given a transparent background and the fullscreen flag, so the status bar
        // is hidden while the intro shows.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_intro_home);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // getStringExtra returns null when the caller did not put a points extra.
        points = getIntent().getStringExtra("points");
        txt_points.setText(points);
    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            // First tap: the screen stays open and switches to the by_completing message, then
            // moves to step 2.
            if (clickType  == 1) {
                img1.setVisibility(View.GONE);
                rl_points.setVisibility(View.GONE);
                txt_msg.setText(getString(R.string.by_completing));
                clickType = 2;
            } else {
                // Second tap: pageNo 1 goes to TimeSpendActivity, and finishing here keeps the
                // intro out of the back stack.
                Intent intent = new Intent(this, TimeSpendActivity.class);
                intent.putExtra("pageNo", 1);
                startActivity(intent);
                finish();
            }
        }
    }
}
