/*
 * Base class for touch-driven editor tools. Touch down and touch move both pass the raw screen
 * point to hitTest, and touch up calls finish. Here draw, hitTest, discard and finish do nothing,
 * so subclasses override only the steps they need.
 */
package app.editor.annotate;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.talvilia.arqle.pdfeditor.component.EditorPDF;

public class EditorTool {
    public final EditorPDF editor;

    public EditorTool(EditorPDF editorPDF) {
        this.editor = editorPDF;
    }

    public void draw(Canvas canvas) {
    }

    public boolean hitTest(float x, float y) {
        return false;
    }

    public void discard() {
    }

    public void finish() {
    }

    public boolean onTouchDown(MotionEvent e) {
        return this.hitTest(e.getX(), e.getY());
    }

    public boolean onTouchMove(MotionEvent e) {
        return this.hitTest(e.getX(), e.getY());
    }

    public boolean onTouchUp(MotionEvent e) {
        this.finish();
        return false;
    }

    /**
     * Converts a screen point to page coordinates by inverting a copy of the editor matrix, which
     * leaves the editor's own matrix unchanged. For example, under a plain 2x scale, screen (100,
     * 40) maps to (50, 20).
     */
    public final float[] toLocal(float x, float y) {
        float[] localPoint = new float[] {x, y};
        Matrix matrix = new Matrix();
        Matrix mMatrix = this.editor.getMMatrix();
        assert mMatrix != null: "editor.mMatrix == null";
        matrix.set(mMatrix);
        matrix.invert(matrix);
        matrix.mapPoints(localPoint);
        return localPoint;
    }
}
