/*
 * Moves UploadQueue.uploadState from -1 to 0, then drains the queue whenever the state is 0.
 */
package app.bitacora.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

object BackgroundUploadStarter {
    suspend fun CoroutineScope.start(){
        if (UploadQueue.uploadState == -1) {
            // The await makes the state write finish before the check below reads it.
            GlobalScope.async {
                UploadQueue.uploadState = 0
            }.await()
        }
        if (UploadQueue.uploadState == 0) {
            UploadQueue.drain()
        }
    }
}
