/*
 * Draws a blue reference line whose known real size, scale, calibrates every other measurement
 * through the static Annotation.defaultScaleX.
 */
package app.editor.dimension;

import android.graphics.Color;
import android.graphics.Paint;

import app.editor.annotate.Annotation;

/**
 * Herramienta para definir la escala
 */
public class ScaleTool extends LineMeasureTool {
    public float scale = 1;

    public ScaleTool()
    {
        super();
        this.paint = new Paint();
        this.paint.setColor(Color.parseColor("#0000FF"));
        this.paint.setStrokeWidth(10);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
    }

    /**
     * Actualiza la escala
     */
    @Override
    public void updateLabel() {
        if(this.dimensionText == null) return;

        // Real units per drawn unit: scale 1 over a length of 200 gives 0.005, so a 400-long
        // measure line then reads 2.00.
        Annotation.defaultScaleX = this.scale / this.getLength();

        assert this.dimensionText != null;
        this.dimensionText.setText("Scale = " + scale);
    }
}
