/*
 * Runs the bottom tab bar. onCreate binds the views and then calls ClickTabListener. That method
 * registers highlightTab for back stack changes before the first tab is shown, so the very first
 * entry already sets the colours. Every tap builds a new fragment and hands it to the inherited
 * replaceFragmentOfContainer. tabNames ties each tab index to a back stack name. The device is
 * registered with the server only when the stored login state is "yes".
 */
package com.renrilin.renrilin;

import android.graphics.Color;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.fragment.ExploreFragment;
import com.renrilin.renrilin.fragment.HomeFragment;
import com.renrilin.renrilin.fragment.JourneyFragment;
import com.renrilin.renrilin.fragment.ProfileFragment;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import org.json.JSONObject;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hosts the four tabs in main_llout. Every tab goes on the back stack under its fragment's class
 * name, so Back returns to the previous tab and finishes from the first one. The pageNo extra the
 * logins pass is not a tab: Home always shows first.
 */
public class MainActivity extends PermissionActivity {

    @BindView(R.id.txt_home)
    TextView txt_home;
    @BindView(R.id.txt_explore)
    TextView txt_explore;
    @BindView(R.id.txt_journey)
    TextView txt_journey;
    @BindView(R.id.txt_profile)
    TextView txt_profile;

    // Back stack names of the tabs shown so far, in tab order.
    private final String[] tabNames = new String[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before ClickTabListener, because highlightTab reads the four bound
        // TextViews.
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // Registering before showTab(0) means the first back stack change already calls
        // highlightTab.
        getSupportFragmentManager().addOnBackStackChangedListener(this::highlightTab);
        showTab(0);
        if (new AppSettings(this).getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
            registerDevice();
        }
    }

    @OnClick({R.id.ll_home, R.id.ll_explore, R.id.ll_journey, R.id.ll_profile})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_home:
                showTab(0);
                break;
            case R.id.ll_explore:
                showTab(1);
                break;
            case R.id.ll_journey:
                showTab(2);
                break;
            case R.id.ll_profile:
                showTab(3);
                break;
        }
    }

    private Fragment newTab(int tab) {
        switch (tab) {
            case 0:
                return new HomeFragment();
            case 1:
                return new ExploreFragment();
            case 2:
                return new JourneyFragment();
            default:
                return new ProfileFragment();
        }
    }

    private void showTab(int tab) {
        // A fresh fragment is built on every tap, even when that tab is already showing.
        Fragment fragment = newTab(tab);
        // The class name is saved here so that highlightTab can match it against the top entry's
        // name. This works because each tab uses a different fragment class.
        tabNames[tab] = fragment.getClass().getName();
        replaceFragmentOfContainer(getSupportFragmentManager(), fragment);
    }

    // The tab whose fragment is on top of the back stack is highlighted.
    private void highlightTab() {
        FragmentManager manager = getSupportFragmentManager();
        int count = manager.getBackStackEntryCount();
        // With an empty back stack top is null, so all four labels turn grey.
        String top = count > 0 ? manager.getBackStackEntryAt(count - 1).getName() : null;
        TextView[] tabs = {txt_home, txt_explore, txt_journey, txt_profile};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setTextColor(top != null && top.equals(tabNames[i]) ? Color.parseColor("#EF8470") : Color.parseColor("#707070"));
        }
    }

    @Override
    public void onBackPressed() {
        // With one entry or none the activity finishes rather than popping, so the container is
        // never left empty.
        if (getSupportFragmentManager().getBackStackEntryCount() <= 1) {
            finish();
        } else {
            super.onBackPressed();
        }
    }

    // Registers this device for the user; Settings > Logout removes it again under utils.deviceId.
    private void registerDevice() {
        // The ANDROID_ID is kept in the shared static utils.deviceId, where other screens can read
        // it after the request is sent.
        utils.deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        HashMap<String, Object> map = new HashMap<>();
        map.put("deviceId", utils.deviceId);
        map.put("platform", "android");
        RequestBody body = RequestBody.create(MediaType.parse(
                "application/json; charset=utf-8"), (new JSONObject(map)).toString());
        // Both callbacks are empty, so the app carries on the same way whether the request
        // succeeds or fails.
        RestClient.getService1().updateDeviceToken("Bearer " + getUserAuth(), body).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
            }
        });
    }
}
