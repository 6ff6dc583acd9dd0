/*
 * Project summary panel, inflated from a layout, that shows elapsed days and task counts. set
 * works out the day count once from the project's start and end timestamps. It then moves the live
 * task query to the new project and recomputes pending, completed and percent-done each time the
 * query emits. The constructor calls set with a default Proyecto, so when the database is
 * available a query is observed as soon as the view is built.
 */
package com.talvilia.arqle.bitacoraconstruccion.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto

import java.util.concurrent.TimeUnit

class ResumenProyectoView(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    var proyecto = Proyecto()
    private var tareas: LiveData<List<BitaItem>>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.view_resumen_proyecto, this, true)
        set(proyecto)
    }

    fun set(proyecto: Proyecto) {
        this.proyecto = proyecto
        // With no end time (0 or less) the span runs to now. convert truncates, so a span of 36
        // hours gives 1 day.
        val dias = TimeUnit.DAYS.convert((if(this.proyecto.fecha_finalizacion > 0) this.proyecto.fecha_finalizacion else System.currentTimeMillis()) - this.proyecto.fecha_inicio, TimeUnit.MILLISECONDS)
        this.findViewById<TextView>(R.id.resumen_dia_numero).text = "$dias"

        // Observes with the hosting context as lifecycle owner, so the view must sit in a
        // LifecycleOwner context or this cast fails; the previous project's observer is removed.
        tareas?.removeObservers(context as LifecycleOwner)
        // The safe calls yield null when the database or dao is null; then nothing is observed and
        // the task counts keep their current text.
        tareas = LocalStore.database?.bitacoraItemDao?.getByProyectoLive(this.proyecto._id, "tarea")
        tareas?.observe(context as LifecycleOwner, object :
            Observer<Any?> {
            override fun onChanged(t: Any?) {
                val items = (t as List<BitaItem>?)
                if(items != null) {
                    val totalPending = items.filter { (it).asTarea().completo == false }.size
                    val totalComplete = items.filter { (it).asTarea().completo == true }.size

                    //Realizar el calculo de progreso
                    var progress = (totalComplete.toFloat() / (totalPending + totalComplete).toFloat() )
                    // With no tasks the division is 0/0, which gives NaN; it is reset to 0 so the
                    // label reads "0%" rather than an invalid number.
                    if(progress.isNaN() || progress.isInfinite()){
                        progress = 0f
                    }

                    //Enviar informacion a la UI
                    this@ResumenProyectoView.findViewById<TextView>(R.id.resumen_pendientes).text = "$totalPending"
                    this@ResumenProyectoView.findViewById<TextView>(R.id.resumen_completadas).text = "$totalComplete"
                    // The percentage is rounded, so 1 of 3 complete gives 33.33, which shows as
                    // "33%".
                    this@ResumenProyectoView.findViewById<TextView>(R.id.resumen_progreso).text = "${Math.round(progress * 100f)}%"
                }
            }
        })
    }

}
