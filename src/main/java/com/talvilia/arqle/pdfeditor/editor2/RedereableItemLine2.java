/*
 * Represents a segment whose two ends are vertex offsets from the item's center, so moving the
 * center moves the whole segment. Constructors style the paint as an anti-aliased red stroke 5
 * units wide, and build maps the segment through the local matrix and then through the caller's
 * matrix.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

public class RedereableItemLine2 extends RedereableItem {
    public RedereableItemLine2(RedereableItem r) {
        super(r);
        setType(RENDEREABLESTYPES.LINE2);

        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setColor(Color.RED);
        getPaint().setAntiAlias(true);
        getPaint().setStrokeWidth(5f);

    }

    /**
     * Only exactly two vertices give a segment; any other count returns the reset, empty path.
     * Example: center (10,10) with offsets (0,0) and (5,-5) gives a segment from (10,10) to (15,5)
     * before the matrices apply.
     */
    @Override
    public Path build(Matrix matrix) {
        getPath().reset();
        if (getVertices().size() != 2) return getPath();
        getPath().moveTo(getCenter().x + getVertices().get(0).x,
                getCenter().y + getVertices().get(0).y);
        getPath().lineTo(getCenter().x + getVertices().get(1).x,
                getCenter().y + getVertices().get(1).y);
        getPath().transform(getLmatrix());
        getPath().transform(matrix);
        return getPath();

    }

    public RedereableItemLine2(float x, float y) {
        super(x, y);
        setType(RENDEREABLESTYPES.LINE2);

        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setColor(Color.RED);
        getPaint().setAntiAlias(true);
        getPaint().setStrokeWidth(5f);

    }

    public RedereableItemLine2(float x, float y, float vx, float vy) {
        super(x, y);
        setType(RENDEREABLESTYPES.LINE2);

        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setColor(Color.RED);
        getPaint().setAntiAlias(true);
        getPaint().setStrokeWidth(5f);
        // This adds one vertex, so build returns an empty path until a second offset is added.
        getVertices().add(new PointF(vx, vy));
    }


}
