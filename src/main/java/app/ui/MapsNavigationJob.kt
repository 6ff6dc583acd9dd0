/*
 * Looks up the editor's project in the local key store and, when it exists, opens a Google Maps
 * directions link to the project's location.
 */
package app.ui

import android.content.Intent
import android.net.Uri
import com.talvilia.arqle.bitacoraconstruccion.EditorEntrada
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapsNavigationJob(private val listener : EditorEntrada.SheetActionEliminar) {
    suspend fun execute() {
        val proyecto = LocalStore.database!!.keyDao.get(listener.editor.proyecto._id)?.toProyecto()

        if(proyecto != null)
            withContext(Dispatchers.Main) {
                val coords = proyecto.location.coords
                // The link wants latitude first, so coords [-99.1, 19.4] give
                // destination=19.4,-99.1.
                listener.editor.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${coords[1]},${coords[0]}")))
            }
    }
}
