/*
 * Changes the user's password. Two text fields must each hold at least 8 characters; they are
 * checked as the user types and again on submit, then sent as JSON to the change-password
 * endpoint. Typing in either field runs a watcher that updates that field's hint label and calls
 * displayBtn, which enables the submit area only when both fields are long enough. Tapping submit
 * runs checkValidField, which fills pasword and newPassword; only after it passes are the progress
 * dialog shown and changePassword called, and its callbacks read those fields and the dialog. A
 * statusCode of 200 in the response body shows the server's message and closes the screen.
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

public class ChangePasswordActivity extends PermissionActivity {
    @BindView(R.id.edt_password)
    EditText edt_password;

    @BindView(R.id.txt_password)
    TextView txt_password;

    @BindView(R.id.edt_newpassword)
    EditText edt_newpassword;

    @BindView(R.id.txt_newpassword)
    TextView txt_newpassword;

    @BindView(R.id.txt_submit)
    TextView txt_submit;

    @BindView(R.id.ll_prog)
    ProgressBar ll_prog;

    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    /**
     * Set on each submit just before the request is sent; both callbacks test and dismiss it, so
     * it must be assigned before changePassword runs.
     */
    private Dialog mProgressDialog;
    /**
     * Trimmed field values captured by checkValidField and read by changePassword when it builds
     * the request.
     */
    String pasword,newPassword;
    AppSettings appSettings;
    UserModal userModal;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binds the annotated views and click handlers; it must run before ClickTabListener, which
        // dereferences those views.
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        appSettings=new AppSettings(ChangePasswordActivity.this);
        userModal=appSettings.getPersonDetail();
        edt_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint follows the raw length, spaces included: empty text shows empty_pass, 1
                // to 7 characters show valid_password, and 8 or more clear the text while the
                // label stays visible.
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
                // Runs on every edit, so the button tracks both fields and not just this one.
                displayBtn();
            }
        });

        edt_newpassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same length rules as the current-password field, applied to the new password's
                // label.
                if (s.length() == 0) {
                    txt_newpassword.setText(getString(R.string.empty_pass));
                    txt_newpassword.setVisibility(View.VISIBLE);
                }
                else if (s.length()<8) {
                    txt_newpassword.setText(getString(R.string.valid_password));
                    txt_newpassword.setVisibility(View.VISIBLE);
                } else {
                    txt_newpassword.setText("");
                    txt_newpassword.setVisibility(View.VISIBLE);
                }
                displayBtn();
            }
        });
        // Sets the starting state. It runs after ButterKnife.bind, whose setOnClickListener marks
        // rl_submit clickable, so an empty form starts with the button disabled.
        displayBtn();
    }

    @OnClick({R.id.ll_back, R.id.rl_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_submit:
                // The fields are checked again here; on a failure a dialog is shown and nothing is
                // sent.
                if(checkValidField())
                {
                    // The returned dialog is kept so the response callbacks can close it.
                    mProgressDialog = utils.callTransparentDialog3(this, txt_submit, ll_prog);
                    changePassword();
                }
                break;
        }
    }
    /**
     * Returns true only when both trimmed values are non-empty and at least 8 characters long;
     * otherwise it shows one dialog for the first failing check, testing the current password
     * first. Because it trims, it is stricter than displayBtn: seven letters plus a trailing space
     * enable the button (length 8) but fail here (length 7).
     */
    private boolean checkValidField() {
        pasword = edt_password.getText().toString().trim();
        newPassword = edt_newpassword.getText().toString().trim();
        if (pasword.isEmpty()) {
            utils.showMessageDialog(ChangePasswordActivity.this, getString(R.string.app_name), getString(R.string.empty_pass));
        }
        else if (pasword.length() < 8) {
            utils.showMessageDialog(ChangePasswordActivity.this, getString(R.string.app_name), getString(R.string.valid_password));
        }
        else if (newPassword.isEmpty()) {
            utils.showMessageDialog(ChangePasswordActivity.this, getString(R.string.app_name), getString(R.string.empty_pass));
        }
        else if (newPassword.length() < 8) {
            utils.showMessageDialog(ChangePasswordActivity.this, getString(R.string.app_name), getString(R.string.valid_password));
        }
        else
        {
            return true;
        }
        return false;
    }
    /**
     * Enables the submit area only when both raw fields have 8 or more characters, switching the
     * background drawable and the clickable and focusable flags together; if the first field is
     * short, the second is not looked at.
     */
    public void displayBtn() {
        boolean isEnabled = true;
        if (edt_password.getText().toString().length()<8) {
            isEnabled = false;
        }
        else if (edt_newpassword.getText().toString().length()<8) {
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

    private void changePassword() {
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", pasword);
        params.put("newPassword", newPassword);
        // Produces a JSON object such as {"oldPassword": ..., "newPassword": ...} from the map and
        // sends it with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new JSONObject(params).toString());
        // Sent asynchronously with the value from getUserAuth; one of the two callbacks below
        // later closes the progress dialog if it is still showing.
        RestClient.getService().changePassword(getUserAuth(), body).enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {
                // HTTP success and application success are separate: a 2xx reply still carries its
                // own statusCode, and only 200 there counts as success.
                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(ChangePasswordActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    UserData userData = response.body();
                    // For example, HTTP 200 with a body statusCode of 400 keeps the screen open
                    // and shows the server's messages in a dialog.
                    if (userData.statusCode== 200) {
                        utils.showToast(ChangePasswordActivity.this,userData.messages);
                        finish();
                    } else {
                        utils.showMessageDialog(ChangePasswordActivity.this, getString(R.string.app_name),  userData.messages);
                    }
                }
                else {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(ChangePasswordActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    // Non-2xx replies show the generic server error text under an empty title.
                    utils.showMessageDialog(ChangePasswordActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    utils.callhideDialog3(ChangePasswordActivity.this, txt_submit, ll_prog);
                    mProgressDialog.dismiss();
                }
                // A cancelled call only closes the progress dialog; any other failure is printed
                // and handed to ApiError along with this activity.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(ChangePasswordActivity.this,t);
                }
            }
        });
    }
}
