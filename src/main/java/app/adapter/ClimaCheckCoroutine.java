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

/**
 * Checks on a coroutine whether the report is already stored before asking for weather data.
 */
@DebugMetadata(c = "com.talvilia.arqle.bitacoraconstruccion.adapter.ReporteView$checkIfClimaIsNeeded$1", f = "ReporteView.kt", l = {}, m = "invokeSuspend")
public final class ClimaCheckCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final ReporteFragment holder;

    public ClimaCheckCoroutine(ReporteFragment reporteFragment, Continuation continuation) {
        super(2, continuation);
        this.holder = reporteFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        ClimaCheckCoroutine climaCheckCoroutine = new ClimaCheckCoroutine(this.holder, continuation);
        climaCheckCoroutine.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) climaCheckCoroutine;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ClimaCheckCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure.
        o0.a.a.u0(obj);
        AppDatabase database = LocalStore.Companion.getDatabase();
        // Throws if the local database is not open yet, instead of skipping the check.
        Intrinsics.checkNotNull(database);
        // Weather is only requested for a report that already exists in the local store.
        if (database.getReporteDao().get(this.holder.reporte.get_id()) != null) {
            this.holder.requestClimaIfNeeded();
        }
        return Unit.INSTANCE;
    }
}
