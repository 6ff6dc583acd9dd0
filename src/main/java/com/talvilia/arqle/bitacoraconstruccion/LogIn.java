/*
 * Login screen offering Google sign-in and email and password sign-in through Firebase Auth. It
 * closes itself whenever a current user exists: in onStart, onResume and setupGoogleSignIn, and
 * after either sign-in succeeds. Google flow: sign_in_button calls signIn, which starts the
 * account picker with request code 100; onActivityResult then passes the account to
 * firebaseAuthWithGoogle. The email buttons go through ClickHandler to signInWithEmail, with
 * FailureHandler and SignUpHandler handling the results. Progress shows in two ways: the
 * progress_cover overlay, and the sign_in_menu and progress_bar_login pair, which are swapped.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.FirebaseAuth;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public class LogIn extends AppCompatActivity {

    /**
     * Static, so it is shared by all instances; setupGoogleSignIn sets it, and signIn starts the
     * Google flow only once it is set.
     */
    public static GoogleSignInClient signInClient;
    /**
     * Created lazily by findViewCached; maps a view id, as an Integer, to the View found for it.
     */
    public HashMap viewCache;

    /**
     * Trades the Google account's ID token for a Firebase credential and signs in with it. The
     * listeners are registered with this activity, so Play Services removes them when the activity
     * stops.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount googleSignInAccount) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        // Only the ID token is passed, and the access token is null; the token is present only
        // because setupGoogleSignIn requests it.
        Task<AuthResult> task = firebaseAuth.signInWithCredential(GoogleAuthProvider.getCredential(googleSignInAccount.getIdToken(), null));
        OnCompleteListener<AuthResult> registerNewUserHandler = new OnCompleteListener<AuthResult>() {
            @Override
            public final void onComplete(Task<AuthResult> completedTask) {
                Intrinsics.checkNotNullParameter(completedTask, "task");
                LogIn.this.hideProgress();
                // On success it logs a "login" event with method "google" and finishes only if
                // Firebase now reports a user; when the task failed it only hides the cover.
                if (completedTask.isSuccessful()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("method", "google");
                    FirebaseAnalytics.getInstance(LogIn.this).logEvent("login", bundle);
                    FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                    if (currentUser != null) {
                        finish();
                    }
                }
            }
        };
        Objects.requireNonNull(task);
        task.addOnCompleteListener(this, registerNewUserHandler);
        // On failure, the completion listener above also runs. This one adds a toast with the
        // exception's toString, which includes the class name, not just the message.
        OnFailureListener failureHandler = new OnFailureListener() {
            @Override
            public final void onFailure(Exception exc) {
                Intrinsics.checkNotNullParameter(exc, "it");
                hideProgress();
                Toast.makeText(LogIn.this, exc.toString(), Toast.LENGTH_LONG).show();
            }
        };
        task.addOnFailureListener(this, failureHandler);
    }

    public final void hideProgress() {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewCached(R.id.progress_cover);
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "progress_cover");
        coordinatorLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Hides the cover for every result, including results for other request codes.
        hideProgress();
        // 100 is the request code that signIn uses for the Google picker.
        if (requestCode == 100) {
            try {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
                Intrinsics.checkNotNullExpressionValue(task, "task");
                try {
                    // A sign-in failure (ApiException) is only logged; the user stays on the login
                    // screen without a message.
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    Intrinsics.checkNotNull(account);
                    // firebaseAuthWithGoogle hides the cover again when its task completes.
                    firebaseAuthWithGoogle(account);
                } catch (ApiException e) {
                    Log.e("BitaLog", e.toString());
                }

            } catch (Exception e2) {
                // Other exceptions are logged under the same tag, including the
                // NullPointerException from the null check on the account.
                Log.e("BitaLog", "Error al ingresar con google\n" + e2);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The lookups in setupGoogleSignIn need this layout, so setupGoogleSignIn must run after
        // setContentView.
        setContentView(R.layout.activity_longin);
        ((Button) findViewCached(R.id.sign_in_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The view argument is not used by signIn, so null is passed.
                LogIn.this.signIn(null);
            }
        });

        // Called after the sign_in_button listener is set, because it may call finish(). Even then
        // the rest of the setup still runs.
        setupGoogleSignIn();
    }

    @Override
    public void onResume() {
        // Clears a cover that may still be showing when the activity comes back to the foreground.
        hideProgress();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        if (firebaseAuth.getCurrentUser() != null) {
            // finish() does not return early, so super.onResume still runs as Android requires.
            finish();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        // Repeats the signed-in check of onResume when the activity becomes visible, so a user who
        // is already signed in never stays on this screen.
        if (firebaseAuth.getCurrentUser() != null) {
            finish();
        }
    }

    public void setupGoogleSignIn() {
        // Options that request an ID token for the web client
        String string = getString(R.string.default_web_client_id);
        // requestIdToken with the web client id makes the picked account carry the ID token that
        // firebaseAuthWithGoogle needs; requestEmail adds the address.
        signInClient = GoogleSignIn.getClient(this, new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestIdToken(string).requestEmail().build());
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        FirebaseUser currentUser = firebaseAuth.getCurrentUser();
        // A user who is already signed in logs an "app_open" event with value "USER RETURNED" and
        // then finishes. Nothing returns early, so the email buttons below are still wired.
        if (currentUser != null) {
            Bundle bundle = new Bundle();
            bundle.putString("value", "USER RETURNED");
            FirebaseAnalytics.getInstance(this).logEvent("app_open", bundle);
        }
        if (currentUser != null) {
            finish();
        }
        ((Button) findViewCached(R.id.email_sign_in_button)).setOnClickListener(new ClickHandler(0, this));
        ((Button) findViewCached(R.id.email_sign_create)).setOnClickListener(new ClickHandler(1, this));
        ((Button) findViewCached(R.id.email_sign_open_menu_button)).setOnClickListener(new ClickHandler(2, this));

    }

    /**
     * Shows the full-screen overlay; hideProgress, the sign-in listeners and FailureHandler hide
     * it again.
     */
    public final void showProgress() {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewCached(R.id.progress_cover);
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "progress_cover");
        coordinatorLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Swaps the menu for the progress bar, checks the email and then starts the Firebase request.
     * On rejection or a later failure, the menu and bar are swapped back.
     */
    public final void signInWithEmail() {
        LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.sign_in_menu);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "sign_in_menu");
        linearLayout.setVisibility(View.GONE);
        ProgressBar progressBar = (ProgressBar) findViewCached(R.id.progress_bar_login);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_login");
        progressBar.setVisibility(View.VISIBLE);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        String text = ((AutoCompleteTextView) findViewCached(R.id.email)).getText().toString();
        ((EditText) findViewCached(R.id.password)).getText().toString();
        // Emails of 7 characters or fewer are rejected before any network call, and the menu stays
        // shown with the spinner hidden so the address can be corrected.
        if (Intrinsics.areEqual(text, "") || text.length() <= 7) {
            linearLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            Toast.makeText(this, "Email invalid", Toast.LENGTH_LONG).show();
        } else {
            // The cover is added over the spinner; the success handler or FailureHandler hides it.
            showProgress();
            String email = ((AutoCompleteTextView) findViewCached(R.id.email)).getText().toString();
            String password = ((EditText) findViewCached(R.id.password)).getText().toString();
            // Email and password sign-in request; unknown users are registered by FailureHandler
            Task<AuthResult> task = firebaseAuth.signInWithEmailAndPassword(email, password);

            // On success it hides the cover, logs a "login" event with method "email and password"
            // and finishes if a user is present. The menu is not restored, because the activity is
            // expected to close.
            OnSuccessListener<AuthResult> successHandler = new OnSuccessListener<AuthResult>() {
                @Override
                public void onSuccess(AuthResult result) {
                    LogIn.this.hideProgress();
                    FirebaseUser currentUser = firebaseAuth.getCurrentUser();
                    Bundle bundle = new Bundle();
                    bundle.putString("method", "email and password");
                    FirebaseAnalytics.getInstance(LogIn.this).logEvent("login", bundle);
                    if (currentUser != null) {
                        finish();
                    }
                }
            };

            Objects.requireNonNull(task);
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successHandler);

            // Gets this activity and the same auth instance, so a user-not-found failure can
            // register the account with the same values.
            FailureHandler failureHandler = new FailureHandler(this, firebaseAuth);
            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureHandler);

        }
    }

    /**
     * Shows the cover before checking the client; if signInClient is still null nothing is
     * launched.
     */
    public final void signIn(View view) {
        showProgress();
        GoogleSignInClient client = signInClient;
        if (client != null) {
            Intent intent = client.getSignInIntent();
            // The result comes back in onActivityResult under request code 100.
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Memoizes findViewById by id. A null result is stored too, but the next get returns null
     * again and treats it as a miss, so missing views are looked up each time.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
