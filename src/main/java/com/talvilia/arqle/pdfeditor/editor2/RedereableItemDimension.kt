/*
 * Models a dimension annotation as a group built from two end vertices. Once both vertices exist,
 * addPoint creates the children in a fixed order: a RedereableItemLine2 at each end, a
 * RedereableItemLine joining them, and a RedereableItemText for the label. Each build ties the
 * children back to the vertices and recomputes the label. hit accepts points inside a bounding box
 * padded around short spans before deferring to the group.
 */
package com.talvilia.arqle.pdfeditor.editor2

import android.graphics.Matrix
import android.graphics.Path
import android.graphics.PointF
import com.talvilia.arqle.pdfeditor.Editor2

open class RedereableItemDimension : RedereableItemGroup {
    constructor(x: Float = 0f, y: Float = 0f) : super(x, y) {
        type = RENDEREABLESTYPES.DIM
        center.x = 0f
        center.y = 0f
    }

    constructor(r: RedereableItem) : super(r) {
        type = RENDEREABLESTYPES.DIM
        center.x = 0f
        center.y = 0f
    }

    /**
     * In this class it is only reached with three or more children. The fourth child is created
     * once; after that only its text and position change. For example, escala 0.5 and length 40
     * format 20 as the label.
     */
    public open fun addLabel(mid: PointF, length: Float) {
        if (rendereables.size < 2)
            return
        label = (RedereableItem.Companion.getEscala() * length).format()

        if (rendereables.size == 3) {
            rendereables.add(RedereableItemText(mid.x, mid.y, ""))
        }
        rendereables[3].label = label
        rendereables[3].center = mid
    }

    fun addPoint(x: Float, y: Float) {

        // The first two calls append; later calls replace only the second vertex, so the first end
        // stays put.
        if (vertices.size <= 1)
            vertices.add(PointF(x, y))
        else
            vertices.set(1, PointF(x, y))

        if (vertices.size <= 1)
            return

        // Once two vertices exist, these chained checks create all four children in one call, in
        // the index order that build and addLabel rely on.
        if (rendereables.size == 0) {

            var md = Editor2.scale
            // Each end marker gets offsets ±n with n = 5 × Editor2.scale, so scale 2 gives
            // (−10,−10) and (10,10).
            var n = 5f * md
            var k: RedereableItemLine2 = RedereableItemLine2(
                vertices[0].x,
                vertices[0].y
            )

            k.vertices.add(PointF(-1f * n, -1f * n))
            k.vertices.add(PointF(1f * n, 1f * n))

            add(k!!)
        }
        if (rendereables.size == 1) {
            var md = Editor2.scale
            var n = 5f * md
            var k: RedereableItemLine2 = RedereableItemLine2(
                vertices[1].x,
                vertices[1].y
            )

            k.vertices.add(PointF(-1f * n, -1f * n))
            k.vertices.add(PointF(1f * n, 1f * n))
            add(k!!)
        }
        if (rendereables.size == 2 && vertices.size >= 2) {
            var line = RedereableItemLine(
                rendereables[0].center.x,
                rendereables[0].center.y
            )
            rendereables.add(line)
        }
        if (rendereables.size == 3 && vertices.size >= 2) {
            if (rendereables[2].vertices.size == 0)
                // The line stores the second marker's center object itself, not a copy.
                rendereables[2].vertices.add(rendereables[1].center)
            else
                rendereables[2].vertices.set(0, rendereables[1].center)
            var p2 = Segment(rendereables[0].center, rendereables[1].center)
            var mid = p2.middle()
            addLabel(mid, p2.length())
        }

    }
    override fun build(matrix: Matrix): Path {
        lmatrix.setTranslate(center.x, center.y)
        calculateBoundingBox(matrix)
        if (rendereables.size >= 3) {
            // Marker centers become the vertex objects themselves, so moving a vertex moves its
            // marker. The line's center is copied by value and its end re-linked.
            rendereables[0].center = vertices[0]
            rendereables[1].center = vertices[1]
            rendereables[2].center.x = rendereables[0].center.x
            rendereables[2].center.y = rendereables[0].center.y
            if (rendereables[2].vertices.size == 0)
                rendereables[2].vertices.add(rendereables[1].center)
            else
                rendereables[2].vertices.set(0, rendereables[1].center)
            var p2 = Segment(rendereables[0].center, rendereables[1].center)
            var mid = p2.middle()
            addLabel(mid, p2.length())
        }
        return super.build(matrix)
    }
    override fun hit(x: Float, y: Float): Boolean {
        if (bountingBox.hit(x, y))
            return true

        return super.hit(x, y)
    }
    override fun calculateBoundingBox(matrix: Matrix) {
        var xmax: Float = Float.MIN_VALUE; var xmin: Float = Float.MAX_VALUE;
        var ymax: Float = Float.MIN_VALUE; var ymin: Float = Float.MAX_VALUE;
        for (v in vertices){
            if (v.x < xmin) xmin = v.x
            if (v.x > xmax) xmax = v.x
            if (v.y < ymin) ymin = v.y
            if (v.y > ymax) ymax = v.y
        }
        val dx = Math.abs(xmin - xmax)
        val dy = Math.abs(ymin - ymax)
        // Spans under 20 are widened by 15 on each side, so x 100..100 becomes 85..115 and the
        // strict hit test can still match.
        if (dx < 20f) {
            xmin -= 15f
            xmax += 15f
        }
        if (dy < 20f) {
            ymin -= 15f
            ymax += 15f
        }
        val bb = floatArrayOf(xmin,ymin,xmax,ymax)
        lmatrix.mapPoints(bb)
        bountingBox.left = bb[0]
        bountingBox.top = bb[1]
        bountingBox.right = bb[2]
        bountingBox.bottom = bb[3]
    }

}
