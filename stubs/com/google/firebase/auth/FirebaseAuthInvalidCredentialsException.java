// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuthInvalidCredentialsException (firebase-auth is not served
// here): reported by the FirebaseAuth stand-in when the password is wrong (ERROR_WRONG_PASSWORD) or the credential is unusable (ERROR_INVALID_CREDENTIAL).
package com.google.firebase.auth;

public class FirebaseAuthInvalidCredentialsException extends FirebaseAuthException {
    public FirebaseAuthInvalidCredentialsException(String errorCode, String detailMessage) {
        super(errorCode, detailMessage);
    }
}
