// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuthInvalidUserException (firebase-auth is not served
// here): reported by the FirebaseAuth stand-in when the e-mail names no account (ERROR_USER_NOT_FOUND).
package com.google.firebase.auth;

public class FirebaseAuthInvalidUserException extends FirebaseAuthException {
    public FirebaseAuthInvalidUserException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
