/*
 * Picks the source from the intent and places one TareasProyectoFragment in lista_tareas_frame;
 * the fragment does the listing and editing.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.os.Bundle
import app.ui.TareasProyectoFragment
import app.ui.editor.SolidActivity
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto

/**
 * The tasks of a report's project (extra "reporte", from the report card) or of a project (extra
 * "proyecto", from the project panel), in a TareasProyectoFragment: add, tick done, open in
 * EditorTareas2.
 */
class ListaTareas : SolidActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lista_tareas)
        // On recreation the fragment manager restores the fragment already added, so adding it
        // again would stack a second copy.
        if (savedInstanceState != null) return
        val reporte = intent.getStringExtra("reporte")
        val proyecto = intent.getStringExtra("proyecto")
        // "proyecto" takes precedence; with neither extra the fragment receives a null Reporte.
        val fragment = if (proyecto != null) {
            TareasProyectoFragment(Gson().fromJson(proyecto, Proyecto::class.java))
        } else {
            TareasProyectoFragment(reporte?.let { Gson().fromJson(it, Reporte::class.java) })
        }
        supportFragmentManager.beginTransaction().add(R.id.lista_tareas_frame, fragment).commit()
    }

    override fun onBackPressed() {
        // Same answer as the other lists of the report card.
        setResult(1500, intent)
        finish()
    }
}
