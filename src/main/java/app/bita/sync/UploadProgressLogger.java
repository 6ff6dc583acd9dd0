/*
 * Shared progress listener for Firebase Storage uploads that logs, at debug level under BitaLog,
 * the bytes transferred so far on each progress event.
 */
package app.bita.sync;

import android.util.Log;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

import kotlin.jvm.internal.Intrinsics;

public final class UploadProgressLogger<ProgressT> implements OnProgressListener {
    public static final UploadProgressLogger instance;

    @Override
    public void onProgress(Object value) {
        UploadTask.TaskSnapshot snapshot = (UploadTask.TaskSnapshot) value;
        Intrinsics.checkNotNullParameter(snapshot, "it");
        // Only the transferred count is logged, not the total, so a line such as "2048\t" shows
        // bytes sent but no percentage.
        Object[] args = new Object[]{snapshot.getBytesTransferred()};
        Intrinsics.checkNotNullParameter(args, "args");
        String message = "";

        int index;
        // The loop adds a tab after the single value, like the other BitaLog messages.
        for (index = 0; index < 1; ++index) {
            message = new StringBuilder(message).append(args[index]).append("\t").toString();
        }

        Log.d("BitaLog", message);
    }

    static {
        UploadProgressLogger logger = new UploadProgressLogger();
        instance = logger;
    }
}
