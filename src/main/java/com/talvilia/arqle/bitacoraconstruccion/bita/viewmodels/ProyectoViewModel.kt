/*
 * Exposes project lists held in companion LiveData shared by every instance. The local list comes
 * from the database and is handed to callers converted to Proyecto, observed against the owning
 * activity's lifecycle. The server list is kept separately, filled by the Firestore listener.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels

import androidx.lifecycle.LiveData
import app.ui.editor.SolidActivity
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectoData
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto
import androidx.lifecycle.MutableLiveData

class ProyectoViewModel(ctx: SolidActivity) {

    init {
        Companion.init(ctx)
    }

    val context: SolidActivity = ctx

    companion object {

        private var is_init = false

        /**
         * A var so the local loader can assign the DAO's LiveData; itemes() reads it at call time,
         * so a subscriber gets whichever LiveData was assigned last.
         */
        internal var local_itemes: LiveData<List<ProyectoData>> = MutableLiveData<List<ProyectoData>>()
        internal var server_itemes: MutableLiveData<List<Proyecto>> = MutableLiveData<List<Proyecto>>()

        fun init(context: SolidActivity) {
            if (is_init) {
            }
        }

        fun itemes(): LiveData<List<ProyectoData>> {
            return local_itemes
        }

    }

    fun itemes(): LiveData<List<ProyectoData>> {
        return Companion.itemes()
    }

    /**
     * Method to handle the items
     */
    public fun itemes(cb: (List<Proyecto>) -> Unit) {
        itemes().apply {
            this.observe(context, {
                cb(it.map { proyectoData: ProyectoData -> proyectoData.toProyecto() })
            })
        }
    }
}
