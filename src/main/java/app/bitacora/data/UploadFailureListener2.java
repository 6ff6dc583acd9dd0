/*
 * Failure listener for the download-URL request; it reads the callback from the owning
 * UploadSuccessListener and passes it the exception's text with a null second argument.
 */
package app.bitacora.data;

import kotlin.jvm.internal.Intrinsics;

public final class UploadFailureListener2 implements com.google.android.gms.tasks.OnFailureListener {
    public final UploadSuccessListener owner;

    public final void onFailure(Exception it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        this.owner.callback.invoke(it.toString(), null);
    }

    public UploadFailureListener2(UploadSuccessListener owner) {
        this.owner = owner;
    }
}
