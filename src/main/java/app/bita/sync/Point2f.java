/*
 * Mutable 2D float point whose transform applies a Matrix2D's per-axis scale and translation and
 * returns a new point.
 */
package app.bita.sync;

import kotlin.jvm.internal.Intrinsics;

public final class Point2f {
    public float x;
    public float y;

    public final Point2f transform(Object value) {
        Intrinsics.checkNotNullParameter(value, "t");
        Matrix2D matrix = (Matrix2D) value;
        // Example: (2, 3) with scaleX 2, scaleY 1, translateX 5, translateY -1 gives (9, 2).
        return new Point2f(this.x * matrix.scaleX + matrix.translateX, this.y * matrix.scaleY + matrix.translateY);
    }

    @Override
    public String toString() {
        return new StringBuilder("[").append(this.x).append(", ").append(this.y).append("]").toString();
    }

    public Point2f(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Point2f(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Point2f() {
    }
}
