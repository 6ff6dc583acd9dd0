/*
 * Runs MainActivity under Robolectric against a local sync server and a brand-new signed-in
 * account, and checks two things a start does. setUp starts the server before creating the user,
 * and tearDown drops the app's sync connection before killing the server process. The wizard test
 * follows the intent from MainActivity into InformacionEmpresaEditorWizard. It waits for the app's
 * own save and sync of the new company, then edits it and reads the result back from Room. The
 * review test seeds the launch counter in shared preferences and looks for the review request in
 * the analytics log.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.waitIdle;
import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.UUID;


/** What a signed-in start does for a new user: the company wizard, and the review request on counted launches. */
@RunWith(RobolectricTestRunner.class)
public class FirstUseTest {
    /**
     * Created per test in setUp and closed in tearDown, after the app's socket has been dropped.
     */
    private LocalServer server;

    /**
     * Looked up on every call rather than kept in a field, so it always follows the database
     * LocalStore currently holds.
     */
    private static AppDatabase db() {
        return LocalStore.Companion.getDatabase();
    }

    @Before
    public void setUp() throws Exception {
        // Started first because start() sets SocketManager.serverUrl, which must already point
        // here when the app connects.
        server = LocalServer.start();
        // The app's database has to be ready before any activity or query touches it.
        AppDatabaseOfTest.await();
        // A random address gives every test an account with no company stored for it.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("obra-" + UUID.randomUUID() + "@bitacora.example", "secreta1");
    }

    @After
    public void tearDown() throws Exception {
        // Disconnecting before close keeps the app's socket and DocumentStore from outliving the
        // process they talk to.
        LocalServer.disconnectSync();
        server.close();
    }

    @Test
    public void aNewUserWithoutACompanyIsTakenThroughTheWizard() throws Exception {
        String email = FirebaseAuth.getInstance().getCurrentUser().getEmail();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-slot array lets the lambda hand out the started intent, since captured locals must
        // be effectively final.
        Intent[] next = new Intent[1];
        // The start is asynchronous, so this polls until MainActivity has started some activity,
        // then checks which one.
        waitIdle("the wizard opens", () -> (next[0] = shadowOf(main).getNextStartedActivity()) != null);
        assertEquals(InformacionEmpresaEditorWizard.class.getName(), next[0].getComponent().getClassName());

        // the wizard starts a company from the account, the user names it and continues
        InformacionEmpresaEditorWizard wizard = Robolectric.buildActivity(InformacionEmpresaEditorWizard.class, next[0]).setup().get();
        EditText descripcion = wizard.findViewById(R.id.empresa_editor_descripcion);
        // The wizard prefills the description with the account's email before the user types
        // anything.
        waitIdle("the wizard shows the new company", () -> email.equals(descripcion.getText().toString()));
        // the app's own save of the new company ends with the sync server's answer, before the user edits it
        waitIdle("the new company is stored and the sync server has it", () -> {
            // The Room query runs on a worker through off, not on the main looper.
            List<EmpresaData> stored = off(() -> db().getLinkDao().getAll());
            return stored.size() == 1 && stored.get(0).getSyncdate() != 0;
        });
        descripcion.setText("Constructora Norte");
        ((EditText) wizard.findViewById(R.id.empresa_editor_direccion)).setText("Calle 5 #40");
        // Called directly with a null view, as the continue button's handler would be.
        wizard.continuar(null);
        assertTrue(wizard.isFinishing());
        // The name is expected in descripcion and the address inside the company's JSON.
        waitIdle("the company is stored with its name and address", () -> off(() -> db().getLinkDao().getAll()).stream()
                .anyMatch(e -> "Constructora Norte".equals(e.getDescripcion()) && e.getJson().contains("Calle 5 #40")));

        // with its company stored, the next start does not open the wizard
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles for a fixed 1.5 seconds instead of waiting on a condition, because the claim is
        // that nothing starts in that window.
        long until = System.currentTimeMillis() + 1_500;
        while (System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theReviewIsRequestedOnlyOnTheCountedLaunches() throws Exception {
        // each launch moves the counter twice (onCreate, then updateUI five seconds later)
        assertFalse("4 -> 6 is not a counted launch", launchAsksForAReview(4));
        // The counted values are decided by MainActivity; these two launches fix one case on each
        // side.
        assertTrue("12 -> 14 is a counted launch", launchAsksForAReview(12));
    }

    private boolean launchAsksForAReview(int version) throws Exception {
        // The counter is stored as JSON; commit() rather than apply() so the value is written
        // before the activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("configstats", Context.MODE_PRIVATE).edit()
                .putString("stats", "{\"version\":" + version + ",\"timestamp\":1}").commit();
        // Only this launch's log lines are inspected afterwards.
        ShadowLog.clear();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for version+2 followed by a comma, so for version 12 the text "version":14,
        // matches but a value such as 140 would not.
        waitIdle("the delayed launch count", () -> RuntimeEnvironment.getApplication()
                .getSharedPreferences("configstats", Context.MODE_PRIVATE).getString("stats", "")
                .contains("\"version\":" + (version + 2) + ","));
        // The review request is detected only by its FirebaseAnalytics log line.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("logEvent pedir_review"));
    }
}
