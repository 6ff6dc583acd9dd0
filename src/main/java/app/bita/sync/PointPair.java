/*
 * Copies a SyncBucket's first and second points, in that order, into a new two-element list.
 */
package app.bita.sync;

import app.bita.sync.tasks.SyncBucket;

import java.util.ArrayList;
import java.util.List;

public final class PointPair {
    public List<Point2f> points;

    public PointPair(SyncBucket e) {
        points = new ArrayList<>();
        points.add(e.first);
        points.add(e.second);
    }
}
