/*
 * Runs the weather lookup against a local stub server. The service URL is pointed at the server, a
 * day's weather is requested for a project at fixed coordinates, and the answer must hold 24
 * hourly entries. The test then polls Room until the answer is stored for that project and short
 * date. It closes the server and asks again, expecting the same hours back from Room.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;
import com.talvilia.arqle.bitacoraconstruccion.modelos.EntradaKt;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.WheatherData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import app.ui.BitaUtils;
import app.utils.ReportServers;

/** The day's weather: asked of the weather service once, kept in Room, read back from Room. */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest {

    @Test
    public void weatherIsFetchedForTheDayAndPlaceThenKeptInRoom() throws Exception {
        try (LocalServer server = LocalServer.start("stubs/weather-server/server.js")) {
            // Pointing the static service URL at the local server keeps the lookup off the
            // network; it is set before any request is made.
            ReportServers.clima = server.url + "/clima";
            AppDatabaseOfTest.await();
            Proyecto proyecto = new Proyecto();
            // Coordinates are given longitude first, as the latitude read back from Room, 19.43,
            // shows.
            proyecto.getLocation().setCoords(Arrays.asList(-99.13, 19.43));
            Calendar dia = Calendar.getInstance();
            dia.set(2026, Calendar.MARCH, 3, 10, 0);
            Entrada entrada = new Entrada(proyecto, dia.getTime());

            List<Clima> clima = load(entrada);
            assertEquals(24, clima.size());
            assertEquals("2026-03-03", clima.get(0).getFecha());
            // getClima picks the entry for hour 12 out of the day's list.
            assertEquals(12, EntradaKt.getClima(clima, 12).getHora());

            WheatherData stored = null;
            // The answer reaches Room after it has been delivered, so it is polled up to 100
            // times, 50 ms apart, about 5 s in all.
            for (int i = 0; i < 100 && stored == null; i++) {
                Thread.sleep(50);
                stored = Executors.newSingleThreadExecutor().submit(() -> LocalStore.Companion.getDatabase()
                        .getRegistryDao().findByProjectAndFecha(entrada.getProyectoId(), entrada.getShort_fecha())).get();
            }
            assertNotNull("the weather is kept in Room", stored);
            assertEquals(19.43, stored.getLatitude(), 0.001);

            // A second ask is answered from Room, with the same hours, even with the service gone.
            server.close();
            List<Clima> again = load(entrada);
            assertEquals(24, again.size());
            assertEquals(clima.get(8).getTemperatura(), again.get(8).getTemperatura(), 0.0);
        }
    }

    private static List<Clima> load(Entrada entrada) throws InterruptedException {
        // The AtomicReference carries the list from the thread the callback runs on to the test
        // thread.
        AtomicReference<List<Clima>> answer = new AtomicReference<>();
        BitaUtils.loadClimaInfo(entrada, list -> {
            answer.set(list);
            return kotlin.Unit.INSTANCE;
        });
        // Up to 200 passes of 50 ms, about 10 s, idling the main looper each time so a callback
        // posted to it can run.
        for (int i = 0; i < 200 && answer.get() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("weather answered", answer.get() != null);
        return answer.get();
    }
}
