/*
 * Runs the social sign-in screen. It reads an optional quiz result (pageNo 2, with three averages
 * and an answer JSON) from the launching intent and builds a clickable terms line. On a tap it
 * checks location permission and fills lat, lng and country through getLocation, then either
 * starts an email or signup screen or begins a Facebook or Google sign-in. Both providers end in
 * serviceSignIn, which posts a JSON body to socialLogin and, on statusCode 200, saves the session
 * in AppSettings and opens MainActivity. The fields pageNo, lat, lng, country and the quiz values
 * are shared state, so getLocation has to run before a provider call for the request to carry
 * coordinates.
 */
package com.renrilin.renrilin.ui.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.renrilin.renrilin.MainActivity;
import com.renrilin.renrilin.R;
import com.renrilin.renrilin.apisupport.ApiError;
import com.renrilin.renrilin.apisupport.RestClient;
import com.renrilin.renrilin.gps.GPSTracker;
import com.renrilin.renrilin.modal.user.UserData;
import com.renrilin.renrilin.support.PermissionActivity;
import com.renrilin.renrilin.utils.AppSettings;
import com.renrilin.renrilin.utils.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Relies on PermissionActivity for checkAndRequestLocationPermission, which gates every action
 * except back, and overrides its ClickTabListener as the setup hook called from onCreate.
 */
public class LoginActivity extends PermissionActivity {

