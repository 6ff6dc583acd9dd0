/*
 * Annotation that draws a stored Path. The path is transformed by the editor matrix when visible
 * and drawn with the annotation's paint, else its layer's paint, else a new Paint.
 */
package app.editor.annotate;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

public class PathShape extends Annotation {
    public Path path;

    public PathShape(float x, float y, int mask) {
        super(0f, 0f, 3);
        // Bit 1 of mask forces x to 0 and bit 2 forces y to 0. For example, mask 3 places the
        // shape at (0, 0) whatever was passed.
        if ((mask & 1) != 0) {
			x = 0f;
		}
        float y2 = (mask & 2) != 0 ? 0f : y;
        path = new Path();
        PointF position = this.getPosition();
        position.x = x;
        position.y = y2;
    }

    @Override
    public void draw(EditorPDF editor, Canvas canvas) {
        // Transforms a copy, so the stored path stays in page coordinates across draws.
        Path tpath = new Path(path);
        if (visible) {
            Matrix matrix = editor.getMMatrix();
            assert matrix != null;
            tpath.transform(matrix);
        }
        Paint paint = this.paint;
        if (paint == null) {
            if (layer == null || (paint = layer.paint) == null) {
                paint = new Paint();
            }
        }

        assert paint != null;
        canvas.drawPath(tpath, paint);
    }
}
