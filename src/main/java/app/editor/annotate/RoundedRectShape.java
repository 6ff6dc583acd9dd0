/*
 * Small box annotation, 10 by 10 units, centered on its position. draw maps the position through
 * the editor matrix when visible and rebuilds the path as a box with 5dp corners. It then paints
 * it with the first available of the annotation's, the layer's or a new Paint.
 */
package app.editor.annotate;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

public class RoundedRectShape extends Annotation {
    public float width;
    public float height;
    public Path path;

    public RoundedRectShape(float x, float y) {
        // Unlike the other shapes, this calls the two-argument super constructor, then also writes
        // x and y into the position.
        super(x, y);
        width = 10f;
        height = 10f;
        path = new Path();
        PointF position = this.getPosition();
        position.x = x;
        position.y= y;
    }

    @Override
    public void draw(EditorPDF editor, Canvas canvas) {
        float[] points = {getPosition().x, getPosition().y};
        if (visible) {
           Matrix matrix = editor.getMMatrix();
           assert matrix != null;
           matrix.mapPoints(points);
        }
        path.reset();
        PointF center = new PointF(points[0], points[1]);
        PointOpsKt.addRoundedBoxWithDefaults(path, center, width, height, 0.0f, 8);
        Paint setPaint = this.paint;
        if(setPaint == null) {
            if (layer != null && layer.paint != null) {
                setPaint = layer.paint;
            } else {
                setPaint = new Paint();
            }
        }

        assert setPaint != null;
        canvas.drawPath(path, setPaint);
    }
}
