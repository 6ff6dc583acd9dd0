/*
 * Lists log items as notes. A category header appears on the first row and wherever the note type
 * differs from the previous row, so the list must be grouped by type for each header to appear
 * once. The text comes from the title, or from the content cut to 100 characters when the title is
 * empty. The checklist and reply counts are fetched afterwards on a background coroutine. Clicks
 * and long clicks reach clickEvent and checkEvent through callbacks set on each holder.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.NotaAccesor
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class BitaItemAdapter(var items: List<BitaItem>, var layoutId: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val clickEvent = Evento<BitaItem>()
    val checkEvent = Evento<BitaItem>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {


        val holder = viewHolder as BitaViewHolder
        var item = items[i]

        // A category header is shown only where the note type changes
        var category: String? = null
        // For types [A, A, B], rows 0 and 2 get headers "A" and "B"; row 1 gets none.
        category = if (i == 0) {
            item.asNota().tipo
        } else if (items[i - 1].asNota().tipo != item.asNota().tipo) {
            items[i].asNota().tipo
        } else {
            null
        }

        holder.item = item
        var nota = item.asNota()
        // A 150-character content with an empty title becomes its first 100 characters plus "...",
        // 103 in all.
        var descripcion =
            if (nota.titulo == "") {
                if(nota.contenido.length>100){
                    nota.contenido.substring(0,100)+"..."
                }else{
                    nota.contenido
                }
            } else nota.titulo
        holder.itemView.findViewById<TextView>(R.id.lista_notas_item_descripcion).text =
            descripcion
        holder.setAttachmentCount(nota.fotos.size)
        // The separator view is hidden again when no header applies, because recycled rows may
        // still show one.
        if (category != null) {
            holder.itemView.findViewById<View>(R.id.notas_separador_lista).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.notas_separador_lista).text = category
        } else {
            holder.itemView.findViewById<View>(R.id.notas_separador_lista).visibility = View.GONE
        }
        // Launched in GlobalScope on the default dispatcher and never awaited, so the bind returns
        // before the counts arrive.
        GlobalScope.async {
            NotaCountUpdater(
                holder,
                item,
                nota
            ).run()
        }


    }


    /**
     * Loads the note's counts from LocalStore and hands them to the holder along with the item's
     * bookmark flag.
     */
    class NotaCountUpdater(
        var holder: BitaViewHolder,
        var item: BitaItem,
        var nota: NotaAccesor
    ) :
        Runnable {
        override fun run() {
            var chid = LocalStore.GetChid(nota)
            holder.setCheckListCount(chid.clookeds, chid.clookeds, chid.replies, item.bookmark)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val v2 = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        val holder = BitaViewHolder(v2)
        holder.onItemClick = { clickEvent.invoke(it) }
        // A long click is reported through checkEvent, not through a separate long-click event.
        holder.onItemLongClick = { checkEvent.invoke(it) }

        return holder
    }


}
