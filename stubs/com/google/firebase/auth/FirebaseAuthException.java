// Stand-in for firebase-auth's com.google.firebase.auth.FirebaseAuthException (firebase-auth is not
// served here): a failed FirebaseAuth stand-in call, with Firebase's error code (e.g.
// "ERROR_USER_NOT_FOUND").
package com.google.firebase.auth;

import com.google.firebase.FirebaseException;

public class FirebaseAuthException extends FirebaseException {
    private final String errorCode;

    public FirebaseAuthException(String errorCode, String detailMessage) {
        super(detailMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
