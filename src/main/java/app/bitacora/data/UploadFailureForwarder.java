/*
 * Storage failure listener that passes the exception's text to the two-argument callback, with
 * null as the second argument.
 */
package app.bitacora.data;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class UploadFailureForwarder implements com.google.android.gms.tasks.OnFailureListener {
    public final Function2 callback;

    public UploadFailureForwarder(Function2 callback) {
        this.callback = callback;
    }

    public final void onFailure(Exception it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        // Same (message, null) shape as ImageUploader's catch block.
        this.callback.invoke(it.toString(), null);
    }
}
