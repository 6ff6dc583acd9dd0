package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorage;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorageDao;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import kotlinx.coroutines.CoroutineScope;
import o0.a.a;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Builds a fresh instance for this scope and runs its body at once, without suspending.
        InsertReferenceCoroutine coroutine = new InsertReferenceCoroutine(this.reference, continuation);
        coroutine.scope = (CoroutineScope) value;
        Unit unit = Unit.INSTANCE;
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

        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public InsertReferenceCoroutine(ReferenciasStorage reference, Continuation completion) {
        super(2, completion);
        this.reference = reference;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        InsertReferenceCoroutine coroutine = new InsertReferenceCoroutine(this.reference, completion);
        coroutine.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }
}
