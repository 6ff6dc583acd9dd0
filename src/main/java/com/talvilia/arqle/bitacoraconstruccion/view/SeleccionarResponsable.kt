/*
 * Lets the user pick responsible personas. The current selection arrives as a JSON list and is
 * kept twice: once as an editable selection and once as an untouched snapshot. Candidates load in
 * the background. Adding a persona moves it into the selected list and re-runs the email filter.
 * On leaving, selection and snapshot are compared by email, and a JSON result is returned only
 * when they differ.
 */
package com.talvilia.arqle.bitacoraconstruccion.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.ImageButton

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.R
import app.adapter.ResponsableAdapter as TareasResponsableAdapter
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store4
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.util.Locale

import app.ui.editor.*
import unnamed.SeleccionarResponsableClickListener

class SeleccionarResponsable : AppCompatActivity() {
    /**
     * Full candidate pool; filterResponsables copies the matching entries from here into the
     * candidate adapter.
     */
    val allPersonas: MutableList<Persona> = mutableListOf()
    var selectedPersonas: MutableList<Persona> = mutableListOf()
    /**
     * Snapshot of the incoming selection that done compares with selectedPersonas to detect
     * changes.
     */
    private val originalPersonas: MutableList<Persona> = mutableListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seleccionar_responsable)
        // Without this extra both lists stay empty, so any later addition counts as a change.
        intent?.getStringExtra("seleccion")?.let {
            val lt = PersonaListTypeToken().type
            selectedPersonas = Gson().fromJson(it, lt)
            originalPersonas.addAll(selectedPersonas)
        }

        GlobalScope.launch { loadCandidates() }
        findViewById<EditText>(R.id.filtrar_responsables).addTextChangedListener(
            ResponsableFilterWatcher(this)
        )
        findViewById<ImageButton>(R.id.filtrar_responsables_add).setOnClickListener(
            SeleccionarResponsableClickListener(
                0,
                this
            )
        )
        findViewById<ImageButton>(R.id.ok_button).setOnClickListener(
            FinishClickListener(
                this
            )
        )
        findViewById<ImageButton>(R.id.close_button).setOnClickListener(
            SeleccionarResponsableClickListener(
                1,
                this
            )
        )
    }

    override fun onBackPressed() {
        // Back navigation goes through done so that a changed selection is returned before the
        // activity closes.
        done { this@SeleccionarResponsable.onBackPressedDispatcher.onBackPressed() }
    }

    private val DEFAULT_INDEX = 0
    fun addSelected(persona: Persona) {
        // Email is the identity key: a persona whose email is already selected is ignored.
        val index = selectedPersonas.indexOfFirst { it.email == persona.email }
        if (index == -1) {
            // Newest selections go to the top, and the adapter list gets the same insert at the
            // same index.
            selectedPersonas.add(DEFAULT_INDEX, persona)
            val adapterSeleccionados =
                findViewById<RecyclerView>(R.id.tarea_responsables_seleccionados_recyclerview).adapter as TareasResponsableAdapter
            adapterSeleccionados.responsables.add(DEFAULT_INDEX,persona)
            adapterSeleccionados.notifyItemInserted(DEFAULT_INDEX)
            findViewById<RecyclerView>(R.id.tarea_responsables_seleccionados_recyclerview).scrollToPosition(
                DEFAULT_INDEX
            )
            // Re-filtering drops the new selection from the candidate list.
            applyCurrentFilter()
        }

    }

    // If the selection changed, stores missing personas locally and returns the selection as the result
    fun done(x: () -> Unit) {
        // Example: snapshot {a,b} and selection {b,c} give adds [c] and dels [a]; either list
        // being non-empty means the selection changed.
        val adds: List<Persona> =
            selectedPersonas.filter { x -> originalPersonas.none { it.email == x.email } }
        val dels: List<Persona> =
            originalPersonas.filter { x -> selectedPersonas.none { it.email == x.email } }
        if (adds.isEmpty() && dels.isEmpty()) {
            x()
            return
        }
        val w = LocalStore.database
        // With no database the callback runs without any result being set.
        if (w == null) {
            x()
            return
        }
        GlobalScope.launch {
            selectedPersonas.forEach { persona ->
                if (w.bitacoraItemDao.findDescription(persona.email) == null) {
                    Store4.salvarItem(persona)
                }
            }
            // The result is set and the callback runs on the main thread, once the loop has
            // finished.
            withContext(Dispatchers.Main) {
                val intent = Intent()
                intent.putExtra("seleccion", Gson().toJson(selectedPersonas))
                // Result code is 200, with the whole selection serialized under the same
                // "seleccion" key that onCreate reads.
                this@SeleccionarResponsable.setResult(200, intent)
                x()
            }
        }
        return
    }

    fun applyCurrentFilter() {
        val filter =
            findViewById<EditText>(R.id.filtrar_responsables).text.toString()
        filterResponsables(filter)
    }

    // Shows the candidates whose email contains the filter and that are not selected yet
    fun filterResponsables(filter: String) {
        (findViewById<RecyclerView>(R.id.tarea_responsables_recyclerview).adapter as TareasResponsableAdapter)
            .responsables.clear()
        (findViewById<RecyclerView>(R.id.tarea_responsables_recyclerview).adapter as TareasResponsableAdapter)
            .responsables.addAll(allPersonas.filter {
                // Case-insensitive substring match on the trimmed filter: " Ana " becomes "ana"
                // and matches an email containing "mariana", and an empty filter matches every
                // email.
                it.email.lowercase(Locale.getDefault()).contains(filter.trim().lowercase(Locale.getDefault()))
            }
            .filter {
                // A persona that is already selected is left out of the candidate list.
                selectedPersonas.none { p -> p.email == it.email }
            })
        findViewById<RecyclerView>(R.id.tarea_responsables_recyclerview).adapter?.notifyDataSetChanged()
    }


    companion object {
        fun createIntent(
            context: Activity,
            seleccion: List<Persona>,
        ): Intent {
            val intent = Intent(context, SeleccionarResponsable::class.java)
            // Gson serialization lets onCreate restore the list through PersonaListTypeToken.
            intent.putExtra("seleccion", Gson().toJson(seleccion))
            return intent
        }
    }
}
