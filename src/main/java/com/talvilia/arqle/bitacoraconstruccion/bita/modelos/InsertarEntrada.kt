/*
 * Converts an entry with toData and inserts it via the job DAO; a missing database makes it a
 * no-op.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData

suspend fun insertarEntrada(e: Entrada) {
    LocalStore.database?.jobDao?.insertAll(e.toData())
}
