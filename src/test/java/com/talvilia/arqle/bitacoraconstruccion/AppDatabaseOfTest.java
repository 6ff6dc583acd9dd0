package com.talvilia.arqle.bitacoraconstruccion;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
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
        while (System.currentTimeMillis() < end) {
            AppDatabase open = LocalStore.Companion.getDatabase();
            if (open != null && path.equals(Executors.newSingleThreadExecutor()
                    .submit(() -> open.getOpenHelper().getWritableDatabase().getPath()).get())) {
                return open;
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        throw new AssertionError("SolidApplication did not open its database");
    }
}
