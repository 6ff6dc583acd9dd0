// Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.OnProgressListener
// (firebase-storage is not served here): told the progress of an UploadTask of the stand-in.
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {
    void onProgress(ProgressT snapshot);
}
