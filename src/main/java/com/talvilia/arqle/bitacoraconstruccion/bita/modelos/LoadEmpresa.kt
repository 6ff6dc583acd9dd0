/*
 * Delivers one Empresa to cb on the main thread. It reads the local database first through
 * getEarliest, and queries the "empresas" collection through DocumentStore only when that yields
 * nothing. Each remote result is inserted into the local Link DAO before the first one is
 * delivered, and an empty result delivers Empresa.initialize(). If DocumentStore.instance or its
 * store is null, cb is never called.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import android.util.Log
import app.bita.sync.DocumentStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEmpresa
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun loadEmpresa(cb: (Empresa?) -> Unit) {
    var db = LocalStore.getDatabase()
    var dbEmpresa = db?.getLinkDao()?.getEarliest()?.let { toEmpresa(it) }
    if (dbEmpresa == null) {
        var query: MutableMap<String, Any?> = mutableMapOf()
        val ds = DocumentStore.instance
        if (ds != null) {
            val params = mapOf(
                "collection" to "empresas",
                "query" to query
            )
            var message = ""
            for (arg in arrayOf("Query collection", "empresas")) {
                message += "$arg\t"
            }
            Log.d("BitaLog", message)
            ds.getStore()?.
                emit("query", params) {
                    // The first reply argument is parsed as a JSON array, and the TypeToken keeps
                    // the List element type that erasure would otherwise lose.
                    var emp: List<Empresa> = Gson().fromJson(it[0].toString(), object: TypeToken<List<Empresa>>() {}.getType())
                    if (emp.size == 0) {
                        var linito = Empresa.initialize()
                        // This lambda is invoked by emit, not by the suspend function itself, so
                        // cb is scheduled on Dispatchers.Main from a new GlobalScope coroutine.
                        GlobalScope.launch {
                            withContext(Dispatchers.Main) {
                                cb(linito)
                            }
                        }
                        return@emit
                    }
                    // si hay empresas registradas, las insertamos en la DB local
                    emp.forEach {
                        LocalStore.getDatabase()?.getLinkDao()?.insertAll(it.toData())
                    }
                    GlobalScope.launch {
                        withContext(Dispatchers.Main) {
                            // Only the first Empresa reaches cb, even when several were stored.
                            cb(emp[0])
                        }
                    }
                }
        }
    } else {
        withContext(Dispatchers.Main) {
            cb(dbEmpresa)
        }
    }
}
