/*
 * Collects an email address, checks it as the user types and again on submit, and posts it to the
 * reset-password endpoint. The TextWatcher set up in ClickTabListener shows an inline error and
 * turns the submit button on or off through displayBtn. The submit click checks the field again,
 * stores the trimmed address in email, shows a progress dialog and calls serviceReset. The
 * callbacks of serviceReset hide that dialog and either finish the screen on success or show an
 * error.
 */
package com.renrilin.renrilin.ui.login;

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
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReseatPasswordActivity extends PermissionActivity {


    @BindView(R.id.edt_email)
    EditText edt_email;

    @BindView(R.id.txt_email)
    TextView txt_email;

    @BindView(R.id.txt_submit)
    TextView txt_submit;

    @BindView(R.id.ll_prog)
    ProgressBar ll_prog;

    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;

    /**
     * Set on each submit before serviceReset runs. Every callback dereferences it, so it must
     * exist before the request is queued.
     */
    private Dialog mProgressDialog;

    int pageNo = 0;
    /**
     * Filled by checkValidField and read by serviceReset, so the check must run first.
     */
    String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reseat_password);
        ButterKnife.bind(this);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        pageNo = getIntent().getIntExtra("pageNo", 0);
        edt_email.addTextChangedListener(new TextWatcher() {
            // Empty text and malformed text get different inline messages, and a valid address
            // hides the label. displayBtn runs after every edit in all three cases.
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    txt_email.setText(getString(R.string.empty_email));
                    txt_email.setVisibility(View.VISIBLE);
                } else if (!utils.isValidEmail(s)) {
                    txt_email.setText(getString(R.string.valid_email));
                    txt_email.setVisibility(View.VISIBLE);
                } else
                {
                    txt_email.setText("");
                    txt_email.setVisibility(View.GONE);
                }
                displayBtn();
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

    }

    @OnClick({R.id.ll_back, R.id.rl_submit})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_back:
                finish();
                break;
            case R.id.rl_submit:
                // Invalid input shows a message dialog and sends nothing.
                if (checkValidField()) {
                    mProgressDialog = utils.callTransparentDialog3(this, txt_submit, ll_prog);
                    serviceReset();

                }
                break;
        }
    }

    /**
     * Trims the input and stores it in email. Returns true only if the result is non-empty and
     * passes utils.isValidEmail; otherwise shows the matching dialog and returns false.
     */
    private boolean checkValidField() {


        email = edt_email.getText().toString().trim();
        if (email.isEmpty()) {
            utils.showMessageDialog(this, getString(R.string.app_name), getString(R.string.empty_email));
        } else if (!utils.isValidEmail(email)) {
            utils.showMessageDialog(this, getString(R.string.app_name), getString(R.string.valid_email));
        } else {
            return true;
        }


        return false;
    }

    private void serviceReset() {
        Map<String, String> jsonParams = new HashMap<String, String>();
        jsonParams.put("email", email);
        // The body is a JSON object with a single email field, sent as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                (new JSONObject(jsonParams)).toString());
        Call<UserData> call = RestClient.getService().resetPassword(body);
        call.enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, final Response<UserData> response) {
                // An HTTP success alone is not enough: the body's statusCode must also be 200
                // before the screen closes. Any other code shows the server's messages in a
                // dialog.
                if (response.isSuccessful()) {
                    // In every outcome, the progress dialog is hidden only if it is still showing,
                    // so it is never dismissed twice.
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(ReseatPasswordActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    UserData success = response.body();
                    if (success.statusCode == 200) {
                        utils.showToast(ReseatPasswordActivity.this, success.messages);
                        finish();
                    } else {
                        utils.showMessageDialog(ReseatPasswordActivity.this,
                                getString(R.string.app_name), success.messages);
                    }
                } else {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(ReseatPasswordActivity.this, txt_submit, ll_prog);
                        mProgressDialog.dismiss();
                    }
                    // Non-2xx responses show the fixed ApiError.SERVER_ERROR text with an empty
                    // title.
                    utils.showMessageDialog(ReseatPasswordActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {

                if (mProgressDialog.isShowing()) {
                    utils.callhideDialog3(ReseatPasswordActivity.this, txt_submit, ll_prog);
                    mProgressDialog.dismiss();
                }

                // A cancelled call ends without a message; other failures are reported through
                // ApiError.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(ReseatPasswordActivity.this, t);
                }
            }
        });

    }

    /**
     * Greys out and disables the submit button while the untrimmed text fails utils.isValidEmail,
     * and restores the button otherwise.
     */
    public void displayBtn() {
        if (!utils.isValidEmail(edt_email.getText().toString())) {
            rl_submit.setBackgroundResource(R.drawable.btn_unreg);
            rl_submit.setClickable(false);
            rl_submit.setFocusable(false);

        } else {
            rl_submit.setBackgroundResource(R.drawable.btn_reg);
            rl_submit.setClickable(true);
            rl_submit.setFocusable(true);

        }
    }
}
