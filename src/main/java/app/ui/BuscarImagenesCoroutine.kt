/*
 * Gathers a project's gallery entries from the local item DAO, turns each into a GaleriaFotoData,
 * and shows them newest first in a four-column grid. run reads the query results on the caller's
 * dispatcher, then switches to the main thread only to sort and attach a GalleryAdapter and
 * GridLayoutManager to the pager view of the given GaleriaRecursos.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.GalleryAdapter.GaleriaFotoData
import com.talvilia.arqle.bitacoraconstruccion.GaleriaRecursos
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Específico para cargar fotos/archivos en la galería
class BuscarImagenesCoroutine (private val galeria: GaleriaRecursos, private val projectId: String ) {
    suspend fun run() {

        val fotos = ArrayList<GaleriaFotoData>()
        // If the database or its DAO is null, the safe calls leave querys null, nothing is added
        // and the grid still gets an adapter, just an empty one.
        val querys = LocalStore.database?.bitacoraItemDao?.findFiles(projectId)
        querys?.forEach { res ->
            // Si la nota tiene imagenes dentro las agregamos también
            if (res.type == "nota") {
                // Every photo inside a "nota" becomes its own "foto" entry sharing the note's
                // timestamp and projectId, while standalone photos and files get an empty
                // proyecto.
                res.asNota().fotos.forEach {
                    fotos.add(GaleriaFotoData(it.url, res.timestamp, res.projectId, res, "foto"))
                }
            }
            else if(res.type == "foto") {
                // Only entries whose URL contains "http" anywhere are kept; any other URL is
                // skipped.
                if(res.asFoto().doc.url.indexOf("http") != -1)
                    fotos.add(GaleriaFotoData(res.asFoto().doc.url, res.timestamp, "", res, "foto"))
            }
            else if(res.type == "archivo") {
                if(res.asFoto().doc.url.indexOf("http") != -1){
                    fotos.add(GaleriaFotoData(res.asFoto().doc.url, res.timestamp, "", res, "archivo"))
                }
            }
        }

        withContext(Dispatchers.Main){
            if (fotos.size > 1)
                fotos.sortWith(FechaComparator())
            val gridAdapter = GalleryAdapter(fotos)
            galeria.findViewById<RecyclerView>(R.id.pager).adapter = gridAdapter
            galeria.findViewById<RecyclerView>(R.id.pager).layoutManager = GridLayoutManager(galeria, 4)
        }
    }
    internal class FechaComparator : Comparator<GaleriaFotoData>{
        override fun compare(o1: GaleriaFotoData, o2: GaleriaFotoData): Int {
            // The arguments are swapped so the larger fecha sorts first: an entry with fecha 200
            // comes before one with 100.
            return compareValues(o2.fecha, o1.fecha)
        }
    }
}
