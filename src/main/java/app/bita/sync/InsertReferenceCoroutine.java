package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorage;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorageDao;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import j0.a.CoroutineScope;
import o0.a.a;
import r0.Unit;
import r0.o.Continuation;
import r0.o.k.a.DebugMetadata;
import r0.o.k.a.SuspendLambda;
import r0.q.b.Function2;
import r0.q.c.Intrinsics;

/**
 * Stores a storage reference in the local database in the background.
 */
@DebugMetadata(
        c = "com.talvilia.arqle.bitacoraconstruccion.bita.GestionArchivosAdjuntos$Companion$add$1",
        f = "GestionArchivosAdjuntos.kt",
        l = {},
        m = "invokeSuspend"
)
public final class InsertReferenceCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;
    public final ReferenciasStorage reference;

    @Override
    public final Object invoke(Object value, Object completion) {
        Continuation continuation = (Continuation) completion;
        Intrinsics.e(continuation, "completion");
        // Builds a fresh instance for this scope and runs its body at once, without suspending.
        InsertReferenceCoroutine coroutine = new InsertReferenceCoroutine(this.reference, continuation);
        coroutine.scope = (CoroutineScope) value;
        Unit unit = Unit.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        a.u0(result);
        AppDatabase database = LocalStore.Companion.getDatabase();
        // When there is no database or no DAO, the insert is silently skipped and nothing else
        // fails.
        if (database != null) {
            ReferenciasStorageDao dao = database.getReferenciasStorageDao();
            if (dao != null) {
                // insertOrReplace means a reference with the same key overwrites the earlier row,
                // so repeated adds do not duplicate it.
                dao.insertOrReplace(this.reference);
            }
        }

        Unit unit = Unit.a;
        return unit;
    }

    public InsertReferenceCoroutine(ReferenciasStorage reference, Continuation completion) {
        super(2, completion);
        this.reference = reference;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.e(completion, "completion");
        InsertReferenceCoroutine coroutine = new InsertReferenceCoroutine(this.reference, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
