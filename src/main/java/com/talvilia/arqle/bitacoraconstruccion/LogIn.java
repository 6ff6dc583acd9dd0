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

import e.g.a.b.b.a.e.c.m;
import e.g.a.b.d.m.b;
import e.g.a.b.g.h.jg;
import e.g.a.b.g.h.kh;
import e.g.a.b.g.h.vi;
import e.g.a.b.n.a0;
import e.g.a.b.n.g;
import e.g.a.b.n.j0_2;
import e.g.a.b.n.k0;
import e.g.a.b.n.l;
import e.g.a.b.n.x;
import e.g.d.h;
import e.g.d.r.d;
import e.g.d.r.q;
import e.g.d.r.t;
import e.g.d.r.v0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;

import n0.b.c.f;

import kotlin.jvm.internal.Intrinsics;

/**
 * Login screen: offers Google sign-in and email/password sign-in, and closes itself as soon as a
 * Firebase user is present.
 */
public class LogIn extends f {

    public static e.g.a.b.b.a.e.a signInClient;
    public HashMap viewCache;

    /**
     * Exchanges the Google account's token for a Firebase credential; on success logs a "login"
     * analytics event and finishes when a current user exists.
     */
    public final void firebaseAuthWithGoogle(GoogleSignInAccount googleSignInAccount) {
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        e.g.a.b.n.j<d> task = firebaseAuth.e(new t(googleSignInAccount.r, null));
        e.g.a.b.n.e_2<d> registerNewUserHandler = new e.g.a.b.n.e_2<d>() {
            @Override
            public final void a(e.g.a.b.n.j<d> completedTask) {
                Intrinsics.checkNotNullParameter(completedTask, "task");
                LogIn.this.hideProgress();
                if (completedTask.r()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("method", "google");
                    FirebaseAnalytics.getInstance(LogIn.this).a("login", bundle);
                    // The screen only closes if Firebase actually holds a user after the task, not
                    // merely on task success.
                    q currentUser = firebaseAuth.f;
                    if (currentUser != null) {
                        finish();
                    }
                }
            }
        };
        Objects.requireNonNull(task);
        // Both listeners run on the same executor and are tied to this activity, so they are
        // dropped when the activity stops.
        Executor executor = l.a;
        int ignored = k0.a;
        x completeRegistration = new x(executor, registerNewUserHandler);
        ((j0_2) task).b.b(completeRegistration);
        j0_2.a.j(this).k(completeRegistration);
        ((j0_2) task).z();
        // On failure the progress cover is hidden and the raw exception text is shown, leaving the
        // user on this screen to retry.
        e.g.a.b.n.f failureHandler = new e.g.a.b.n.f() {
            @Override
            public final void onFailure(Exception exc) {
                Intrinsics.checkNotNullParameter(exc, "it");
                hideProgress();
                Toast.makeText(LogIn.this, exc.toString(), Toast.LENGTH_LONG).show();
            }
        };

        a0 failureRegistration = new a0(executor, failureHandler);
        ((j0_2) task).b.b(failureRegistration);
        j0_2.a.j(this).k(failureRegistration);
        ((j0_2) task).z();
    }

