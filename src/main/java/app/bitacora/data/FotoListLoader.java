package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.talvilia.arqle.bitacoraconstruccion.controller.NuevoUploader$Companion$cargar_lista$2", f = "BackgroundUploader.kt", l = {}, m = "invokeSuspend")
public final class FotoListLoader extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public CoroutineScope scope;

    public FotoListLoader(Continuation completion) {
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        FotoListLoader loader = new FotoListLoader(continuation);
        loader.scope = (CoroutineScope) obj;
        return (Continuation<Unit>) (Continuation) loader;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        return ((FotoListLoader) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Loads photos that are not yet uploaded into the pending queue and resets the upload state.
    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        // With no database the queue is left unchanged and null is returned instead of Unit.
        AppDatabase fotoCache = LocalStore.Companion.getDatabase();
        Unit result = null;
        if (fotoCache != null) {
            // Queue every photo that is not yet in the cloud.
            for (FotoData asd : fotoCache.getOptionDao().findAll(false)) {
                // Photos are added without checking for duplicates, so running this twice can
                // queue a photo twice.
                UploadQueue.pendingPhotos.add(asd);
            }
            // The state is reset only after every photo has been queued.
            UploadQueue.uploadState = 0;
            result = Unit.INSTANCE;
        }
        return result;
    }
}
