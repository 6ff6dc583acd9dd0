/*
 * Fills a feed row for a note that is reached through noteRef, after first fetching the creator's
 * user info. When that info is missing, nothing is drawn. Otherwise the main thread sets the user
 * name, photo and the note's date, then a text line and an optional image.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.NotaAccesor
import com.talvilia.arqle.bitacoraconstruccion.modelos.formatoLargo
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedItemRenderer(
    private val viewHolder: BitaFeedAdapter.BitaFeedViewHolder,
    private val item: BitaItem,
    private val noteRef: Ref.ObjectRef<NotaAccesor>
) {
    suspend fun render() {
        val userInfo = viewHolder.fetchUserInfo(item.creator_uid) ?: return
        withContext(Dispatchers.Main) {
            // noteRef.element must be set before render runs, or this throws.
            val note = noteRef.element!!
            val holder = viewHolder

            holder.itemView.findViewById<TextView>(R.id.nombre_usuario).text = userInfo.name
            holder.itemView.findViewById<TextView>(R.id.feed_fecha_hora).text =
                formatoLargo(note.timestamp)
            BitaFeedAdapter.BitaFeedViewHolder.loadUserPhoto(holder, userInfo)

            holder.itemView.findViewById<TextView>(R.id.bita_item_text).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.bita_item_text).text =
                note.titulo.trim()
            // Notes without a title show their content instead
            if (note.titulo == "") {
                holder.itemView.findViewById<TextView>(R.id.bita_item_text).text =
                    note.contenido.trim()
            }
            // Only the first attached photo is shown, however many the note has.
            if (note.fotos.size >= 1) {
                val foto: ArchivoAdjunto = note.fotos[0]
                holder.itemView.findViewById<ImageView>(R.id.bita_item_image).visibility =
                    View.VISIBLE
                Glide.with(holder.itemView)
                    .load(foto.url)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .centerCrop()
                    .into(holder.itemView.findViewById<ImageView>(R.id.bita_item_image))
                holder.itemView.findViewById<ImageView>(R.id.bita_item_image).visibility =
                    View.VISIBLE
            } else {
                // With no photos the image view is hidden, so a reused row does not keep an
                // earlier image.
                holder.itemView.findViewById<ImageView>(R.id.bita_item_image).visibility =
                    View.GONE
            }
        }
    }
}
