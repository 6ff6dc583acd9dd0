/*
 * Runs an email/password sign-in form. On creation it wires the password field's done action and
 * the sign-in button to attemptLogin, and loads the device owner's profile email addresses into
 * the email field's suggestions once contacts permission is held. attemptLogin validates the
 * fields, then hands them to a LoginTask that checks them in the background against
 * demoCredentials and either closes the activity or flags the password. showProgress swaps the
 * form and a spinner while the task runs, and a non-null loginTask blocks a second attempt until
 * the task finishes or is cancelled. Every view lookup goes through findCachedView, which
 * remembers each view by id.
 */
package com.talvilia.arqle.bitacoraconstruccion.view;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvilia.arqle.bitacoraconstruccion.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * A login screen that offers login via email/password.
 */
public final class CrearCuenta extends Activity implements LoaderManager.LoaderCallbacks {
    /**
     * Id to identity READ_CONTACTS permission request.
     */
    private static final int REQUEST_READ_CONTACTS = 0;
    /**
     * A dummy authentication store containing known user names and passwords.
     */
    public static final String[] demoCredentials = {
            "foo@example.com:hello", "bar@example.com:world"
    };
    /**
     * Keep track of the login task to ensure we can cancel it if requested.
     */
    public LoginTask loginTask = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set the layout first: findCachedView resolves ids against it, and the suggestion loader
        // started next fills the email field it contains.
        setContentView(R.layout.activity_crear_cuenta);
        loadEmailSuggestions();

