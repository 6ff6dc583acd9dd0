/*
 * Binds a list of any type to rows inflated from one layout id. Binding stores the row's item on
 * its holder and calls the holder's onRendered hook, and a tap raises the holder's clickEvent with
 * that item.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento

open class GenericAdapter<T>(
    @JvmField var items: List<T>,
    @LayoutRes private val layoutId: Int
) : RecyclerView.Adapter<GenericAdapter.GenericViewHolder<T>>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: GenericViewHolder<T>, position: Int) {
        val item = items[position]
        holder.item = item
        // The item is stored before onRendered runs, so the hook and later clicks see the current
        // row.
        holder.onRendered(holder, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenericViewHolder<T> {
        val rowView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val holder = GenericViewHolder<T>(rowView)
        // Both hooks start as no-ops, so binding works before any caller assigns them.
        holder.onSelected = { _, _ -> }
        holder.onRendered = { _, _ -> }
        return holder
    }

    open class GenericViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

        @JvmField var item: T? = null
        @JvmField var onSelected: (GenericViewHolder<T>, T) -> Unit = { h, item -> }
        @JvmField var onRendered: (GenericViewHolder<T>, T) -> Unit = { h, item -> }

        val clickEvent: Evento<T> = Evento()

        init {
            itemView.setOnClickListener {
                @Suppress("UNCHECKED_CAST")
                this.clickEvent(item as T)
            }
        }
    }

}
