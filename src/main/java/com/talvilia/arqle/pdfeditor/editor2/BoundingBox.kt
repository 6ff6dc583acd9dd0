/*
 * A mutable rectangle that draws a radius-15 circle at each of its four corners into a Path and
 * tests whether a point lies inside it.
 */
package com.talvilia.arqle.pdfeditor.editor2

import android.graphics.Path

data class BoundingBox constructor(
    var left: Float = 0.0f,
    var top: Float = 0.0f,
    var right: Float = 0.0f,
    var bottom: Float = 0.0f
) {
    fun buildInto(path: Path) {
        path.addCircle(left, top, 15f, Path.Direction.CCW)
        path.addCircle(right, top, 15f, Path.Direction.CCW)
        path.addCircle(right, bottom, 15f, Path.Direction.CCW)
        path.addCircle(left, bottom, 15f, Path.Direction.CCW)
    }

    /**
     * Edges are excluded, so with left 0 and right 10 both x = 0 and x = 10 miss.
     */
    fun hit(x: Float, y: Float): Boolean {
        return x > left && x < right && y > top && y < bottom
    }
}
