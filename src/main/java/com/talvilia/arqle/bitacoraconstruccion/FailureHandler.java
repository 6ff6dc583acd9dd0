/*
 * Handles a failed email and password sign-in started by LogIn.signInWithEmail. When Firebase
 * reports that no user exists, the same email and password are used to create an account.
 * SignUpHandler handles success and gets this handler so it can reach the activity and the auth
 * instance. Any other error shows its message and brings back the sign-in menu. The full-screen
 * progress cover is hidden first in every case.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuthInvalidUserException;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class FailureHandler implements OnFailureListener {
    @Override
    public final void onFailure(Exception exc
    ) {
        Intrinsics.checkNotNullParameter((Object) exc, "it");
        // Hides the cover first, so both branches start without the full-screen cover, whatever
        // they do next.
        login.hideProgress();
        // An unknown user is registered with the same email and password
        if (exc instanceof FirebaseAuthInvalidUserException && Intrinsics.areEqual(((FirebaseAuthInvalidUserException) exc).getErrorCode(), "ERROR_USER_NOT_FOUND")) {
            FirebaseAuth firebaseAuth1 = auth;
            // The email and password are read from the fields again when the failure arrives, not
            // taken from the failed request.
            AutoCompleteTextView texto_snackbar = (AutoCompleteTextView) login.findViewCached(R.id.email);

            Task<AuthResult> task = firebaseAuth1.createUserWithEmailAndPassword(texto_snackbar.getText().toString(),
                    ((EditText) login.findViewCached(R.id.password))
                            .getText().toString());

            // SignUpHandler reads login and auth through this handler, so these fields must stay
            // set.
            SignUpHandler registerNewUserHandler = new SignUpHandler<>(this);
            Objects.requireNonNull(task);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, registerNewUserHandler);
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    Toast.makeText(login, e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
                    ((LinearLayout) login.findViewCached(R.id.sign_in_menu)).setVisibility(View.VISIBLE);
                    ((ProgressBar) login.findViewCached(R.id.progress_bar_login)).setVisibility(View.GONE);
                }
            });

            // Failure of the registration task shows its message and restores the sign-in menu.
            Intrinsics.checkNotNullExpressionValue(task, "auth.createUserWithEmail\u2026I(user)\n                }");
        } else {
            // Any error that is not an invalid-user error with the code ERROR_USER_NOT_FOUND ends
            // here, and the menu comes back so the user can try again.
            Toast.makeText(login, exc.getLocalizedMessage(), Toast.LENGTH_LONG).show();
            ((LinearLayout) login.findViewCached(R.id.sign_in_menu)).setVisibility(View.VISIBLE);
            ((ProgressBar) login.findViewCached(R.id.progress_bar_login)).setVisibility(View.GONE);
        }
    }

    /**
     * The activity whose views are read and updated, and the auth instance that started the failed
     * sign-in.
     */
    public final LogIn login;
    public final FirebaseAuth auth;

    public FailureHandler(LogIn login, FirebaseAuth auth) {
        this.login = login;
        this.auth = auth;
    }
}
