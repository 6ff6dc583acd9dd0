/*
 * Builds a new, empty-description task and opens the task editor with it serialized as JSON.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.EditorTareas2
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem

/**
 * Opens EditorTareas2 for a new task under the current project or report.
 */
internal class AgregarTareaClickListener(private val fragment: TareasProyectoFragment) : View.OnClickListener {

    override fun onClick(view: View) {
        val proyecto = fragment.proyecto
        val reporte = fragment.reporte
        // The project takes precedence over the report. A standalone task is created only when
        // both are null.
        val tarea = if (proyecto != null) {
            proyecto.addTarea("")
        } else if (reporte != null) {
            reporte.addTarea("")
        } else {
            BitaItem.crearTarea()
        }
        val intent = Intent(fragment.context, EditorTareas2::class.java)
        // Gson turns the task into a JSON string stored under the "tarea" extra.
        intent.putExtra("tarea", Gson().toJson(tarea))
        fragment.startActivity(intent)
    }
}
