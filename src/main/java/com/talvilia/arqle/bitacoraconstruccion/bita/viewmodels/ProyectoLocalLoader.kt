/*
 * Replaces the shared local project LiveData with the DAO's getAll result.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore

object ProyectoLocalLoader {

    fun load() {
        ProyectoViewModel.local_itemes = LocalStore.database!!.keyDao.getAll()
    }
}
