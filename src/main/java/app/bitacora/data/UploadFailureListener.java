/*
 * Turns a failed upload into an UploadStatus with state 0 and the exception's message, logs the
 * exception and passes the status to the same owner callback used on success.
 */
package app.bitacora.data;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

public final class UploadFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception it) {
        CloudStore.CloudStoreOps.UploadStatus status = new CloudStore.CloudStoreOps.UploadStatus();
        status.setState(0);
        // String.valueOf turns a null message into the text "null" rather than storing null.
        String message = String.valueOf(it.getMessage());
        status.setMessage(message);
        Log.e("CloudUpload", ((it.toString())));

        owner.callback.invoke(status);
    }

    public UploadFailureListener(CloudStore.CloudStoreOps.UploadSuccessListener owner) {
        this.owner = owner;
    }

    public final CloudStore.CloudStoreOps.UploadSuccessListener owner;
}
