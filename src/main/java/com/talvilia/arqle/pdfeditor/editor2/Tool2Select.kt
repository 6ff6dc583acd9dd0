/*
 * Selection tool: a touch picks a renderable, dragging moves it, and preview draws it with a red
 * bounding box. The tool shares state in item, inherited from Tool2, and in initPosition, the last
 * pointer position. Calls come in order: down sets item, the first move only records the anchor,
 * later moves shift the item's center by the pointer delta, and up clears the anchor. Cancel drops
 * the selection.
 */
package com.talvilia.arqle.pdfeditor.editor2

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import com.talvilia.arqle.pdfeditor.Editor2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class Tool2Select(editor: Editor2) : Tool2(editor) {
    private var initPosition: PointF? = null
    private val previewPath = Path()
    var paint =
        Paint().apply {
            this.color = Color.RED
            this.style = Paint.Style.FILL
        }

    /**
     * The box is computed and turned into a path in the same matrix space, then the path is mapped
     * to the canvas and filled in red.
     */
    private fun renderBoundingBox(canvas: Canvas) {
        item?.calculateBoundingBox(editor.mMatrix)
        previewPath.reset()
        item?.bountingBox?.buildInto(previewPath)
        previewPath.transform(editor.mMatrix)
        canvas.drawPath(previewPath, paint)
    }

    override fun cancel() {
        item = null
        super.cancel()
    }

    override fun down(x: Float, y: Float): Boolean {
        // The hit test runs on the calling thread, so item is set before down returns and a
        // following move or cancel sees the new selection.
        run {
            // When the hit test returns null, item becomes null, so move and preview do nothing.
            var dropped = editor.rendereables.hit(x, y)
            item = dropped
        }
        return true
    }

    override fun move(x: Float, y: Float): Boolean {
        item?.let {
            // drag the selected item by the pointer delta since the last move
            when(initPosition) {
                // Recording the anchor on the first move keeps the item from jumping. Moves at
                // (10,10) then (15,12) shift the center by (5,2).
                null -> {
                    initPosition = PointF(x, y)
                }
                else -> {
                    val dx = x - initPosition!!.x
                    val dy = y - initPosition!!.y
                    it.center.x += dx
                    it.center.y += dy
                    initPosition = PointF(x, y)
                }
            }

        }
        return super.move(x, y)
    }

    override fun preview(canvas: Canvas) {
        item?.run {
            build(editor.mMatrix)
            draw(canvas)
            renderBoundingBox(canvas)
        }
    }

    override fun up(x: Float, y: Float): Boolean {
        // The selection survives up, and only the anchor is reset so the next drag starts fresh.
        initPosition = null
        return true
    }
}
