/*
 * Points the app's static server URLs at local servers opened in one try-with-resources, so all of
 * them stay up until startApp returns and then close together. The URLs are set before any
 * activity is built, so the app reads these values from the start. startApp optionally signs in,
 * resolves and builds the manifest's launcher, and follows one activity that it starts at once. It
 * then prints the visible texts and draws the decor view into a PNG.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.utils.ReportServers;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.storage.FirebaseStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;

/**
 * Starts the app under Robolectric as Android would (the Application, then the launcher activity of
 * the manifest), with every server stand-in the app calls (sync, weather, report and e-mail,
 * subscription verification) running on free ports of this machine and the app pointed at them
 * (and its hand-built Storage URLs at the Storage stand-in's server);
 * prints the texts of the visible views and writes target/screen.png.
 * With -Dstart.email=... -Dstart.password=... that account is signed in first (the Auth stand-in
 * registers it when unknown), so the main screen shows instead of LogIn.
 * Run by the README's start command; left out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // Points the app's storage field at whatever base URL FirebaseStorage reports, before any
        // server starts.
        ReportServers.storage = FirebaseStorage.getBaseUrl();
        // LocalServer.start() with no script starts the default server. All four servers close
        // when this block ends, after startApp has finished.
        try (LocalServer server = LocalServer.start();
             LocalServer weather = LocalServer.start("stubs/weather-server/server.js");
             LocalServer reports = LocalServer.start("stubs/report-server/server.js");
             LocalServer licences = LocalServer.start("stubs/subscription-server/server.js")) {
            ReportServers.clima = weather.url + "/clima";
            // Three report fields share the same /reportar path on one server.
            ReportServers.reportar = ReportServers.reportes = ReportServers.reintentos = reports.url + "/reportar";
            ReportServers.reporteWeb = reports.url + "/reportar2/";
            ReportServers.enviar = reports.url + "/enviar";
            ReportServers.verificar = licences.url + "/verificarSubscripcion";
            startApp();
        }
    }

    @SuppressWarnings("unchecked")
    private void startApp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application started: " + app.getClass().getName());
        String email = System.getProperty("start.email");
        if (email != null) {
            String password = System.getProperty("start.password", "");
            FirebaseAuth auth = FirebaseAuth.getInstance();
            // The sign-in result is not awaited. If no user is current right after the call, the
            // account is created instead.
            auth.signInWithEmailAndPassword(email, password);
            if (auth.getCurrentUser() == null) {
                auth.createUserWithEmailAndPassword(email, password);
            }
            System.out.println("Signed in: " + email);
        }
        // Uses the manifest's launcher intent, as the home screen would. Its component names the
        // activity class to load.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String name = launch.getComponent().getClassName();
        Class<? extends Activity> launcher;
        try {
            // A missing class ends the run with a message instead of failing the test.
            launcher = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("Launcher activity " + name + " is not in the build yet.");
            return;
        }
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs posted work so that an activity started after onCreate is recorded before it is
        // looked up.
        ShadowLooper.idleMainLooper();
        // An activity the launcher starts at once (LogIn while nobody is signed in) comes on top.
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        // Only one hop is followed. An intent without a component, such as an implicit one, leaves
        // the launcher on screen.
        if (next != null && next.getComponent() != null) {
            activity = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            ShadowLooper.idleMainLooper();
        }
        System.out.println("Activity on screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The size comes from the decor view after setup; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so a target folder must already exist
        // there.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/screen.png");
    }

    /**
     * Walks the tree depth first. A view that is not VISIBLE is skipped together with its whole
     * subtree, and empty texts are not printed.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
