/*
 * Email and password sign-in screen. As the user types, each field shows an inline hint and
 * `displayBtn` enables the submit button only when the email passes `utils.isValidEmail` and the
 * password has at least 8 characters. On submit, `checkValidField` checks the trimmed values
 * again, showing a dialog for the first failure. If they pass, the activity shows a progress
 * dialog and `serviceSignIn` posts them as JSON to `RestClient`'s `userLogin`. A body status of
 * 200 stores the token and user details in `AppSettings` and opens `MainActivity` on a cleared
 * task; any other outcome shows a message. `ClickTabListener` reads the launch extras and attaches
 * the watchers, so it must run after the views are bound.
 */
package com.renrilin.renrilin.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrilin.renrilin.MainActivity;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.user.UserData;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginEmialActivity extends PermissionActivity  {

    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.txt_reset)
    TextView txt_reset;
    @BindView(R.id.ll_prog)
    ProgressBar ll_prog;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.txt_email)
    TextView txt_email;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.txt_password)
    TextView txt_password;
    /**
     * Read from the launch intent and forwarded unchanged to both the reset-password screen and
     * `MainActivity`.
     */
    int pageNo = 0;
    /**
     * Assigned on submit just before `serviceSignIn`; every callback of the login call
     * dereferences it to hide the progress UI.
     */
    private Dialog mProgressDialog;
    /**
     * Filled by `checkValidField` with the trimmed field text, and read by `serviceSignIn`, so
     * validation must run before the request is built.
     */
    String email = "", passworrd = "";
    double lat = 0, lng = 0;
    String country = "";


    AppSettings appSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_emial);
        // Binding must come before `ClickTabListener`, which attaches watchers to the bound
        // `EditText` fields and reads the bound button.
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {

        // Each numeric extra falls back to 0 when absent, while `country` is null when absent.
        pageNo = getIntent().getIntExtra("pageNo", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        country = getIntent().getStringExtra("country");
        Log.d("countryName",""+country+" "+lat+" "+lng);
        appSettings = new AppSettings(this);
        edt_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Chooses the inline hint: empty text gives `empty_email`, text failing
                // `isValidEmail` gives `valid_email`, and anything else clears the message.
                if (s.length() == 0) {
                    txt_email.setText(getString(R.string.empty_email));
                    txt_email.setVisibility(View.VISIBLE);
                } else {
                    if (!utils.isValidEmail(s)) {
                        txt_email.setText(getString(R.string.valid_email));
                        txt_email.setVisibility(View.VISIBLE);
                    } else {
                        txt_email.setText("");
                        txt_email.setVisibility(View.VISIBLE);
                    }


                }

                // Re-evaluates the submit button after every edit, so its state tracks both fields
                // together.
                displayBtn();
            }
        });
        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    txt_password.setText(getString(R.string.empty_pass));
                    txt_password.setVisibility(View.VISIBLE);
                } else {
                    // The same 8-character minimum is used by `checkValidField` and `displayBtn`;
                    // a 7-character entry such as "abcdefg" shows `valid_password`.
                    if (s.length() < 8) {
                        txt_password.setText(getString(R.string.valid_password));
                        txt_password.setVisibility(View.VISIBLE);
                    } else {
                        txt_password.setText("");
                        txt_password.setVisibility(View.VISIBLE);
                    }
                }

                displayBtn();
            }
        });
        // Sets the button state from the initial field contents before any edit happens.
        displayBtn();
    }

    @OnClick({R.id.ll_back, R.id.rl_submit, R.id.txt_reset})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.rl_submit:
                // Validation runs again on trimmed text because `displayBtn` counts untrimmed
                // text: "  abc123  " is 10 characters and enables the button, but trimmed it is 6,
                // so a dialog appears and no request is sent.
                if (checkValidField()) {
                    // The returned dialog is kept so the response callbacks can hide it and
                    // restore `txt_submit` and `ll_prog`.
                    mProgressDialog = utils.callTransparentDialog3(this, txt_submit, ll_prog);
                    serviceSignIn();

                }
                break;

            case R.id.txt_reset:
                Intent reseatP = new Intent(this, ReseatPasswordActivity.class);
                reseatP.putExtra("pageNo", pageNo);
                startActivity(reseatP);
                break;
        }
    }

    private boolean checkValidField() {
        email = edt_email.getText().toString().trim();
        passworrd = edt_password.getText().toString().trim();
        // Checks run in a fixed order: email empty, email format, password empty, password length.
        // Only the first failure is reported.
        boolean valid = false;

        if (email.isEmpty()) {
            utils.showMessageDialog(this, getString(R.string.app_name), getString(R.string.empty_email));
        } else if (!utils.isValidEmail(email)) {
            utils.showMessageDialog(this, getString(R.string.app_name), getString(R.string.valid_email));
        } else if (passworrd.isEmpty()) {
            utils.showMessageDialog(this, getString(R.string.app_name), getString(R.string.empty_pass));
        } else if (passworrd.length() < 8) {
            utils.showMessageDialog(this, getString(R.string.app_name), getString(R.string.valid_password));
        } else {
            valid = true;
        }
        return valid;
    }

    private void serviceSignIn() {

        // `JSONObject` turns this map into a body of the form {"email":"…","password":"…"}.
        final Map<String, String> params = new HashMap<>();
        params.put("email", "" + email);
        params.put("password", "" + passworrd);


        RequestBody body = RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), (new JSONObject(params)).toString());
        final Call<UserData> mService = RestClient.getService().userLogin(body);

        // The call runs asynchronously; exactly one of `onResponse` or `onFailure` fires
        // afterwards.
        mService.enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {

                if (response.isSuccessful()) {
                    // The progress UI is hidden only if the dialog is still showing, so it is not
                    // dismissed twice.
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(LoginEmialActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    UserData res = response.body();

                    // `statusCode` comes from the response body, not the HTTP status, so an HTTP
                    // success can still carry a login rejection.
                    switch (res.statusCode) {
                        case 200:
                            Bundle params = new Bundle();

                            utils.logEvent(params, "login_success", LoginEmialActivity.this);
                            // Token, profile, subscription, gender and both login flags are saved
                            // before `MainActivity` is started.
                            appSettings.saveString("RENRILIN_ACCESS_TOKEN", res.getToken());
                            appSettings.savePersonDetail(res.getData());
                            appSettings.saveSubscription(res.getData().getSubscription());
                            appSettings.saveString("gender", res.getData().getGender());
                            appSettings.saveString("RENRILIN_LOGIN_STATE", "yes");
                            appSettings.saveString(AppSettings.ISSIGNUP, "yes");

                            final Intent intent = new Intent(LoginEmialActivity.this, MainActivity.class);
                            intent.putExtra("pageNo", pageNo);
                            // These flags clear the existing task, so pressing back from
                            // `MainActivity` cannot return to the login screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                            break;

                        // Both a 401 and any other body status show the server's own `messages`
                        // text.
                        case 401:
                            utils.showMessageDialog(LoginEmialActivity.this, getString(R.string.app_name), res.messages);
                            break;
                        default:
                            utils.showMessageDialog(LoginEmialActivity.this, getString(R.string.app_name), res.messages);
                            break;
                    }
                } else {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(LoginEmialActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    // A non-2xx HTTP response shows the fixed `ApiError.SERVER_ERROR` text with an
                    // empty title.
                    utils.showMessageDialog(LoginEmialActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    utils.callhideDialog3(LoginEmialActivity.this, txt_submit, ll_prog);
                    mProgressDialog.dismiss();
                }
                // A cancelled call hides the progress UI but reports nothing; other failures are
                // handed to `ApiError` with this activity.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(LoginEmialActivity.this, t);
                }
            }
        });

    }

    /**
     * Uses the raw field text, and toggles clickability, focusability and the background together
     * so the button looks disabled whenever it cannot be pressed.
     */
    public void displayBtn() {
        if (utils.isValidEmail(edt_email.getText().toString()) && edt_password.getText().toString().length() >= 8) {
            rl_submit.setBackgroundResource(R.drawable.btn_reg);
            rl_submit.setClickable(true);
            rl_submit.setFocusable(true);
        } else {
            rl_submit.setBackgroundResource(R.drawable.btn_unreg);
            rl_submit.setClickable(false);
            rl_submit.setFocusable(false);
        }
    }
}
