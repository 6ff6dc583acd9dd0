/*
 * Lets the user pick an annotation by touching it and drag it across the page, while only the
 * inherited magnifier is drawn. A touch-down starts a background coroutine that maps the point
 * into image coordinates, searches the visible layers, stores the hit in selected and notifies the
 * editor on the main thread. Move events use selected and lastTouch to shift that annotation by
 * each step, and touch-up clears lastTouch.
 */
package app.editor.annotate

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PointF
import android.view.MotionEvent
import androidx.core.graphics.minus
import app.ui.BitaUtils
import com.talvilia.arqle.pdfeditor.component.EditorPDF
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SelectTool(editorPDF: EditorPDF) : MagnifierTool(editorPDF) {
    private var selected: Annotation? = null
    private var downPoint = PointF()

    init {
        // Keeps the shared buffer bitmap and bufferCanvas sized to the editor view, recycling the
        // old bitmap on every layout change.
        editorPDF.addOnLayoutChangeListener { _, left, top, right, bottom, _, _, _, _ ->
            buffer.recycle()
            buffer = Bitmap.createBitmap(right - left, bottom - top, Bitmap.Config.ARGB_8888)
            bufferCanvas = Canvas(buffer)
        }
    }

    override fun onTouchDown(ev: MotionEvent): Boolean {
        lastTouch = PointF(ev.x, ev.y)
        GlobalScope.launch {
            val pos = editor.mapToImage(ev.x, ev.y)
            val x = pos.x
            val y = pos.y
            // first item under the point in each visible layer
            val possibleSelection = Layer.layers.filter { it.visible }
                    .mapNotNull { l -> l.items.firstOrNull {
                        it.contains(x,y) }
                    }
            // A miss with nothing already selected falls through both branches, so no callback or
            // redraw happens.
            if(possibleSelection.isEmpty()&&selected!=null){
                selected = null
                withContext(Dispatchers.Main){
                    editor.onSelectionChanged(selected)
                    editor.invalidate()
                }
                BitaUtils.logDebug("Selection removed")
            } else if(possibleSelection.isNotEmpty()){
                // Prefers the hit from the latest visible layer in Layer.layers, so hits a1 in
                // layer A and c1 in layer C select c1.
                selected = possibleSelection.last()
                selected?.updateBounds()
                withContext(Dispatchers.Main){
                    editor.onSelectionChanged(selected)
                    editor.invalidate()
                }
                BitaUtils.logDebug("Selection added 1")
            }
        }
        return super.onTouchDown(ev)
    }

    override fun hitTest(x: Float, y: Float): kotlin.Boolean {
        val p = toLocal(x, y)
        downPoint.x = p[0]
        downPoint.y = p[1]
        return true
    }

    override fun onTouchMove(ev: MotionEvent): kotlin.Boolean {
        // The local copy lets the mutable field be smart-cast after the null check.
        val selected = selected
        val touch = lastTouch
        if (selected != null && touch != null) {
            val pos = editor.mapToImage(ev.x,ev.y)
            val pos2 = editor.mapToImage(touch.x,touch.y)
            // Passes only the image-space step since the previous event: from (10,10) to (13,8)
            // gives (3,-2).
            selected.moveTo(pos-pos2)
        }
        lastTouch = PointF(ev.x, ev.y)
        hitTest(ev.x, ev.y)
        return true
    }

    override fun draw(canvas: Canvas) {
        drawMagnifier(canvas)
    }

    override fun onTouchUp(ev: MotionEvent): Boolean {
        lastTouch = null
        // Returns false whatever the parent reports.
        super.onTouchUp(ev)
        return false
    }
}
