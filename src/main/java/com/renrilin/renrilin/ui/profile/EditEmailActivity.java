/*
 * Changes the user's account email. The current email is shown from the stored profile, and the
 * user types a new email and their password; both inputs are checked as they are typed and again
 * on submit. Watchers on the two inputs update their hint labels and call displayBtn, which
 * enables the submit area only for a valid email and a password of 8 or more characters. On
 * submit, checkValidField stores the trimmed, lowercased email and the trimmed password in fields
 * that editEmail sends as JSON along with the old email. When the reply's statusCode is 200, the
 * saved profile is updated with the new email and the screen closes.
 */
package com.renrilin.renrilin.ui.profile;

import android.app.Dialog;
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

import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.user.UserData;
import com.renrilin.renrilin.modal.user.UserModal;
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

public class EditEmailActivity extends PermissionActivity {
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.ll_prog)
    ProgressBar ll_prog;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.edt_nememail)
    EditText edt_nememail;
    /**
     * Holds the current email, prefilled from the saved profile.
     */
    @BindView(R.id.edt_email)
    EditText edt_email;
    @BindView(R.id.edt_password)
    EditText edt_password;
    @BindView(R.id.txt_email)
    TextView txt_email;
    @BindView(R.id.txt_password)
    TextView txt_password;

    /**
     * Assigned on submit before editEmail runs; both callbacks check and dismiss it.
     */
    private Dialog mProgressDialog;
    AppSettings appSettings;
    UserModal userModal;
    /**
     * Filled by checkValidField; on success newEmail is also written into the saved profile.
     */
    String newEmail, email1,passworrd;
    int pageNo=0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_email);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        appSettings=new AppSettings(EditEmailActivity.this);
        userModal=appSettings.getPersonDetail();
        // Prefills from the profile that AppSettings stores; editEmail later reads this field back
        // as the old email.
        edt_email.setText(userModal.getEmail());
        pageNo=getIntent().getIntExtra("pageNo",0);
        edt_nememail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows empty_email, input that utils.isValidEmail rejects shows
                // valid_email, and accepted input clears the text while the label stays visible.
                if (s.length() == 0) {
                    txt_email.setText(getString(R.string.empty_email));
                    txt_email.setVisibility(View.VISIBLE);
                }
                else if (!utils.isValidEmail(s)) {
                    txt_email.setText(getString(R.string.valid_email));
                    txt_email.setVisibility(View.VISIBLE);
                } else {
                    txt_email.setText("");
                    txt_email.setVisibility(View.VISIBLE);
                }
                // Runs on every edit, so the button reflects both inputs.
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
                // The hint follows the raw length: 0 shows empty_pass, 1 to 7 shows
                // valid_password, and 8 or more clears it.
                if (s.length() == 0) {
                    txt_password.setText(getString(R.string.empty_pass));
                    txt_password.setVisibility(View.VISIBLE);
                }
                else if (s.length()<8) {
                    txt_password.setText(getString(R.string.valid_password));
                    txt_password.setVisibility(View.VISIBLE);
                } else {
                    txt_password.setText("");
                    txt_password.setVisibility(View.VISIBLE);
                }
                displayBtn();
            }
        });
        // Runs after binding has made rl_submit clickable, so the form starts with the button
        // disabled until both inputs qualify.
        displayBtn();
    }

    @OnClick({R.id.ll_back, R.id.rl_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_submit:
                // The inputs are checked again here; on a failure a dialog is shown and no request
                // is made.
                if(checkValidField())
                {
                    mProgressDialog = utils.callTransparentDialog3(this, txt_submit, ll_prog);
                    editEmail();
                }
                break;
        }
    }

    /**
     * Returns true only if the new email is non-empty and valid and the trimmed password is
     * non-empty with at least 8 characters; the first failing check picks the single dialog that
     * is shown. Lowercasing happens before validation, so mixed-case input is validated and sent
     * in lower case.
     */
    private boolean checkValidField() {
        newEmail = edt_nememail.getText().toString().trim();
        passworrd = edt_password.getText().toString().trim();
        newEmail=newEmail.toLowerCase();
        if (newEmail.isEmpty()) {
            utils.showMessageDialog(EditEmailActivity.this, getString(R.string.app_name), getString(R.string.empty_email));
        }
        else if (!utils.isValidEmail(newEmail)) {
            utils.showMessageDialog(EditEmailActivity.this, getString(R.string.app_name), getString(R.string.valid_email));
        }
        else if (passworrd.isEmpty()) {
            utils.showMessageDialog(EditEmailActivity.this, getString(R.string.app_name), getString(R.string.empty_pass));
        }
        else if (passworrd.length() < 8) {
            utils.showMessageDialog(EditEmailActivity.this, getString(R.string.app_name), getString(R.string.valid_password));
        }
        else
        {
            return true;
        }
        return false;
    }
    /**
     * Enables submit only when the raw new-email text passes utils.isValidEmail and the raw
     * password has 8 or more characters. It uses untrimmed text, so its result can differ from
     * checkValidField when spaces surround the input.
     */
    public void displayBtn() {
        boolean isEnabled = true;
        if (!utils.isValidEmail(edt_nememail.getText().toString())) {
            isEnabled = false;
        }
        else if (edt_password.getText().toString().length()<8) {
            isEnabled = false;
        }
        else if (edt_nememail.getText().toString().isEmpty()) {
            isEnabled = false;
        }
        if (isEnabled) {
            rl_submit.setBackgroundResource(R.drawable.btn_reg);
            rl_submit.setClickable(true);
            rl_submit.setFocusable(true);
        } else {
            rl_submit.setBackgroundResource(R.drawable.btn_unreg);
            rl_submit.setClickable(false);
            rl_submit.setFocusable(false);
        }
    }

    private void editEmail() {
        Map<String, String> params = new HashMap<>();
        // The old email comes from the prefilled field, lowercased but not trimmed.
        params.put("oldEmail", edt_email.getText().toString().toLowerCase());
        params.put("newEmail", newEmail);
        params.put("password", passworrd);
        // Serialized as one JSON object with oldEmail, newEmail and password keys and sent with a
        // UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        // Sent asynchronously with the value from getUserAuth; in every outcome the callbacks
        // below close the progress dialog if it is still showing.
        RestClient.getService().editEmail(getUserAuth(), body).enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {
                // A 2xx reply still carries its own statusCode; only 200 there counts as success.
                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(EditEmailActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    UserData userData = response.body();
                    if (userData.statusCode == 200) {
                        // Writes the new email into the profile object and saves it through
                        // AppSettings, the same store that ClickTabListener reads to prefill
                        // edt_email.
                        userModal.setEmail(newEmail);
                        appSettings.savePersonDetail(userModal);
                        finish();
                    } else {
                        // For example, HTTP 200 with a body statusCode other than 200 keeps the
                        // screen open and shows the server's messages.
                        utils.showMessageDialog(EditEmailActivity.this, getString(R.string.app_name), userData.messages);
                    }
                }
                else {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(EditEmailActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    // Non-2xx replies show the generic server error text under an empty title.
                    utils.showMessageDialog(EditEmailActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    utils.callhideDialog3(EditEmailActivity.this, txt_submit, ll_prog);
                    mProgressDialog.dismiss();
                }
                // A cancelled call only closes the progress dialog; any other failure is printed
                // and passed to ApiError along with this activity.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(EditEmailActivity.this,t);
                }
            }
        });
    }

}
