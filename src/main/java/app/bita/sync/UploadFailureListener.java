/*
 * Failure handler for an image upload that logs the exception under BitaLog and resumes the
 * waiting coroutine with null.
 */
package app.bita.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class UploadFailureListener implements OnFailureListener {
    public final kotlin.coroutines.Continuation $continuation;

    public UploadFailureListener(final kotlin.coroutines.Continuation $continuation) {
        this.$continuation = $continuation;
    }

    @Override
    public final void onFailure(final Exception ex) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(ex, "it");
        final StringBuilder sb = new StringBuilder();
        sb.append("Error, la imagen no pudo ser subida al servidor: ");
        Log.e("BitaLog", sb.append(ex).toString());
        // The awaiting caller receives null instead of an exception, so it must treat null as a
        // failed upload.
        this.$continuation.resumeWith(null);
    }
}
