/*
 * A drawable stroke made of a list of points kept by its superclass and a Path rebuilt from them
 * on demand. It is painted with the canvas matrix set to the view's transform.
 */
package app.ui.editor;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;

import kotlin.jvm.internal.Intrinsics;

public final class PathStroke extends DrawingOverlay {

    public Path path = new Path();

    public void rebuildPath() {
        this.path = new Path();
        // With zero or one point the path stays empty, so nothing is drawn.
        if (this.points.size() <= 1) {
            return;
        }
        this.path.moveTo(points.get(0).x, points.get(0).y);
        for (PointF point : this.points) {
            this.path.lineTo(point.x, point.y);
        }
    }

    @Override
    public void draw(Canvas canvas, Matrix mat, float tolerance) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(mat, "matrix");
        // save and restore bracket setMatrix so the caller's canvas transform comes back after
        // drawing. For example, at scale 2 the width is 10 / 2 = 5 units.
        canvas.save();
        canvas.setMatrix(mat);
        // Keep the on-screen stroke width constant regardless of zoom
        strokePaint.setStrokeWidth(10.0F / tolerance);
        canvas.drawPath(this.path, strokePaint);
        canvas.restore();
    }
}
