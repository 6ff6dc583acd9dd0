/*
 * Base for editing tools that turn single-finger touch events into down, move and up calls in the
 * editor's local coordinates. onEvent records the latest touch point in both local and screen
 * coordinates before dispatching, so subclasses can read them in their handlers and in preview.
 * The default handlers do nothing and return false. item holds the item a subclass is working on.
 */
package com.talvilia.arqle.pdfeditor.editor2;

import android.graphics.Canvas;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.talvilia.arqle.pdfeditor.Editor2;

public class Tool2 {


    public final Editor2 getEditor() {
        return this.editor;
    }

    public final RedereableItem getItem() {
        return this.item;
    }

    public final PointF getLast_point_local() {
        return this.last_point_local;
    }

    public final PointF getLast_point_screen() {
        return this.last_point_screen;
    }

    /**
     * By default a tool never claims a hit.
     */
    public boolean hit(float screen_x, float screen_y) {
        return false;
    }

    /**
     * Two-pointer events return false without updating the recorded points; otherwise only the
     * first pointer is used. Actions other than up, down and move also return false, but only
     * after the points are updated.
     */
    public final boolean onEvent(MotionEvent e) {
        Editor2 editor = this.editor;
        if (e.getPointerCount() == 2) {
            return false;
        }
        float[] local = editor.getLocalCoordsFromScreenCoords(e.getX(0), e.getY(0));
        float x_local = local[0];
        float y_local = local[1];

        this.last_point_local.x = x_local;
        this.last_point_local.y = y_local;
        this.last_point_screen.x = e.getX(0);
        this.last_point_screen.y = e.getY(0);

        switch (e.getAction()) {
            case MotionEvent.ACTION_UP:
                return up(x_local, y_local);

            case MotionEvent.ACTION_DOWN:
                return down(x_local, y_local);

            case MotionEvent.ACTION_MOVE:
                return move(x_local, y_local);
        }
        return false;
    }

    public void cancel() {

    }

    public boolean down(float x, float y) {

        return false;
    }

    public boolean move(float x, float y) {
        return false;
    }

    public void preview(Canvas canvas) {
    }

    public final void setItem(RedereableItem redereableItem) {
        this.item = redereableItem;
    }

    public final void setLast_point_local(PointF pointF) {
        this.last_point_local = pointF;
    }

    public final void setLast_point_screen(PointF pointF) {
        this.last_point_screen = pointF;
    }

    public boolean up(float x, float y) {
        return false;
    }

    /**
     * The editor supplies the screen-to-local conversion and stays fixed for the tool's lifetime.
     */
    private final Editor2 editor;

    private RedereableItem item;

    public Tool2(Editor2 editor) {
        this.editor = editor;
        // Both points start at the origin and onEvent changes them in place, so code holding these
        // objects sees later touches.
        this.last_point_local = new PointF();
        this.last_point_screen = new PointF();

    }

    private PointF last_point_local;
    private PointF last_point_screen;
}
