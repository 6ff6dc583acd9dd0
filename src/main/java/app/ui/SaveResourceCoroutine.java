/*
 * Coroutine body that saves one Resource through Store3. create builds a fresh instance bound to
 * the given continuation and records the scope. invoke calls create and then runs invokeSuspend
 * with Unit, which first rethrows any failure carried in its argument, then saves and finishes
 * without suspending.
 */
package app.ui;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource;
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.talvilia.arqle.bitacoraconstruccion.EditorDeRecursos$salvar$1", f = "EditorDeRecursos.kt", l = {}, m = "invokeSuspend")
public final class SaveResourceCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Resource $rec;
    // This is the scope recorded by create; the body never reads it.
    public CoroutineScope p$;

    public SaveResourceCoroutine(Resource resource, Continuation continuation) {
        super(2, continuation);
        this.$rec = resource;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        SaveResourceCoroutine saveResourceCoroutine = new SaveResourceCoroutine(this.$rec, continuation);
        saveResourceCoroutine.p$ = (CoroutineScope) obj;
        return saveResourceCoroutine;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Each invocation runs on a new instance from create, never on this one.
        return ((SaveResourceCoroutine) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The Unit passed by invoke is no failure, so this throws only when the coroutine is
        // resumed with one.
        kotlin.ResultKt.throwOnFailure(obj);
        Store3.Companion.salvarResource(this.$rec);
        return Unit.INSTANCE;
    }
}
