// Stand-in for Cloud Firestore's com.google.firebase.firestore.DocumentSnapshot (firebase-firestore
// is not served here): the state of one document of the FirebaseFirestore stand-in when read.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DocumentSnapshot {
    private final FirebaseFirestore firestore;
    private final String id;
    final Map<String, Object> data; // as stored; never changed in place

    DocumentSnapshot(FirebaseFirestore firestore, String id, Map<String, Object> data) {
        this.firestore = firestore;
        this.id = id;
        this.data = data;
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return id;
    }

    /** A copy of the document's fields, or null when the document does not exist. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> getData() {
        return data == null ? null : (Map<String, Object>) copy(data);
    }

    /** The document converted to the class (with Gson), or null when the document does not exist. */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : firestore.fromData(data, valueType);
    }

    private static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> copy = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                copy.put(String.valueOf(entry.getKey()), copy(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            List<Object> copy = new ArrayList<>();
            for (Object item : (List<?>) value) {
                copy.add(copy(item));
            }
            return copy;
        }
        return value;
    }
}
