package com.renrilin.renrilin.ui.login;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renrilin.renrilin.MainActivity;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.support.PermissionActivity;

/**
 * Launcher. Shows the version, then opens MainActivity for a logged-in user and a guest alike: the
 * tabs send a guest to SelectLoginActivity when a tap needs an account.
 */
public class SplashScreenActivity extends PermissionActivity {

    @BindView(R.id.txt_ver)
    TextView txt_ver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        try {
            txt_ver.setText("v " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        startActivity(new Intent(SplashScreenActivity.this, MainActivity.class));
        finish();
    }
}
