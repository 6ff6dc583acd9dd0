/*
 * Makes notifications come from three sources: the overdue-task alarm receiver, the FCM service
 * and the pending-reports receiver. Each test then checks the notification's text and the intent
 * its content intent would start. Rows the receivers read are inserted on a separate thread first.
 * posted then polls until the notification appears, since a receiver may post after onReceive
 * returns.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.controller.FCM;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectosKt;
import com.talvilia.arqle.bitacoraconstruccion.utils.notificaciones.NotificacionEnvioDeReportesPendientes;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/** Reminders and push messages: each posts a notification that opens the right screen. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    /**
     * Creates the "Bita" channel before anything posts, because on Android 8 and later a
     * notification needs its channel to exist; returns the manager whose shadow records what is
     * posted.
     */
    private static NotificationManager channel() {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("Bita", "Bita", NotificationManager.IMPORTANCE_DEFAULT));
        return manager;
    }

    private static Notification posted(NotificationManager manager) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 seconds; each round idles the main looper so work
        // posted to it can run.
        for (int i = 0; i < 200 && shadowOf(manager).getAllNotifications().isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails with a clear message instead of an index error when nothing was posted.
        assertFalse("a notification is posted", shadowOf(manager).getAllNotifications().isEmpty());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void overdueTaskAlarmNamesTheTaskAndOpensIt() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = channel();
        AppDatabase db = AppDatabaseOfTest.await();
        BitaItem tarea = BitaItem.Companion.crearTarea("Revisar cimbra");
        // The insert runs on its own thread, and get() blocks until it finishes and rethrows any
        // failure, so the task row exists before the receiver looks it up.
        Executors.newSingleThreadExecutor().submit(() -> db.getBitacoraItemDao().insertOrReplace(tarea)).get();

        // The receiver is given only the task id and reads the task's text from Room.
        new NotificacionTareaVencida().onReceive(app, new Intent().putExtra("tarea_id", tarea.get_id()));
        Notification notification = posted(manager);
        assertEquals("Revisar cimbra", shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(EditorTareas2.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void pushMessageWithUrlOpensIt() {
        NotificationManager manager = channel();
        Map<String, String> data = new HashMap<>();
        data.put("url", "https://obra.example/aviso");
        FCM service = Robolectric.setupService(FCM.class);
        service.onMessageReceived(new RemoteMessage(data, "Aviso de obra", "Revisa el plano nuevo"));
        // Read at once, without polling: the test expects onMessageReceived to post before it
        // returns.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Aviso de obra", shadowOf(notification).getContentTitle().toString());
        // The "url" entry of the data payload becomes an ACTION_VIEW intent on that URL.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, opens.getAction());
        assertEquals("https://obra.example/aviso", opens.getDataString());
    }

    @Test
    public void pendingReportReminderNamesTheProject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = channel();
        AppDatabase db = AppDatabaseOfTest.await();
        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Puente del río");
        Reporte hoy = proyecto.crearReporte(System.currentTimeMillis());
        // Same blocking pattern: the project and its report for today are in Room before the
        // receiver runs.
        Executors.newSingleThreadExecutor().submit(() -> {
            db.getKeyDao().insertAll(ProyectosKt.toData(proyecto));
            db.getReporteDao().insertOrReplace(hoy);
        }).get();

        // The intent is empty, so the project's name shown below can only come from Room.
        new NotificacionEnvioDeReportesPendientes().onReceive(app, new Intent());
        Notification posted = posted(manager);
        assertEquals(app.getString(R.string.AlgunosDeTusProyectosTienenReportesPendientes),
                shadowOf(posted).getContentTitle().toString());
        assertEquals("Puente del río", shadowOf(posted).getContentText().toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        // The reminder opens the PDF preview.
        assertEquals(PdfPreview.class.getName(), opens.getComponent().getClassName());
    }
}
