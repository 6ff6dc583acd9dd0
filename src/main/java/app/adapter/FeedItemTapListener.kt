/*
 * Click listener that hands the holder's bound item to the adapter's onImageClick.
 */
package app.adapter

import android.view.View
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem

class FeedItemTapListener(
    private val adapter: ImageAdapter,
    private val holder: GenericAdapter.GenericViewHolder<*>
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A null item is skipped.
        val bitaItem = holder.item as BitaItem?
        if (bitaItem != null) {
            adapter.onImageClick(bitaItem)
        }
    }
}
