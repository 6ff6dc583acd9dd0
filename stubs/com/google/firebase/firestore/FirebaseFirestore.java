// Stand-in for Cloud Firestore's com.google.firebase.firestore.FirebaseFirestore (firebase-firestore
// is not served here): an in-process document store that really stores.
//
// Rules:
// - Documents live in this singleton, in memory, for the life of the process, keyed by their path
//   ("users/<uid>/proyectos/<id>"). A written object is turned into a Map<String, Object> with Gson
//   (so the field names are the Java/Kotlin field names; numbers become Long or Double, null fields
//   are kept), and toObject/toObjects turn the map back into the asked class with Gson.
// - set() replaces the whole document; delete() removes it; get() answers the stored state.
// - A collection lists its direct documents in document-id order; orderBy(field, direction) sorts by
//   that field (documents lacking the field are left out, ties go by document id), as Firestore does.
// - Snapshot listeners get the current state once when added, then a new snapshot each time a write
//   or delete changes what they watch (a document, or a collection's ordered result); writes that
//   change nothing are not reported. Events are delivered on the main Looper, as Firestore does, and
//   not after ListenerRegistration.remove().
// - Tasks are already complete (Tasks.forResult); their listeners run on the main thread.
package com.google.firebase.firestore;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final Type MAP_TYPE = new TypeToken<Map<String, Object>>() { }.getType();
    private static final Object NOTHING_DELIVERED = new Object();

    private final Gson gson = new GsonBuilder()
            .serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
            .create();
    private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
    private final List<Registration> registrations = new ArrayList<>();

    private FirebaseFirestore() {
    }

    /**
     * Needs no FirebaseApp and always answers the same in-memory store. Firebase's getInstance()
     * throws IllegalStateException when the default FirebaseApp is not initialized.
     */
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        String path = checkPath(collectionPath);
        if (segments(path) % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but "
                    + collectionPath + " has " + segments(path));
        }
        return new CollectionReference(this, path);
    }

    // ---- store engine (package-private, used by the reference and query classes) ----

    static String checkPath(String path) {
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Provided path must not be empty.");
        }
        for (String segment : path.split("/", -1)) {
            if (segment.isEmpty()) {
                throw new IllegalArgumentException("Invalid path (" + path + "). Paths must not contain // in them.");
            }
        }
        return path;
    }

    static int segments(String path) {
        return path.split("/", -1).length;
    }

    static String lastSegment(String path) {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    static String parentOf(String path) {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? "" : path.substring(0, slash);
    }

    Map<String, Object> toData(Object value) {
        if (value == null) {
            throw new IllegalArgumentException("Provided data must not be null.");
        }
        Map<String, Object> data;
        try {
            // Gson reads every non-transient field, private ones too. It ignores getters and the
            // @PropertyName and @Exclude annotations, which Firestore's own mapper follows.
            data = gson.fromJson(gson.toJsonTree(value), MAP_TYPE);
        } catch (RuntimeException e) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + value.getClass().getName(), e);
        }
        if (data == null) {
            throw new IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a suitable POJO object, but it was of type: "
                    + value.getClass().getName());
        }
        return data;
    }

    <T> T fromData(Map<String, Object> data, Class<T> valueType) {
        return gson.fromJson(gson.toJsonTree(data), valueType);
    }

    synchronized DocumentSnapshot readDocument(String path) {
        return new DocumentSnapshot(this, lastSegment(path), documents.get(path));
    }

    synchronized QuerySnapshot runQuery(Query query) {
        List<DocumentSnapshot> result = new ArrayList<>();
        String prefix = query.collectionPath + "/";
        for (Map.Entry<String, Map<String, Object>> entry : documents.tailMap(prefix, true).entrySet()) {
            String path = entry.getKey();
            if (!path.startsWith(prefix)) {
                break;
            }
            if (path.indexOf('/', prefix.length()) >= 0) {
                continue; // a document of a subcollection
            }
            boolean hasFields = true;
            for (String field : query.orderFields) {
                if (!hasField(entry.getValue(), field)) {
                    hasFields = false;
                    break;
                }
            }
            if (hasFields) {
                result.add(new DocumentSnapshot(this, lastSegment(path), entry.getValue()));
            }
        }
        if (!query.orderFields.isEmpty()) {
            Comparator<DocumentSnapshot> order = (a, b) -> {
                for (int i = 0; i < query.orderFields.size(); i++) {
                    String field = query.orderFields.get(i);
                    int c = compareValues(fieldValue(a.data, field), fieldValue(b.data, field));
                    if (c != 0) {
                        return query.orderDirections.get(i) == Query.Direction.DESCENDING ? -c : c;
                    }
                }
                int c = a.getId().compareTo(b.getId());
                Query.Direction last = query.orderDirections.get(query.orderDirections.size() - 1);
                return last == Query.Direction.DESCENDING ? -c : c;
            };
            Collections.sort(result, order);
        }
        return new QuerySnapshot(result);
    }

    void write(String path, Map<String, Object> data) {
        synchronized (this) {
            if (data == null) {
                documents.remove(path);
            } else {
                documents.put(path, data);
            }
            for (Registration registration : registrations) {
                if (registration.documentPath != null ? registration.documentPath.equals(path)
                        : registration.query.collectionPath.equals(parentOf(path))) {
                    offer(registration);
                }
            }
        }
    }

    ListenerRegistration listenToDocument(String path, EventListener<DocumentSnapshot> listener) {
        return listen(new Registration(path, null, listener));
    }

    ListenerRegistration listenToQuery(Query query, EventListener<QuerySnapshot> listener) {
        return listen(new Registration(null, query, listener));
    }

    private ListenerRegistration listen(Registration registration) {
        if (registration.listener == null) {
            throw new NullPointerException("Provided EventListener must not be null.");
        }
        synchronized (this) {
            registrations.add(registration);
            offer(registration);
        }
        return () -> {
            synchronized (FirebaseFirestore.this) {
                registration.removed = true;
                registrations.remove(registration);
            }
        };
    }

    /** Called with the lock held: queues an event for the registration when what it watches changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void offer(Registration registration) {
        final Object snapshot;
        final Object signature;
        if (registration.documentPath != null) {
            DocumentSnapshot document = readDocument(registration.documentPath);
            snapshot = document;
            signature = Arrays.asList(document.data);
        } else {
            QuerySnapshot query = runQuery(registration.query);
            List<Object> contents = new ArrayList<>();
            for (DocumentSnapshot document : query.getDocuments()) {
                contents.add(Arrays.asList(document.getId(), document.data));
            }
            snapshot = query;
            signature = contents;
        }
        if (Objects.equals(signature, registration.lastSignature)) {
            return;
        }
        registration.lastSignature = signature;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!registration.removed) {
                ((EventListener) registration.listener).onEvent(snapshot, null);
            }
        });
    }

    private static boolean hasField(Map<String, Object> data, String field) {
        Object current = data;
        for (String part : field.split("\\.")) {
            if (!(current instanceof Map) || !((Map<?, ?>) current).containsKey(part)) {
                return false;
            }
            current = ((Map<?, ?>) current).get(part);
        }
        return true;
    }

    private static Object fieldValue(Map<String, Object> data, String field) {
        Object current = data;
        for (String part : field.split("\\.")) {
            current = current instanceof Map ? ((Map<?, ?>) current).get(part) : null;
        }
        return current;
    }

    /** Firestore's order of values: null, booleans, numbers, strings, arrays, maps. */
    private static int compareValues(Object a, Object b) {
        // Firestore sorts NaN before every other number, but Double.compare puts NaN after
        // positive infinity. Firestore also places timestamps, blobs, references and geopoints
        // among these ranks, while this stub knows only the six listed.
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            if ((a instanceof Long || a instanceof Integer) && (b instanceof Long || b instanceof Integer)) {
                return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
            }
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            // This compares UTF-16 code units, but Firestore orders strings by their UTF-8 bytes.
            // The two differ only when a character outside the Basic Multilingual Plane meets one
            // from U+E000 upward.
            return ((String) a).compareTo((String) b);
        }
        if (a instanceof List) {
            List<?> la = (List<?>) a;
            List<?> lb = (List<?>) b;
            for (int i = 0; i < Math.min(la.size(), lb.size()); i++) {
                int c = compareValues(la.get(i), lb.get(i));
                if (c != 0) {
                    return c;
                }
            }
            return Integer.compare(la.size(), lb.size());
        }
        // Maps, and any other value of rank 5, are ordered here by their String.valueOf text.
        // Firestore instead compares maps entry by entry in key order.
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    private static int rank(Object value) {
        if (value == null) return 0;
        if (value instanceof Boolean) return 1;
        if (value instanceof Number) return 2;
        if (value instanceof String) return 3;
        if (value instanceof List) return 4;
        return 5;
    }

    private static final class Registration {
        final String documentPath;
        final Query query;
        final EventListener<?> listener;
        Object lastSignature = NOTHING_DELIVERED;
        volatile boolean removed;

        Registration(String documentPath, Query query, EventListener<?> listener) {
            this.documentPath = documentPath;
            this.query = query;
            this.listener = listener;
        }
    }
}
