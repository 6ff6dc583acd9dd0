/*
 * Container item that builds and draws its children instead of a path of its own. has_changed acts
 * as a dirty flag: creation, add and remove set it, and only build clears it.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class RedereableItemGroup extends RedereableItem {
    private transient boolean has_changed;

    public final boolean getHas_changed() {
        return this.has_changed;
    }

    public final void setHas_changed(boolean has_changed) {
        this.has_changed = has_changed;
    }

    public RedereableItemGroup(float start_x, float start_y) {
        super(start_x, start_y);
        this.has_changed = true;
    }

    public RedereableItemGroup(float x, float y, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0F : x, (mask & 2) != 0 ? 0.0F : y);
    }

    public RedereableItemGroup remove(RedereableItem r) {
        this.getRendereables().remove(r);
        this.has_changed = true;
        return this;
    }

    /**
     * Null is ignored. The child is built at once with an identity matrix, so it has a path before
     * the group is next built.
     */
    public RedereableItemGroup add(RedereableItem r) {
        if (r != null) {
            this.getRendereables().add(r);
            Matrix it = new Matrix();
            r.build(it);
            this.has_changed = true;
        }

        return this;
    }

    @Override
    public Path build(Matrix matrix) {
        // Children are built with the group's own matrix followed by the given one
        Matrix mt = new Matrix();
        mt.set(this.getLmatrix());
        // postConcat makes the group's local matrix apply first and the caller's matrix second.
        // The returned path is the group's own, which nothing here writes, so the usable output
        // lives in the children.
        mt.postConcat(matrix);
        Iterator iterator = this.getRendereables().iterator();

        while(iterator.hasNext()) {
            RedereableItem it = (RedereableItem)iterator.next();
            it.build(mt);
        }

        this.has_changed = false;
        return this.getPath();
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws only the children, in list order, so later children paint over earlier ones.
        Iterator iterator = this.getRendereables().iterator();

        while(iterator.hasNext()) {
            RedereableItem it = (RedereableItem)iterator.next();
            it.draw(canvas);
        }

    }

    public RedereableItemGroup(RedereableItem r) {
        super(r);
        this.has_changed = true;
    }
}