    AppSettings appSettings;
    /**
     * A missing extra gives 0; 0 and 1 make serviceSignIn send a plain login, any other value
     * sends isSignup true with quiz data, 2 loads the quiz extras, and only 1 sets ISSIGNUP after
     * success.
     */
    int pageNo = 0;
    /**
     * Answers parsed from the "data" extra, set only when pageNo is 2, and forwarded either to
     * SignupActivity as a string or to the API as the answers field.
     */
    JSONArray jsonArray;
    float avgMind = 0.0f, avgBody = 0.0f, avgLife = 0.0f;
    /**
     * Written by getLocation; they stay 0.0 and country stays empty until it runs and the geocoder
     * returns a result.
     */
    double lat = 0.0, lng = 0.0;
    String country = "";
    FirebaseUser firebaseUser;
    FirebaseAuth mAuth;
    @BindView(R.id.txt_terms)
    TextView txt_terms;
    @BindView(R.id.txt_signup)
    TextView txt_signup;
    /**
     * Replaced on each LoginFb call and null before the first one, which is why onActivityResult
     * checks it before forwarding.
     */
    private CallbackManager mCallbackManager;
    /**
     * Shown when serviceSignIn starts a request and dismissed in each branch of its callback.
     */
    private Dialog mProgressDialog;
    GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must happen before ClickTabListener, which writes to txt_terms and txt_signup.
        ButterKnife.bind(this);
        ClickTabListener();

    }


    @Override
    public void ClickTabListener() {
        appSettings = new AppSettings(LoginActivity.this);
        mAuth = FirebaseAuth.getInstance();
        firebaseUser = mAuth.getCurrentUser();

        pageNo = getIntent().getIntExtra("pageNo", 0);

        // Quiz mode: the averages default to 0.0 when absent, and the button text switches to sign
        // up.
        if (pageNo == 2) {
            avgMind = getIntent().getFloatExtra("avgMind", 0.0f);
            avgBody = getIntent().getFloatExtra("avgBody", 0.0f);
            avgLife = getIntent().getFloatExtra("avgLife", 0.0f);
            String jsonArrayData = getIntent().getStringExtra("data");
            try {
                // On a JSONException the stack trace is only printed and jsonArray keeps its
                // earlier value.
                jsonArray = new JSONArray(jsonArrayData);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            txt_signup.setText(getString(R.string.sign_up));
        }

        // The lead-in text is coloured over its full length and the link part is appended after
        // it, so the TextView holds one plain span followed by one clickable span.
        Spannable spannable = new SpannableString(getString(R.string.by_cont));
        spannable.setSpan(
                new ForegroundColorSpan(Color.parseColor("#707070")),
                0,
                spannable.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_terms.setText(spannable);

        // The leading space keeps the link text apart from the lead-in text.
        SpannableString termsCondition = new SpannableString(" " + getString(R.string.terms));

        ClickableSpan termsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Opens the terms screen in mode 1 with a string resource as its text.
                Intent intent = new Intent(LoginActivity.this, TermsActivity.class);
                intent.putExtra("pageNo", 1);
                intent.putExtra("textValue", getString(R.string.test));
                startActivity(intent);
            }

            // Replaces the default link look so the terms text gets its own colour and no
            // underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#EF8470"));
                ds.setUnderlineText(false);
            }
        };
        termsCondition.setSpan(termsSpan, 0, termsCondition.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        txt_terms.append(termsCondition);
        // Without this movement method the ClickableSpan would not receive taps.
        txt_terms.setMovementMethod(LinkMovementMethod.getInstance());

        // Requested once at setup; onClick checks again before each action and does nothing when
        // the check returns false.
        checkAndRequestLocationPermission(LoginActivity.this);
        //Facebook sign out
        LoginManager.getInstance().logOut();
        // Only writes the signing certificate hashes to the log; nothing here reads the result.
        getKeyHash();
    }


    /**
     * Back just finishes. The other three run only when the permission check passes, and call
     * getLocation first so lat, lng and country are set before any screen or request uses them.
     */
    @OnClick({R.id.ll_back, R.id.ll_fb, R.id.txt_signup, R.id.ll_gmail})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.txt_signup:
                if (checkAndRequestLocationPermission(this)) {
                    getLocation();
                    // Quiz mode sends SignupActivity the averages, answers and location; otherwise
                    // LoginEmialActivity gets only the location. Both receive pageNo 1.
                    if (pageNo == 2) {
                        Intent intentSignup = new Intent(LoginActivity.this, SignupActivity.class);
                        intentSignup.putExtra("pageNo", 1);
                        intentSignup.putExtra("avgMind", avgMind);
                        intentSignup.putExtra("avgBody", avgBody);
                        intentSignup.putExtra("data", jsonArray.toString());
                        intentSignup.putExtra("avgLife", avgLife);
                        intentSignup.putExtra("lat", lat);
                        intentSignup.putExtra("lng", lng);
                        intentSignup.putExtra("country", country);
                        startActivity(intentSignup);
                    } else {
                        Intent intentSignup = new Intent(LoginActivity.this, LoginEmialActivity.class);
                        intentSignup.putExtra("pageNo", 1);
                        intentSignup.putExtra("lat", lat);
                        intentSignup.putExtra("lng", lng);
                        intentSignup.putExtra("country", country);
                        startActivity(intentSignup);
                    }
                }
                break;
            case R.id.ll_gmail:
                if (checkAndRequestLocationPermission(this)) {
                    getLocation();
                    signInGmail();
                }
                break;
            case R.id.ll_fb:
                if (checkAndRequestLocationPermission(this)) {
                    getLocation();
                    LoginFb();
                }
                break;
        }
    }

    // facebook login
    public void LoginFb() {
        // The login screen is launched before the callback is registered, which works because its
        // result comes back later through onActivityResult and is forwarded to the manager created
        // on the next lines.
        LoginManager.getInstance()
                .logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
        // Register the login result callback
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        // The toast and log run right away, while the profile request completes
                        // later on its own.
                        handleFacebookAccessToken(loginResult.getAccessToken());

                        Toast.makeText(LoginActivity.this, "onSuccess in LoginFb()", Toast.LENGTH_SHORT).show();
                        Log.d("token", "" + loginResult.getAccessToken());
                    }

                    @Override
                    public void onCancel() {
                        utils.showToast(LoginActivity.this, "Login Cancel");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        utils.showToast(LoginActivity.this, "Login Error" + exception.toString());
                    }
                });
    }

    // facebook access token
    private void handleFacebookAccessToken(final AccessToken token) {
        // On completion the first name becomes the name, the Graph id the providerId and the login
        // token the token passed to serviceSignIn; the other Graph fields are only read.
        GraphRequest request = GraphRequest.newMeRequest(token, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    String id = object.getString("id");
                    String full_name = "" + object.getString("first_name");
                    object.getString("last_name");
                    String email = "" + object.getString("email");
                    String accessToken = token.getToken();
                    serviceSignIn(full_name, email, id, accessToken, "facebook");
                } catch (JSONException e) {
                    // getString throws when id, first_name, last_name or email is missing, so any
                    // absent field logs facebook_sign_in_fail and no server call is made.
                    utils.logEvent(new Bundle(), "facebook_sign_in_fail", LoginActivity.this);
                    Toast.makeText(LoginActivity.this, "handleFacebookAccessToken catch", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }

        });
        Bundle bundle = new Bundle();
        // The fields parameter decides which keys the callback's object holds, so the keys it
        // reads must be listed here.
        bundle.putString("fields", "id,name,first_name,last_name,email,picture.width(200)");
        request.setParameters(bundle);
        request.executeAsync();

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // 123 is the request code signInGmail uses to start the Google intent; every other result
        // goes to the Facebook callback manager when one exists.
        if (requestCode == 123) {
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            if (mCallbackManager != null)
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    // google login
    public void signInGmail() {
        // Configure sign-in to request the user's ID, email address, and basic
        // profile. ID and basic profile are included in DEFAULT_SIGN_IN.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.google_id))
                .requestEmail()
                .build();

        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // A Google account that is already signed in is used directly with no picker; otherwise
        // the sign-in intent starts and its result returns through onActivityResult to
        // handleSignInResult.
        GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
        if (acct != null) {

            String personId = acct.getId();
            String full_name = acct.getGivenName() + "";
            acct.getFamilyName();
            String google_id_token = acct.getIdToken();
            String email = acct.getEmail();

            serviceSignIn(full_name, email, personId, google_id_token, "google");
        } else {
            utils.logEvent(new Bundle(), "google_sign_in_fail", LoginActivity.this);

            Intent signInIntent = mGoogleSignInClient.getSignInIntent();
            startActivityForResult(signInIntent, 123);
        }
    }


    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when Google sign-in fails or is cancelled; that path
            // only logs the status code and an event, so no dialog or request follows.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                String personId = account.getId();
                String full_name = account.getGivenName() + "";
                account.getFamilyName();
                String google_id_token = account.getIdToken();
                String email = account.getEmail();
                serviceSignIn(full_name, email, personId, google_id_token, "google");
            }
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.d("error", "" + e.getStatusCode());
            utils.logEvent(new Bundle(), "google_sign_in_fail", LoginActivity.this);
        }
    }

    // for facebook hash key

    public void getKeyHash() {
        PackageInfo info = null;
        String key = "";
        try {
            info = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            // Computes one SHA digest per signing certificate, Base64-encoded and logged; key ends
            // up holding the last one.
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                key = Base64.encodeToString(md.digest(), Base64.DEFAULT);
                Log.i("keyhash", key);
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    //service calling api
    private void serviceSignIn(final String name, String email, String providerId, String token, final String loginType) {
        // The dialog opens before the request is built, and the callback dismisses it whether the
        // call succeeds, fails or returns an error.
        mProgressDialog = utils.callTransparentDialog(LoginActivity.this);
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("name", name);
        // A loginType of facebook, in any letter case, sends type 3; any other loginType sends 2.
        if (loginType.equalsIgnoreCase("facebook")) {
            params.put("type", 3);
        } else {
            params.put("type", 2);
        }

        params.put("providerId", providerId);
        params.put("country", country);
        params.put("lat", lat);
        params.put("lng", lng);

        // pageNo 0 or 1 sends isSignup false. Any other value adds isSignup true, the answers
        // array, the three scores and an empty referralCode.
        if (pageNo == 1 || pageNo == 0) {
            params.put("isSignup", false);
            params.put("platform", "android");
        } else {
            params.put("isSignup", true);
            params.put("answers", jsonArray);
            params.put("lifeScore", avgLife);
            params.put("bodyScore", avgBody);
            params.put("mindScore", avgMind);
            params.put("referralCode", "");
            params.put("platform", "android");
        }

        // The map is serialised as one JSON object with the answers as a nested array; lat and lng
        // go as numbers, 0.0 when no location was found.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                new JSONObject(params).toString());

        RestClient.getService().socialLogin(body).enqueue(new Callback<UserData>() {
            @Override
            public void onResponse(Call<UserData> call, Response<UserData> response) {
                // HTTP success still needs statusCode 200 in the body; any other code shows the
                // server's messages in a dialog and leaves the user on this screen.
                if (response.isSuccessful()) {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    UserData userData = response.body();
                    if (userData.statusCode == 200) {
                        if (loginType.equalsIgnoreCase("facebook")) {
                            utils.logEvent(new Bundle(), "facebook_sign_in_success", LoginActivity.this);
                        } else {
                            utils.logEvent(new Bundle(), "google_sign_in_success", LoginActivity.this);
                        }

                        // All session values are saved before MainActivity starts, and the login
                        // type is stored so the chosen provider can be told apart afterwards.
                        appSettings.saveString("RENRILIN_ACCESS_TOKEN", userData.getToken());
                        appSettings.savePersonDetail(userData.getData());
                        appSettings.saveSubscription(userData.getData().getSubscription());
                        appSettings.saveString("gender", userData.getData().getGender());
                        appSettings.saveString("RENRILIN_LOGIN_STATE", "yes");

                        // Only pageNo 1 marks ISSIGNUP; a pageNo 2 signup does not set it here.
                        if (pageNo == 1) {
                            appSettings.saveString(AppSettings.ISSIGNUP, "yes");
                        }

                        appSettings.saveString(AppSettings.JOYSCORELOGINTYPE, loginType);

                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.putExtra("pageNo", pageNo);
                        // Clearing the task removes this screen and any earlier ones, so back from
                        // MainActivity does not return to login.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    } else {
                        utils.showMessageDialog(LoginActivity.this, getString(R.string.app_name), userData.messages);
                    }
                } else {
                    if (mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    utils.showMessageDialog(LoginActivity.this, "", ApiError.SERVER_ERROR);
                }
            }

            @Override
            public void onFailure(Call<UserData> call, Throwable t) {
                Toast.makeText(LoginActivity.this, "social login failure", Toast.LENGTH_SHORT).show();

                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                // A cancelled call shows only the toast; any other failure prints the trace and
                // goes to ApiError.
                if (!call.isCanceled()) {
                    t.printStackTrace();
                    new ApiError(LoginActivity.this, t);
                }
            }
        });
    }


    /**
     * Reads the tracker's current coordinates and reverse-geocodes at most one address to get a
     * country name. Any exception from the geocoder is caught, and country keeps its previous
     * value.
     */
    public void getLocation() {
        GPSTracker gpsTracker = new GPSTracker(LoginActivity.this);

        lat = gpsTracker.getLatitude();
        lng = gpsTracker.getLongitude();

        Geocoder geocoder = new Geocoder(this, Locale.getDefault());
        List<Address> addresses;
        try {
            addresses = geocoder.getFromLocation(lat, lng, 1);
            // An empty result list also leaves country as it was, empty on the first call.
            if (addresses.size() > 0) {
                country = addresses.get(0).getCountryName();
            }
        } catch (Exception e) {

        }
    }

}
