/*
 * Gives Robolectric tests the Room database that the current test's application opened, optionally
 * after signing a user in, and stores a report in it. await polls LocalStore's database until its
 * file is the one at this application's database path. signedIn and reportOfToday both build on
 * that.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

/**
 * The database this test's SolidApplication opens. LocalStore's static may still hold an earlier
 * test's database until onCreate's background init has replaced it.
 */
public final class AppDatabaseOfTest {
    private AppDatabaseOfTest() {
    }

    public static AppDatabase await() throws Exception {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("bita").getPath();
        long end = System.currentTimeMillis() + 10_000;
        // Each round checks the current database, then runs queued main-looper work and sleeps 20
        // ms. After 10 seconds the loop gives up with an AssertionError.
        while (System.currentTimeMillis() < end) {
            AppDatabase open = LocalStore.Companion.getDatabase();
            // The path is read on a separate thread and awaited with get(), so the database is
            // never opened on the main looper thread. A database at any other path is not the one
            // this application opened.
            if (open != null && path.equals(Executors.newSingleThreadExecutor()
                    .submit(() -> open.getOpenHelper().getWritableDatabase().getPath()).get())) {
                return open;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError("SolidApplication did not open its database");
    }

    /**
     * Signed in as email (the Auth stand-in signs in the e-mail a token names, as MainActivity leaves
     * the app), then the database this test's SolidApplication opens.
     */
    public static AppDatabase signedIn(String email) throws Exception {
        // The e-mail is passed as the ID token with no access token. The returned task is not
        // awaited here; await follows.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(email, null));
        return await();
    }

    /** Today's report of a new project "Torre norte", stored in db. */
    public static Reporte reportOfToday(AppDatabase db) throws Exception {
        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Torre norte");
        Reporte reporte = proyecto.crearReporte(System.currentTimeMillis());
        // Only the report is inserted; the project itself is not.
        off(() -> { db.getReporteDao().insertOrReplace(reporte); return null; });
        return reporte;
    }
}
