/*
 * Robolectric tests for the main screen's frame: routing to LogIn, the session bootstrap after
 * sign-in, sign-out, the repeating alarm and the drawer's About and support entries. Each test
 * starts signed out against a fresh LocalServer and a ready Room database. It builds MainActivity
 * through start() and reads what the activity launched from its Robolectric shadow. Tests that
 * need a signed-in user create an account before start(), so onCreate finds a current user and
 * skips LogIn.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitIdle;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.bita.data.UserSession;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.talvilia.arqle.bitacoraconstruccion.bita.ScheduleReceiver;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectosKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowLooper;

import java.util.UUID;

/** The main screen's frame: sign-in routing, the session bootstrap, sign-out and the side menu. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Started before and closed after every test, so each test gets its own sync server.
     */
    private LocalServer server;

    private static AppDatabase db() {
        return LocalStore.Companion.getDatabase();
    }

    /**
     * Signing out first makes "nobody signed in" the starting state, whatever an earlier test left
     * behind.
     */
    @Before
    public void setUp() throws Exception {
        FirebaseAuth.getInstance().signOut();
        server = LocalServer.start();
        // Waits for the app's Room database before any test reads or writes it.
        AppDatabaseOfTest.await();
    }

    @After
    public void tearDown() throws Exception {
        // Disconnects sync before closing the server, so no client call is left aimed at a stopped
        // server.
        LocalServer.disconnectSync();
        server.close();
    }

    private static MainActivity start() {
        // setup() runs the activity through create, start and resume, so any LogIn launch or alarm
        // from onCreate has already been issued.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void withNobodySignedInLogInOpensForResult() {
        MainActivity main = start();
        ShadowActivity.IntentForResult logIn = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LogIn.class.getName(), logIn.intent.getComponent().getClassName());
        // LogIn must be started with request code 200, the code whose result the activity handles
        // in the test below.
        assertEquals(200, logIn.requestCode);
    }

    @Test
    public void emailSignInThenTheDrawerHeaderShowsTheUser() throws Exception {
        MainActivity main = start();
        ShadowActivity.IntentForResult logIn = shadowOf(main).getNextStartedActivityForResult();
        // The drawer header stays hidden until a user is known.
        assertEquals(View.GONE, main.findViewById(R.id.user_layout).getVisibility());

        EnterWithPasswordAndEmail screen = Robolectric.buildActivity(EnterWithPasswordAndEmail.class).setup().get();
        ((EditText) screen.findViewById(R.id.email)).setText("residente@bitacora.example");
        ((EditText) screen.findViewById(R.id.password)).setText("secreta1");
        screen.findViewById(R.id.email_sign_in_button).performClick();
        // The sign-in screen finishes on success, which is why finishing is the signal to go on.
        waitIdle("the sign-in screen finished", screen::isFinishing);

        // Handing RESULT_OK back on the original LogIn intent drives the post-sign-in path; idling
        // the main looper then runs the work it posts.
        shadowOf(main).receiveResult(logIn.intent, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper();
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        // The session singleton must hold the very same FirebaseUser object, not just an equal
        // one.
        assertSame(user, UserSession.INSTANCE.getCurrentUser());
        assertEquals(user.getUid(), SolidApplication.userSnapshot.getUid());
        // The app-wide snapshot carries the uid and, in its last-sign-in field, the email.
        assertEquals(user.getEmail(), SolidApplication.userSnapshot.getLastSignInTime());
        assertEquals(View.VISIBLE, main.findViewById(R.id.user_layout).getVisibility());
    }

    @Test
    public void signOutEmptiesRoomAndReturnsToLogIn() throws Exception {
        // Creating the account also signs it in, so start() finds a user; the random UUID keeps
        // the address unique across tests.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("obra-" + UUID.randomUUID() + "@bitacora.example", "secreta1");
        Proyecto proyecto = new Proyecto();
        // a user with a company, so the first-use company wizard does not open
        com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa empresa = new com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa();
        empresa.setDescripcion("Obra SA");
        // Room writes go through off, which returns the callable's value; null is returned only to
        // fit that shape.
        off(() -> {
            db().getKeyDao().insertAll(ProyectosKt.toData(proyecto));
            db().getLinkDao().insertAll(com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaKt.toData(empresa));
            return null;
        });
        MainActivity main = start();
        assertNull("signed in: LogIn is not opened", shadowOf(main).getNextStartedActivity());

        main.findViewById(R.id.menu_cerrar_sesion).performClick();
        // One-slot array, so the lambda below can keep the intent it found while polling.
        ShadowActivity.IntentForResult[] logIn = new ShadowActivity.IntentForResult[1];
        // Sign-out finishes asynchronously, so this polls until the LogIn launch appears rather
        // than reading it once.
        waitIdle("LogIn opened again", () -> (logIn[0] = shadowOf(main).getNextStartedActivityForResult()) != null);
        assertEquals(LogIn.class.getName(), logIn[0].intent.getComponent().getClassName());
        assertEquals(200, logIn[0].requestCode);
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        // A count of 0 shows sign-out emptied the table that held the project inserted above.
        assertEquals(0, (int) off(() -> db().getKeyDao().count()));
    }

    @Test
    public void signedInStartSetsTheHalfHourAlarm() throws Exception {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("obra-" + UUID.randomUUID() + "@bitacora.example", "secreta1");
        MainActivity main = start();
        AlarmManager alarms = main.getSystemService(AlarmManager.class);
        // onCreate sets the alarm from a background coroutine.
        waitIdle("the alarm is set", () -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The interval is 30 × 60 × 1000 = 1,800,000 ms, which is half an hour.
        assertEquals(30 * 60 * 1000L, alarm.getIntervalMs());
        // The alarm's pending intent must target ScheduleReceiver.
        assertEquals(ScheduleReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aboutOpensFromTheDrawer() {
        MainActivity main = start();
        // Discards LogIn, which opens because nobody is signed in, so the next read returns the
        // drawer's launch.
        shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.menu_acerca_de).performClick();
        Intent about = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutView.class.getName(), about.getComponent().getClassName());
        // Building AboutView from the captured intent checks that the intent can actually start
        // the screen.
        assertTrue(Robolectric.buildActivity(AboutView.class, about).setup().get().getWindow().getDecorView().isShown());
    }

    @Test
    public void contactSupportSendsAnEmail() {
        MainActivity main = start();
        shadowOf(main).getNextStartedActivity();
        main.findViewById(R.id.menu_soporte).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // A SENDTO intent with a mailto: URI lets only mail apps answer it.
        assertEquals("mailto:support@app.example", mail.getDataString());
        assertEquals("Help", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
