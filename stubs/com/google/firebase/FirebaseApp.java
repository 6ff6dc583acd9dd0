// Stand-in for firebase-common's com.google.firebase.FirebaseApp (the Firebase library is not served
// here). The real default app is set up at process start by a content provider with the running
// application's context; this stand-in has no options and simply answers the running application
// (android.app.ActivityThread.currentApplication(), looked up at each call so that it follows the
// process's current Application, e.g. a new one per Robolectric test). The other Firebase stand-ins
// use it when they need a Context (content resolver, files dir).
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    private static final FirebaseApp DEFAULT = new FirebaseApp();

    private FirebaseApp() {
    }

    /** The default app; fails like Firebase when no application is running in this process. */
    public static FirebaseApp getInstance() {
        if (runningApplication() == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: no application is running.");
        }
        return DEFAULT;
    }

    public Context getApplicationContext() {
        Context app = runningApplication();
        if (app == null) {
            throw new IllegalStateException("No application is running in this process.");
        }
        return app;
    }

    private static Context runningApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception | LinkageError e) {
            return null;
        }
    }
}
