/*
 * Runs after a sign-in through the email-and-password path. It restores the LogIn screen's
 * controls and logs a "sign_up" analytics event carrying the method. It closes the activity only
 * when FirebaseAuth reports a current user.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;
import com.talvilia.arqle.bitacoraconstruccion.LogIn;
import com.talvilia.arqle.bitacoraconstruccion.R;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;

import kotlin.jvm.internal.Intrinsics;

public final class LoginSuccessListener<TResult> implements OnSuccessListener {
    public final LogIn activity;
    public final FirebaseAuth auth;

    @Override
    public void onSuccess(Object result) {
        AuthResult authResult = (AuthResult) result;
        this.activity.hideProgress();
        LinearLayout menu = (LinearLayout) this.activity.findViewCached(R.id.sign_in_menu);
        Intrinsics.checkNotNullExpressionValue(menu, "sign_in_menu");
        // Both views are looked up by id through findViewCached, and a null lookup throws at the
        // check before setVisibility is reached.
        menu.setVisibility(View.VISIBLE);
        ProgressBar bar = (ProgressBar) this.activity.findViewCached(R.id.progress_bar_login);
        Intrinsics.checkNotNullExpressionValue(bar, "progress_bar_login");
        bar.setVisibility(View.GONE);
        FirebaseUser user = this.auth.getCurrentUser();
        LogIn context = this.activity;
        Intrinsics.checkNotNullParameter(context, "_context");
        String method = "email and password";
        Intrinsics.checkNotNullParameter(method, "method");
        Bundle bundle = new Bundle();
        bundle.putString("method", method);
        // The analytics event uses the activity as context and a Bundle with a single "method"
        // entry.
        FirebaseAnalytics.getInstance(context).logEvent("sign_up", bundle);
        Activity current = this.activity;
        // Without a current user the activity stays open, with the sign-in menu visible and the
        // progress bar gone.
        if (user != null) {
            current.finish();
        }

    }

    public LoginSuccessListener(LogIn activity, FirebaseAuth auth) {
        this.activity = activity;
        this.auth = auth;
    }
}
