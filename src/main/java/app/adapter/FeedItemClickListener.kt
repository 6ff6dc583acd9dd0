/*
 * Click listener that looks up the holder's bound item in the adapter's list and passes it to
 * onCloseClick.
 */
package app.adapter

import android.view.View
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem

class FeedItemClickListener(
    private val adapter: ImageAdapter,
    private val holder: GenericAdapter.GenericViewHolder<*>,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val items = adapter.items
        val item: Any? = holder.item
        // The lookup uses equality. It throws if the holder has no item.
        val currentPosition = items.indexOf(item!!)
        // An index of -1 means the item is gone from the list, so the click is ignored.
        if (currentPosition >= 0) {
            adapter.onCloseClick(items[currentPosition] as BitaItem)
        }
    }
}