    public final void hideProgress() {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewCached(R.id.progress_cover);
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "progress_cover");
        coordinatorLayout.setVisibility(8);
    }

    /**
     * Request code 100 is the Google sign-in request started by signIn; any other code goes to the
     * superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The cover is hidden first so it never stays up after a cancelled or failed Google flow.
        hideProgress();
        if (requestCode == 100) {
            try {
                e.g.a.b.n.j<GoogleSignInAccount> task = e.c.d.a.a.a.G(intent);
                Intrinsics.checkNotNullExpressionValue(task, "task");
                try {
                    // A sign-in failure of type b is only logged; the user stays on the login
                    // screen without a message.
                    GoogleSignInAccount account = task.o(b.class);
                    Intrinsics.checkNotNull(account);
                    firebaseAuthWithGoogle(account);
                } catch (b e) {
                    Log.e("BitaLog", e.toString());
                }

            } catch (Exception e2) {
                e.e.b.a.a.K(e2, e.e.b.a.a.B("Error al ingresar con google\n"), "BitaLog");
            }
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_longin);
        ((Button) findViewCached(R.id.sign_in_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                LogIn.this.signIn(null);
            }
        });

        setupGoogleSignIn();
    }

    /**
     * Finishing in onResume as well as onStart catches a user who signed in while this screen was
     * in the background.
     */
    @Override
    public void onResume() {
        hideProgress();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        if (firebaseAuth.f != null) {
            finish();
        }
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        if (firebaseAuth.f != null) {
            finish();
        }
    }

    /**
     * Builds the Google sign-in options from the default set, adding an ID-token request for the
     * web client id so Firebase can accept the Google account.
     */
    public void setupGoogleSignIn() {
        GoogleSignInOptions googleSignInOptions = GoogleSignInOptions.E;
        new HashSet();
        new HashMap();
        Objects.requireNonNull(googleSignInOptions, "null reference");
        HashSet hashSet = new HashSet(googleSignInOptions.q);
        boolean serverAuthCodeRequested = googleSignInOptions.t;
        boolean forceCodeForRefreshToken = googleSignInOptions.u;
        String serverClientId = googleSignInOptions.v;
        Account account = googleSignInOptions.r;
        String hostedDomain = googleSignInOptions.w;
        Map extensions = GoogleSignInOptions.N(googleSignInOptions.x);
        String logSessionId = googleSignInOptions.y;
        // Options that request an ID token for the web client
        String string = getString(R.string.default_web_client_id);
        e.c.d.a.a.a.j(string);
        // The web client id must match any server client id already in the options, otherwise this
        // check fails.
        e.c.d.a.a.a.e(serverClientId == null || serverClientId.equals(string), "two different server client ids provided");
        hashSet.add(GoogleSignInOptions.A);
        if (hashSet.contains(GoogleSignInOptions.D)) {
            Scope scope = GoogleSignInOptions.C;
            if (hashSet.contains(scope)) {
                hashSet.remove(scope);
            }
        }
        // One more scope is added whenever an account is preset or any scope is already requested,
        // which after the add above is always.
        if (account == null || !hashSet.isEmpty()) {
            hashSet.add(GoogleSignInOptions.B);
        }
        signInClient = new e.g.a.b.b.a.e.a(this, new GoogleSignInOptions(3, new ArrayList(hashSet), account, true, serverAuthCodeRequested, forceCodeForRefreshToken, string, hostedDomain, extensions, logSessionId));
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        q currentUser = firebaseAuth.f;
        if (currentUser != null) {
            Bundle bundle = new Bundle();
            bundle.putString("value", "USER RETURNED");
            FirebaseAnalytics.getInstance(this).a("app_open", bundle);
        }
        // A returning signed-in user is counted in analytics and the screen closes at once.
        if (currentUser != null) {
            finish();
        }
        ((Button) findViewCached(R.id.email_sign_in_button)).setOnClickListener(new ClickHandler(0, this));
        ((Button) findViewCached(R.id.email_sign_create)).setOnClickListener(new ClickHandler(1, this));
        ((Button) findViewCached(R.id.email_sign_open_menu_button)).setOnClickListener(new ClickHandler(2, this));

    }

    public final void showProgress() {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewCached(R.id.progress_cover);
        Intrinsics.checkNotNullExpressionValue(coordinatorLayout, "progress_cover");
        coordinatorLayout.setVisibility(0);
    }

    /**
     * Hides the menu, shows the spinner, and signs in with the typed email and password; a failure
     * for an unknown user falls through to registration.
     */
    public final void signInWithEmail() {
        LinearLayout linearLayout = (LinearLayout) findViewCached(R.id.sign_in_menu);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "sign_in_menu");
        linearLayout.setVisibility(8);
        ProgressBar progressBar = (ProgressBar) findViewCached(R.id.progress_bar_login);
        Intrinsics.checkNotNullExpressionValue(progressBar, "progress_bar_login");
        progressBar.setVisibility(0);
        FirebaseAuth firebaseAuth = FirebaseAuth.getInstance();
        Intrinsics.checkNotNullExpressionValue(firebaseAuth, "FirebaseAuth.getInstance()");
        String text = ((AutoCompleteTextView) findViewCached(R.id.email)).getText().toString();
        ((EditText) findViewCached(R.id.password)).getText().toString();
        // Emails of 7 characters or fewer are rejected before any network call, and the menu stays
        // hidden with the spinner shown.
        if (Intrinsics.areEqual(text, "") || text.length() <= 7) {
            Toast.makeText(this, "Email invalid", Toast.LENGTH_LONG).show();
        } else {
            showProgress();
            String email = ((AutoCompleteTextView) findViewCached(R.id.email)).getText().toString();
            String password = ((EditText) findViewCached(R.id.password)).getText().toString();
            e.c.d.a.a.a.j(email);
            e.c.d.a.a.a.j(password);
            // Email and password sign-in request; unknown users are registered by FailureHandler
            jg authApi = firebaseAuth.e_4;
            h app = firebaseAuth.a_4;
            String tenantId = firebaseAuth.i;
            v0_2 resultCallback = new v0_2(firebaseAuth);
            Objects.requireNonNull(authApi);
            vi request = new kh(email, password, tenantId);
            request.f(app);
            request.d(resultCallback);
            e.g.a.b.n.j task = authApi.a(request);

            g successHandler = new g() {
                @Override
                public void onSuccess(Object result) {
                    LogIn.this.hideProgress();
                    q currentUser = firebaseAuth.f;
                    Bundle bundle = new Bundle();
                    bundle.putString("method", "email and password");
                    FirebaseAnalytics.getInstance(LogIn.this).a("login", bundle);
                    if (currentUser != null) {
                        finish();
                    }
                }
            };

            Objects.requireNonNull(task);
            ((j0_2) task).h(l.a, successHandler);

            FailureHandler failureHandler = new FailureHandler(this, firebaseAuth);
            ((j0_2) task).f(l.a, failureHandler);

        }
    }

    /**
     * Starts the Google sign-in activity for result code 100; nothing is started if
     * setupGoogleSignIn has not yet created the client.
     */
    public final void signIn(View view) {
        showProgress();
        e.g.a.b.b.a.e.a client = signInClient;
        if (client != null) {
            Context context = client.a_4;
            int mode = client.f();
            int modeIndex = mode - 1;
            // A mode of 0 is treated as impossible and aborts with an exception.
            if (mode == 0) {
                throw null;
            }
            Intent intent;
            // Pick the sign-in intent that matches the client's implementation
            if (modeIndex != 2) {
                if (modeIndex != 3) {
                    GoogleSignInOptions options = (GoogleSignInOptions) client.d_3;
                    m.a.a("getNoImplementationSignInIntent()");
                    intent = m.a(context, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                } else {
                    intent = m.a(context, (GoogleSignInOptions) client.d_3);
                }
            } else {
                GoogleSignInOptions options = (GoogleSignInOptions) client.d_3;
                m.a.a("getFallbackSignInIntent()");
                intent = m.a(context, options);
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
            }
            startActivityForResult(intent, 100);
        }
    }

    /**
     * Caches each view lookup by id; a missing view is cached as null and looked up again on the
     * next call.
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
