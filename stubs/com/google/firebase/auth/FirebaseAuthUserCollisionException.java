// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuthUserCollisionException (firebase-auth is not served
// here): reported by the FirebaseAuth stand-in when the e-mail already has an account (ERROR_EMAIL_ALREADY_IN_USE).
package com.google.firebase.auth;

public class FirebaseAuthUserCollisionException extends FirebaseAuthException {
    public FirebaseAuthUserCollisionException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
