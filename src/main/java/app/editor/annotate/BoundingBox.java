/*
 * Holds a center point plus a width and height. Equality, hash and text form use the center alone,
 * so boxes of different sizes with equal centers compare equal.
 */
package app.editor.annotate;

import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

public final class BoundingBox {
    public PointF center;
    public float height;
    public float width;

    public BoundingBox(PointF center) {
        Intrinsics.checkNotNullParameter(center, "center");
        this.center = center;
    }

    /**
     * Bit 1 of defaults replaces the argument with a new PointF at (0, 0), which lets callers pass
     * null. With that bit clear, a null center fails the not-null check.
     */
    public BoundingBox(PointF center, int defaults) {
        PointF initialCenter;
        if ((defaults & 1) != 0) {
            initialCenter = new PointF();
        } else {
            initialCenter = center;
        }
        Intrinsics.checkNotNullParameter(initialCenter, "center");
        this.center = initialCenter;
    }

    public BoundingBox() {
        this(null, 1);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("BoundingBox(center=");
        stringBuilder.append(this.center);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        PointF pointF = this.center;
        return pointF != null ? pointF.hashCode() : 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            return (other instanceof BoundingBox) && Intrinsics.areEqual(this.center, ((BoundingBox) other).center);
        } else {
            return true;
        }
    }
}
