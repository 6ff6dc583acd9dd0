/*
 * Upload-result callback: marks the foto as in the cloud at the given url, announces it, drops its
 * local cache entry, then asks the uploader to start the next upload.
 */
package app.bitacora.data

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto

class FotoUrlHandler(val uploader: FotoUploadQueue, val foto: Foto): (String) -> Unit {
    override fun invoke(url: String) {
        foto.url = url
        foto.inCloud = true
        FotoUploadQueue.fotoEvents(foto)
        LocalStore.removeFotoCache(foto._id)
        uploader.uploadNext()
    }
}
