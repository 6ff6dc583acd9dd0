/*
 * Background step that asks the report screen to fetch weather data, but only while that screen's
 * report is still stored in the local database.
 */
package app.adapter;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ClimaCheckCoroutine implements Runnable {
    public final ReporteFragment holder;

    public ClimaCheckCoroutine(ReporteFragment reporteFragment) {
        this.holder = reporteFragment;
    }

    @Override
    public final void run() {
        AppDatabase database = LocalStore.Companion.getDatabase();
        // Throws a NullPointerException when no database is available, rather than skipping the
        // check.
        Intrinsics.checkNotNull(database);
        // The lookup uses the id of the report the fragment currently holds, so a report deleted
        // in the meantime triggers no request.
        if (database.getReporteDao().get(this.holder.reporte.get_id()) != null) {
            this.holder.requestClimaIfNeeded();
        }
    }
}
