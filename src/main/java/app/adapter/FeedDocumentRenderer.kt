/*
 * Fills a feed row for a document item once the creator's user info has been fetched, then writes
 * every view on the main thread. The row gets the user photo, the trimmed description, the
 * formatted date and a document image loaded through Glide.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.firebase.auth.FirebaseAuth
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.modelos.formatoLargo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedDocumentRenderer(
    private val viewHolder: BitaFeedAdapter.BitaFeedViewHolder,
    private val item: BitaItem
) {
    suspend fun render() {
        // If no user info comes back, render returns and leaves the row's views untouched.
        val userInfo = viewHolder.fetchUserInfo(item.creator_uid) ?: return
        // All view writes and the Glide call happen in this block on the main thread.
        withContext(Dispatchers.Main) {
            val foto = item.asFoto()
            val holder = viewHolder

            holder.itemView.findViewById<TextView>(R.id.nombre_usuario).text =
                FirebaseAuth.getInstance().currentUser?.displayName
            BitaFeedAdapter.BitaFeedViewHolder.loadUserPhoto(holder, userInfo)

            holder.itemView.findViewById<TextView>(R.id.bita_item_text).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.bita_item_text).text = foto.descripcion.trim()
            holder.itemView.findViewById<TextView>(R.id.feed_fecha_hora).text = formatoLargo(item.timestamp)

            val doc = foto.doc
            holder.itemView.findViewById<ImageView>(R.id.bita_item_image).visibility = View.VISIBLE
            // The image from the document URL is center-cropped. DiskCacheStrategy.ALL keeps both
            // the downloaded data and the transformed result on disk.
            Glide.with(holder.itemView)
                .load(doc.url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop()
                .into(holder.itemView.findViewById<ImageView>(R.id.bita_item_image))
        }
    }
}
