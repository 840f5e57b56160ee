/*
 * Runs the sign-up form: it collects name, email and password, shows a live hint under each field
 * and enables the submit button only while the email is valid and the password has at least 8
 * characters. Scores, location, country, answers and pageNo arrive as intent extras in
 * ClickTabListener and are kept in fields until the request is built. On submit, checkValidField
 * copies the trimmed inputs into fields that serviceSignUp then reads, so it must run first. A 200
 * statusCode stores the session in AppSettings and opens MainActivity on a fresh task.
 */
package com.renrilin.renrilin.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends PermissionActivity {
    @BindView(R.id.ll_prog)
    ProgressBar ll_prog;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.txt_email)
    TextView txt_email;
    @BindView(R.id.txt_password)
    TextView txt_password;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.txt_reset)
    TextView txt_reset;
    /**
     * Read from the intent and passed on unchanged to MainActivity after a successful sign-up.
     */
    int pageNo = 0;
    /**
     * Filled by checkValidField with trimmed text and read by serviceSignUp, so these are empty
     * until a submit has passed validation.
     */
    String email = "", passworrd = "", name = "";
    float avgMind = 0, avgBody = 0, avgLife = 0;
    double lat = 0, lng = 0;
    String country = "";
    /**
     * Parsed from the "data" extra; if parsing throws JSONException, the trace is printed and this
     * is not assigned.
     */
    JSONArray jsonArray;
    /**
     * Created on submit once validation passes, then dismissed by whichever Retrofit callback
     * fires.
     */
    private Dialog mProgressDialog;
    AppSettings appSettings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // Extras missing from the intent fall back to 0 here, so the request then carries zero
        // scores and coordinates.
        pageNo = getIntent().getIntExtra("pageNo", 0);
        avgMind = getIntent().getFloatExtra("avgMind", 0);
        avgBody = getIntent().getFloatExtra("avgBody", 0);
        avgLife = getIntent().getFloatExtra("avgLife", 0);
        lat = getIntent().getDoubleExtra("lat", 0);
        lng = getIntent().getDoubleExtra("lng", 0);
        // getStringExtra gives null when the extra is absent.
        country = getIntent().getStringExtra("country");
        String jsondata = getIntent().getStringExtra("data");
        try {
            jsonArray = new JSONArray(jsondata);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        appSettings = new AppSettings(SignupActivity.this);
        // The hint label stays visible in both branches: an empty name shows the empty_name text,
        // and any other input clears the text. displayBtn then re-evaluates the button.
        edt_name.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {

                    txt_name.setText(getString(R.string.empty_name));
                    txt_name.setVisibility(View.VISIBLE);
                } else {
                    txt_name.setText("");
                    txt_name.setVisibility(View.VISIBLE);
                }
                displayBtn();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Three states: empty shows empty_email, a failing utils.isValidEmail shows valid_email,
        // and anything else clears the hint.
        edt_email.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {

                    txt_email.setText(getString(R.string.empty_email));
                    txt_email.setVisibility(View.VISIBLE);
                } else if (!utils.isValidEmail(s)) {

                    txt_email.setText(getString(R.string.valid_email));
                    txt_email.setVisibility(View.VISIBLE);
                } else {
                    txt_email.setText("");
                    txt_email.setVisibility(View.VISIBLE);
                }
                displayBtn();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Length is checked on the raw text, so "abcdefg" (7 chars) shows valid_password and
        // "abcdefgh" (8) clears it.
        edt_password.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {

                if (s.length() == 0) {

                    txt_password.setText(getString(R.string.empty_pass));
                    txt_password.setVisibility(View.VISIBLE);
                } else if (s.length() < 8) {

                    txt_password.setText(getString(R.string.valid_password));
                    txt_password.setVisibility(View.VISIBLE);
                } else {
                    txt_password.setText("");
                    txt_password.setVisibility(View.VISIBLE);
                }

                displayBtn();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // Sets the button's initial state, which is disabled while the fields start empty.
        displayBtn();
    }

    @OnClick({R.id.ll_back, R.id.rl_submit, R.id.txt_reset})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_submit:
                // The progress dialog is created only after validation passes, so serviceSignUp
                // always runs with a dialog for its callbacks to dismiss.
                if (checkValidField()) {
                    mProgressDialog = utils.callTransparentDialog3(SignupActivity.this, txt_submit, ll_prog);
                    serviceSignUp();
                }
                break;
            case R.id.txt_reset:
                Intent intent2 = new Intent(SignupActivity.this, TermsActivity.class);
                // pageNo 1 makes TermsActivity load utils.TERMS.
                intent2.putExtra("pageNo", 1);
                intent2.putExtra("textValue", getString(R.string.test));
                startActivity(intent2);
                break;

        }
    }

    /**
     * Checks run in a fixed order: name, email empty, email format, password empty, password
     * length. Only the first failure is shown. For example, a blank name together with a bad email
     * shows only empty_name. Because the values are trimmed here but not in displayBtn, "  abcdefg
     * " enables the button (11 chars) yet fails here as 7 chars.
     */
    private boolean checkValidField() {
        boolean isflag = true;
        email = edt_email.getText().toString().trim();
        passworrd = edt_password.getText().toString().trim();
        name = edt_name.getText().toString().trim();
        if (name.isEmpty()) {
            isflag = false;
            utils.showMessageDialog(SignupActivity.this, getString(R.string.app_name), getString(R.string.empty_name));
        } else if (email.isEmpty()) {
            isflag = false;
            utils.showMessageDialog(SignupActivity.this, getString(R.string.app_name), getString(R.string.empty_email));
        } else if (!utils.isValidEmail(email)) {
            isflag = false;
            utils.showMessageDialog(SignupActivity.this, getString(R.string.app_name), getString(R.string.valid_email));
        } else if (passworrd.isEmpty()) {
            isflag = false;
            utils.showMessageDialog(SignupActivity.this, getString(R.string.app_name), getString(R.string.empty_pass));
        } else if (passworrd.length() < 8) {
            isflag = false;
            utils.showMessageDialog(SignupActivity.this, getString(R.string.app_name), getString(R.string.valid_password));
        }

        return isflag;
    }

    /**
     * Every value goes into one map that JSONObject turns into the JSON request body. The numbers
     * come from the intent, and the answers array is nested as is.
     */
    private void serviceSignUp() {
        Map<String, Object> postParam = new HashMap<>();
        postParam.put("email", email);
        postParam.put("name", name);
        postParam.put("password", passworrd);
        postParam.put("country", country);
        postParam.put("lat", lat);
        postParam.put("lng", lng);
        postParam.put("answers", jsonArray);
        postParam.put("lifeScore", avgLife);
        postParam.put("bodyScore", avgBody);
        postParam.put("mindScore", avgMind);
        // Sign-ups from this screen always send an empty referralCode and platform "android".
        postParam.put("referralCode", "");
        postParam.put("platform", "android");

        RequestBody body = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), (new JSONObject(postParam)).toString());

        // The call is enqueued asynchronously, so onClick returns at once and the result is
        // handled in the callbacks below.
        RestClient.getService().userSignUp(body).enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {
                if (response.isSuccessful()) {
                    // The dialog is hidden before the body is inspected, and callhideDialog3 is
                    // given the submit text and progress bar so it can restore them.
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(SignupActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }


                    UserData cmnData = response.body();

                    // An HTTP success can still carry a failing statusCode in the body; only 200
                    // counts as a completed sign-up.
                    if (cmnData.statusCode == 200) {
                        utils.logEvent(new Bundle(), "create_account_success", SignupActivity.this);
                        // Stores the token, profile, login flag, subscription and gender before
                        // MainActivity starts, so that screen finds a logged-in session.
                        appSettings.saveString("RENRILIN_ACCESS_TOKEN", cmnData.getToken());
                        appSettings.savePersonDetail(cmnData.getData());
                        appSettings.saveString("RENRILIN_LOGIN_STATE", "yes");
                        appSettings.saveSubscription(cmnData.getData().getSubscription());
                        appSettings.saveString("gender", cmnData.getData().getGender());
                        // Each first-time marker is saved with its own key name as the value.
                        appSettings.saveString("RENRILIN_EXPLOREFIRSTTIME", "RENRILIN_EXPLOREFIRSTTIME");
                        appSettings.saveString("RENRILIN_JOURNEYFIRSTTIME", "RENRILIN_JOURNEYFIRSTTIME");
                        appSettings.saveString("RENRILIN_PROFILEFIRSTTIME", "RENRILIN_PROFILEFIRSTTIME");
                        appSettings.saveString("RENRILIN_PROFILEFIRSTTIME_AGE_18", "RENRILIN_PROFILEFIRSTTIME_AGE_18");
                        Intent intent = new Intent(SignupActivity.this, MainActivity.class);
                        intent.putExtra("pageNo", pageNo);
                        // Clearing the task means Back from MainActivity does not return to this
                        // form or the earlier onboarding screens.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        // Any other statusCode logs a failure event and shows the server's
                        // messages text.
                        utils.logEvent(new Bundle(), "create_email_account_fail", SignupActivity.this);
                        utils.showMessageDialog(SignupActivity.this,  getString(R.string.app_name), cmnData.messages);
                    }

                } else {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(SignupActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    // For a non-2xx HTTP response, the generic ApiError.SERVER_ERROR text is shown
                    // with an empty title.
                    utils.showMessageDialog(SignupActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable e) {
                if (mProgressDialog.isShowing()) {
                    utils.callhideDialog3(SignupActivity.this, txt_submit, ll_prog);
                    mProgressDialog.dismiss();
                }

                // A cancelled call is dropped silently. Other failures have their throwable passed
                // to ApiError with this activity.
                if (!call.isCanceled()) {
                    e.printStackTrace();
                    new ApiError(SignupActivity.this, e);
                }
            }
        });


    }

    /**
     * Only email format and raw password length decide the state here; an empty name leaves the
     * button enabled and is caught later by checkValidField.
     */
    public void displayBtn() {
        if (!utils.isValidEmail(edt_email.getText().toString()) || edt_password.getText().toString().length() < 8) {
            rl_submit.setBackgroundResource(R.drawable.btn_unreg);
            // ButterKnife.bind attaches the click listener before the first call in
            // ClickTabListener, so setting clickable to false here overrides the clickable flag
            // that attaching the listener set.
            rl_submit.setClickable(false);
            rl_submit.setFocusable(false);
        } else {
            rl_submit.setBackgroundResource(R.drawable.btn_reg);
            rl_submit.setClickable(true);
            rl_submit.setFocusable(true);
        }
    }

}
