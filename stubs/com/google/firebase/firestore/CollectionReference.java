// Stand-in for Cloud Firestore's com.google.firebase.firestore.CollectionReference
// (firebase-firestore is not served here): a collection of the FirebaseFirestore stand-in's store.
package com.google.firebase.firestore;

import java.util.ArrayList;

public class CollectionReference extends Query {
    CollectionReference(FirebaseFirestore firestore, String path) {
        super(firestore, path, new ArrayList<>(), new ArrayList<>());
    }

    /**
     * Firestore's no-argument document(), which makes an automatic id, and add() are absent here.
     */
    public DocumentReference document(String documentPath) {
        String path = collectionPath + "/" + FirebaseFirestore.checkPath(documentPath);
        if (FirebaseFirestore.segments(path) % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but "
                    + path + " has " + FirebaseFirestore.segments(path));
        }
        return new DocumentReference(firestore, path);
    }
}
