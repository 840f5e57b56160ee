// Stand-in for Firebase Auth's FirebaseAuth. No Firebase here: nobody is ever signed in to it.
package com.google.firebase.auth;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Always null: the stand-in has no current user. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