        EditText passwordText = (EditText) findCachedView(R.id.password);
        passwordText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // IME_NULL is the action id reported for the Enter key. Returning true consumes
                // the event, so the editor does no further handling of it.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL) {
                    attemptLogin(CrearCuenta.this);
                    return true;
                }
                return false;
            }
        });

        Button mEmailSignInButton = (Button) findCachedView(R.id.email_sign_in_button);
        mEmailSignInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attemptLogin(CrearCuenta.this);
            }
        });
    }

    /**
     * Starts the profile-email loader when READ_CONTACTS is granted; otherwise it asks for the
     * permission. When the system says a rationale should be shown, nothing happens and
     * suggestions stay empty. After a grant, onRequestPermissionsResult calls back in here to
     * start the loader.
     */
    public final void loadEmailSuggestions() {
        int persimmon = checkSelfPermission(Manifest.permission.READ_CONTACTS);
        if (persimmon == PackageManager.PERMISSION_GRANTED) {
            // Loader id 0 with no arguments; initLoader reuses an existing loader with that id, so
            // repeated calls do not start a second query.
            getLoaderManager().initLoader(0, null, this);
        } else if (!shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, REQUEST_READ_CONTACTS);
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_READ_CONTACTS) {
            // Only a single granted result restarts loading; a denial or another request code
            // leaves the suggestions empty.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                loadEmailSuggestions();
        }
    }

    /**
     * Static, and takes the activity explicitly; both listeners pass CrearCuenta.this. A non-null
     * loginTask means an attempt is already running, so the call returns without touching the
     * form.
     */
    public static final void attemptLogin(CrearCuenta activity) {
        if (activity.loginTask != null)
            return;

        // Reset errors.
        ((AutoCompleteTextView) activity.findCachedView(R.id.email)).setError(null);
        ((EditText) activity.findCachedView(R.id.password)).setError(null);

        // Store values at the time of the login attempt.
        String email = ((AutoCompleteTextView) activity.findCachedView(R.id.email)).getText().toString();
        String password = ((EditText) activity.findCachedView(R.id.password)).getText().toString();

        // cancel records whether any check failed. The password check lets an empty password
        // through and rejects only lengths 1 to 4, so "abcd" fails while "abcde" passes.
        boolean cancel = false;
        View focusView = null;

        // Check for a valid password, if the user entered one.
        if (!TextUtils.isEmpty(password) && !(password.length() > 4)) {
            ((EditText) activity.findCachedView(R.id.password)).setError(activity.getString(R.string.error_invalid_password));
            focusView = activity.findCachedView(R.id.password);
            cancel = true;
        }

        // Check for a valid email address.
        if (TextUtils.isEmpty(email)) {
            ((AutoCompleteTextView) activity.findCachedView(R.id.email)).setError(activity.getString(R.string.error_field_required));
            // Email is checked after password, so it overwrites focusView. With email "abc" and
            // password "12", both fields show errors but focus lands on email.
            focusView = activity.findCachedView(R.id.email);
            cancel = true;
        } else if (!StringsKt.contains(email, "@", false)) {
            ((AutoCompleteTextView) activity.findCachedView(R.id.email)).setError(activity.getString(R.string.error_invalid_email));
            // The only format rule is that the address contains "@", compared case-sensitively, so
            // even "a@" passes.
            focusView = activity.findCachedView(R.id.email);
            cancel = true;
        }

        // Focus moves only on failure; on success the form is hidden and the task drives the rest
        // of the flow.
        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            if (focusView != null)
                focusView.requestFocus();
        } else {
            // Show a progress spinner, and kick off a background task to
            // perform the user login attempt.
            activity.showProgress(true);
            // The task is stored before execute, so a tap during the background wait hits the
            // early return above. onPostExecute and onCancelled set it back to null.
            activity.loginTask = activity.new LoginTask(email, password);
            activity.loginTask.execute(new Void[]{null});
        }
    }

    /**
     * Shows the progress UI and hides the login form.
     */
    public final void showProgress(final boolean show) {
        // Each view gets its final visibility at once and again when its fade ends, while alpha
        // moves between 0 and 1 over the platform's short animation duration.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        ((ScrollView) findCachedView(R.id.login_form)).setVisibility(show ? View.GONE : View.VISIBLE);
        ((ScrollView) findCachedView(R.id.login_form)).animate()
                .setDuration(shortAnimTime)
                .alpha(show ? 0 : 1)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                        ScrollView findCachedView = (ScrollView) findCachedView(R.id.login_form);
                        Intrinsics.checkNotNullExpressionValue(findCachedView, "login_form");
                        findCachedView.setVisibility(show ? View.GONE : View.VISIBLE);
                    }
                });

        // The spinner mirrors the form: visible and opaque while show is true, gone and
        // transparent otherwise.
        findCachedView(R.id.login_progress).setVisibility(show ? View.VISIBLE : View.GONE);
        findCachedView(R.id.login_progress).animate()
                .setDuration(shortAnimTime)
                .alpha(show ? 1 : 0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Intrinsics.checkNotNullParameter(animation, "animation");
                        ProgressBar findCachedView = (ProgressBar) findCachedView(R.id.login_progress);
                        Intrinsics.checkNotNullExpressionValue(findCachedView, "login_progress");
                        findCachedView.setVisibility(show ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Projection order matters: onLoadFinished reads column 0, which ContactColumns.columns
        // defines as the address.
        return new CursorLoader(this,
                // Retrieve data rows for the device user's 'profile' contact.
                Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI,
                        ContactsContract.Contacts.Data.CONTENT_DIRECTORY), ContactColumns.columns,

                // Select only email addresses.
                ContactsContract.Contacts.Data.MIMETYPE + " = ?",
                new String[]{ContactsContract.CommonDataKinds.Email
                        .CONTENT_ITEM_TYPE},

                // Show primary email addresses first.
                ContactsContract.Contacts.Data.IS_PRIMARY + " DESC");
    }

    @Override
    public void onLoadFinished(Loader cursorLoader, Object cursor) {
        Cursor cursor1 = (Cursor) cursor;
        Intrinsics.checkNotNullParameter(cursorLoader, "cursorLoader");
        Intrinsics.checkNotNullParameter(cursor1, "cursor");
        List<String> emails = new ArrayList<>();
        // On an empty cursor moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and the adapter gets an empty list.
        cursor1.moveToFirst();
        while (!cursor1.isAfterLast()) {
            // Column 0 is Email.ADDRESS; rows arrive primary-first because of the loader's sort
            // order.
            emails.add(cursor1.getString(0));
            cursor1.moveToNext();
        }
        // Replaces any earlier adapter, so a reload rebuilds the suggestion list from scratch.
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(CrearCuenta.this,
                        android.R.layout.simple_dropdown_item_1line, emails);
        ((AutoCompleteTextView) findCachedView(R.id.email)).setAdapter(adapter);
    }

    @Override
    public void onLoaderReset(Loader cursorLoader) {
        // The addresses were copied into a list in onLoadFinished and nothing keeps the cursor, so
        // there is nothing to release here.
        Intrinsics.checkNotNullParameter(cursorLoader, "cursorLoader");
    }

    /**
     * Fixed projection for the loader; index 0 must stay the address because onLoadFinished reads
     * that column.
     */
    public static final class ContactColumns {
        public static final String[] columns = {
                // The email address.
                ContactsContract.CommonDataKinds.Email.ADDRESS,
                // Whether the address is marked as the primary one.
                ContactsContract.CommonDataKinds.Email.IS_PRIMARY
        };
    }

    /**
     * Represents an asynchronous login/registration task used to authenticate
     * the user.
     */
    public final class LoginTask extends AsyncTask {
        /**
         * Values captured at submit time, so later edits to the form do not affect this attempt.
         */
        public final String email;
        public final String password;

        public LoginTask(String mEmail, String mPassword) {
            super();
            Intrinsics.checkNotNullParameter(mEmail, "mEmail");
            Intrinsics.checkNotNullParameter(mPassword, "mPassword");
            email = mEmail;
            password = mPassword;
        }

        @Override
        public Object doInBackground(Object[] params) {
            // Waits 2000 ms before checking; if that wait is interrupted, the attempt reports
            // false.
            Intrinsics.checkNotNullParameter((Void[]) params, "params");
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                return false;
            }
            // split with limit 0 keeps every piece, so an entry "a@b:pw" becomes ["a@b", "pw"],
            // giving the email at index 0 and the password at index 1.
            ArrayList credentials = new ArrayList<>(demoCredentials.length);
            for (String credential : demoCredentials) {
                credentials.add(StringsKt.split(credential, new String[]{":"}, false, 0));
            }
            for (Object credentialPieces : credentials) {
                List pieces = (List) credentialPieces;
                // The first entry whose email equals the typed one decides the result; the
                // comparison is exact and case-sensitive.
                if (Intrinsics.areEqual((String) pieces.get(0), email))
                    // Account exists, return true if the password matches.
                    return Intrinsics.areEqual((String) pieces.get(1), password);
            }
            // Unknown accounts are accepted.
            return true;

        }

        @Override
        public void onPostExecute(Object IGNORE) {
            Boolean success = (Boolean) IGNORE;
            // Clearing loginTask first re-enables attemptLogin before the form is shown again.
            loginTask = null;
            showProgress(false);
            Intrinsics.checkNotNull(success);
            // true closes the activity; false puts the incorrect-password error on the password
            // field and focuses it.
            if (success) {
                finish();
            } else {
                ((EditText) findCachedView(R.id.password)).setError(getString(R.string.error_incorrect_password));
                findCachedView(R.id.password).requestFocus();
            }
        }

        @Override
        public void onCancelled() {
            // Cancellation resets the same state as completion but shows no error.
            loginTask = null;
            showProgress(false);
        }
    }

    public HashMap viewCache;

    /**
     * Looks each id up once and serves later calls from viewCache, which is created on first use.
     * A lookup that finds nothing stores null, which reads back as a miss, so the search repeats
     * on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
