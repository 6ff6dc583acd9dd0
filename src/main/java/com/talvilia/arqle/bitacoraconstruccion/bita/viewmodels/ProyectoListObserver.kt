/*
 * Copies each received list of projects into the local database on a background coroutine,
 * inserting the converted record only when no stored row has that project's id and modification
 * time.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels

import androidx.lifecycle.Observer
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object ProyectoListObserver : Observer<List<Proyecto>> {
    override fun onChanged(it: List<Proyecto>) {
        GlobalScope.launch {
            for (v in it) {
                if (LocalStore.database!!.keyDao.getByIdAndTimestamp(v._id, v.modificado) == null)
                    LocalStore.database!!.keyDao.insertAll(v.toData())
            }
        }
    }

}
