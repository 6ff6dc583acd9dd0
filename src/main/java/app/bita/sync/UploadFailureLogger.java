/*
 * Shared failure listener for uploads. It logs the exception text at error level under the BitaLog
 * tag and does nothing else.
 */
package app.bita.sync;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFailureLogger implements OnFailureListener {
    public static final UploadFailureLogger instance;

    @Override
    public final void onFailure(Exception error) {
        Intrinsics.checkNotNullParameter(error, "it");
        // The message is the prefix plus error.toString(), which carries the exception class and
        // its message.
        Object[] args = new Object[]{new StringBuilder("El archivo no pudo ser subido al servidor: ").append(error.toString()).toString()};
        Intrinsics.checkNotNullParameter(args, "args");
        String message = "";

        int index;
        // The one-element loop appends a trailing tab, matching the other BitaLog messages.
        for (index = 0; index < 1; ++index) {
            message = new StringBuilder(message).append(args[index]).append("\t").toString();
        }

        Log.e("BitaLog", message);
    }

    static {
        UploadFailureLogger logger = new UploadFailureLogger();
        instance = logger;
    }
}
