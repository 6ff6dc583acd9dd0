/*
 * Decodes the report, then observes its "nota" items. Each emission sorts them by type and
 * replaces the adapter, and OpenEditorNotaAction handles both taps and the new-note button.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BitaItemAdapter
import app.ui.OpenEditorNotaAction
import app.ui.editor.SolidActivity
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte

/**
 * The notes of one report (extra "reporte"), grouped by type; a tap opens the note in EditorNotas2
 * and "new" opens it with an empty note. Room keeps the list current when the editor returns.
 */
class ListaNotas2 : SolidActivity() {
    @JvmField var reporte = Reporte()
    var items: List<BitaItem> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_lista_notas)
        // The "reporte" extra is required, since its _id selects the notes.
        reporte = Gson().fromJson(intent.getStringExtra("reporte"), Reporte::class.java)

        val lista = findViewById<RecyclerView>(R.id.lista_notas)
        lista.layoutManager = LinearLayoutManager(this)
        LocalStore.with(this).bitacoraItemDao.find(reporte._id, "nota").observe(this) { notas ->
            // Grouped by type so the adapter shows one header per type.
            items = notas.sortedBy { it.asNota().tipo }
            val adapter = BitaItemAdapter(items, R.layout.lista_notas_item)
            adapter.clickEvent += OpenEditorNotaAction(this)
            lista.adapter = adapter
        }
    }

    fun nuevaNota(view: View?) {
        OpenEditorNotaAction(this).invoke(reporte.addNota())
    }

    override fun onBackPressed() {
        // Same answer as the other lists of the report card.
        setResult(1500, intent)
        finish()
    }
}
