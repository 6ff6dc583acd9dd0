/*
 * Sets up the e-mail and password sign-in variant of the login screen. It builds a Google sign-in
 * client into LogIn's static signInClient and finishes if Firebase already has a signed-in user.
 * It wires the sign-in button to signInWithEmail and hides the menu, the Google button and the
 * confirm-password field while showing the sign-in menu. findViewCached is overridden to use its
 * own map, viewCache2.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;

public final class EnterWithPasswordAndEmail extends LogIn {
    public HashMap viewCache2;

    @Override
    public void setupGoogleSignIn() {
        // Default sign-in options with an ID token for the web client and the e-mail scope
        String clientId = this.getString(R.string.default_web_client_id);
        GoogleSignInOptions gsio = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(clientId).requestEmail().build();
        // Stored in a static field on LogIn, so it is shared by every instance rather than held by
        // this activity.
        LogIn.signInClient = GoogleSignIn.getClient(this, gsio);
        FirebaseAuth auth = FirebaseAuth.getInstance();
        // finish() does not return early, so the listener and the visibility changes below still
        // run on the closing activity.
        if (auth.getCurrentUser() != null) {
            this.finish();
        }

        ((Button)this.findViewCached(R.id.email_sign_in_button)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                EnterWithPasswordAndEmail.this.signInWithEmail();
            }
        });
        LinearLayout layout = (LinearLayout)this.findViewCached(R.id.email_sign_open_menu);
        // The menu, the Google button and confirm-password are hidden, and only the sign-in menu
        // shows.
        layout.setVisibility(View.GONE);
        layout = (LinearLayout)this.findViewCached(R.id.sign_up_button_google);
        layout.setVisibility(View.GONE);
        EditText confirmPassword = (EditText)this.findViewCached(R.id.confirm_password);
        confirmPassword.setVisibility(View.GONE);
        layout = (LinearLayout)this.findViewCached(R.id.sign_in_menu);
        layout.setVisibility(View.VISIBLE);
    }

    @Override
    public View findViewCached(int id) {
        // Created on first use; ids that are not found are stored as null and looked up again each
        // time.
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
