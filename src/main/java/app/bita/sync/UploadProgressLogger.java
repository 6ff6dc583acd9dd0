package app.bita.sync;

import android.util.Log;

import e.e.b.a.a;
import e.g.d.k0.OnProgressListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * A shared logger that writes upload progress to "BitaLog".
 */
public final class UploadProgressLogger<ProgressT> implements OnProgressListener {
    public static final UploadProgressLogger instance;

    @Override
    public void onProgress(Object value) {
        e.g.d.k0.e0.b snapshot = (e.g.d.k0.e0.b) value;
        Intrinsics.checkNotNullParameter(snapshot, "it");
        // Only the snapshot field b is logged, followed by a tab.
        Object[] args = new Object[]{snapshot.b};
        Intrinsics.checkNotNullParameter(args, "args");
        String message = "";

        int index;
        for (index = 0; index < 1; ++index) {
            message = a.h(args[index], a.B(message), "\t");
        }

        Log.d("BitaLog", message);
    }

    static {
        UploadProgressLogger logger = new UploadProgressLogger();
        instance = logger;
    }
}
