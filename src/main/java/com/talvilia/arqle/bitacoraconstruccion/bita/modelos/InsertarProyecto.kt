/*
 * Converts a project with toData and inserts it via the key DAO; the expression yields null when
 * no database is open.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData

suspend fun insertarProyecto(e: Proyecto) = LocalStore.database?.keyDao?.insertAll(e.toData())
