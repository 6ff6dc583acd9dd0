/*
 * Stores an upload job in the local database, replacing any row with the same key, and then queues
 * that job for upload.
 */
package app.bita.sync;

import android.content.Context;

import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData;
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

import kotlin.jvm.internal.Intrinsics;

public final class UploadCoroutine2 implements Runnable {
    public final Context $context;
    public final UploadJobData $uploadData;

    public UploadCoroutine2(final UploadJobData $uploadData, final Context $context) {
        this.$uploadData = $uploadData;
        this.$context = $context;
    }

    @Override
    public final void run() {
        final AppDatabase database = LocalStore.Companion.getDatabase();
        // Throws if the database is not yet available, so nothing is stored or queued in that
        // case.
        Intrinsics.checkNotNull(database);
        database.getUploadJobDataDao().insertOrReplace(this.$uploadData);
        // Queued only after the row is saved, so the job record already exists when the upload is
        // scheduled.
        UploaderJob.Companion.enqueueUpload(this.$context, this.$uploadData);
    }
}
