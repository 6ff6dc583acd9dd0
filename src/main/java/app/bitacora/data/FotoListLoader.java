package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData;

public final class FotoListLoader implements Runnable {

    // Loads photos that are not yet uploaded into the pending queue and resets the upload state.
    @Override
    public final void run() {
        // With no database the queue is left unchanged.
        AppDatabase fotoCache = LocalStore.Companion.getDatabase();
        if (fotoCache != null) {
            // Queue every photo that is not yet in the cloud.
            for (FotoData asd : fotoCache.getOptionDao().findAll(false)) {
                // Photos are added without checking for duplicates, so running this twice can
                // queue a photo twice.
                UploadQueue.pendingPhotos.add(asd);
            }
            // The state is reset only after every photo has been queued.
            UploadQueue.uploadState = 0;
        }
    }
}
