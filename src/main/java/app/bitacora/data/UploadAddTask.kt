/*
 * Adds the FotoData to UploadQueue's pending list and starts a drain only when uploadState is 0.
 */
package app.bitacora.data

import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData
import kotlinx.coroutines.CoroutineScope

class UploadAddTask(val scope: CoroutineScope, val data: FotoData) {
    suspend fun run() {
        UploadQueue.pendingPhotos.add(data)
        if( UploadQueue.uploadState == 0 ) {
            UploadQueue.drain()
        }
    }
}
