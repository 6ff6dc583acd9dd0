/*
 * Holds one task row and turns its widgets into events. The checkbox switches the bound item's
 * task between completed, stored as the current epoch-milliseconds time, and not completed, stored
 * as 0. Taps and long taps on the row container fire clickEvent and longClickEvent. Every listener
 * reads bitaItem when it fires, so the binder must assign it before the user interacts.
 */
package app.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento

import java.util.Date

class BitaItemHolder2(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    var bitaItem: BitaItem = BitaItem()
    val checkEvent = Evento<BitaItem>()
    val clickEvent = Evento<BitaItem>()
    val longClickEvent = Evento<BitaItem>()

    init {
        itemView.findViewById<CheckBox>(R.id.tarea_check)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                    // Zero means not completed; any other value is treated as a completion
                    // timestamp.
                    var completado = when(bitaItem.asTarea().completado){
                        0L ->false
                        else-> true
                    }
                    // Returns when the box already matches the stored state, so setting the
                    // checkbox during bind fires nothing.
                    if (completado == isChecked) return
                    if(!completado){
                        // Records the current time in milliseconds as the moment of completion.
                        bitaItem.asTarea().completado = Date().time
                    }else{
                        bitaItem.asTarea().completado = 0
                    }
                    checkEvent.invoke(bitaItem)
                }

            })
        itemView.findViewById<LinearLayout>(R.id.tarea_containner)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    clickEvent.invoke(bitaItem)

                }

            })
        itemView.findViewById<LinearLayout>(R.id.tarea_containner)
            .setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View?): Boolean {
                    longClickEvent.invoke(bitaItem)
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }

            })
    }
}
