/*
 * Keeps a list of points and a paint for drawing them as a blue stroke of width 10.
 */
package app.ui.editor;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class DrawingOverlay {

    public Paint strokePaint;
    public List<PointF> points = new ArrayList<PointF>();

    {

        // The instance initializer runs for every constructor, so each overlay starts with its own
        // configured paint and an empty point list.
        Paint paint = (new Paint());
        this.strokePaint = paint;
        this.strokePaint.setColor(Color.BLUE);
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setStrokeWidth(10);
    }

    public void draw(Canvas canvas, Matrix matrix, float scale) {
    }


}
