/*
 * Converts the received Uri to a string and resumes the ThumbnailUploadJob's continuation with it,
 * ending that job's wait.
 */
package app.bita.sync;

import android.net.Uri;

import com.google.android.gms.tasks.OnSuccessListener;

public final class UriSuccessListener<TResult> implements OnSuccessListener {
    public final ThumbnailUploadJob outer;

    @Override
    public void onSuccess(Object value) {
        Uri uri = (Uri) value;
        this.outer.getContinuation().resumeWith(uri.toString());
    }

    public UriSuccessListener(ThumbnailUploadJob outer) {
        this.outer = outer;
    }
}
