/*
 * All operations change this instance in place and return it, so calls can be chained.
 */
package app.bita.sync;

// Affine 2D matrix holding only scale and translation
public final class Matrix2D {
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float translateX;
    public float translateY;

    /**
     * Scales about the source point (scx, scy). The translation is set so that (scx, scy) still
     * maps to scpoint, its position before the scale. For example, from identity, sx=2 about
     * (10,10) gives translateX = 10 - 10*2 = -10, and 10*2 - 10 = 10.
     */
    public final Matrix2D scale(float sx, float sy, float scx, float scy) {
        Point2f scpoint = new Point2f(scx, scy).transform(this);
        scaleX *= sx;
        scaleY *= sy;
        translateX = scpoint.x - scx * scaleX;
        translateY = scpoint.y - scy * scaleY;
        return this;
    }

    public final Matrix2D shiftX(float sx) {
        translateX += sx;
        return this;
    }

    public final Matrix2D shiftY(float sy) {
        translateY += sy;
        return this;
    }

    @Override
    public String toString() {
        // Prints the two rows of the 2x3 matrix, with zero shear terms.
        return scaleX + ", " + 0.0F + ", " + translateX + ",\n" + 0.0F + ", " + scaleY + ", " + translateY;
    }
}
