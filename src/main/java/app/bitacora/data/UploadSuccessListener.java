/*
 * Runs after a Storage upload succeeds and asks for the uploaded object's download URL. Listeners
 * are then attached to that second task: success goes to DocumentUploadSuccessListener and failure
 * to UploadFailureListener2, and both are given this listener.
 */
package app.bitacora.data;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.storage.StorageReference;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function2;

public final class UploadSuccessListener<TResult> implements OnSuccessListener {
    public final Function2 callback;
    public final StorageReference reference;

    public UploadSuccessListener(StorageReference reference, Function2 callback) {
        this.reference = reference;
        this.callback = callback;
    }

    public final void onSuccess(Object it) {
        // The upload result passed in is not used; the URL comes from a separate request on the
        // same reference.
        Task<Uri> btmp = this.reference.getDownloadUrl();
        DocumentUploadSuccessListener bv = new DocumentUploadSuccessListener<>(this);
        // Both listeners run on the Android main thread rather than on a background thread.
        Executor executor = TaskExecutors.MAIN_THREAD;
        btmp.addOnSuccessListener(executor, bv);
        btmp.addOnFailureListener(executor, new UploadFailureListener2(this));
    }
}
