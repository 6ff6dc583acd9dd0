/*
 * Lists the user's projects from the local database and routes the taps on each row. The adapter
 * starts empty and its click events are wired first, so rows that arrive later already respond.
 * Then the loader is started and the live list is observed, and each emission replaces the
 * adapter's whole list.
 */
package app.adapter

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.EditorProyectos
import com.talvilia.arqle.bitacoraconstruccion.ProyectoMainPanel
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.ProyectoLocalLoader
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.ProyectoViewModel
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto

/**
 * Page 0 of MainActivity: the projects stored in Room (ProyectoViewModel's live list, newest
 * first). A tap opens the project's panel (extra projectId), "more" its options sheet.
 */
class HomeFragment : Fragment(R.layout.fragment_home) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = ProyectosAdapter(ArrayList())
        val recycler = view.findViewById<RecyclerView>(R.id.home_proyectos_recycler)
        recycler.layoutManager = LinearLayoutManager(context)
        recycler.adapter = adapter
        adapter.onItemClick += { abrirPanel(it) }
        adapter.onMoreClick += { abrirOpciones(it) }
        // Without a database nothing is loaded or observed, and the list stays empty.
        if (LocalStore.database == null) return
        ProyectoLocalLoader.load()
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, even if the
        // fragment itself lives on.
        ProyectoViewModel.itemes().observe(viewLifecycleOwner) { list ->
            adapter.proyectos = list.map { it.toProyecto() }
            // The whole list is replaced, so every row is rebound.
            adapter.notifyDataSetChanged()
        }
    }

    private fun abrirPanel(proyecto: Proyecto) = startActivity(
        Intent(requireContext(), ProyectoMainPanel::class.java).putExtra("projectId", proyecto._id)
    )

    private fun abrirOpciones(proyecto: Proyecto) {
        val sheet = ProyectoConfigDialog(proyecto)
        sheet.onConfigurar = {
            sheet.dismiss()
            EditorProyectos.start(requireContext(), proyecto)
        }
        // Shown through childFragmentManager, so the sheet belongs to this fragment.
        sheet.show(childFragmentManager, "proyecto_config")
    }
}
