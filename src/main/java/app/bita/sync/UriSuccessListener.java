package app.bita.sync;

import android.net.Uri;

import e.g.a.b.n.OnSuccessListener;

/**
 * Resumes the waiting request with the download URL as a string.
 */
public final class UriSuccessListener<TResult> implements OnSuccessListener {
    public final DownloadUrlRequest.UploadListener.UrlCallback outer;

    @Override
    public void onSuccess(Object value) {
        Uri uri = (Uri) value;
        this.outer.listener.owner.continuation.resumeWith(uri.toString());
    }

    public UriSuccessListener(DownloadUrlRequest.UploadListener.UrlCallback outer) {
        this.outer = outer;
    }
}
