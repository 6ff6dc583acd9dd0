// Stand-in for Cloud Firestore's com.google.firebase.firestore.EventListener (firebase-firestore is
// not served here): receives the snapshots the FirebaseFirestore stand-in delivers on the main Looper.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
