/*
 * Base model for each shape the editor draws: its geometry, style, child items, and the Android
 * Path and Matrix used to render it. Subclasses override build to turn the stored geometry into a
 * path through a matrix, and draw strokes that path with the item's paint. In the base class,
 * build only calls calculateBoundingBox and hit always misses. Companion.cast turns a plain item
 * into the subclass that matches its type, and the copy constructor uses it so that children come
 * back as concrete subclasses. Two static factors define a scale shared by all items.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * <h1>In abstract view all objects in the canvas are RedereableItems</h1>.
 * Used for build, draw, manage, select
 */
public class RedereableItem {
    /**
     * Paint, path, matrix and bounding box are transient, so Java serialization skips them; each
     * constructor creates fresh ones.
     */
    private transient Paint paint;
    private RENDEREABLESTYPES type;
    private PointF center;
    private List<PointF> vertices;
    private String label;
    private PAINTMODE paint_mode;
    private float radius;
    private float size;
    /**
     * Child items; the copy constructor converts them through cast, and RedereableItemGroup builds
     * and draws them.
     */
    private List<RedereableItem> rendereables;
    private transient Path path;
    private transient Matrix lmatrix;
    private boolean backgroundFill;
    private transient BoundingBox bountingBox;

    public static final Companion Companion = new Companion(null);

    public static float escala_interna = 1.0F;

    public static float escala_externa = 1.0F;

    public enum PAINTMODE {
        BYOBJECT,
        BYLAYER
    }

    public enum RENDEREABLESTYPES {
        ITEM,
        FREE,
        CIRCLE,
        LINE,
        TEXT,
        DIM,
        SCALE,
        LINE2
    }

    public static final class Companion {
        /**
         * Returns escala_interna / escala_externa; for example, 2 and 4 give 0.5. An external
         * factor of 0 gives an infinite or NaN float rather than an exception.
         */
        public static float getEscala() {
            return RedereableItem.escala_interna / RedereableItem.escala_externa;
        }

        public final float getEscala_externa() {
            return RedereableItem.escala_externa;
        }

        public final void setEscala_externa(float escalaExterna) {
            RedereableItem.escala_externa = escalaExterna;
        }

        public final float getEscala_interna() {
            return RedereableItem.escala_interna;
        }

        public final void setEscala_interna(float escalaInterna) {
            RedereableItem.escala_interna = escalaInterna;
        }

