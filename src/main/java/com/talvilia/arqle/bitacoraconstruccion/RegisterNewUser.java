/*
 * Turns the inherited sign-in screen into an email registration form. setupGoogleSignIn still
 * builds the Google client and closes the screen if a user is already signed in. It then hides the
 * Google and open-menu controls and shows the confirm-password field and the form. The register
 * button checks the email and password rules, hides the form, shows progress and calls Firebase
 * createUserWithEmailAndPassword. Success goes to LoginSuccessListener and failure to
 * LogInFailureListener. All view lookups go through findViewCached.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

import app.ui.LogInFailureListener;
import app.ui.LoginSuccessListener;

import java.util.HashMap;
import java.util.Objects;

public final class RegisterNewUser extends LogIn {

    @Override
    public void setupGoogleSignIn() {
        GoogleSignInOptions build = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(this, build);
        FirebaseAuth currentUser = FirebaseAuth.getInstance();
        if (currentUser.getCurrentUser() != null) {
            // finish() does not return, so the listener and visibility changes below still run on
            // a closing screen.
            finish();
        }
        ((Button) findViewCached(R.id.email_sign_in_button)).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        FirebaseAuth mAuth = FirebaseAuth.getInstance();
                        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) findViewCached(R.id.email);
                        String text = autoCompleteTextView.getText().toString();
                        EditText editText = (EditText) findViewCached(R.id.password);
                        String obj = editText.getText().toString();
                        if (!Objects.equals(text, "") && text.length() > 7) {
                            String confirm = ((EditText) findViewCached(R.id.confirm_password)).getText().toString();
                            // The password needs at least 6 characters and must equal the
                            // confirmation exactly. abc123 with abc123 passes; abc12 fails even
                            // when both fields match.
                            if (!Objects.equals(obj, "") && obj.length() > 5 && obj.equals(confirm)) {
                                LinearLayout signInMenu = (LinearLayout) findViewCached(R.id.sign_in_menu);
                                // The form is hidden and the spinner shown while the request runs.
                                signInMenu.setVisibility(View.GONE);
                                ProgressBar progressBarLogIn = (ProgressBar) findViewCached(R.id.progress_bar_login);
                                progressBarLogIn.setVisibility(View.VISIBLE);
                                showProgress();
                                AutoCompleteTextView autoCompleteTextView2 = (AutoCompleteTextView) findViewCached(R.id.email);
                                String text2 = autoCompleteTextView2.getText().toString();
                                EditText editText2 = (EditText) findViewCached(R.id.password);
                                Task<AuthResult> task = mAuth.createUserWithEmailAndPassword(text2, editText2.getText().toString());
                                // Listeners are attached after the task starts; a Task still calls
                                // listeners added after it has completed.
                                task.addOnSuccessListener(new LoginSuccessListener(RegisterNewUser.this, mAuth));
                                task.addOnFailureListener(new LogInFailureListener(RegisterNewUser.this));
                            } else {
                                // Toast duration 1 is LENGTH_LONG, and focus moves to the field
                                // that needs correcting.
                                Toast.makeText(RegisterNewUser.this, getString(R.string.invalid_password), 1).show();
                                ((EditText) findViewCached(R.id.password)).requestFocus();
                            }
                        } else {
                            Toast.makeText(RegisterNewUser.this, getString(R.string.invalid_email), 1).show();
                            ((AutoCompleteTextView) findViewCached(R.id.email)).requestFocus();
                        }
                    }
                });

        // These visibility changes define the registration layout: Google sign-up and the
        // open-menu entry are hidden, while confirm password and the form are shown.
        LinearLayout linearLayout2 = (LinearLayout) findViewCached(R.id.email_sign_open_menu);
        linearLayout2.setVisibility(View.GONE);
        LinearLayout linearLayout3 = (LinearLayout) findViewCached(R.id.sign_up_button_google);
        linearLayout3.setVisibility(View.GONE);
        EditText editText3 = (EditText) findViewCached(R.id.confirm_password);
        editText3.setVisibility(View.VISIBLE);
        LinearLayout linearLayout4 = (LinearLayout) findViewCached(R.id.sign_in_menu);
        linearLayout4.setVisibility(View.VISIBLE);
    }

    /**
     * Lazy id-to-view map used by findViewCached. A null lookup result is stored but retried on
     * the next call, since a stored null reads as a miss.
     */
    public HashMap viewCache3;

    @Override
    public View findViewCached(int i) {
        if (viewCache3 == null) {
            viewCache3 = new HashMap();
        }
        View findViewById = (View) viewCache3.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            viewCache3.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }
}
