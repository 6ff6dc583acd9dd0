/*
 * Keeps the dimension behaviour but draws in green and labels it "S = " plus escala_interna
 * instead of a scaled length. Each build first stores the distance between the first two
 * children's centers in escala_externa.
 */
package com.talvilia.arqle.pdfeditor.editor2

import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF

open class RedereableItemScale : RedereableItemDimension {
    constructor(x: Float = 0f, y: Float = 0f) : super(x, y) {
        type = RENDEREABLESTYPES.SCALE
        paint.color = Color.GREEN
    }

    constructor(r: RedereableItem) : super(r) {
        type = RENDEREABLESTYPES.SCALE
        paint.color = Color.GREEN
    }

    public override fun addLabel(mid: PointF, length: Float) {
        if (rendereables.size < 2)
            return
        label = escala_interna.format()
        if (rendereables.size == 3) {
            rendereables.add(RedereableItemText(mid.x,mid.y,""))
        }
        rendereables[3]?.label = "S = "+ label
        rendereables[3].center = mid
    }
    override fun build(matrix: Matrix): Path {
        if(rendereables.size >= 2) {
            // Measured before super.build re-syncs the centers to the vertices, so it uses the
            // positions left by the previous build.
            var st = Segment(rendereables[0].center, rendereables[1].center)
            escala_externa = st.length()
        }
        return super.build(matrix)
    }
}
