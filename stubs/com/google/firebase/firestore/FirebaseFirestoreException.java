// Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestoreException
// (firebase-firestore is not served here): the error type of EventListener.onEvent. The in-process
// FirebaseFirestore stand-in never fails a listener, so it always passes null.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    /**
     * There is no Code here, though Firestore's constructor takes one and getCode() reports it.
     */
    public FirebaseFirestoreException(String detailMessage) {
        super(detailMessage);
    }
}
