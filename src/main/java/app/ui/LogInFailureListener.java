/*
 * Handles a failed sign-in task for the LogIn activity. It first hides the progress indicator. If
 * the auth error code says the email is already in use, it switches to signInWithEmail and stops.
 * Any other failure is shown in a long toast, and the sign-in menu is made visible again so the
 * user can retry.
 */
package app.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.auth.FirebaseAuthException;
import com.talvilia.arqle.bitacoraconstruccion.LogIn;
import com.talvilia.arqle.bitacoraconstruccion.R;

import kotlin.jvm.internal.Intrinsics;

public final class LogInFailureListener implements OnFailureListener {

    public final LogIn activity;

    @Override
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        this.activity.hideProgress();
        // Only failures that carry an error code field are checked for an email already in use;
        // any other exception type is shown as an error.
        if (exc instanceof FirebaseAuthException && Intrinsics.areEqual(((FirebaseAuthException) exc).getErrorCode(), "ERROR_EMAIL_ALREADY_IN_USE")) {
            this.activity.signInWithEmail();
            return;
        }
        // The literal 1 is Toast.LENGTH_LONG.
        Toast.makeText(this.activity, exc.getLocalizedMessage(), 1).show();
        LinearLayout linearLayout = (LinearLayout) this.activity.findViewCached(R.id.sign_in_menu);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "sign_in_menu");
        linearLayout.setVisibility(View.VISIBLE);
    }

    public LogInFailureListener(LogIn activity) {
        this.activity = activity;
    }
}
