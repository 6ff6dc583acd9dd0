/*
 * Success listener for the account creation that FailureHandler starts after a user-not-found
 * error. It reaches the activity and the auth instance through that handler, logs a "sign_up"
 * analytics event with method "email and password", and closes the login activity when Firebase
 * reports a current user.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

public final class SignUpHandler<TResult> implements OnSuccessListener {
    @Override
    public void onSuccess(Object obj) {
        AuthResult authResult = (AuthResult) obj;
        FirebaseUser currentUser = failureHandler.auth.getCurrentUser();
        LogIn login = failureHandler.login;
        Bundle bundle = new Bundle();
        bundle.putString("method", "email and password");
        FirebaseAnalytics.getInstance(login).logEvent("sign_up", bundle);
        // The result object is not consulted; closing depends only on whether the auth instance
        // now reports a user.
        if (currentUser != null) {
            login.finish();
        }
    }

    public final FailureHandler failureHandler;

    public SignUpHandler(FailureHandler failureHandler) {
        this.failureHandler = failureHandler;
    }
}
