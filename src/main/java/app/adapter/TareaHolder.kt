/*
 * Holds one task row and maps its widgets to events carrying the bound Tarea. The checkbox writes
 * the completion flag into the task before firing checkEvent. Taps and long taps on the container
 * fire clickEvent and longClickEvent. The binder must set tarea first, because every listener
 * reads it when it fires.
 */
package app.adapter

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea

class TareaHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    @JvmField
    var tarea: Tarea = Tarea()
    @JvmField
    val checkEvent = Evento<Tarea>()
    @JvmField
    val clickEvent = Evento<Tarea>()
    @JvmField
    val longClickEvent = Evento<Tarea>()

    init {
        itemView.findViewById<CheckBox>(R.id.tarea_check)
            .setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
                    // Skips the event when the box already matches the task, so setting the
                    // checkbox during bind fires nothing.
                    if (tarea.completo == isChecked) return
                    // The task is updated before listeners run, so they see the new state.
                    tarea.completo = isChecked
                    checkEvent.invoke(tarea)
                }

            })
        itemView.findViewById<LinearLayout>(R.id.tarea_containner)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    clickEvent.invoke(tarea)

                }

            })
        itemView.findViewById<LinearLayout>(R.id.tarea_containner)
            .setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View?): Boolean {
                    longClickEvent.invoke(tarea)
                    // Consumes the long press so no ordinary click is dispatched after it.
                    return true;
                }

            })
    }
}
