/*
 * Shows task items in rows and turns each row's check, click and long click into adapter events.
 * Each holder gets its three callbacks once, when it is created, and each callback carries this
 * adapter. Binding then only sets the holder's item and fills the views. The list can be swapped,
 * but the adapter does not redraw by itself.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento
import com.talvilia.arqle.bitacoraconstruccion.modelos.UtilKt
import unnamed.BitaItemEventCallback

/**
 * Task items (BitaItem of type "tarea") in list_item_tarea rows, as TareasProyectoFragment wires
 * it: ticking the box toggles completion and reports onItemClick (the fragment saves it), a tap
 * on the row reports onItemCheck (the fragment opens the editor), a long press onItemLongClick.
 */
class TareasAdapter(@JvmField var lista: MutableList<BitaItem>) : RecyclerView.Adapter<BitaItemHolder2>() {
    @JvmField val onItemClick = Evento<BitaItem>()
    @JvmField val onItemCheck = Evento<BitaItem>()
    @JvmField val onItemLongClick = Evento<BitaItem>()

    /**
     * Only swaps the reference; the rows change after a notify call.
     */
    fun updateList(list: MutableList<BitaItem>) {
        lista = list
    }

    override fun getItemCount() = lista.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BitaItemHolder2 {
        val holder = BitaItemHolder2(LayoutInflater.from(parent.context).inflate(R.layout.list_item_tarea, parent, false))
        // Created once per holder, not per bind, so a recycled row keeps one callback per event.
        holder.checkEvent += BitaItemEventCallback(0, this)
        holder.clickEvent += BitaItemEventCallback(1, this)
        holder.longClickEvent += BitaItemEventCallback(2, this)
        return holder
    }

    override fun onBindViewHolder(holder: BitaItemHolder2, position: Int) {
        val tarea = lista[position]
        // Set before the box, so its listener sees no change while binding.
        holder.bitaItem = tarea
        // Only the description's first line is shown, so a multi-line task keeps a one-line row.
        holder.itemView.findViewById<TextView>(R.id.tarea_descripcion).text = tarea.asTarea().descripcion.lines().first()
        holder.itemView.findViewById<TextView>(R.id.tarea_fecha).text = UtilKt.formatoModerno(tarea.timestamp)
        holder.itemView.findViewById<CheckBox>(R.id.tarea_check).isChecked = tarea.asTarea().completo
    }
}
