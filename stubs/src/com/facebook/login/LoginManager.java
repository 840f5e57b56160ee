// Stand-in for the Facebook SDK's LoginManager. No Facebook here: the login is an activity started
// for a result (action ACTION_LOGIN, request code REQUEST_CODE, the permissions in EXTRA_PERMISSIONS).
// Whatever answers it (a test through Robolectric's activity shadow) returns RESULT_OK with the token
// in EXTRA_TOKEN and the profile as a JSON string in EXTRA_PROFILE (e.g. {"id","first_name",
// "last_name","email"}); the registered callback then gets onSuccess. A result that is not OK or has
// no token gives onCancel; one carrying EXTRA_ERROR gives onError with that message.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    public static final String ACTION_LOGIN = "com.facebook.login.STAND_IN_LOGIN";
    public static final int REQUEST_CODE = 0xface;
    public static final String EXTRA_PERMISSIONS = "facebook.permissions";
    public static final String EXTRA_TOKEN = "facebook.token";
    public static final String EXTRA_PROFILE = "facebook.profile";
    public static final String EXTRA_ERROR = "facebook.error";

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    /** The stand-in keeps no session, so there is nothing to forget. */
    public void logOut() {
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (data != null && data.getStringExtra(EXTRA_ERROR) != null) {
                callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
            } else if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra(EXTRA_TOKEN) == null) {
                callback.onCancel();
            } else {
                try {
                    String profile = data.getStringExtra(EXTRA_PROFILE);
                    JSONObject object = profile == null ? new JSONObject() : new JSONObject(profile);
                    callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_TOKEN), object)));
                } catch (JSONException e) {
                    callback.onError(new FacebookException(e.toString()));
                }
            }
            return true;
        });
    }
}
