/*
 * Uploads one photo and turns each UploadStatus into UploadQueue events: progress percentages
 * while uploading, then the URL and 100 on completion.
 */
package app.bitacora.data;

import android.net.Uri;
import android.util.Log;

import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.launch;

class UploadJob(val foto: FotoData) {
   operator fun invoke() {
      CloudStore.uploadImage(Uri.parse(foto.url), foto.id) { status ->
         when (status.state) {
            // A failure is logged and drain is called too, else the remaining photos wait until
            // something else calls drain.
            0 -> Log.e("BitaNetwork upload", status.message)
               .also { GlobalScope.launch { UploadQueue.drain() } }
            1 -> {
               // The percentage is truncated, so 37.9 is published as 37.
               Log.d("BitaNetwork subiendo", "${foto.id} :: ${status.percent}")
               UploadQueue.progressById.publish(foto.id, status.percent.toInt())
            }
            else -> {
               // UploadRunTask is launched without being awaited, so the publishes below do not
               // wait for it.
               GlobalScope.launch {
                  UploadRunTask(this, foto, status).run()
               }
               // If the status has no uri, the string "null" is published.
               UploadQueue.resultById.publish(foto.id, status.uri.toString())
               UploadQueue.progressById.publish(foto.id, 100)
               UploadQueue.resultById.remove(foto.id)
               UploadQueue.progressById.remove(foto.id)
            }
         }
      }
   }
}
