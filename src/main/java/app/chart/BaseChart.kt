/*
 * Subclasses implement draw and are given the hosting view and the canvas to paint on.
 */
package app.chart

import android.graphics.Canvas
import android.view.View

/** A chart that a view (CascadaView) draws onto its canvas. */
abstract class BaseChart {
    abstract fun draw(view: View, canvas: Canvas)
}
