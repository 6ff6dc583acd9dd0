/*
 * Paints a crosshair marker centred on a point, sized in dp through BitaUtils.
 */
package app.editor.annotate

import android.graphics.Canvas
import android.graphics.Paint
import app.ui.BitaUtils

/**
 * Draws the pointer the magnifier shows under the finger: a small circle with a cross through
 * (x, y).
 */
fun drawPointer(canvas: Canvas, x: Float, y: Float, paint: Paint) {
    val radius = BitaUtils.dpToPx(8f)
    canvas.drawCircle(x, y, radius, paint)
    // Each arm reaches two radii out, so with the 8 dp radius the cross spans 32 dp.
    canvas.drawLine(x - 2 * radius, y, x + 2 * radius, y, paint)
    canvas.drawLine(x, y - 2 * radius, x, y + 2 * radius, paint)
}
