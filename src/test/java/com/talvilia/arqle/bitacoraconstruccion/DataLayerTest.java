/*
 * Checks the Room database that the real application start opens: its schema version and file
 * name. It then writes a project, its report and one note through the key, report and item DAOs,
 * and reads them back.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import static com.talvilia.arqle.bitacoraconstruccion.Waits.off;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectosKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The app starts with its database, and the DAOs the jobs rest on store and read back. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private static AppDatabase startedDatabase() throws Exception {
        // Robolectric creates the manifest's application class, so this confirms the database
        // under test is the one SolidApplication opens.
        assertTrue(RuntimeEnvironment.getApplication() instanceof SolidApplication);
        // SolidApplication.onCreate opens the database
        return AppDatabaseOfTest.await();
    }

    @Test
    public void appStartOpensTheDatabaseAtItsSchemaVersion() throws Exception {
        AppDatabase db = startedDatabase();
        // The version is read through the open helper via off, like all other database work here.
        int version = off(() -> db.getOpenHelper().getWritableDatabase().getVersion());
        assertEquals(26, version);
        assertEquals("bita", db.getOpenHelper().getDatabaseName());
    }

    @Test
    public void projectReportAndItemRoundTrip() throws Exception {
        AppDatabase db = startedDatabase();
        Proyecto proyecto = new Proyecto();
        proyecto.setDescripcion("Torre norte");
        Reporte reporte = proyecto.crearReporte(System.currentTimeMillis());
        BitaItem nota = new BitaItem();
        nota.setType("nota");
        nota.setProjectId(proyecto.get_id());
        nota.setReporteId(reporte.get_id());

        // All three rows are written in one off call. The note points to both the project and the
        // report by id.
        off(() -> {
            db.getKeyDao().insertAll(ProyectosKt.toData(proyecto));
            db.getReporteDao().insertOrReplace(reporte);
            db.getBitacoraItemDao().insertOrReplace(nota);
            return null;
        });

        Proyecto leido = ProyectosKt.toProyecto(off(() -> db.getKeyDao().get(proyecto.get_id())));
        assertEquals("Torre norte", leido.getDescripcion());
        Reporte reporteLeido = off(() -> db.getReporteDao().get(reporte.get_id()));
        assertEquals(proyecto.get_id(), reporteLeido.getProjectId());
        // count is taken by project id, and the one stored report gives 1.
        assertEquals(1, (int) off(() -> db.getReporteDao().count(proyecto.get_id())));
        // byTypeSync filters by both type and project, so it finds the one note with its report id
        // intact.
        List<BitaItem> notas = off(() -> db.getBitacoraItemDao().byTypeSync("nota", proyecto.get_id()));
        assertEquals(1, notas.size());
        assertEquals(reporte.get_id(), notas.get(0).getReporteId());
    }
}
