/*
 * Hosts a PDF editor: once the activity is created it renders the document's pages to bitmaps,
 * hands each to the EditorPDF view, then wires the view's selection and click callbacks into
 * openMenuPanel. That method opens or closes a bottom editing panel by moving the root
 * MotionLayout to its end or start state and by swapping a child fragment into
 * R.id.panel_inferior. is_panel_open, rendereable_text_item and fragment_editor_texto carry panel
 * state between calls.
 */
package com.talvilia.arqle.pdfeditor

import android.graphics.Bitmap
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.editor.annotate.Annotation
import app.editor.annotate.DocumentRenderer
import app.editor.annotate.TextLabel
import app.editor.dimension.ScaleTool
import com.talvilia.arqle.pdfeditor.component.EditorPDF

class PdfEditorFragment(val fileDescriptor: ParcelFileDescriptor) : Fragment(R.layout.pdf_editor_fragment) {
    companion object {
        /**
         * Adds the fragment, instead of replacing, into R.id.frame under the tag "editor".
         */
        fun Create(supportFragmentManager: FragmentManager, fileDescriptor: ParcelFileDescriptor): PdfEditorFragment {
            val pdfDrawable = PdfEditorFragment(fileDescriptor)

            val fr = supportFragmentManager.beginTransaction()
            fr.add(R.id.frame, pdfDrawable, "editor")
            fr.commit()

            return pdfDrawable
        }
    }

    /**
     * Looked up on each access, so it is null before the view exists or after it is destroyed.
     */
    val image: EditorPDF?
        get() = view?.findViewById<EditorPDF>(R.id.zoomableImageView)

    var editor: ZoomableImageFragment? = null

    var rendereable_text_item: TextLabel? = null
    var fragment_editor_texto: Fragment? = null
    var is_panel_open = false

    fun init() {
        // With no context there is no renderer, so no pages are mounted, but the callbacks below
        // are still set.
        val pdfRenderer = context?.let { DocumentRenderer(it) }
        val imagenes = pdfRenderer?.renderPdf(fileDescriptor)

        if (imagenes != null) {
            for (imagen in imagenes) {
                montar(imagen)
            }
        }
        image?.onSelectionChanged = { openMenuPanel(it) }
        // Passing null takes the closing branch of openMenuPanel.
        image?.onClick = {
            if (is_panel_open) openMenuPanel(null)
        }
    }

    fun montar(bitmap: Bitmap) {
        image?.setImageBitmap(bitmap)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()  //carga
    }

    fun openMenuPanel(item: Annotation?) {
        // A label needs two selections: the first only records it, the second opens the text
        // panel. Example: select A (recorded), select A again (panel opens), select B (panel
        // closes, B recorded).
        if (item is TextLabel) {
            if (item == rendereable_text_item) {
                is_panel_open = true
                val motionLayout = view as MotionLayout
                motionLayout.transitionToEnd()
                fragment_editor_texto = EditarRendereableText(item)
                val fm = fragmentManager ?: return
                val fr = fm.beginTransaction()

                fr.replace(R.id.panel_inferior, fragment_editor_texto!!)
                fr.commit()
            } else {
                if (is_panel_open) {
                    is_panel_open = false
                    val fm = fragment_editor_texto
                    if (fm != null) {
                        val fr = fragmentManager
                        if (fr != null) {
                            val frag = fr.beginTransaction()
                            frag.remove(fm)
                            frag.commit()
                        }
                    }
                    val motionLayout = view as MotionLayout
                    motionLayout.transitionToStart()
                }
                rendereable_text_item = item
            }
        } else if (item is ScaleTool && !is_panel_open) {
            is_panel_open = true
            val motionLayout = view as MotionLayout
            motionLayout.transitionToEnd()
            fragment_editor_texto = EditarRendereableNumber(item)
            val fm = fragmentManager ?: return
            val fr = fm.beginTransaction()

            fr.replace(R.id.panel_inferior, fragment_editor_texto!!)
            fr.commit()
        } else {
            if (is_panel_open) {
                is_panel_open = false
                val fm = fragment_editor_texto
                if (fm != null) {
                    val fr = fragmentManager
                    if (fr != null) {
                        val frag = fr.beginTransaction()
                        frag.remove(fm)
                        frag.commit()
                    }
                }
                val motionLayout = view as MotionLayout
                motionLayout.transitionToStart()
                rendereable_text_item = null
            }
        }
    }
}
