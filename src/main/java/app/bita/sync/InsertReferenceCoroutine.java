/*
 * Runnable that writes one ReferenciasStorage record to the local database through the DAO's
 * insertOrReplace, looking up the database each time it runs.
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorage;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorageDao;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

public final class InsertReferenceCoroutine implements Runnable {
    public final ReferenciasStorage reference;

    @Override
    public final void run() {
        AppDatabase database = LocalStore.Companion.getDatabase();
        // When the database or its DAO is null, the record is dropped and the caller gets no
        // signal.
        if (database != null) {
            ReferenciasStorageDao dao = database.getReferenciasStorageDao();
            if (dao != null) {
                dao.insertOrReplace(this.reference);
            }
        }
    }

    public InsertReferenceCoroutine(ReferenciasStorage reference) {
        this.reference = reference;
    }
}
