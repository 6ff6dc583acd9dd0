/*
 * Shows the contractor items of a report received as JSON and opens EditorLaboral to add one.
 * onCreate observes the local database for that report's items, and each emission rebuilds the
 * list adapter. The exception is the first empty emission, which checks the previous day's labores
 * and starts a new item only if that day had none.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.OpenEditorLaboralAction
import app.adapter.NotasAdapter
import app.ui.editor.SolidActivity
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import kotlinx.android.synthetic.main.activity_lista_contratistas.*

class ListaActividades : SolidActivity() {
    // Parsed from the "reporte" extra in onCreate and reused whenever a new item is created.
    @JvmField var reporte = Reporte()
    // Set on the first empty emission so that later empty emissions show the empty list instead of
    // opening another editor.
    var creationAttempted = false
    var items: List<BitaItem> = ArrayList()

    fun nuevoContratista(view: View?) {
        val intent = Intent(this, EditorLaboral::class.java)
        // The new labor starts with an empty string and 8.0 hours; both the report and the new
        // item go to the editor as JSON, with request code 1500.
        var c = reporte.addLabor("")
        c.asLabor().horas = 8.0
        intent.putExtra("reporte", Gson().toJson(reporte))
        intent.putExtra("contratista", Gson().toJson(c))
        startActivityForResult(intent,
                1500)
    }

    override fun onBackPressed() {
        // Hands back the intent this screen was started with, under result code 1500.
        setResult(1500, intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lista_contratistas)
        reporte = Gson().fromJson(intent.getStringExtra("reporte"), Reporte::class.java)

        // The !! requires the local database to be open before this screen starts.
        LocalStore.database!!.bitacoraItemDao.find(reporte._id, "contratista").observe(this, Observer { items: List<BitaItem> ->

            // Sin actividades: se intenta una sola vez crear una nueva si el día anterior tampoco tuvo
            if (items.size == 0 && !creationAttempted) {
                creationAttempted = true

                reporte.getLaboresDelDiaAnterior { labores ->
                    if (labores.isEmpty()) nuevoContratista(null)
                }
                // Nothing is shown for this first empty emission.
                return@Observer
            }

            this.items = items
            // A new adapter and layout manager are set on every emission, and the click action is
            // attached to each new adapter.
            val adapter = NotasAdapter(items)

            lista_contratistas.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            lista_contratistas.adapter = adapter
            adapter.onItemClick += OpenEditorLaboralAction(this)
        })
    }
}
