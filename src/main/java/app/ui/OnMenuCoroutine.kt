/*
 * Opens the project editor on the main thread for the current project of the entry, if its key is
 * found locally.
 */
package app.ui

import com.talvilia.arqle.bitacoraconstruccion.EditorEntrada.SheetActionNuevo
import com.talvilia.arqle.bitacoraconstruccion.EditorProyectos
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun onMenuCoroutine(action: SheetActionNuevo){
    val key = LocalStore.database!!.keyDao.get(action.entrada.currentProject().get_id())
    val proyecto = key?.toProyecto()
    // A missing key or a failed conversion does nothing.
    if (proyecto != null) {
        withContext(Dispatchers.Main){
            EditorProyectos.start(action.entrada, proyecto)
        }
    }
}
