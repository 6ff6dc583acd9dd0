/*
 * Runnable that loads the current report by the activity entry's id, adds the tag "g" to it and
 * writes it back with insertOrReplace. SendResultHandler runs it on the Dispatchers.Default
 * executor. It does nothing when the database, its DAO or the report is missing.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReporteDao;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

public final class MarkReportCoroutine implements Runnable {
    public final SendResultHandler this$0;

    public MarkReportCoroutine(SendResultHandler handler) {
        this.this$0 = handler;
    }

    @Override
    public final void run() {
        ReporteDao reporteDao;
        Reporte reporte;
        LocalStore.Companion companion = LocalStore.Companion;
        AppDatabase database = companion.getDatabase();
        if (database == null || (reporteDao = database.getReporteDao()) == null) {
            reporte = null;
        } else {
            reporte = reporteDao.get(this.this$0.owner.activity.entrada.get_id());
        }
        if (reporte != null) {
            String str = "g";
            reporte.getTags().add(str);
            // The database is fetched again for the write; if it is null by then, the tag change
            // stays only on the in-memory object.
            AppDatabase database2 = companion.getDatabase();
            if (database2 != null) {

                ReporteDao dao = database2.getReporteDao();
                if (dao != null) {

                    dao.insertOrReplace(reporte);
                }
            }
        }
    }
}
