package app.bitacora.data

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData
import kotlinx.coroutines.CoroutineScope

class UploadRunTask( val scope: CoroutineScope, val data: FotoData, val result: CloudStore.CloudStoreOps.UploadStatus ) {
   suspend fun run() {
       // guarda la foto como ya subida y sigue con la cola
       val db = LocalStore.database
       // Saved with inCloud=true and progress 100 under the same id, so the pending row is
       // replaced if insert overwrites.
       db?.optionDao?.insertAll(
           FotoData(data.id, data.descripcion, result.uri.toString(), true, 100)
       )
       // Continues with the next pending photo.
       UploadQueue.drain()
   }
}
