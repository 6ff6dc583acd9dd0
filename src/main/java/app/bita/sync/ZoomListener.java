/*
 * Handles pinch zoom for a PlanPainter. While zoom mode is on, it stores the gesture focus as the
 * painter's scale center and scales the painter's matrix about that point, so the point stays
 * fixed on screen.
 */
package app.bita.sync;

import android.view.ScaleGestureDetector;

import com.talvilia.arqle.bitacoraconstruccion.bita.PlanPainter;

public final class ZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final PlanPainter painter;

    public ZoomListener(PlanPainter painter) {
        super();
        this.painter = painter;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleDetector) {
        if (!painter.getZoom_mode()) {
            // Returning false marks the event as unhandled, so the detector keeps accumulating the
            // scale factor from the last handled event.
            return false;
        }

        float scaleFactor = scaleDetector.getScaleFactor();
        painter.getScaleCenter().x = scaleDetector.getFocusX();
        painter.getScaleCenter().y = scaleDetector.getFocusY();
        Point2f scaleCenter = painter.getScaleCenter();
        float centerX = scaleCenter.x + 0.0F;
        float centerY = scaleCenter.y + 0.0F;
        Matrix2D matrix = painter.getMatrix2D();
        // Map the focus point back through the current matrix
        float scx = (centerX - matrix.translateX) / matrix.scaleX;
        float scy = (centerY - matrix.translateY) / matrix.scaleY;
        painter.getMatrix2D().scale(scaleFactor, scaleFactor, scx, scy);
        return true;
    }
}
