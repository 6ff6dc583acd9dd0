/*
 * Looks up the row with the given id in the job DAO and passes it, converted by toEntrada, to
 * function on the main thread. A missing database, DAO or row returns without calling function.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEntrada
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadEntrada(id: String, function: (entrada: Entrada) -> Unit) {
    var db = LocalStore.getDatabase()
    if (db == null) return
    var jobDao = db.getJobDao() ?: return
    var post = jobDao.get(id) ?: return
    withContext(Dispatchers.Main) {
        function(toEntrada(post))
    }
}
