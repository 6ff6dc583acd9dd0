/*
 * Looks up the stored FotoData by id and, only if it is marked inCloud, publishes its url on
 * UploadQueue.resultById under that id, reaching the callbacks subscribed for it.
 */
package app.bitacora.data

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadDoneTask(val scope: CoroutineScope, val fotoId: String) {
    suspend fun run() {
        // A missing database, dao or row ends the task without publishing anything.
        val db = LocalStore.database ?: return
        val dao = db.optionDao ?: return
        val fotoData = dao.find(fotoId) ?: return
        withContext(Dispatchers.Main) {
            if (fotoData.inCloud == true) {
                UploadDoneCloudTask(scope).run(fotoId, fotoData.url);
            }
        }
    }
}

class UploadDoneCloudTask(val scope: CoroutineScope) {
    fun run( fotoId: String, url: String){
        UploadQueue.resultById.publish(fotoId, url)
    }
}
