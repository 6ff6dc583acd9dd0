/*
 * A segment between two mutable points, with helpers for length, midpoint and direction.
 */
package com.talvilia.arqle.pdfeditor.editor2

import android.graphics.PointF
import kotlin.math.abs
import kotlin.math.sqrt

data class Segment(var a: PointF, var b: PointF) {
    fun length(): Float {
        return sqrt(Math.pow((a.x - b.x).toDouble(), 2.0) + Math.pow((a.y - b.y).toDouble(), 2.0)).toFloat()
    }

    fun middle(): PointF {
        return PointF((a.x + b.x) / 2.0f, (b.y + a.y) / 2.0f)
    }

    /**
     * Worked example: a=(0,0), b=(3,4) gives length 5, normal (0.6,0.8) and tangente (-0.6,0.8).
     */
    fun normal(): PointF {
        val length = length()
        val abs = abs(a.x - b.x)
        return PointF(abs / length, abs(a.y - b.y) / length)
    }

    fun tangente(): PointF {
        var normal = normal()
        return PointF(-normal.x, normal.y)
    }
}
