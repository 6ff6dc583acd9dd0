// Stand-in for Cloud Firestore's com.google.firebase.firestore.Query (firebase-firestore is not
// served here): the documents of one collection of the FirebaseFirestore stand-in, optionally
// ordered; see FirebaseFirestore for the rules.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Query {
    public enum Direction {
        ASCENDING,
        DESCENDING
    }

    final FirebaseFirestore firestore;
    final String collectionPath;
    final List<String> orderFields;
    final List<Direction> orderDirections;

    Query(FirebaseFirestore firestore, String collectionPath, List<String> orderFields, List<Direction> orderDirections) {
        this.firestore = firestore;
        this.collectionPath = collectionPath;
        this.orderFields = Collections.unmodifiableList(orderFields);
        this.orderDirections = Collections.unmodifiableList(orderDirections);
    }

    /**
     * Only ordering is offered. Firestore's Query also has filters such as whereEqualTo, a limit,
     * and orderBy(field), which defaults to ascending.
     */
    public Query orderBy(String field, Direction direction) {
        if (field == null || field.isEmpty()) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        if (direction == null) {
            throw new NullPointerException("Provided direction must not be null.");
        }
        List<String> fields = new ArrayList<>(orderFields);
        List<Direction> directions = new ArrayList<>(orderDirections);
        fields.add(field);
        directions.add(direction);
        return new Query(firestore, collectionPath, fields, directions);
    }

    public Task<QuerySnapshot> get() {
        return Tasks.forResult(firestore.runQuery(this));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        return firestore.listenToQuery(this, listener);
    }
}
