/*
 * Tests the sign-in screens against FirebaseAuth, with nobody signed in at the start of each test.
 * Buttons are clicked on built activities and the main looper is idled so auth results arrive.
 * Outcomes are read from whether the screen finishes, the current user, the latest toast and view
 * visibility. submit fills the email and password fields and presses the sign-in button.
 * RegisterNewUser shares those views and adds a confirmation field, which its test types into
 * separately.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sign-in screens: LogIn, EnterWithPasswordAndEmail and RegisterNewUser on the Auth stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LogInTest {

    @Before
    public void signedOut() {
        // Ensures getCurrentUser starts out null in every test.
        FirebaseAuth.getInstance().signOut();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void submit(Activity activity, String email, String password) {
        type(activity, R.id.email, email);
        type(activity, R.id.password, password);
        activity.findViewById(R.id.email_sign_in_button).performClick();
        // Idling delivers the auth task's result before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void logInOpensTheEmailAndTheSignUpScreens() {
        LogIn logIn = Robolectric.buildActivity(LogIn.class).setup().get();
        // Each getNextStartedActivity call consumes one recorded intent, so the second call below
        // sees only the sign-up screen's.
        logIn.findViewById(R.id.email_sign_open_menu_button).performClick();
        Intent next = shadowOf(logIn).getNextStartedActivity();
        assertEquals(EnterWithPasswordAndEmail.class.getName(), next.getComponent().getClassName());
        logIn.findViewById(R.id.email_sign_create).performClick();
        next = shadowOf(logIn).getNextStartedActivity();
        assertEquals(RegisterNewUser.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void googleSignInSignsInTheAccountAndCloses() throws Exception {
        LogIn logIn = Robolectric.buildActivity(LogIn.class).setup().get();
        logIn.findViewById(R.id.sign_in_button).performClick();
        // The Google button starts sign-in for a result with request code 100, the same code
        // handed back below.
        assertEquals(100, shadowOf(logIn).getNextStartedActivityForResult().requestCode);
        // The result Google sign-in hands back: the account with its id token.
        GoogleSignInAccount account = GoogleSignInAccount.zab("{\"id\":\"g-7\",\"tokenId\":\"capataz@bitacora.example\","
                + "\"email\":\"capataz@bitacora.example\",\"displayName\":\"Capataz\",\"obfuscatedIdentifier\":\"g-7\",\"expirationTime\":"
                + (System.currentTimeMillis() / 1000 + 3600) + ",\"grantedScopes\":[\"email\"]}");
        // The extras the sign-in result carries, with a success status.
        Intent result = new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
        // Called directly, as the system would on returning from sign-in.
        logIn.onActivityResult(100, Activity.RESULT_OK, result);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logIn.isFinishing());
        // The signed-in user takes the Google account's email.
        assertEquals("capataz@bitacora.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void unknownEmailIsRegisteredAndSignedIn() {
        EnterWithPasswordAndEmail screen = Robolectric.buildActivity(EnterWithPasswordAndEmail.class).setup().get();
        // The email form is visible from the start.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sign_in_menu).getVisibility());
        // No account exists for this email, yet submitting signs in and finishes, so an unknown
        // email is registered on the spot.
        submit(screen, "nueva.obra@bitacora.example", "secreta1");
        assertTrue(screen.isFinishing());
        assertEquals("nueva.obra@bitacora.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }

    @Test
    public void wrongPasswordKeepsTheScreenWithTheError() {
        // The account is created and then signed out, so only the wrong password stands in the
        // way.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("residente@bitacora.example", "correcta1");
        FirebaseAuth.getInstance().signOut();
        EnterWithPasswordAndEmail screen = Robolectric.buildActivity(EnterWithPasswordAndEmail.class).setup().get();
        submit(screen, "residente@bitacora.example", "otra-clave");
        assertFalse(screen.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sign_in_menu).getVisibility());
        // Some error toast is shown; its exact text is not pinned.
        assertTrue(ShadowToast.getTextOfLatestToast().length() > 0);
    }

    @Test
    public void tooShortEmailShowsTheFormAgain() {
        EnterWithPasswordAndEmail screen = Robolectric.buildActivity(EnterWithPasswordAndEmail.class).setup().get();
        // A six-character email, which the screen rejects with the literal toast "Email invalid",
        // not a string resource.
        submit(screen, "a@b.mx", "secreta1");
        assertEquals("Email invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.sign_in_menu).getVisibility());
        // The progress bar is hidden again after the rejection.
        assertEquals(View.GONE, screen.findViewById(R.id.progress_bar_login).getVisibility());
    }

    @Test
    public void signUpChecksLengthsAndTheConfirmationThenCreatesTheAccount() {
        RegisterNewUser screen = Robolectric.buildActivity(RegisterNewUser.class).setup().get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.confirm_password).getVisibility());
        // The email is checked first, then password length, then the confirmation; a mismatched
        // confirmation gets the same invalid_password toast as a short password.
        submit(screen, "corto", "secreta1");
        assertEquals(screen.getString(R.string.invalid_email), ShadowToast.getTextOfLatestToast());
        submit(screen, "supervisor@bitacora.example", "123");
        assertEquals(screen.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.confirm_password, "secreta2");
        submit(screen, "supervisor@bitacora.example", "secreta1");
        assertEquals(screen.getString(R.string.invalid_password), ShadowToast.getTextOfLatestToast());
        // None of the failed attempts created or signed in an account.
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        type(screen, R.id.confirm_password, "secreta1");
        // Only with a matching confirmation is the account created and the screen finished.
        submit(screen, "supervisor@bitacora.example", "secreta1");
        assertTrue(screen.isFinishing());
        assertEquals("supervisor@bitacora.example", FirebaseAuth.getInstance().getCurrentUser().getEmail());
    }
}
