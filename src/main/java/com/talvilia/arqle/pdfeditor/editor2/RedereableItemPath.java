/*
 * Holds a freehand stroke as vertices relative to the item's center and turns it into a polyline
 * path. add appends points. build first refreshes the bounding box, then joins the points in
 * order, translating by the center and then by the caller's matrix. draw paints the path from the
 * last build, and hit accepts a point inside the bounding box before falling back to the base
 * test.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

public final class RedereableItemPath extends RedereableItem {
    public final void add(float x, float y) {
        getVertices().add(new PointF(x, y));
    }

    /**
     * Fewer than two vertices leave an empty path, but the bounding box is still recalculated
     * first.
     */
    @Override
    public Path build(Matrix matrix) {
        calculateBoundingBox(matrix);

        getPath().reset();
        if (getVertices().size() <= 1) return getPath();
        getPath().moveTo(getVertices().get(0).x, getVertices().get(0).y);
        int len = getVertices().size() - 1;
        // Connects vertices 1 through the last in order; the do-while with its break walks exactly
        // that range once.
        if (1 <= len) {
            int index = 1;
            do {
                getPath().lineTo(getVertices().get(index).x, getVertices().get(index).y);
                if (index == len) {
                    break;
                }
                ++index;
            } while (true);
        }

        // Each build replaces the local matrix with a pure translation by the center.
        getLmatrix().setTranslate(getCenter().x, getCenter().y);
        getPath().transform(getLmatrix());
        getPath().transform(matrix);


        return getPath();
    }

    /**
     * Finds the axis-aligned extent of the vertices and maps its two corners through the local
     * matrix as it stands when called. Example: vertices (0,0) and (10,5) under a translation by
     * (20,20) give left 20, top 20, right 30, bottom 25.
     */
    @Override
    public void calculateBoundingBox(Matrix matrix) {
        float xmin = Float.MAX_VALUE;
        float xmax = -Float.MAX_VALUE;
        float ymin = Float.MAX_VALUE;
        float ymax = -Float.MAX_VALUE;
        for (PointF p : getVertices()) {
            if (p.x < xmin) xmin = p.x;
            if (p.x > xmax) xmax = p.x;
            if (p.y < ymin) ymin = p.y;
            if (p.y > ymax) ymax = p.y;
        }

        //TRANSFORM THE POINTS WITH MATRIX
        float pts[] = new float[4];

        pts[0] = xmin;
        pts[1] = ymin;
        pts[2] = xmax;
        pts[3] = ymax;

        getLmatrix().mapPoints(pts);


        getBountingBox().setLeft(pts[0]);
        getBountingBox().setTop(pts[1]);
        getBountingBox().setRight(pts[2]);
        getBountingBox().setBottom(pts[3]);
    }

    /**
     * Draws the path cached by the last build, so build must run again after vertices or the
     * center change.
     */
    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(getPath(), getPaint());
    }

    @Override
    public boolean hit(float x, float y) {
        if (getBountingBox().hit(x, y)) return true;
        return super.hit(x, y);
    }

    public RedereableItemPath(RedereableItem r) {
        super(r);
        setType(RENDEREABLESTYPES.FREE);
        Paint paint = getPaint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(5f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    public RedereableItemPath(float x, float y) {
        super(x, y);
        setType(RENDEREABLESTYPES.FREE);
        Paint paint = getPaint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(5f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }
}
