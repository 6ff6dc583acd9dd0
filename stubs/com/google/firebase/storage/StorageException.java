// Stand-in for Cloud Storage for Firebase's com.google.firebase.storage.StorageException
// (firebase-storage is not served here): the failure of an upload or of getDownloadUrl in the
// local-folder FirebaseStorage stand-in.
package com.google.firebase.storage;

import com.google.firebase.FirebaseException;

/**
 * This exception carries only a message. Firebase's StorageException also gives getErrorCode and
 * getHttpResultCode.
 */
public class StorageException extends FirebaseException {
    StorageException(String message) {
        super(message);
    }
}
