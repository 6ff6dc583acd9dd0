/*
 * Turns one processed storage reference into a saved log item of type "foto" with an attached
 * document holding the file extension and the given URL, then deletes the reference from the local
 * database in every case.
 */
package app.bita.sync

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorage
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store4

class AttachPhotoJob(
    private val storage: ReferenciasStorage,
    private val url: String,
) {

    suspend fun asignarArchivo() {

        val referencia : String? = (storage.metadata.get("referencia") as String?)
        val projectId : String? = (storage.metadata.get("projectId") as String?)

        // Both keys must be present; if either is missing the item is skipped, but the reference
        // is still deleted below.
        if (referencia != null && projectId != null ) {
            val bitaItem_ = BitaItem().apply {
                type = "foto"
                this.referencia = referencia
                this.projectId = projectId
            }

            val archivo_ = bitaItem_.asFile()
            archivo_.doc = ArchivoAdjunto()

            // The extension is the text after the last dot, so "img/p1.jpg" gives "jpg"; with no
            // dot the whole path is used.
            val aType = storage.local_path.split(".").last()

            val aUrl = url

            archivo_.doc.type = aType
            archivo_.doc.url = aUrl

            Store4.salvarItem( bitaItem_  )
        }

        // borra la referencia ya procesada de la base local
        LocalStore.database?.referenciasStorageDao?.delete( storage._id )

    }

}
