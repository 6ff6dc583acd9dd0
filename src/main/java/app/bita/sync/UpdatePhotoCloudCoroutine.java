/*
 * Marks a photo as uploaded. It sets the URL and cloud flag on the in-memory photo, saves a
 * rebuilt FotoData with the same id and description through the local database, then resumes the
 * waiting coroutine with that photo.
 */
package app.bita.sync;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData;

import app.bitacora.data.FotoDao;

import kotlin.coroutines.Continuation;

public final class UpdatePhotoCloudCoroutine implements Runnable {
    public final Continuation continuation;
    public final FotoData photo;
    public final String url;

    @Override
    public final void run() {
        photo.setUrl(this.url);
        photo.setInCloud(true);
        AppDatabase database = LocalStore.Companion.getDatabase();
        if (database != null) {
            FotoDao dao = database.getOptionDao();
            if (dao != null) {
                // A new FotoData is stored with the URL, true and 100 passed directly, not the
                // in-memory object itself.
                dao.insertAll(new FotoData(photo.getId(), photo.getDescripcion(), this.url, true, 100));
            }
        }

        // The resume happens even when the database or DAO is null, so the caller gets the updated
        // photo whether or not it was saved.
        continuation.resumeWith(photo);
    }

    public UpdatePhotoCloudCoroutine(Continuation continuation, FotoData photo, String url) {
        this.continuation = continuation;
        this.photo = photo;
        this.url = url;
    }
}
