/*
 * Runs the signature-save coroutine for FirmaActivity. Built with the activity and the Foto, it
 * makes a fresh copy in create for each start and records the scope on that copy. invokeSuspend
 * passes the activity's entradaId and an InsertEntradaCallback to LocalStore.getEntrada, and that
 * callback does the entry update.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(
        c = "com.talvilia.arqle.bitacoraconstruccion.FirmaActivity$save$1",
        f = "FirmaActivity.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SaveFirmaJob extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Set only on copies made by create; the instance built in FirmaActivity.save leaves it null.
    public CoroutineScope scope;
    public final FirmaActivity activity;
    public final Foto foto;

    public SaveFirmaJob(FirmaActivity activity, Foto foto, Continuation completion) {
        // Arity 2 matches the scope and continuation parameters.
        super(2, completion);
        this.activity = activity;
        this.foto = foto;
    }

    @Override
    public final Object invoke(CoroutineScope value, Continuation<? super Unit> completion) {
        Continuation created = this.create(value, (Continuation) completion);
        // Runs the new copy immediately, passing Unit as a successful first result.
        return ((SaveFirmaJob) created).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SaveFirmaJob job = new SaveFirmaJob(this.activity, this.foto, completion);
        job.scope = (CoroutineScope) value;
        return (Continuation<Unit>) (Continuation) job;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        ResultKt.throwOnFailure(result);
        // Nothing is suspended here: Unit is returned as soon as the callback is handed over, so
        // the job's completion does not mean the entry has been updated.
        LocalStore.Companion.getEntrada(this.activity.entradaId, new InsertEntradaCallback(this));
        return Unit.INSTANCE;
    }
}
