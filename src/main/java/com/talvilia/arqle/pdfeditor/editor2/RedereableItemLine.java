/*
 * Represents a straight line from the item's center to its first vertex, both in item-local
 * coordinates. Each constructor sets the paint to an anti-aliased red stroke 5 units wide. build
 * maps the line through the local matrix and then the caller's matrix, and returns the path kept
 * by the base item.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

public class RedereableItemLine extends RedereableItem {
    public RedereableItemLine(RedereableItem r) {
        super(r);
        setType(RENDEREABLESTYPES.LINE);

        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setColor(Color.RED);
        getPaint().setAntiAlias(true);
        getPaint().setStrokeWidth(5f);

    }

    @Override
    public Path build(Matrix matrix) {
        getPath().reset();
        if (getVertices().size() == 0) return getPath();
        getPath().moveTo(getCenter().x, getCenter().y);
        getPath().lineTo(getVertices().get(0).x, getVertices().get(0).y);
        getPath().transform(getLmatrix());
        getPath().transform(matrix);
        return getPath();

    }

    public RedereableItemLine(float x, float y) {
        super(x, y);
        setType(RENDEREABLESTYPES.LINE);

        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setColor(Color.RED);
        getPaint().setAntiAlias(true);
        getPaint().setStrokeWidth(5f);

    }

    public RedereableItemLine(float x, float y, float vx, float vy) {
        super(x, y);
        setType(RENDEREABLESTYPES.LINE);

        getPaint().setStyle(Paint.Style.STROKE);
        getPaint().setColor(Color.RED);
        getPaint().setAntiAlias(true);
        getPaint().setStrokeWidth(5f);
        getVertices().add(new PointF(vx, vy));
    }


}
