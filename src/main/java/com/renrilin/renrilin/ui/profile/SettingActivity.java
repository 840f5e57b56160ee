/*
 * Drives the profile settings screen, routing each tapped row either to another activity or to an
 * in-screen dialog whose result is sent to the server. onCreate binds the views and then
 * ClickTabListener loads the stored user and gender from AppSettings. The age, gender, feedback,
 * logout and delete dialogs each end in a Retrofit call whose callback updates AppSettings and the
 * UI on the main thread. The fields mProgressDialog and alertDialog are shared between a dialog
 * method and its request method, so the dialog must assign them before the request starts. Logout
 * and account deletion both finish in logOut1, which clears local login state and restarts at
 * LoginActivity.
 */
package com.renrilin.renrilin.ui.profile;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.ApiResponse;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.user.UserModal;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.ui.login.LoginActivity;
import com.renrilin.renrilin.ui.login.TermsActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingActivity extends PermissionActivity {

    /**
     * Feedback dialog from alertFeedback, kept in a field so submitFeedback's success callback can
     * close it; alertDelete declares its own local of the same name and leaves this field
     * untouched.
     */
    AlertDialog alertDialog;

    /**
     * Stored user read in ClickTabListener; its name, email and id are used by the feedback,
     * logout and delete requests.
     */
    UserModal userModal;
    /**
     * Progress dialog shared by the feedback, age and gender requests; each caller assigns it just
     * before enqueueing, and every callback dismisses it only if it is still showing.
     */
    Dialog mProgressDialog;
    /**
     * Set in ClickTabListener and replaced again in logOut1; AlertIntro and the age and gender
     * callbacks read and write through it.
     */
    AppSettings appSettings;

    //Alert bottom Dialog
    int age = -1;
    /**
     * Working gender choice for the gender sheet, where "Undefined" means nothing chosen; age
     * above uses -1 the same way until the seek bar or stored settings supply a value.
     */
    String gender = "Undefined";

    /**
     * Shows the saved gender; set in ClickTabListener and again after a successful gender update.
     */
    @BindView(R.id.txt_gender)
    TextView txt_gender;

    /**
     * ButterKnife.bind must run before ClickTabListener, because that method writes to txt_gender
     * and would otherwise find the field null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    /**
     * Loads the stored user and gender. An empty stored gender leaves the label at its layout
     * default and resets the field to "Undefined", which is the state the gender sheet treats as
     * no selection.
     */
    @Override
    public void ClickTabListener() {
        appSettings = new AppSettings(this);
        userModal = appSettings.getPersonDetail();
        gender = appSettings.getString("gender");
        if (!gender.equalsIgnoreCase("")) {
            txt_gender.setText(gender);
        } else {
            gender = "Undefined";
        }
    }

    /**
     * One handler for all bound rows; rows that need input open a dialog here, and the rest start
     * an activity with a pageNo extra.
     */
    @OnClick({R.id.ll_back, R.id.rl_name, R.id.rl_email, R.id.rl_gender, R.id.rl_notes,
            R.id.rl_subscriptio, R.id.rl_games, R.id.rl_notification, R.id.rl_changepassword,
            R.id.rl_term, R.id.rl_privacy, R.id.rl_faq, R.id.rl_rateus, R.id.rl_feedback, R.id.rl_logout,
            R.id.rl_setAge, R.id.rl_delete})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.rl_games:
                Intent intent1 = new Intent(this, GamesActivity.class);
                intent1.putExtra("pageNo", 1);
                startActivity(intent1);
                break;

            case R.id.rl_notes:
                Intent intent = new Intent(this, NotesActivity.class);
                intent.putExtra("pageNo", 1);
                startActivity(intent);
                break;

            case R.id.rl_subscriptio:
                Intent intentSubscription = new Intent(this, SubscriptionActivity.class);
                intentSubscription.putExtra("pageNo", 1);
                startActivity(intentSubscription);
                break;

            case R.id.rl_notification:
                Bundle bundle22 = new Bundle();
                utils.logEvent(bundle22, "notification_open", this);
                Intent intentNotification = new Intent(this, NotificationActivity.class);
                intentNotification.putExtra("pageNo", 1);
                startActivity(intentNotification);
                break;

            case R.id.rl_changepassword:
                Intent intentChangePassword = new Intent(this, ChangePasswordActivity.class);
                intentChangePassword.putExtra("pageNo", 1);
                startActivity(intentChangePassword);
                break;

            // Terms, privacy and FAQ all open TermsActivity with the same textValue string, and
            // differ only by pageNo 1, 2 and 3.
            case R.id.rl_term:
                Intent intentTerm = new Intent(this, TermsActivity.class);
                intentTerm.putExtra("pageNo", 1);
                intentTerm.putExtra("textValue", getString(R.string.test));
                startActivity(intentTerm);
                break;

            case R.id.rl_privacy:
                Intent intent2 = new Intent(this, TermsActivity.class);
                intent2.putExtra("pageNo", 2);
                intent2.putExtra("textValue", getString(R.string.test));
                startActivity(intent2);
                break;

            case R.id.rl_faq:
                Intent intent3 = new Intent(this, TermsActivity.class);
                intent3.putExtra("pageNo", 3);
                intent3.putExtra("textValue", getString(R.string.test));
                startActivity(intent3);
                break;

            // Logs an analytics event before leaving the app for the store listing.
            case R.id.rl_rateus:
                Bundle bundle2 = new Bundle();

                utils.logEvent(bundle2, "setting_rate", this);

                // Open the Play Store app, falling back to the web page if it is missing
                try {
                    // The package name is appended so the listing opened is this app's own; the
                    // same id is used in the web fallback.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intentRateUs = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intentRateUs);
                } catch (ActivityNotFoundException e) {
                    Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                    Intent intentRateUs = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intentRateUs);
                }
                break;

            case R.id.rl_feedback:
                alertFeedback();
                break;

            case R.id.rl_email:
                Intent intentEmail = new Intent(this, EditEmailActivity.class);
                intentEmail.putExtra("pageNo", 1);
                startActivity(intentEmail);
                break;

            case R.id.rl_logout:
                AlertLogout();
                break;

            case R.id.rl_delete:
                alertDelete();
                break;

            case R.id.rl_name:
                Intent intentChangeName = new Intent(this, EditNameActivity.class);
                intentChangeName.putExtra("pageNo", 1);
                startActivity(intentChangeName);
                break;

            case R.id.rl_setAge:
                AlertIntro();
                break;

            case R.id.rl_gender:
                AlertGender();
                break;
        }
    }

    /**
     * Builds the feedback dialog and stores it in the alertDialog field; the submit tap checks the
     * text, shows progress on the submit button and starts submitFeedback.
     */
    public void alertFeedback() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        final View alertPopup = LayoutInflater.from(this).inflate(R.layout.alert_feedback, null);

        TextView txt_submit = alertPopup.findViewById(R.id.txt_submit);
        ProgressBar ll_prog = alertPopup.findViewById(R.id.ll_prog);

        EditText edt_msg = alertPopup.findViewById(R.id.edt_msg);
        RelativeLayout rl_submit = alertPopup.findViewById(R.id.rl_submit);

        builder.setView(alertPopup);
        // create() is called before the listener is attached because the click handler and
        // submitFeedback both reach the dialog through the field.
        alertDialog = builder.create();

        rl_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a zero-length message is refused; a message of only spaces passes this
                // check and is sent as is.
                if (edt_msg.getText().toString().isEmpty()) {
                    utils.showMessageDialog(SettingActivity.this, getString(R.string.app_name), getString(R.string.empty_feedback));
                } else {
                    // mProgressDialog must be assigned here, before submitFeedback, because its
                    // callbacks call isShowing on it.
                    mProgressDialog = utils.callTransparentDialog3(SettingActivity.this, txt_submit, ll_prog);

                    submitFeedback(txt_submit, ll_prog, edt_msg.getText().toString());
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Asks the server to end the session for this device. Local state is cleared only when the
     * server reports status 200, so a failed request leaves the user signed in.
     */
    public void logout() {
        // Passes the stored token with a "Bearer " prefix, together with utils.deviceId, so the
        // server can end this device's session.
        RestClient.getService1().logout("Bearer " + getUserAuth(), utils.deviceId).enqueue(new Callback<ApiResponse>() {


            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                // isSuccessful covers only the HTTP status; the body's own statusCode is checked
                // separately, so a 2xx reply can still carry a failure message.
                if (response.isSuccessful()) {
                    ApiResponse apiResponse = response.body();

                    // A body statusCode of 200 logs an analytics event and signs out locally; any
                    // other code shows the server's messages text.
                    if (apiResponse.statusCode == 200) {
                        utils.logEvent(new Bundle(), "launch_app_fail", SettingActivity.this);
                        logOut1();
                    } else {
                        utils.showMessageDialog(SettingActivity.this, "", apiResponse.messages);
                    }
                } else {
                    utils.showMessageDialog(SettingActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                // A cancelled call ends silently; other failures print the stack trace and are
                // handed to ApiError, which receives this activity and the error.
                if (!call.isCanceled()) {
                    throwable.printStackTrace();
                    new ApiError(SettingActivity.this, throwable);
                }
            }
        });
    }

    /**
     * Same flow as logout, but asks the server to delete the user's data and signs out locally
     * only after a 200 status.
     */
    public void deleteAllData() {
        // The numeric user id is turned into a string by appending "", for example 42 becomes
        // "42".
        RestClient.getService1().deleteAllData("Bearer " + getUserAuth(), userModal.getId() + "").enqueue(new Callback<ApiResponse>() {


            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    ApiResponse apiResponse = response.body();

                    if (apiResponse.statusCode == 200) {
                        utils.logEvent(new Bundle(), "delete_all", SettingActivity.this);

                        logOut1();
                    } else {
                        utils.showMessageDialog(SettingActivity.this, "", apiResponse.messages);
                    }
                } else {
                    utils.showMessageDialog(SettingActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                if (!call.isCanceled()) {
                    throwable.printStackTrace();
                    new ApiError(SettingActivity.this, throwable);
                }
            }
        });
    }

    /**
     * Confirmation dialog for deletion. Nothing is sent unless OK is tapped, and the dialog closes
     * right away without waiting for the request.
     */
    public void alertDelete() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        final View alertPopup = LayoutInflater.from(this).inflate(R.layout.alert_del, null);

        Button btn_cancel = alertPopup.findViewById(R.id.btn_cancel);
        Button btn_ok = alertPopup.findViewById(R.id.btn_ok);

        builder.setView(alertPopup);
        // A local variable, not the alertDialog field, so this dialog never interferes with a
        // feedback dialog closed through the field.
        AlertDialog alertDialog = builder.create();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only enqueued here; its outcome shows up later in deleteAllData's
                // callback, after this dialog has gone.
                deleteAllData();
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    /**
     * Bottom sheet that asks to confirm logout and shows the signed-in email. Confirming starts
     * logout() and closes the sheet straight away.
     */
    public void AlertLogout() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomDialog);
        View view = getLayoutInflater().inflate(R.layout.alert_logout, null);
        dialog.setContentView(view);
        dialog.show();
        TextView txt_cancel = view.findViewById(R.id.txt_cancel);
        TextView txt_msg = view.findViewById(R.id.txt_msg);
        TextView txt_logout = view.findViewById(R.id.txt_logout);

        // The prompt and the email go on separate lines, so the user can see which account will be
        // signed out.
        txt_msg.setText(getString(R.string.are_you) + "\n" + userModal.getEmail());


        // Closes the sheet without waiting; the callback of the logout call does the rest.
        txt_logout.setOnClickListener(view1 -> {
            logout();
            dialog.dismiss();
        });

        txt_cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });
    }

    /**
     * Clears local login state after a successful logout or deletion, signs out of Google, and
     * starts the login screen as a fresh task.
     */
    private void logOut1() {
        appSettings = new AppSettings(this);
        // Marks the user as logged out and empties the stored access token, so later requests have
        // no token to send.
        appSettings.saveString("RENRILIN_LOGIN_STATE", "no");
        appSettings.saveString("RENRILIN_ACCESS_TOKEN", "");

        // Each first-time key is set to its own name as its value, resetting these flags for the
        // next session.
        appSettings.saveString("RENRILIN_EXPLOREFIRSTTIME", "RENRILIN_EXPLOREFIRSTTIME");
        appSettings.saveString("RENRILIN_JOURNEYFIRSTTIME", "RENRILIN_JOURNEYFIRSTTIME");
        appSettings.saveString("RENRILIN_HOMEFIRSTTIME", "RENRILIN_HOMEFIRSTTIME");
        // Signs out of the Google account too; without this, the next Google sign-in could pick
        // the previous account without asking.
        GoogleSignInClient signInClient = GoogleSignIn.getClient(SettingActivity.this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).build());
        signInClient.signOut();


        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from the
        // login screen cannot return to settings.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Sends the feedback as JSON with the user's name and email. On success it restores the submit
     * button and closes the feedback dialog; on error the dialog stays open with its text.
     */
    private void submitFeedback(TextView txt_submit, ProgressBar ll_prog, String msg) {

        HashMap<String, String> param = new HashMap<>();
        param.put("name", userModal.getName());
        param.put("email", userModal.getEmail());
        param.put("message", msg);

        // JSONObject turns the map into a flat object such as
        // {"name":"…","email":"…","message":"…"}, sent as UTF-8 JSON.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(param)).toString());

        RestClient.getService1().submitFeedback("Bearer " + getUserAuth(), body).enqueue(new Callback<ApiResponse>() {

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    // Restores the submit label and progress bar before dismissing, so the dialog
                    // looks ready again if it stays open.
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(SettingActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }

                    ApiResponse apiResponse = response.body();

                    Bundle bundle = new Bundle();
                    utils.logEvent(bundle, "setting_feedback", SettingActivity.this);

                    // Closes the dialog through the shared field; the body is read but not
                    // inspected, so any 2xx reply counts as sent.
                    alertDialog.dismiss();

                } else {
                    // On an HTTP error the feedback dialog is left open, so the message can be
                    // sent again without retyping.
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(SettingActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    utils.showMessageDialog(SettingActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable throwable) {
                // The progress view is reset before the cancel check, so even a cancelled call
                // does not leave the button showing progress.
                if (mProgressDialog.isShowing()) {
                    utils.callhideDialog3(SettingActivity.this, txt_submit, ll_prog);
                    mProgressDialog.dismiss();
                }

                // Cancelled calls end silently; other failures print the stack trace and go to
                // ApiError.
                if (!call.isCanceled()) {
                    throwable.printStackTrace();
                    new ApiError(SettingActivity.this, throwable);
                }
            }
        });
    }

    /**
     * Bottom sheet for picking an age with a seek bar. The label and the age field follow the bar,
     * and confirm sends the value through setAge.
     */
    public void AlertIntro() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomDialog);
        View view = getLayoutInflater().inflate(R.layout.alert_age, null);
        dialog.setContentView(view);
        dialog.show();

        TextView textView = view.findViewById(R.id.textView);
        SeekBar seekBar = view.findViewById(R.id.seekBar);
        LinearLayout ll_cancel = view.findViewById(R.id.ll_cancel);
        LinearLayout ll_confirm = view.findViewById(R.id.ll_confirm);
        // A stored age of 0 counts as unset, so the bar keeps its layout default. Otherwise, for
        // example with 30 stored, the bar moves to 30 and the label reads "Age: 30".
        if (appSettings.getInt("Age") != 0) {
            age = appSettings.getInt("Age");
            seekBar.setProgress(age);
            textView.setText("Age: " + age);
        }

        ll_cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        ll_confirm.setOnClickListener(view1 -> {
            // Refuses -1 (never set) and 0 (bar at its lowest). The field keeps its last value
            // even after Cancel, so a later open can confirm it again.
            if (age == -1 || age == 0) {
                utils.showToast(SettingActivity.this, "Please Select Some Age");
            } else {
                dialog.dismiss();

                // Assigned before setAge because setAge's callbacks dismiss it.
                mProgressDialog = utils.callTransparentDialog(this);
                setAge(age);
            }
        });


        // Attached after the stored value is applied, so the setProgress call above does not go
        // through this listener; the age field and the label are set there directly.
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

    /**
     * Sends the age as {"age":n}; on success saves it under "Age" and shows the HTTP status
     * message as a toast.
     */
    private void setAge(int age) {

        HashMap<String, Object> param = new HashMap<>();
        param.put("age", age);

        // Putting the Integer in an Object map makes JSONObject write a JSON number, for example
        // {"age":30} rather than a quoted string.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(param)).toString());

        RestClient.getService1().setAge("Bearer " + getUserAuth(), body).enqueue(new Callback<ApiResponse>() {

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // Saves the activity's age field rather than the parameter; the two are equal
                    // unless the field changes while the request is in flight.
                    appSettings.saveInt("Age", SettingActivity.this.age);
                    Toast.makeText(SettingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utils.showMessageDialog(SettingActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable th) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (!call.isCanceled()) {
                    th.printStackTrace();
                    new ApiError(SettingActivity.this, th);
                }
            }
        });
    }

    /**
     * Bottom sheet for picking male or female, highlighting the current choice. Taps only change
     * the field; confirm sends it through setGender.
     */
    public void AlertGender() {
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.CustomDialog);
        View view = getLayoutInflater().inflate(R.layout.alert_gender, null);
        dialog.setContentView(view);
        dialog.show();

        LinearLayout ll_male = view.findViewById(R.id.ll_male);
        LinearLayout ll_female = view.findViewById(R.id.ll_female);
        LinearLayout ll_cancel = view.findViewById(R.id.ll_cancel);
        LinearLayout ll_confirm = view.findViewById(R.id.ll_confirm);

        // Any stored value other than "Undefined" or "Male", in any letter case, is shown as
        // female. The field is rewritten in its usual capitals, so "male" becomes "Male".
        if (gender.equalsIgnoreCase("Undefined")) {
            ll_male.setBackgroundResource(R.drawable.back_see_al_round_white);
            ll_female.setBackgroundResource(R.drawable.back_see_al_round_white);
        } else {
            if (gender.equalsIgnoreCase("Male")) {
                ll_male.setBackgroundResource(R.drawable.back_see_al_round);
                ll_female.setBackgroundResource(R.drawable.back_see_al_round_white);
                gender = "Male";
            } else {
                ll_male.setBackgroundResource(R.drawable.back_see_al_round_white);
                ll_female.setBackgroundResource(R.drawable.back_see_al_round);
                gender = "Female";
            }
        }

        // Updates only the field and the highlight; nothing is saved until confirm, and the field
        // keeps this choice even if the sheet is cancelled.
        ll_male.setOnClickListener(view1 -> {
            ll_male.setBackgroundResource(R.drawable.back_see_al_round);
            ll_female.setBackgroundResource(R.drawable.back_see_al_round_white);
            gender = "Male";
        });

        ll_female.setOnClickListener(view1 -> {
            ll_male.setBackgroundResource(R.drawable.back_see_al_round_white);
            ll_female.setBackgroundResource(R.drawable.back_see_al_round);
            gender = "Female";
        });

        // Closes the sheet without resetting gender, so the last tapped choice is highlighted on
        // the next open while txt_gender still shows the saved value.
        ll_cancel.setOnClickListener(view1 -> {
            dialog.dismiss();
        });

        // "Undefined" remains only while nothing has been stored or tapped, so that is the one
        // case refused here.
        ll_confirm.setOnClickListener(view1 -> {
            if (gender.equalsIgnoreCase("Undefined")) {
                utils.showToast(SettingActivity.this, "Please Select Your Gender");
            } else {
                dialog.dismiss();

                mProgressDialog = utils.callTransparentDialog(this);
                setGender(gender);
            }
        });
    }

    /**
     * Sends the gender as {"gender":…}. On success it stores the value, updates txt_gender and
     * shows the HTTP status message.
     */
    private void setGender(String gen) {

        HashMap<String, String> param = new HashMap<>();
        param.put("gender", gen);

        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(param)).toString());

        // This call goes through getService() rather than getService1() and passes getUserAuth()
        // without the "Bearer " prefix used by the other requests.
        RestClient.getService().setGender(getUserAuth(), body).enqueue(new Callback<ApiResponse>() {

            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    // Stored under "gender", the key ClickTabListener reads, so the label keeps
                    // this value the next time the screen opens.
                    appSettings.saveString("gender", gen);
                    txt_gender.setText(gen);
                    Toast.makeText(SettingActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utils.showMessageDialog(SettingActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable th) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                if (!call.isCanceled()) {
                    th.printStackTrace();
                    new ApiError(SettingActivity.this, th);
                }
            }
        });
    }
}
