/*
 * Finishes a photo upload: records the download URL on the photo, marks it as stored in the cloud,
 * saves a matching row in the local database and resumes the waiting coroutine with the updated
 * photo.
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData;

import app.bitacora.data.FotoDao;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto;

import kotlin.coroutines.Continuation;

public final class FotoSyncCoroutine implements Runnable {
    public final Continuation continuation;
    public final Foto photo;
    public final String $url;

    public FotoSyncCoroutine(final Continuation continuation, final Foto photo, final String $url) {
        this.continuation = continuation;
        this.photo = photo;
        this.$url = $url;
    }

    @Override
    public final void run() {
        this.photo.setUrl(this.$url);
        this.photo.setInCloud(true);
        final LocalStore.Companion companion = LocalStore.Companion;
        Object o = companion.getDatabase();
        // A missing database or DAO skips the local save, but the coroutine is still resumed.
        if (o != null) {
            final FotoDao optionDao = ((AppDatabase)o).getOptionDao();
            if (optionDao != null) {
                optionDao.insertAll(new FotoData(this.photo.get_id(), this.photo.getDescripcion(), this.$url, true, 100));
            }
        }
        // Resuming last means the caller gets the photo only after the local write has been
        // attempted.
        this.continuation.resumeWith(this.photo);
    }
}
