// Stand-in for Google Sign-In's GoogleSignInClient: makes the sign-in intent and signs out.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /** An intent to start for a result; the result goes to GoogleSignIn.getSignedInAccountFromIntent. */
    public Intent getSignInIntent() {
        Intent intent = new Intent(GoogleSignIn.ACTION_SIGN_IN);
        intent.putExtra(GoogleSignIn.EXTRA_SERVER_CLIENT_ID, options.serverClientId);
        intent.putExtra(GoogleSignIn.EXTRA_REQUEST_EMAIL, options.email);
        return intent;
    }

    /** Forgets the signed-in account, so getLastSignedInAccount answers null again. */
    public Task<Void> signOut() {
        GoogleSignIn.store(context).edit().clear().apply();
        return Task.forResult(null);
    }
}
