/*
 * Fills the responsible-person picker. It reads the stored "persona" items and adds them to
 * allPersonas, plus selected people missing by email. Then, on the main thread, it wires a
 * candidate list whose selection calls addSelected and a horizontal list of the current selection,
 * where a tap removes that person and reapplies the filter.
 */
package app.ui.editor

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ResponsableAdapter as TareasResponsableAdapter
import app.adapter.ResponsableAdapter2
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona
import com.talvilia.arqle.bitacoraconstruccion.view.SeleccionarResponsable
import kotlinx.android.synthetic.main.activity_seleccionar_responsable.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeleccionarResponsable.loadCandidates() {
    // A missing database or DAO yields an empty list instead of failing.
    val responables =
        LocalStore.getDatabase()
            ?.getBitacoraItemDao()
            ?.byTypeSync("persona")
            ?.map { it.asPersona().persona }
            ?.toMutableList()
            ?:ArrayList()

    allPersonas.addAll(responables)
    // selected people that are not already among the candidates
    allPersonas.addAll(selectedPersonas.filter { p -> allPersonas.none {e-> e.email==p.email }})

    // Views are only touched on the main thread; the database read above runs on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        var responsableAdapter = TareasResponsableAdapter(responables)
        tarea_responsables_recyclerview.adapter = responsableAdapter
        tarea_responsables_recyclerview.layoutManager = LinearLayoutManager(this@loadCandidates)
        responsableAdapter.onSelect = this@loadCandidates::addSelected
        // The selected list gets its own copy of selectedPersonas, so both share the same
        // positions.
        responsableAdapter=ResponsableAdapter2(ArrayList<Persona>().also { it.addAll(selectedPersonas) })
        tarea_responsables_seleccionados_recyclerview.adapter = responsableAdapter
        tarea_responsables_seleccionados_recyclerview.layoutManager =
                LinearLayoutManager(this@loadCandidates).also {
                    it.orientation = RecyclerView.HORIZONTAL
                }
        responsableAdapter.onSelect={
           val index=selectedPersonas.indexOfFirst { e-> it.email == e.email }
            if(index>=0){
                selectedPersonas.removeAt(index)
                val adapter= tarea_responsables_seleccionados_recyclerview.adapter as TareasResponsableAdapter
                // Removing the same index from both lists keeps them aligned; removing index 2
                // from each keeps their next entries paired at index 2.
                adapter.responsables.removeAt(index)
                adapter.notifyItemRemoved(index)
                applyCurrentFilter()
            }

        }



    }
}
