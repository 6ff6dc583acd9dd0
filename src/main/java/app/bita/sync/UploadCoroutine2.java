package app.bita.sync;

import android.content.Context;

import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import kotlinx.coroutines.CoroutineScope;

import o0.a.a;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import r0.o.k.a.e_2;
import r0.o.k.a.h;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Coroutine body that saves the upload job to the local database and then queues it.
 */
@e_2(c = "com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob$Companion$upload$1", f = "BitaUploader.kt", l = {}, m = "invokeSuspend")
public final class UploadCoroutine2 extends h implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final UploadJobData $uploadData;
    public CoroutineScope p$;

    public UploadCoroutine2(final UploadJobData $uploadData, final Context $context, final Continuation completion) {
        super(2, completion);
        this.$uploadData = $uploadData;
        this.$context = $context;
    }

    // Each run gets a fresh copy that carries the same upload data and context.
    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        final UploadCoroutine2 uploadCoroutine2 = new UploadCoroutine2(this.$uploadData, this.$context, continuation);
        uploadCoroutine2.p$ = (CoroutineScope)o;
        return (Continuation<Unit>)(Continuation)uploadCoroutine2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((UploadCoroutine2)this.create(o, (Continuation<?>)o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        a.u0(o);
        final AppDatabase database = LocalStore.Companion.getDatabase();
        // Fails right here if the local database has not been opened yet.
        Intrinsics.checkNotNull(database);
        // The row is written before enqueueing, so the job is stored when the uploader starts;
        // insert-or-replace means a repeated job overwrites the earlier row rather than adding a
        // second one.
        database.getUploadJobDataDao().insertOrReplace(this.$uploadData);
        UploaderJob.enqueueUpload(this.$context, this.$uploadData);
        return Unit.INSTANCE;
    }
}
