/*
 * Two-point measuring tool. Each hitTest maps the touch to page coordinates, creates a
 * LineMeasureTool on the "puntos" layer if none exists, appends the point and rebuilds its
 * handles. The magnifier is drawn once the line has two points. finish keeps a line with exactly
 * two points on the layer and only detaches it from the tool; any other line goes through discard,
 * which removes it.
 */
package app.editor.annotate;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.editor.dimension.LineMeasureTool;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

import java.util.ArrayList;
import java.util.List;

public class LineTool extends MagnifierTool {
    public List<PointF> points = new ArrayList<>();
    public LineMeasureTool stroke;

    public LineTool(EditorPDF editorPDF) {
        super(editorPDF);
    }

    @Override
    public void discard() {
        Layer.Companion.getLayer("puntos", true).removeItem(stroke);
        points.clear();
        stroke = null;
    }

    @Override
    public void finish() {
        if (stroke != null) {
            LineMeasureTool stroke = this.stroke;
            List<PointF> points = stroke.points;
            // A finished line stays on the layer. Clearing this.stroke makes the next hitTest
            // start a new LineMeasureTool instead of extending this one.
            if (points != null && points.size() == 2) {
                this.points.clear();
                this.stroke = null;
                return;
            }
        }
        this.discard();
    }

    @Override
    public boolean hitTest(float x, float y) {
        float[] position = this.toLocal(x, y);
        if (stroke == null) {
            stroke = new LineMeasureTool();
            Layer layer = Layer.Companion.getLayer("puntos", true);
            LineMeasureTool tool = stroke;
            assert tool != null;
            layer.addItem(tool);
        }

        LineMeasureTool stroke = this.stroke;
        if (stroke != null) {
            stroke.addPoint(position[0], position[1]);
        }
        stroke = this.stroke;
        if (stroke != null) {
            stroke.rebuildHandles();
        }

        return true;
    }

    @Override
    public boolean onTouchMove(MotionEvent e) {
        this.lastTouch = new PointF(e.getX(), e.getY());
        this.hitTest(e.getX(), e.getY());
        return true;
    }

    @Override
    public void draw(Canvas canvas) {
        if (stroke != null) {
            LineMeasureTool stroke = this.stroke;
            if (stroke.points.size() >= 2) {
                this.drawMagnifier(canvas);
            }
        }
    }

    /**
     * Checks this tool's own points list, not stroke.points. When the check fails, the parent
     * chain clears lastTouch and still calls finish.
     */
    @Override
    public boolean onTouchUp(MotionEvent e) {
        if (this.points.size() == 2) {
            this.finish();
            return true;
        }
        super.onTouchUp(e);
        return false;
    }
}