        /**
         * Wraps a plain item into the subclass matching its type.
         */
        public final RedereableItem cast(final RedereableItem r) {
            RedereableItem result;
            // The choice is made by enum ordinal, so the cases follow the declaration order of
            // RENDEREABLESTYPES: 1 is FREE, 2 is CIRCLE, and so on up to 7 for LINE2. Reordering
            // or inserting constants would change this mapping. ITEM (0) returns the same instance
            // rather than a new wrapper, and a null type throws.
            switch ( r.getType().ordinal()) {
                case 1:
                    result = new RedereableItemPath(r);
                    break;
                case 2:
                    result = new RedereableItemCircle(r);
                    break;
                case 3:
                    result = new RedereableItemLine(r);
                    break;
                case 4:
                    result = new RedereableItemText(r);
                    break;
                case 5:
                    result = new RedereableItemDimension(r);
                    break;
                case 6:
                    result = new RedereableItemScale(r);
                    break;
                case 7:
                    result = new RedereableItemLine2(r);
                    break;
                default:
                    result = r;
            }

            return result;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    public final float getRadius() {
        return this.radius;
    }

    public final void setRadius(float radius) {
        this.radius = radius;
    }

    public final float getSize() {
        return this.size;
    }

    public final void setSize(float size) {
        this.size = size;
    }

    /**
     * Draws whatever path is currently stored; the base build never writes to it, so a plain item
     * draws an empty path unless setPath supplied one.
     */
    public void draw(Canvas canvas) {
        canvas.drawPath(this.path, this.paint);
    }

    /**
     * Refreshes the bounding box, which is a no-op here, and returns the path without applying
     * matrix.
     */
    public Path build(Matrix matrix) {
        calculateBoundingBox(matrix);
        return path;
    }

    /**
     * Base items are never hit; subclasses that are meant to be selectable override this.
     */
    public boolean hit(float x, float y) {

        return false;
    }

    public void calculateBoundingBox(Matrix matrix) {
    }

    public final RENDEREABLESTYPES getType() {
        return this.type;
    }

    public final void setType(RENDEREABLESTYPES type) {
        this.type = type;
    }

    public final PointF getCenter() {
        return this.center;
    }

    public final void setCenter(PointF center) {
        this.center = center;
    }

    public final List<PointF> getVertices() {
        return this.vertices;
    }

    public final void setVertices(List<PointF> vertices) {
        this.vertices = vertices;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final PAINTMODE getPaint_mode() {
        return this.paint_mode;
    }

    public final void setPaint_mode(PAINTMODE paint_mode) {
        this.paint_mode = paint_mode;
    }

    public final List<RedereableItem> getRendereables() {
        return this.rendereables;
    }

    public final void setRendereables(List<RedereableItem> rendereables) {
        this.rendereables = rendereables;
    }

    public final Path getPath() {
        return this.path;
    }

    public final void setPath(Path path) {
        this.path = path;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final Matrix getLmatrix() {
        return this.lmatrix;
    }

    public final void setLmatrix(Matrix lmatrix) {
        this.lmatrix = lmatrix;
    }

    public final boolean getBackgroundFill() {
        return this.backgroundFill;
    }

    public final void setBackgroundFill(boolean backgroundFill) {
        this.backgroundFill = backgroundFill;
    }

    public final BoundingBox getBountingBox() {
        return this.bountingBox;
    }

    public final void setBountingBox(BoundingBox bountingBox) {
        this.bountingBox = bountingBox;
    }

    /**
     * Defaults are type ITEM, BYOBJECT paint mode, radius 10, size 40, empty vertex and child
     * lists, a stroke paint and a zero-size bounding box; the center is then set to the start
     * point.
     */
    public RedereableItem(float start_x, float start_y) {
        this.type = RENDEREABLESTYPES.ITEM;
        this.center = new PointF(0.0F, 0.0F);
        this.vertices = new ArrayList<>();
        this.label = "";
        this.paint_mode = PAINTMODE.BYOBJECT;
        this.radius = 10.0F;
        this.size = 40.0F;
        this.rendereables = new ArrayList<>();
        Paint newPaint = new Paint();
        newPaint.setColor(-16777216);
        newPaint.setStyle(Style.STROKE);
        this.paint = newPaint;
        Path newPath = new Path();
        this.path = newPath;
        this.lmatrix = new Matrix();
        this.bountingBox = new BoundingBox(0.0F, 0.0F, 0.0F, 0.0F);
        this.getCenter().x = start_x;
        this.getCenter().y = start_y;
    }

    /**
     * Bits 1 and 2 of mask replace x and y with 0, the pattern Kotlin uses for default arguments.
     */
    public RedereableItem(float x, float y, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0F : x, (mask & 2) != 0 ? 0.0F : y);
    }

    /**
     * The copy shares the center point and the vertex list with r by reference, so changing either
     * object in place affects both items. Scalars, label, type and paint mode are copied. Paint,
     * path, matrix and bounding box are new defaults rather than r's, so the copy uses the default
     * stroke paint.
     */
    public RedereableItem(RedereableItem r) {
        this.type = RENDEREABLESTYPES.ITEM;
        this.center = new PointF(0.0F, 0.0F);
        this.vertices = new ArrayList<>();
        this.label = "";
        this.paint_mode = PAINTMODE.BYOBJECT;
        this.radius = 10.0F;
        this.size = 40.0F;
        this.rendereables = new ArrayList<>();
        Paint newPaint = new Paint();
        newPaint.setColor(-16777216);
        newPaint.setStyle(Style.STROKE);
        this.paint = newPaint;
        Path newPath = new Path();
        this.path = newPath;
        this.lmatrix = new Matrix();
        this.bountingBox = new BoundingBox(0.0F, 0.0F, 0.0F, 0.0F);
        this.center = r.center;
        this.type = r.type;
        this.vertices = r.vertices;
        this.label = r.label;
        this.paint_mode = r.paint_mode;
        this.radius = r.radius;
        this.size = r.size;
        this.backgroundFill = r.backgroundFill;
        // Children are re-created as their concrete subclasses
        Iterable sourceItems = r.rendereables;
        // Each child goes through cast, so a FREE child becomes a new RedereableItemPath while an
        // ITEM child stays the same object. The result is a fresh list, so adding to it leaves r's
        // list unchanged.
        Collection copies = new ArrayList(r.rendereables.size());
        Iterator iterator = sourceItems.iterator();

        while(iterator.hasNext()) {
            Object next = iterator.next();
            RedereableItem it = (RedereableItem)next;
            RedereableItem copy = Companion.cast(it);
            copies.add(copy);
        }

        this.rendereables = new ArrayList<>(copies);
    }
}
