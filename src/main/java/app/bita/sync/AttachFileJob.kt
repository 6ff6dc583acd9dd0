/*
 * Turns one processed storage reference into a saved log item of type "archivo" whose attached
 * document carries the file extension and the given URL, then removes that reference from the
 * local database whether or not an item was saved.
 */
package app.bita.sync

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ReferenciasStorage
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store4

class AttachFileJob(
    private val storage: ReferenciasStorage,
    private val url: String,
) {

    suspend fun asignarArchivo() {

        val referencia : String? = (storage.metadata.get("referencia") as String?)
        val projectId : String? = (storage.metadata.get("projectId") as String?)

        // Without a "referencia" key nothing is saved, but the reference row is still deleted
        // below.
        if (referencia != null) {
            val bitaItem_ = BitaItem().apply {
                this.type = "archivo"
                this.referencia = referencia
                // A missing projectId becomes the text "null" here instead of skipping the item.
                this.projectId = projectId.toString()
            }

            val archivo_ = bitaItem_.asFile()
            archivo_.doc = ArchivoAdjunto()

            // Takes the text after the last dot: "fotos/obra.pdf" gives "pdf"; a path without a
            // dot yields the whole path.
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
