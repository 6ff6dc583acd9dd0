package com.talvilia.arqle.bitacoraconstruccion;

import android.accounts.Account;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

/**
 * LogIn variant that shows only the e-mail and password sign-in form.
 */
public final class EnterWithPasswordAndEmail extends LogIn {
    public HashMap viewCache2;

    @Override
    public void setupGoogleSignIn() {
        // Default sign-in options with an ID token for the web client and the e-mail scope
        GoogleSignInOptions options = GoogleSignInOptions.E;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(options, "null reference");
        HashSet scopes = new HashSet<>(options.q);
        boolean serverAuthCodeRequested = options.t;
        boolean forceCodeForRefreshToken = options.u;
        String serverClientId = options.v;
        Account account = options.r;
        String hostedDomain = options.w;
        Map<Integer, e.g.a.b.b.a.e.c.a> extensions = GoogleSignInOptions.N(options.x);
        String logSessionId = options.y;
        String clientId = this.getString(R.string.default_web_client_id);
        e.c.d.a.a.a.j(clientId);
        // Fails if the default options already name a server client id other than
        // default_web_client_id.
        e.c.d.a.a.a.e(serverClientId == null || serverClientId.equals(clientId), "two different server client ids provided");
        scopes.add(GoogleSignInOptions.A);
        // When the set holds both D and C, C is dropped.
        if (scopes.contains(GoogleSignInOptions.D)) {
            Scope scope = GoogleSignInOptions.C;
            if (scopes.contains(scope)) {
                scopes.remove(scope);
            }
        }
        // A is already in scopes, so the set is never empty and B is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.B);
        }
        // The rebuilt options take clientId from default_web_client_id, not the default
        // serverClientId.
        GoogleSignInOptions gsio = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, true,
                serverAuthCodeRequested, forceCodeForRefreshToken, clientId, hostedDomain, extensions, logSessionId);
        LogIn.signInClient = new e.g.a.b.b.a.e.a(this, gsio);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // A signed-in user closes the screen. finish() does not return, so the views below are
        // still set up.
        if (auth.f != null) {
            this.finish();
        }

        ((Button)this.findViewCached(R.id.email_sign_in_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EnterWithPasswordAndEmail.this.signInWithEmail();
            }
        });
        LinearLayout layout = (LinearLayout)this.findViewCached(R.id.email_sign_open_menu);
        // 8 is View.GONE and 0 is View.VISIBLE. The menu, the Google button and confirm-password
        // are hidden, and only the sign-in menu shows.
        layout.setVisibility(8);
        layout = (LinearLayout)this.findViewCached(R.id.sign_up_button_google);
        layout.setVisibility(8);
        EditText confirmPassword = (EditText)this.findViewCached(R.id.confirm_password);
        confirmPassword.setVisibility(8);
        layout = (LinearLayout)this.findViewCached(R.id.sign_in_menu);
        layout.setVisibility(0);
    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }

        View view = (View)this.viewCache2.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache2.put(id, view);
        }

        return view;
    }
}
