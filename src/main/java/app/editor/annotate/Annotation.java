/*
 * Base annotation: a point position, a bounding box, a paint, an owning layer and selected and
 * visible flags. Its touch, draw, hit-test and move hooks do nothing here and report false, so an
 * instance of this class never claims a touch or a point. Layer.addItem sets layer and visible and
 * then calls updateBounds.
 */
package app.editor.annotate;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

import kotlin.jvm.internal.Intrinsics;

public class Annotation {
    public static float defaultScaleX = 1.0f;
    public static float defaultScaleY = 1.0f;
    public static final Annotation EMPTY = null;
    /**
     * Bit 1 in the second argument makes BoundingBox supply a new PointF, so the null center is
     * never stored.
     */
    public BoundingBox bounds = new BoundingBox(null, 1);
    public Layer layer;
    public boolean selected;
    public PointF position;
    public Paint paint;
    public boolean visible;

    static {
        // allocates an unused matrix when the class is loaded
        new Matrix();
    }

    /**
     * Bit 1 of defaults swaps x for 0 and bit 2 swaps y for 0; for example, defaults 3 yields (0,
     * 0) whatever coordinates are passed.
     */
    public Annotation(float x, float y, int defaults) {
        this((defaults & 1) != 0 ? 0.0f : x, (defaults & 2) != 0 ? 0.0f : y);
    }

    public Annotation() {
        this(0.0f, 0.0f);
    }

    public Annotation(float x, float y) {
        PointF pointF = new PointF();
        this.position = pointF;
        this.position.x = x;
        this.position.y = y;
    }

    /**
     * The box center is the position object itself, not a copy, so changing position.x or
     * position.y also moves the box. The size is a fixed 100 by 100 whatever the content.
     */
    public void updateBounds() {
        this.bounds.center = this.position;
        this.bounds.height = 100.0f;
        this.bounds.width = 100.0f;
    }

    public final PointF getPosition() {
        return this.position;
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final BoundingBox getBounds() {
        return this.bounds;
    }

    public final void setBounds(BoundingBox boundingBox) {
        this.bounds = boundingBox;
    }

    /**
     * Replacing the point object ends its sharing with bounds.center until updateBounds runs
     * again.
     */
    public final void setPosition(PointF pointF) {
        Intrinsics.checkNotNullParameter(pointF, "<set-?>");
        this.position = pointF;
    }

    public boolean handleTouch(MotionEvent e) {
        Intrinsics.checkNotNullParameter(e, "e");
        return false;
    }

    public void draw(EditorPDF editor, Canvas canvas) {
        Intrinsics.checkNotNullParameter(editor, "editor");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
    }

    public boolean contains(float x, float y) {
        return false;
    }

    public void moveTo(PointF p) {
        Intrinsics.checkNotNullParameter(p, "p");
    }
}
