/*
 * Resizes the image that foto.url points at, repoints foto.url to the resized file and saves it as
 * a not-yet-uploaded FotoData; then, on the main thread, announces the change and launches
 * UploadAddTask to queue that same FotoData.
 */
package app.bitacora.data

import android.net.Uri
import app.ui.BitaUtils
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ResizeAndUploadTask(val foto: Foto) {
    suspend fun exec(): UploadQueue.Companion {
        val context = FotoUploadQueue.context
        val context1 = FotoUploadQueue.context
        val f = FileUriResolver.resolve(context1, Uri.parse(foto.url))
        val resize = BitaUtils.resizeImage(context, f)
        foto.url = Uri.fromFile(resize).toString()
        // Empty descripcion, inCloud false, progress 0; this one object is both written to the
        // database and queued for upload.
        var fotoData = FotoData(foto._id, "", foto.url, false, 0)

        val  db = LocalStore.database
        db?.optionDao?.insertAll(fotoData)

        return withContext(Dispatchers.Main) {
            FotoUploadQueue.fotoEvents(foto)
            GlobalScope.launch { UploadAddTask(this, fotoData).run() }
            UploadQueue
        }
    }
}
