/*
 * Upload progress listener that logs, under the BitaLog tag at debug level, the number of bytes
 * transferred so far.
 */
package app.bita.sync;

import android.util.Log;

import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.UploadTask;

public final class ProgressLogger implements OnProgressListener<UploadTask.TaskSnapshot> {
    public static final ProgressLogger INSTANCE = new ProgressLogger();

    @Override
    public void onProgress(final UploadTask.TaskSnapshot b) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(b, "it");
        final Object[] args = new Object[1];
        args[0] = b.getBytesTransferred();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(args, "args");
        // Join the arguments, each followed by a tab.
        String s = "";
        // With a single argument the loop runs once; 2048 bytes transferred logs "2048" followed
        // by a tab.
        for (int i = 0; i < 1; i++) {
            s = new StringBuilder(s).append(args[i]).append("\t").toString();
        }
        Log.d("BitaLog", s);
    }
}
