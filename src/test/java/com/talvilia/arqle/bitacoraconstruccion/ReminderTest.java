package com.talvilia.arqle.bitacoraconstruccion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectosKt;
import com.talvilia.arqle.bitacoraconstruccion.utils.notificaciones.NotificacionEnvioDeReportesPendientes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

/** The evening alarm's receiver reminds of today's report of each project. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {

    @Test
    public void pendingReportReminderNamesTheProject() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel("Bita", "Bita", NotificationManager.IMPORTANCE_DEFAULT));
        AppDatabase db = AppDatabaseOfTest.await();
        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Puente del río");
        Reporte hoy = proyecto.crearReporte(System.currentTimeMillis());
        Executors.newSingleThreadExecutor().submit(() -> {
            db.getKeyDao().insertAll(ProyectosKt.toData(proyecto));
            db.getReporteDao().insertOrReplace(hoy);
        }).get();

        new NotificacionEnvioDeReportesPendientes().onReceive(app, new Intent());
        Notification posted = null;
        for (int i = 0; i < 200 && posted == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
            if (!shadowOf(manager).getAllNotifications().isEmpty()) {
                posted = shadowOf(manager).getAllNotifications().get(0);
            }
        }
        assertNotNull("a reminder is posted", posted);
        assertEquals(app.getString(R.string.AlgunosDeTusProyectosTienenReportesPendientes),
                shadowOf(posted).getContentTitle().toString());
        assertEquals("Puente del río", shadowOf(posted).getContentText().toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(PdfPreview.class.getName(), opens.getComponent().getClassName());
    }
}
