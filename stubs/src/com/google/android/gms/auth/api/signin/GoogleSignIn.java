// Stand-in for Google Sign-In's GoogleSignIn. No Google service here: the sign-in intent carries the
// action ACTION_SIGN_IN, and whatever answers it (a test through Robolectric's activity shadow) returns
// the account in the EXTRA_* extras of the result. The account is kept in the app's own preferences
// until signOut.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.api.signin.STAND_IN_SIGN_IN";
    /** In the sign-in intent: the options asked for. */
    public static final String EXTRA_SERVER_CLIENT_ID = "googleSignIn.serverClientId";
    public static final String EXTRA_REQUEST_EMAIL = "googleSignIn.requestEmail";
    /** In the result: the account. A result without EXTRA_ID holds no account (cancelled). */
    public static final String EXTRA_ID = "googleSignIn.id";
    public static final String EXTRA_GIVEN_NAME = "googleSignIn.givenName";
    public static final String EXTRA_FAMILY_NAME = "googleSignIn.familyName";
    public static final String EXTRA_EMAIL = "googleSignIn.email";
    public static final String EXTRA_ID_TOKEN = "googleSignIn.idToken";
    /** The status code of the ApiException a result without an account fails with. */
    public static final int SIGN_IN_CANCELLED = 12501;

    private static final String[] KEYS = {EXTRA_ID, EXTRA_GIVEN_NAME, EXTRA_FAMILY_NAME, EXTRA_EMAIL, EXTRA_ID_TOKEN};
    // the application whose client made the last sign-in intent: the account is stored there
    private static Context appContext;

    private GoogleSignIn() {
    }

    static SharedPreferences store(Context context) {
        return context.getApplicationContext().getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        appContext = context.getApplicationContext();
        return new GoogleSignInClient(appContext, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences store = store(context);
        if (!store.contains(EXTRA_ID)) {
            return null;
        }
        return new GoogleSignInAccount(store.getString(EXTRA_ID, null), store.getString(EXTRA_GIVEN_NAME, null),
                store.getString(EXTRA_FAMILY_NAME, null), store.getString(EXTRA_EMAIL, null),
                store.getString(EXTRA_ID_TOKEN, null));
    }

    /** Reads the account from the result's extras; fails with ApiException when it holds none. */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        if (data == null || data.getStringExtra(EXTRA_ID) == null) {
            return Task.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        if (appContext != null) {
            SharedPreferences.Editor editor = store(appContext).edit();
            for (String key : KEYS) {
                editor.putString(key, data.getStringExtra(key));
            }
            editor.apply();
        }
        return Task.forResult(new GoogleSignInAccount(data.getStringExtra(EXTRA_ID),
                data.getStringExtra(EXTRA_GIVEN_NAME), data.getStringExtra(EXTRA_FAMILY_NAME),
                data.getStringExtra(EXTRA_EMAIL), data.getStringExtra(EXTRA_ID_TOKEN)));
    }
}
