/*
 * Stores an upload progress value on the foto, then announces the change through
 * FotoUploadQueue.fotoEvents.
 */
package app.bitacora.data

import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto

class FotoProgressSetter( val foto: Foto) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        foto.progress = p1
        FotoUploadQueue.fotoEvents(foto)
    }
}
