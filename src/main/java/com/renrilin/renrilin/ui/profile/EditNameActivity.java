/*
 * Lets the user change their stored display name and send it to the server. The edit box is
 * prefilled from the person details kept by AppSettings. Every text change re-runs displayBtn, so
 * the submit area can be tapped only while the box has text. A submit tap runs checkValidField,
 * which trims the text into the name field, then opens a progress dialog and calls editName to
 * post that name as JSON. Only after a successful response is the trimmed name written into the
 * cached UserModal, saved, and the screen closed.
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

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditNameActivity extends PermissionActivity {

    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.rl_submit)
    RelativeLayout rl_submit;
    @BindView(R.id.txt_name)
    TextView txt_name;
    @BindView(R.id.txt_title)
    TextView txt_title;
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.ll_prog)
    ProgressBar ll_prog;
    /**
     * Progress dialog opened on submit. Every response callback reads it, so it must be assigned
     * before editName enqueues the request.
     */
    private Dialog mProgressDialog;

    AppSettings appSettings;
    UserModal userModal;
    /**
     * Trimmed name set by checkValidField and read by editName and the success callback. It stays
     * "" until a submit passes validation.
     */
    String name = "";
    int pageNo=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_edit_name);
        ButterKnife.bind(this);
        ClickTabListener();

    }

    /**
     * Loads the cached user, prefills the edit box and attaches the watcher. setText runs before
     * the watcher is attached, so it fires no callback, and the final displayBtn call sets the
     * button state for the prefilled text. Example: a stored name "Ann" leaves the submit area
     * enabled when the screen opens.
     */
    @Override
    public void ClickTabListener() {
        appSettings = new AppSettings(this);
        userModal = appSettings.getPersonDetail();

        pageNo = getIntent().getIntExtra("pageNo",0);
        edt_name.setText(userModal.getName());
        txt_title.setText(getString(R.string.change_name));


        edt_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This local shadows the name field. The field changes only in checkValidField, so
                // typing alone never changes what gets sent.
                String name = editable.toString();
                if (editable.length() == 0) {
                    txt_name.setText(getString(R.string.empty_name));
                    txt_name.setVisibility(View.VISIBLE);
                } else {
                    txt_name.setText("");
                    txt_name.setVisibility(View.VISIBLE);
                }
                displayBtn();
            }
        });

        displayBtn();

    }

    @OnClick({R.id.ll_back, R.id.rl_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.rl_submit:
                // A failed check shows a dialog and opens no progress dialog, so there is nothing
                // to dismiss afterwards.
                if (checkValidField()) {
                    mProgressDialog = utils.callTransparentDialog3(this,txt_submit,ll_prog);
                    editName();
                }
                break;
        }
    }

    /**
     * Enables submit for any non-empty text, including text that is only spaces. For "  " the area
     * is tappable, but checkValidField trims it to "" and refuses the submit.
     */
    public void displayBtn() {
        if (edt_name.getText().toString().isEmpty()) {
            rl_submit.setBackgroundResource(R.drawable.btn_unreg);
            rl_submit.setClickable(false);
            rl_submit.setFocusable(false);
        } else {
            rl_submit.setBackgroundResource(R.drawable.btn_reg);
            rl_submit.setClickable(true);
            rl_submit.setFocusable(true);
        }
    }


    private boolean checkValidField() {
        boolean flag = true;
        // Trims before the empty check and stores the result, so " Ann " is both sent and saved as
        // "Ann".
        name = edt_name.getText().toString().trim();
        if (name.isEmpty())
        {
            flag = false;
            utils.showMessageDialog(EditNameActivity.this, getString(R.string.app_name), getString(R.string.empty_name));
        }

        return flag;
    }

    /**
     * Builds {"name": <trimmed name>} and sends it with the bearer token from getUserAuth. Each
     * callback path must close the progress dialog that onClick opened.
     */
    private void editName() {

        HashMap<String, String> map = new HashMap<>();
        map.put("name", name);

        RequestBody body1 = RequestBody.create(MediaType.parse(
                "application/json; charset=utf-8"), (new JSONObject(map)).toString());

        Call<UserData> call = RestClient.getService1().
                editName("Bearer " + getUserAuth(), body1);
        call.enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {
                if (response.isSuccessful()) {
                    // The hide helper and dismiss run only while the dialog is still showing.
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(EditNameActivity.this,txt_submit,ll_prog);
                        mProgressDialog.dismiss();
                    }

                    Bundle params = new Bundle();
                    utils.logEvent(params, "setting_name",EditNameActivity.this);

                    UserData editNameResponse = response.body();

                    // The cache is updated from the locally trimmed name, not from the response
                    // body. It is saved before finish so screens that read AppSettings see the new
                    // name.
                    userModal.setName(name);
                    appSettings.savePersonDetail(userModal);
                    finish();

                } else {
                    if (mProgressDialog.isShowing()) {
                        utils.callhideDialog3(EditNameActivity.this,txt_submit,ll_prog);
                        mProgressDialog.dismiss();
                    }
                    try {

                        // A 401 hands off to utils.logOut1. Any other error status shows the HTTP
                        // reason phrase as a toast.
                        if (response.code() == 401) {
                            utils.logOut1(EditNameActivity.this);
                        } else {
                            utils.showToast(EditNameActivity.this, response.message());
                        }

                    } catch (Exception e) {
                        utils.showToast(EditNameActivity.this, e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    utils.callhideDialog3(EditNameActivity.this,txt_submit,ll_prog);
                    mProgressDialog.dismiss();
                }
                // A cancelled call closes silently. Any other failure is printed and passed to
                // ApiError with this activity.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(EditNameActivity.this, t);
                }
            }
        });
    }

}
