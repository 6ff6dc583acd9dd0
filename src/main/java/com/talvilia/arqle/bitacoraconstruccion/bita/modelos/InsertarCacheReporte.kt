/*
 * Stores a cached report file record for an entry, stamped with the current time; it does nothing
 * when the local database is absent, and logs and swallows any exception.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import android.util.Log
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.ReporteChacheFile
import java.io.File
import java.util.Date

internal suspend fun insertarCacheReporte(
        e: Entrada, sha: String,
        file: File
) {
    try {
        val db = LocalStore.database
        if (db != null) {

            // Ids cycle through a ring of 50 cache entries
            val id = if (db.photoDao.count() > 0) {
                // For a last id of 49, 50 rem 50 gives 0; a missing last row also yields 0.
                db.photoDao.getLast()?.id?.plus(1)?.rem(50) ?: 0
            } else 0

            val reportChacheFile = ReporteChacheFile(
                    id,
                    Date().time,

                    e._id,

                    sha,
                    e.proyectoId,
                    file.path
            )

            db.photoDao.insert(reportChacheFile)
        }
    } catch (ex: Exception) {
        Log.e("Error", ex.toString())
    }
}
