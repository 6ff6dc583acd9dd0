package app.bita.sync;

import android.content.Context;

import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import j0.a.d0;

import o0.a.a;

import r0.l;
import r0.o.d;
import r0.o.k.a.e_2;
import r0.o.k.a.h;
import r0.q.b.p;
import r0.q.c.j;

/**
 * Coroutine body that saves the upload job to the local database and then queues it.
 */
@e_2(c = "com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob$Companion$upload$1", f = "BitaUploader.kt", l = {}, m = "invokeSuspend")
public final class UploadCoroutine2 extends h implements p<d0, d<? super l>, Object> {
    public final Context $context;
    public final UploadJobData $uploadData;
    public d0 p$;

    public UploadCoroutine2(final UploadJobData $uploadData, final Context $context, final d completion) {
        super(2, completion);
        this.$uploadData = $uploadData;
        this.$context = $context;
    }

    // Each run gets a fresh copy that carries the same upload data and context.
    @Override
    public final d<l> create(final Object o, final d<?> continuation) {
        j.e(continuation, "completion");
        final UploadCoroutine2 uploadCoroutine2 = new UploadCoroutine2(this.$uploadData, this.$context, continuation);
        uploadCoroutine2.p$ = (d0)o;
        return (d<l>)(d)uploadCoroutine2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((UploadCoroutine2)this.create(o, (d<?>)o2)).invokeSuspend(l.a);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        a.u0(o);
        final AppDatabase database = LocalStore.Companion.getDatabase();
        // Fails right here if the local database has not been opened yet.
        j.c(database);
        // The row is written before enqueueing, so the job is stored when the uploader starts;
        // insert-or-replace means a repeated job overwrites the earlier row rather than adding a
        // second one.
        database.getUploadJobDataDao().insertOrReplace(this.$uploadData);
        UploaderJob.enqueueUpload(this.$context, this.$uploadData);
        return l.a;
    }
}
