/*
 * Lets the user buy a subscription. ClickTabListener loads the saved user and wires the back and
 * buy buttons. buy asks Billing for a purchase token, and buySubscription posts that token as JSON
 * to the server. The progress dialog opened in buy is dismissed in both callbacks, so
 * buySubscription may only run after that dialog exists. A statusCode 200 reply saves the plan
 * both on its own and inside the user record.
 */
package com.renrilin.renrilin.ui.profile;

import android.app.Dialog;
import android.os.Bundle;

import com.renrilin.billing.Billing;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.modal.user.SubscriptionPlanDataplan;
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

/**
 * Subscription screen, opened from Settings. The buy button first asks the billing layer; only a
 * paid purchase is sent to the server, and only a statusCode 200 reply stores the plan. Nothing
 * reads the stored plan back, so this screen unlocks nothing.
 */
public class SubscriptionActivity extends PermissionActivity {

    /**
     * Created in buy just before the request and read in both callbacks; it is null until the
     * first buy.
     */
    private Dialog mProgressDialog;
    AppSettings appSettings;
    UserModal userModal;
    int pageNo = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription);
        ClickTabListener();
    }

    @Override
    public void ClickTabListener() {
        // Runs from onCreate after setContentView, so the findViewById calls below find the
        // layout's back and buy views.
        appSettings = new AppSettings(this);
        userModal = appSettings.getPersonDetail();
        pageNo = getIntent().getIntExtra("pageNo", 0);
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        findViewById(R.id.rl_buy).setOnClickListener(v -> buy());
    }

    private void buy() {
        // The purchase check stays in force: without a paid purchase nothing is sent or stored.
        String purchaseToken = Billing.purchase(this);
        // A null token from Billing means no completed purchase, so only the message dialog is
        // shown and no request is made.
        if (purchaseToken == null) {
            utils.showMessageDialog(this, getString(R.string.app_name), getString(R.string.payment_not_completed));
        } else {
            mProgressDialog = utils.callTransparentDialog(this);
            buySubscription(purchaseToken);
        }
    }

    private void buySubscription(String purchaseToken) {
        // The first commit names no body keys for add-subscription; this one is invented.
        HashMap<String, String> param = new HashMap<>();
        param.put("purchaseToken", purchaseToken);

        // The map becomes a one-key JSON object such as {"purchaseToken":"<token>"}, sent with a
        // JSON content type.
        final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), (new JSONObject(param)).toString());

        // enqueue runs the call asynchronously, and on Android Retrofit delivers onResponse or
        // onFailure on the main thread, so the callbacks can touch dialogs directly.
        RestClient.getService().buySubscription(getUserAuth(), body).enqueue(new Callback<SubscriptionPlanDataplan>() {
            @Override
            public void onResponse(Call<SubscriptionPlanDataplan> call, Response<SubscriptionPlanDataplan> response) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // isSuccessful covers HTTP 2xx, and the body's own statusCode is checked
                // separately, so a 2xx reply with a statusCode other than 200 shows the server's
                // message instead of saving.
                if (response.isSuccessful()) {
                    SubscriptionPlanDataplan plan = response.body();
                    if (plan.statusCode == 200) {
                        // The plan is written twice: once as the standalone subscription and once
                        // on the user record, which is then persisted.
                        appSettings.saveSubscription(plan.getSubscriptionPlan());
                        userModal.setSubscription(plan.getSubscriptionPlan());
                        appSettings.savePersonDetail(userModal);
                        utils.showToast(SubscriptionActivity.this, plan.messages);
                    } else {
                        utils.showMessageDialog(SubscriptionActivity.this, getString(R.string.app_name), plan.messages);
                    }
                } else {
                    utils.showMessageDialog(SubscriptionActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<SubscriptionPlanDataplan> call, Throwable t) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A cancelled call is ignored; other failures are handed to ApiError along with
                // the activity.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(SubscriptionActivity.this, t);
                }
            }
        });
    }
}
