package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData;

import app.bitacora.data.FotoDao;

import j0.a.d0;

import o0.a.a;

import r0.l;
import r0.o.d;
import r0.o.k.a.h;
import r0.q.b.p;
import r0.q.c.j;

/**
 * Coroutine that records an uploaded photo's URL locally and then resumes the waiting upload task.
 */
public final class FotoSyncCoroutine extends h implements p<d0, d<? super l>, Object> {
    public final FotoUploadState $holder;
    public final String $url;
    public d0 p$;

    public FotoSyncCoroutine(final FotoUploadState $holder, final String $url, final d completion) {
        super(2, completion);
        this.$holder = $holder;
        this.$url = $url;
    }

    @Override
    public final d<l> create(final Object o, final d<?> continuation) {
        j.e(continuation, "completion");
        final FotoSyncCoroutine fotoSyncCoroutine = new FotoSyncCoroutine(this.$holder, this.$url, continuation);
        fotoSyncCoroutine.p$ = (d0)o;
        return (d<l>)(d)fotoSyncCoroutine;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        return ((FotoSyncCoroutine)this.create(o, (d<?>)o2)).invokeSuspend(l.a);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        a.u0(o);
        // The in-memory photo is updated first, so the caller sees the URL even when there is no
        // database.
        this.$holder.task.photo.setUrl(this.$url);
        this.$holder.task.photo.setInCloud(true);
        final LocalStore.Companion companion = LocalStore.Companion;
        o = companion.getDatabase();
        if (o != null) {
            final FotoDao optionDao = ((AppDatabase)o).getOptionDao();
            if (optionDao != null) {
                // The row is saved as in the cloud, with 100 as its last value.
                optionDao.insertAll(new FotoData(this.$holder.task.photo.get_id(), this.$holder.task.photo.getDescripcion(), this.$url, true, 100));
            }
        }
        final UploadPhotoTask task = this.$holder.task;
        // The task resumes whatever happens with the database write, so the caller's wait always
        // ends.
        task.continuation.resumeWith(task.photo);
        return l.a;
    }
}
