/*
 * Entry screen with two routes: starting registration through GetStartedActivity or signing in
 * through LoginActivity. Both are launched with pageNo set to 1, and this screen stays on the back
 * stack under them.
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

public class SelectLoginActivity extends PermissionActivity {


    String mLatestVersionName="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_login);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
    }

    @OnClick({R.id.rl_submit,R.id.rl_login})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_submit:
                Intent intent = new Intent(SelectLoginActivity.this, GetStartedActivity.class);
                intent.putExtra("pageNo", 1);
                startActivity(intent);
                break;
            case R.id.rl_login:
                Bundle bundle = new Bundle();
                utils.logEvent(bundle, "sign_in", SelectLoginActivity.this);
                Intent intentlogin = new Intent(SelectLoginActivity.this, LoginActivity.class);
                intentlogin.putExtra("pageNo", 1);
                startActivity(intentlogin);
                break;
        }
    }

}
