/*
 * Turns a successful photo upload into an UploadStatus holding the resulting Uri and passes it to
 * the owner's callback. The task result must be a Uri, or the cast throws ClassCastException.
 */
package app.bitacora.data;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

public final class FotoUploadSuccessListener<TResult> implements OnSuccessListener {

    public final CloudStore.CloudStoreOps.UploadSuccessListener owner;

    @Override
    public void onSuccess(Object result) {
        Uri uri = ((Uri) result);
        CloudStore.CloudStoreOps.UploadStatus status = new CloudStore.CloudStoreOps.UploadStatus();
        status.setUri(uri);
        owner.callback.invoke(status);
    }

    public FotoUploadSuccessListener(CloudStore.CloudStoreOps.UploadSuccessListener owner) {
        this.owner = owner;
    }
}
