/*
 * Saves a photo through the option DAO with its URL as text plus the fixed values true and 100;
 * no-op without a database.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData

suspend fun insertarFoto(f: Foto) = LocalStore.database?.optionDao?.insertAll( FotoData(
        f._id,
        f.descripcion,
        f.url.toString(),
        true,
        100)
)
