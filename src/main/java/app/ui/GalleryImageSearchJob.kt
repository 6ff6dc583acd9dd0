/*
 * Gathers a project's photo and file attachments into gallery rows, then on the main thread sorts
 * them newest first and binds them to a four-column grid. A note yields one row per attached
 * photo, while a foto or archivo item yields one row only when its URL contains "http".
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.GaleriaRecursos
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GalleryImageSearchJob(private val gallery: GaleriaRecursos, private val projectId: String) {
    suspend fun execute() {
        val data = arrayListOf<GalleryAdapter.GaleriaFotoData>()

        // If the database or DAO is null, the list stays empty and an empty grid is still bound.
        LocalStore.database?.bitacoraItemDao?.findFiles(projectId)?.forEach { item ->
            if(item.type == "nota"){
                item.asNota().fotos.forEach { adjunto ->
                    data.add(GalleryAdapter.GaleriaFotoData(adjunto.url, item.timestamp, item.projectId, item, "foto"))
                }
            }else if(item.type == "foto" && item.asFoto().doc.url.contains("http")){
                data.add(GalleryAdapter.GaleriaFotoData(item.asFoto().doc.url, item.timestamp, "", item, "foto"))
            }else if(item.type == "archivo" && item.asFoto().doc.url.contains("http")){
                data.add(GalleryAdapter.GaleriaFotoData(item.asFoto().doc.url, item.timestamp, "", item, "archivo"))
            }
        }

        withContext(Dispatchers.Main){
            if(data.size > 1)
                // TimestampComparator works on GalleryItem, so this relies on GaleriaFotoData
                // being one.
                data.sortWith(TimestampComparator())
            val adapterBottomNav = GalleryAdapter(data)
            gallery.findViewById<RecyclerView>(R.id.pager).adapter = adapterBottomNav
            gallery.findViewById<RecyclerView>(R.id.pager).layoutManager = GridLayoutManager(gallery, 4)
        }
    }
}
