/*
 * Handles a successful upload by casting the task result to a Uri and passing it as the second
 * argument of the owner's callback, with null as the first.
 */
package app.bitacora.data;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

public final class DocumentUploadSuccessListener<TResult> implements OnSuccessListener {

    public final UploadSuccessListener owner;

    @Override
    public void onSuccess(Object result) {
        Uri uri = ((Uri) result);
        owner.callback.invoke(null, uri);
    }

    public DocumentUploadSuccessListener(UploadSuccessListener owner) {
        this.owner = owner;
    }
}
