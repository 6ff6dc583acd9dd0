package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.WheatherData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class LocalStore {
  companion object {
    var database: AppDatabase? = null

    // Stores the weather results of an entry in the local database
    fun setClima(e: Entrada, results: List<Any?>) {
      // Runs on GlobalScope, so the insert is not tied to any lifecycle and the caller never waits
      // for it or sees its failures.
      GlobalScope.async {
        // Nothing is stored while database is still null.
        database?.let { d ->
          var w = WheatherData(e._id, e.proyectoId, e.short_fecha, e.proyecto.location.coords[1], e.proyecto.location.coords[0], Gson().toJson(results))
          d.getLocalDao().insertAll(w)
        }
      }
    }
  }
}
