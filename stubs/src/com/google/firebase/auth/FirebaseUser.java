// Stand-in for Firebase Auth's FirebaseUser (only named as a type; FirebaseAuth gives none).
package com.google.firebase.auth;

public abstract class FirebaseUser {
}
