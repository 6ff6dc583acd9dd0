/*
 * Circle annotation. The constructor stores the given point as the position and builds a path of
 * radius 6 around it. On each draw, the path is rebuilt at the position, which is first mapped
 * through the editor matrix if the shape is visible.
 */
package app.editor.annotate;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

public class CircleShape extends Annotation {
    public Path circlePath;
    public float radius;

    public CircleShape(float x, float y) {
        super(0f, 0f, 3);
        radius = 6f;
        circlePath = new Path();
        PointF position = this.getPosition();
        position.x = x;
        position.y = y;
        circlePath.reset();
        circlePath.addCircle(x, y, radius, Path.Direction.CCW);

    }

    @Override
    public void draw(EditorPDF editor, Canvas canvas) {
        float[] points = {this.getPosition().x, this.getPosition().y};
        if (visible) {
            Matrix matrix = editor.getMMatrix();
            assert matrix != null;
            matrix.mapPoints(points);
        }
        this.circlePath.reset();
        // The drawn radius is radius * 2, so the default 6 gives a circle of radius 12 on screen.
        // That size stays the same at any matrix zoom.
        this.circlePath.addCircle(points[0], points[1], radius * 2.0f, Path.Direction.CCW);
        Paint paint = this.paint;
        // Paint comes from the annotation first, then from its layer, then from a new default
        // Paint. The fallback Paint is created on each draw and never stored.
        if (paint == null && (layer == null || (paint = layer.paint) == null)) {
            paint = new Paint();
        }
        assert paint != null: "paint == null";
        canvas.drawPath(this.circlePath, paint);
    }

}
