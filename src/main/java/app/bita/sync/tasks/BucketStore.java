/*
 * Holds a mutable list of SyncBucket pairs, empty when constructed; callers read and replace it
 * directly.
 */
package app.bita.sync.tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public final class BucketStore {
    public List<SyncBucket> buckets;

    public BucketStore() {
        new ArrayList<>();
        new LinkedHashMap<>();
        new LinkedHashMap<>();
        this.buckets = new ArrayList<SyncBucket>();
    }
}
