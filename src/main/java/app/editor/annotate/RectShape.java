/*
 * Box annotation, 50dp square, centered on its position. On each draw the box is rebuilt at the
 * position, mapped through the editor matrix when visible. It is painted with the annotation's
 * paint, falling back to its layer's paint, then to a new Paint.
 */
package app.editor.annotate;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import app.ui.BitaUtils;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

public class RectShape extends Annotation {
    public Path path;
    public float width;
    public float height;
    public float cornerRadius;


    public RectShape(float x, float y) {
        super(0f, 0f, 3);

        cornerRadius = 1f;
        path = new Path();
        width = BitaUtils.dpToPx(50f);
        height = BitaUtils.dpToPx(50f);
        PointF position = this.getPosition();
        position.x = x;
        position.y = y;
        path.reset();
        // This path uses cornerRadius 1, but draw resets and rebuilds it, so the path only lasts
        // until the first draw.
        PointOpsKt.addRoundedBox(path, this.getPosition(), width, height, cornerRadius);
    }

    @Override
    public void draw(EditorPDF editor, Canvas canvas) {
        float[] points = { this.getPosition().x, this.getPosition().y };
        if (visible) {
            Matrix matrix = editor.getMMatrix();
            assert matrix != null;
            matrix.mapPoints(points);
        }
        path.reset();
        PointF pointF1 = new PointF(points[0], points[1]);
        // Mask 8 makes the corner radius 5dp, so the cornerRadius field is not used here. Width
        // and height stay in screen units and do not scale with the matrix.
        PointOpsKt.addRoundedBoxWithDefaults(path, pointF1, width, height, 0.0f, 8);
        Paint paint;
        if ((paint = this.paint) == null && (layer == null || (paint = layer.paint) == null)) {
            paint = new Paint();
        }

        assert paint != null : "paint == null";
        canvas.drawPath(this.path, paint);
    }
}
