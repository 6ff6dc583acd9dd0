/*
 * Circle item: build draws a circle of the stored radius at the origin, moves it by the center
 * through the local matrix, then applies the caller's matrix.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Matrix;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.Path.Direction;

import kotlin.jvm.internal.DefaultConstructorMarker;

public class RedereableItemCircle extends RedereableItem {
    /**
     * Drawn both filled and stroked; the given radius replaces the base default of 10.
     */
    public RedereableItemCircle(float start_x, float start_y, float radius) {
        super(start_x, start_y);
        this.setType(RedereableItem.RENDEREABLESTYPES.CIRCLE);
        this.getPaint().setStyle(Style.FILL_AND_STROKE);
        this.getPaint().setColor(-65536);
        this.setRadius(radius);
    }

    public RedereableItemCircle(float x, float y, float radius, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0F : x, (mask & 2) != 0 ? 0.0F : y, (mask & 4) != 0 ? 10.0F : radius);
    }

    @Override
    public Path build(Matrix matrix) {
        // The path is reset and the local matrix is overwritten on each build, so repeated builds
        // do not stack; with center (5, 5), radius 3 and an identity matrix, the result is a
        // radius-3 circle around (5, 5).
        this.getLmatrix().setTranslate(this.getCenter().x, this.getCenter().y);
        this.getPath().reset();
        this.getPath().addCircle(0.0F, 0.0F, this.getRadius(), Direction.CCW);
        this.getPath().transform(this.getLmatrix());
        this.getPath().transform(matrix);
        return this.getPath();
    }

    public RedereableItemCircle(RedereableItem r) {
        super(r);
    }
}
