/*
 * Pair of Point2f values, both made with Point2f's no-argument constructor.
 */
package app.bita.sync.tasks;

import app.bita.sync.Point2f;

public final class SyncBucket {
    public Point2f first;
    public Point2f second = new Point2f();

    public SyncBucket() {
        this.first = new Point2f();
    }
}
