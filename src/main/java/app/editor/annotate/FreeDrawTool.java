/*
 * Tool that collects touched points into a ScaleTool stroke kept on the "puntos" layer. Each
 * hitTest maps the screen point to page coordinates, creates and adds the stroke on first use,
 * appends the point and rebuilds its handles. The magnifier shows once the stroke has two points.
 * On finish, a two-point stroke replaces the stroke held in the static savedStroke and the toolbar
 * selects "D"; any other stroke is removed from the layer. Constructing a new tool removes the
 * saved stroke.
 */
package app.editor.annotate;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import app.editor.dimension.ScaleTool;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

import java.util.ArrayList;
import java.util.List;

public class FreeDrawTool extends MagnifierTool {

    /**
     * Static, so it outlives each tool instance. The constructor and finish take it off the layer
     * before it is dropped or replaced.
     */
    public static ScaleTool savedStroke;
    /**
     * Separate from stroke.points. onTouchUp tests the size of this list, while finish tests the
     * stroke's own points.
     */
    public List<PointF> points;
    public ScaleTool stroke;

    public FreeDrawTool(EditorPDF editorPDF) {
        super(editorPDF);
        points = new ArrayList<>();
        if (savedStroke != null) {
            Layer.Companion.getLayer("puntos", true).removeItem(savedStroke);
            savedStroke = null;
        }
    }



    @Override
    public void discard() {
        // As in LineTool, stroke is reset to null so later points start a new stroke.
        Layer.Companion.getLayer("puntos", true).removeItem(stroke);
        stroke = null;
        points.clear();
    }

    @Override
    public void finish() {
        if (stroke != null && stroke.points != null && stroke.points.size() == 2) {
            if (savedStroke != null) {
                Layer layer = Layer.Companion.getLayer("puntos", true);
                layer.removeItem(savedStroke);
            }

            points.clear();
            savedStroke = stroke;
            stroke = null;
            AnnotationToolbar toolpanel = editor.getToolpanel();
            if (toolpanel != null) {
                toolpanel.selectByLabel("D");
            }
        } else {
            Layer.Companion.getLayer("puntos",true).removeItem(stroke);
            stroke = null;
            points.clear();
        }
    }

    @Override
    public boolean hitTest(float x, float y) {
        float[] localPoint = toLocal(x, y);
        if (stroke == null) {
            stroke = new ScaleTool();
            Layer layer = Layer.Companion.getLayer("puntos", true);
            assert stroke != null;
            layer.addItem(stroke);
        }
        if (stroke != null) {
            stroke.addPoint(localPoint[0], localPoint[1]);
        }
        if (stroke != null) {
            stroke.rebuildHandles();
        }
        return true;
    }

    /**
     * Stores the raw screen position for the magnifier before adding the point, so drawMagnifier
     * uses the latest touch. The event is always consumed.
     */
    @Override
    public boolean onTouchMove(MotionEvent e) {
        lastTouch = new PointF(e.getX(), e.getY());
        this.hitTest(e.getX(), e.getY());
        return true;
    }


    @Override
    public void draw(Canvas canvas) {
        if (stroke != null && stroke.points.size() >= 2) {
            this.drawMagnifier(canvas);
        }
    }

    /**
     * When the size check fails, MagnifierTool.onTouchUp clears lastTouch and EditorTool.onTouchUp
     * still calls finish. So finish runs on both paths, and only the return value differs.
     */
    @Override
    public boolean onTouchUp(MotionEvent e) {
        if (points.size() == 2) {
            this.finish();
            return true;
        }
        super.onTouchUp(e);
        return false;
    }
}
