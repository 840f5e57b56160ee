// Stand-in for Google Sign-In's GoogleSignInAccount: the signed-in user's id, names, email and id token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    /**
     * Five values only; the library's account also has display name, photo, scopes.
     */
    private final String id, givenName, familyName, email, idToken;

    GoogleSignInAccount(String id, String givenName, String familyName, String email, String idToken) {
        this.id = id;
        this.givenName = givenName;
        this.familyName = familyName;
        this.email = email;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    public String getEmail() {
        return email;
    }

    public String getIdToken() {
        return idToken;
    }
}
