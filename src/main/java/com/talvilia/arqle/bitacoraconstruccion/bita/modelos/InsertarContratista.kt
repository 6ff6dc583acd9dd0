/*
 * Inserts a contractor's description into the config DAO when absent, or asks the DAO to increment
 * it when present and shouldIncrement is set.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.talvilia.arqle.bitacoraconstruccion.modelos.ContratistaData
import com.talvilia.arqle.bitacoraconstruccion.modelos.Contratistas

suspend fun insertarContratista(c: Contratistas, shouldIncrement: Boolean) {
    val row = LocalStore.database?.configDao?.get(c.descripcion)
    // A missing database also lands here, and the insert is then skipped.
    if (null === row)
        LocalStore.database?.configDao?.insertAll(ContratistaData(c.descripcion, "", 1))
    else if (shouldIncrement)
        LocalStore.database?.configDao?.countByDescripcionAndIncrement(c.descripcion)
}
