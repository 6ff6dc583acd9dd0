package app.bitacora.data;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Reports a failed upload as state 0, with the exception message turned into a String. A null
 * message becomes the text "null".
 */
public final class UploadFailureListener implements OnFailureListener {

    @Override
    public final void onFailure(Exception it) {
        CloudStore.Ops.UploadStatus status = new CloudStore.Ops.UploadStatus();
        status.state = 0;
        String message = String.valueOf(it.getMessage());
        status.message = message;
        Log.e("CloudUpload", ((it.toString())));

        owner.callback.invoke(status);
    }

    public UploadFailureListener(CloudStore.Ops.UploadSuccessListener owner) {
        this.owner = owner;
    }

    public final CloudStore.Ops.UploadSuccessListener owner;
}
