package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.launch;
import kotlinx.coroutines.withContext;

import java.util.LinkedList;

class UploadQueue {
   companion object {
      @JvmField val pendingPhotos = LinkedList<FotoData>()
      val progressById = EventBus<Int>()
      val resultById = EventBus<String>()

      @JvmField var uploadState = IDLE

      /**
       * Pone en la cola las fotos que aun no estan en la nube (FotoListLoader) y empieza a subirlas.
       */
      fun startUploads() = GlobalScope.launch {
         FotoListLoader().run()
         drain()
      }

      /**
       * Toma la siguiente foto de la cola: si ya esta en la nube solo publica su
       * progreso y url, si no la sube desde el hilo principal.
       */
      suspend fun drain() {
         // Marks the queue as available even when it turns out to be empty, so callers can see
         // that no upload is running.
         uploadState = AVAILABLE
         if (pendingPhotos.size == 0) return
         uploadState = UPLOADING
         // remove() throws on an empty list; the size check above guards it.
         val data = pendingPhotos.remove()
         if (data.inCloud) {
            progressById.publish(data.id, 100)
            resultById.publish(data.id, data.url)
            // Cloud photos need no upload, so the queue continues with the next photo right away.
            drain()
         }
         else withContext(Dispatchers.Main) {
            UploadJob(data)()
         }
      }
   }
}

const val IDLE = -1
const val AVAILABLE = 0
const val UPLOADING = 1
