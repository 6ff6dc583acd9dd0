/*
 * Turns a typed description into a task when the keyboard's done action fires, then saves it. The
 * task goes under the fragment's project, else its report, else stands alone. It then arms a
 * one-shot layout listener that scrolls the task list to its first position.
 */
package app.ui

import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3

/**
 * Handles the "done" action on the task-entry edit text: creates a task for the
 * current project/report (or a standalone task), persists it, and scrolls the
 * task list to the top after the next layout.
 */
internal class TareaEditorActionListener(private val fragment: TareasProyectoFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(view: TextView, i: Int, event: KeyEvent?): Boolean {
        // Other actions return false, so the default handling still applies.
        if (i == EditorInfo.IME_ACTION_DONE) {
            val input = view.text.toString()
            // Surrounding spaces are removed. For example, "  " becomes empty and no task is
            // created.
            val tareadesc = input.trim()
            // The field is cleared even when nothing was created.
            view.setText("")
            if (tareadesc.length >= 1) {
                val proyecto = fragment.proyecto
                val reporte = fragment.reporte
                val tarea = if (proyecto != null) {
                    proyecto.addTarea(tareadesc)
                } else if (reporte != null) {
                    reporte.addTarea(tareadesc)
                } else {
                    BitaItem.crearTarea(tareadesc)
                }
                // The task is saved only when addTarea returned non-null.
                tarea?.let { Store3.salvarItem(it) }

                // The scroll waits for the recycler's next layout change rather than running
                // immediately.
                val scrollListener = object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener removes itself first, so later layouts do not keep snapping
                        // the list back to the top.
                        v.removeOnLayoutChangeListener(this)
                        fragment.requireView()
                            .findViewById<RecyclerView>(R.id.tareas_recycler_proyecto)
                            .scrollToPosition(0)
                    }
                }

                val tareaRecycler = fragment.requireView()
                    .findViewById<RecyclerView>(R.id.tareas_recycler_proyecto)
                tareaRecycler.addOnLayoutChangeListener(scrollListener)
            }
            // Returning true marks the done action as handled.
            return true
        }
        return false
    }
}
