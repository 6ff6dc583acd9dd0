// Stand-in for Cloud Firestore's com.google.firebase.firestore.ListenerRegistration
// (firebase-firestore is not served here): stops a snapshot listener of the FirebaseFirestore
// stand-in; no event is delivered after remove().
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
