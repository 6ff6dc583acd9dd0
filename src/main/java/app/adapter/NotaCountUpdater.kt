/*
 * Counts a nota's attachments, which are its referencing bita items plus its own fotos, and shows
 * the sum on a holder.
 */
package app.adapter

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.NotaAccesor
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotaCountUpdater(
    val holder: BitaViewHolder, val item: BitaItem, val notaRef: Ref.ObjectRef<NotaAccesor>
) {
    suspend fun update() {
        val db = LocalStore.database
        val related: List<BitaItem>? = db?.getBitacoraItemDao()?.getByReference(item._id)
        val values = Ref.ObjectRef<List<BitaItem>?>()
        values.element = related
        // Only the view update moves to Main, while the DAO query runs on the caller's dispatcher.
        // With 2 referencing items and 3 fotos the count shown is 5, and a missing database leaves
        // the holder unchanged.
        withContext(Dispatchers.Main) {
            val found = values.element
            if (found != null) {
                val relatedItems = found.size + (notaRef.element.fotos.size)
                holder.setAttachmentCount(relatedItems)
            }
        }
    }
}
