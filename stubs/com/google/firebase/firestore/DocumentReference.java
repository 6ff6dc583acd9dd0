// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentReference (firebase-firestore
// is not served here): one document of the FirebaseFirestore stand-in's store (see its rules).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    public String getId() {
        return FirebaseFirestore.lastSegment(path);
    }

    public CollectionReference collection(String collectionPath) {
        String child = path + "/" + FirebaseFirestore.checkPath(collectionPath);
        if (FirebaseFirestore.segments(child) % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + child + " has " + FirebaseFirestore.segments(child));
        }
        return new CollectionReference(firestore, child);
    }

    public Task<Void> set(Object data) {
        firestore.write(path, firestore.toData(data));
        return Tasks.forResult(null);
    }

    public Task<DocumentSnapshot> get() {
        return Tasks.forResult(firestore.readDocument(path));
    }

    public Task<Void> delete() {
        firestore.write(path, null);
        return Tasks.forResult(null);
    }

    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listenToDocument(path, listener);
    }
}
