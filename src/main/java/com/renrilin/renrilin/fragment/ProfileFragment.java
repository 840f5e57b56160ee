/*
 * Shows the signed-in user's profile from the user record cached in AppSettings: points, name,
 * description, referral counts, join date and a four-column grid of accomplishments. onCreateView
 * inflates and binds the layout, then clickListener loads the cached record and fills the views. A
 * slide-out menu panel leads to notes, games, settings and an invite action whose server call
 * updates the cached referral count. On a first visit after login a bottom sheet asks for an age,
 * which setAge sends to the server and stores locally once accepted.
 */
package com.renrilin.renrilin.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.adapter.profile.AccomplishAdapter;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.home.AccomplishmentModal;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.support.SupportFragment;
import com.renrilin.renrilin.ui.profile.GamesActivity;
import com.renrilin.renrilin.ui.profile.NotesActivity;
import com.renrilin.renrilin.ui.profile.SettingActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends SupportFragment implements AccomplishAdapter.OnItemClickListener {
    @BindView(R.id.ll_view)
    LinearLayout ll_view;
    @BindView(R.id.txt_points)
    TextView txt_points;
    @BindView(R.id.txt_invitation)
    TextView txt_invitation;
    @BindView(R.id.txt_joined)
    TextView txt_joined;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.ll_badge)
    LinearLayout ll_badge;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.txt_about)
    TextView txt_about;
    @BindView(R.id.img_menu)
    ImageView img_menu;

    AppSettings appSettings;
    UserModal userModal;
    AccomplishAdapter accomplishAdapter;
    /**
     * Handed to AccomplishAdapter so badge taps reach onItemClick.
     */
    AccomplishAdapter.OnItemClickListener listener = this;
    /**
     * Created when an age is confirmed; each setAge callback dismisses it if showing.
     */
    private Dialog mProgressDialog;
    /**
     * -1 means no age chosen yet; AlertIntro and its seek bar listener change it, and confirm
     * refuses -1 and 0. The value stays set between openings of the bottom sheet.
     */
    int age = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preEffort();
        View v = inflater.inflate(R.layout.fragment_profile, container, false);
        // Binding must come before clickListener, which writes to the bound views and sets up
        // mRecyclerView.
        ButterKnife.bind(this, v);
        clickListener();
        postEffort();
        return v;
    }

    @OnClick({R.id.img_menu, R.id.img_setting, R.id.img_close, R.id.img_adduser, R.id.img_notes, R.id.img_games})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_menu:
                // Opening shows the panel ll_view and hides img_menu; close reverses both, and its
                // -10 translation cancels this +10 so the panel returns to the same offset.
                ll_view.setVisibility(View.VISIBLE);
                img_menu.setVisibility(View.GONE);

                ll_view.animate().translationXBy(10).start();
                break;
            case R.id.img_notes:
                // The panel is closed before leaving so it is hidden on return; the setting branch
                // below leaves it open.
                close();

                Intent intent = new Intent(getActivity(), NotesActivity.class);
                intent.putExtra("pageNo", 1);
                startActivity(intent);

                break;
            case R.id.img_games:
                close();

                Intent intent1 = new Intent(getActivity(), GamesActivity.class);
                intent1.putExtra("pageNo", 1);
                startActivity(intent1);

                break;
            case R.id.img_setting:
                Bundle bundle = new Bundle();
                utils.logEvent(bundle, "setting_view", getActivity());
                Intent intent2 = new Intent(getActivity(), SettingActivity.class);
                intent2.putExtra("pageNo", 1);
                startActivity(intent2);
                break;


            case R.id.img_adduser:
                close();
                // makeCInvite gets the cached user first, then sendInvite reports the invite to
                // the server.
                utils.makeCInvite(userModal, getActivity());
                sendInvite();
                break;
            case R.id.img_close:
                close();
                break;
        }
    }

    public void close() {
        ll_view.animate().translationXBy(-10).start();
        ll_view.setVisibility(View.GONE);
        img_menu.setVisibility(View.VISIBLE);

    }


    private void sendInvite() {
        // The request carries the stored token as a Bearer header; the callback uses userModal and
        // appSettings, which clickListener has already set during onCreateView.
        RestClient.getService1().updateInvite("Bearer " + getUserAuth()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    // Keeps the cached referral count, when there is a referral record, in step
                    // with the server without refetching the user.
                    if (userModal.getReferral() != null)
                        userModal.getReferral().setSentCount(userModal.getReferral().getSentCount() + 1);
                    // Saving the whole record back means the next clickListener run shows the new
                    // sent count; the count on screen is not refreshed here.
                    appSettings.savePersonDetail(userModal);
                } else {
                    utils.showMessageDialog(getActivity(), "", ApiError.SERVER_ERROR);

                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A cancelled call is ignored; any other failure is printed and handed to ApiError
                // with the activity.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(getActivity(), t);
                }
            }
        });

    }

    @Override
    public void preEffort() {

    }

    @Override
    public void postEffort() {

    }

    @Override
    public void clickListener() {
        // Every line below reads userModal, so the cached user must be loaded first.
        Bundle bundle = new Bundle();
        utils.logEvent(bundle, "profile_view", getActivity());
        appSettings = new AppSettings(getActivity());
        userModal = appSettings.getPersonDetail();
        // The age prompt opens only when the stored RENRILIN_PROFILEFIRSTTIME value equals its own
        // key name, ignoring case, and the login state is yes; a successful setAge stores yes
        // under that key, which stops the prompt.
        if (appSettings.getString("RENRILIN_PROFILEFIRSTTIME").equalsIgnoreCase("RENRILIN_PROFILEFIRSTTIME")) {
            if (appSettings.getString("RENRILIN_LOGIN_STATE").equalsIgnoreCase("yes")) {
                AlertIntro();
            }
        }
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 4);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        // When accomplishments is null neither branch runs, so ll_badge keeps its layout
        // visibility and no adapter is set; an empty list shows ll_badge instead of the grid.
        if (userModal.getAccomplishments() != null) {
            if (userModal.getAccomplishments().size() > 0) {
                ll_badge.setVisibility(View.GONE);
                accomplishAdapter = new AccomplishAdapter(getActivity(), userModal.getAccomplishments(), listener, 1);
                mRecyclerView.setAdapter(accomplishAdapter);
            } else {
                ll_badge.setVisibility(View.VISIBLE);

            }
        }
        // Shows the number from utils.getPoints, a space and the localized word, for example 120
        // points.
        txt_points.setText(utils.getPoints(userModal) + " " + getString(R.string.points));
        txt_name.setText(userModal.getName());
        txt_about.setText(userModal.getDescription());
        // Without a referral record the invitation and joined texts keep their layout value.
        if (userModal.getReferral() != null) {
            txt_invitation.setText("" + userModal.getReferral().getSentCount());
            txt_joined.setText("" + userModal.getReferral().getUsedCount());
        }
        txt_date.setText(getString(R.string.you_started) + "\n" + utils.getjoinDate(userModal.getDateJoined()));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onItemClick(AccomplishmentModal accomplishmentModal, int position, int clickType) {
        utils.alertBadge(getActivity(), accomplishmentModal);
    }


    public void AlertIntro() {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getActivity(),
                R.style.CustomDialog);

        View alert_view = getLayoutInflater().inflate(R.layout.alert_age, null);
        bottomSheetDialog.setContentView(alert_view);
        bottomSheetDialog.show();
        TextView textView = alert_view.findViewById(R.id.textView);
        SeekBar seekBar = alert_view.findViewById(R.id.seekBar);
        LinearLayout ll_cancel = alert_view.findViewById(R.id.ll_cancel);
        LinearLayout ll_confirm = alert_view.findViewById(R.id.ll_confirm);

        // The first-time branch starts at 18 and stores yes under this key so later openings skip
        // it; otherwise a nonzero stored Age is restored. With neither, age keeps its current
        // value and the seek bar its layout default.
        if (appSettings.getString("RENRILIN_PROFILEFIRSTTIME_AGE_18").equalsIgnoreCase("RENRILIN_PROFILEFIRSTTIME_AGE_18")) {
            age = 18;
            seekBar.setProgress(18);
            textView.setText("Age: " + age);
            appSettings.saveString("RENRILIN_PROFILEFIRSTTIME_AGE_18", "yes");
        } else if(appSettings.getInt("Age") != 0){
            age = appSettings.getInt("Age");
            seekBar.setProgress(age);
            textView.setText("Age: " + age);
        }
        ll_cancel.setOnClickListener(v -> {
            bottomSheetDialog.dismiss();
        });
        ll_confirm.setOnClickListener(v -> {
            // -1 (never chosen) and 0 (seek bar at zero) both get a toast and the sheet stays
            // open.
            if (age != -1 && age != 0) {
                bottomSheetDialog.dismiss();
                mProgressDialog = utils.callTransparentDialog(getActivity());
                setAge(age);


            } else {
                utils.showToast(getActivity(), "Please Select Some Age");
            }
        });

        // The listener is attached after the preset setProgress, so the preset skips
        // onProgressChanged and the text is set by hand above; every later move updates age.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {


            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                textView.setText("Age: " + progress);
                age = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void setAge(int age) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("age", age);
        // The body is a JSON object with the single key age, for example {"age":25}.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(hashMap).toString());
        RestClient.getService1().setAge("Bearer " + getUserAuth(), body).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // Only success marks RENRILIN_PROFILEFIRSTTIME as yes and saves Age, so after a
                // refused or failed request the prompt returns on the next visit.
                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    appSettings.saveString("RENRILIN_PROFILEFIRSTTIME", "yes");
                    // Saves the field, not the parameter; they are equal when confirm calls
                    // setAge, since the sheet is dismissed first.
                    appSettings.saveInt("Age", ProfileFragment.this.age);
                    // response.message() is the HTTP status message, not a field of ApiResponse.
                    Toast.makeText(getActivity(), response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utils.showMessageDialog(getActivity(), "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // The progress dialog is dismissed even for a cancelled call, while the error is
                // reported only when the call was not cancelled.
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(getActivity(), t);
                }
            }
        });

    }

}
