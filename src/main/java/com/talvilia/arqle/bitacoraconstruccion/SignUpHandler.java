package com.talvilia.arqle.bitacoraconstruccion;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import e.g.a.b.n.g;
import e.g.d.r.d;
import e.g.d.r.q;

/**
 * Runs after a successful sign-up: logs "sign_up" in analytics and closes the login screen once a
 * user is present.
 */
public final class SignUpHandler<TResult> implements g {
    @Override
    public void onSuccess(Object obj) {
        d authResult = (d) obj;
        q currentUser = failureHandler.auth.f;
        LogIn login = failureHandler.login;
        Bundle bundle = new Bundle();
        bundle.putString("method", "email and password");
        FirebaseAnalytics.getInstance(login).a("sign_up", bundle);
        if (currentUser != null) {
            login.finish();
        }
    }

    public final FailureHandler failureHandler;

    public SignUpHandler(FailureHandler failureHandler) {
        this.failureHandler = failureHandler;
    }
}
