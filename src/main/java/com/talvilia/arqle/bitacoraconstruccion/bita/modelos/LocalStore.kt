/*
 * Holds one shared Room AppDatabase in a companion object and gives the rest of the app short
 * helpers that read and write it from GlobalScope coroutines. `database` stays null until `with`
 * or `init` runs. Most helpers use `database?.` and do nothing when it is null, but
 * `buscarReportesHoy` uses `!!` and throws instead. `getEmpresa`, `getClima` and `getCache` switch
 * to Dispatchers.Main before calling back, while the callback form of `getEntrada` runs on the
 * background coroutine. The write helpers start a coroutine and return at once, so callers can't
 * wait for the write or see its failure.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase
import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima
import com.talvilia.arqle.bitacoraconstruccion.modelos.Contratistas
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.EntradaData
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.WheatherData
import com.talvilia.arqle.bitacoraconstruccion.modelos.findIndex
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEmpresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEntrada
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

class LocalStore {
    companion object {

        /**
         * Set only by `init`, which replaces it on every call, so calling `init` again swaps the
         * database under existing users.
         */
        var database: AppDatabase? = null

        /** La misma base de datos para los llamadores en Kotlin que piden LocalStore.getDatabase(). */
        @JvmName("databaseOrNull")
        fun getDatabase(): AppDatabase? = database

        /**
         * Builds the database from the given context on first use, then returns the same instance
         * on later calls.
         */
        fun with(context: Context): AppDatabase {
            if (database == null) init(context)
            return database!!
        }

        fun init(context: Context) {
            // Room applies these migrations in order from version 20 up to 26, each with the SQL of
            // its Migration class. A path these steps don't cover, such as starting below 20, drops
            // and recreates the tables because of fallbackToDestructiveMigration.
            database = Room.databaseBuilder(context, AppDatabase::class.java, "bita")
                .addMigrations(Migration20To21(20, 21), Migration21To22(21, 22), Migration22To23(22, 23), Migration23To24(23, 24), Migration24To25(24, 25), Migration25To26(25, 26))
                .fallbackToDestructiveMigration()
                .build()
        }

        /**
         * The fully qualified name sends the call to the package-level function of the same name
         * rather than back into this method; the other write helpers below do the same.
         */
        fun insertarProyecto(e: Proyecto) {
            GlobalScope.async {
                com.talvilia.arqle.bitacoraconstruccion.bita.modelos.insertarProyecto(e)
            }
        }

        /**
         * The hash is computed on the caller's thread before the coroutine starts, so the cache
         * key matches the entry as it is at call time, even if it changes later.
         */
        fun insertarCacheReporte(e: Entrada, file: File) {
            val hash = e.hash()
            GlobalScope.launch {
                insertarCacheReporte(e, hash, file)
            }
        }

        fun insertarFoto(f: Foto) {
            GlobalScope.launch {
                com.talvilia.arqle.bitacoraconstruccion.bita.modelos.insertarFoto(f)
            }
        }

        fun removeFotoCache(id: String) {
            GlobalScope.launch {
                com.talvilia.arqle.bitacoraconstruccion.bita.modelos.removeFotoCache(id)
            }
        }

        /**
         * Bounds the given day in the default time zone. For 14:30:05.250 the bounds are
         * 00:00:00.250 and 23:59:59.250, because the millisecond field keeps its input value.
         */
        suspend fun buscarReportesHoy(millis: Long = System.currentTimeMillis()): List<Reporte> {
            val fecha1 = Calendar.getInstance()
            fecha1.setTime(Date(millis))
            fecha1.set(Calendar.HOUR_OF_DAY, 0)
            fecha1.set(Calendar.MINUTE, 0)
            fecha1.set(Calendar.SECOND, 0)

            val fecha2 = Calendar.getInstance()
            fecha2.setTime(Date(millis))
            fecha2.set(Calendar.HOUR_OF_DAY, 23)
            fecha2.set(Calendar.MINUTE, 59)
            fecha2.set(Calendar.SECOND, 59)

            val fechaInicial = fecha1.getTime().getTime()
            val fechaFinal = fecha2.getTime().getTime()

            // The DAO returns only rows of type "reporte", newest first, with both bounds
            // inclusive.
            val reportes = database!!.getReporteDao().find(fechaInicial, fechaFinal)

            // A report is kept only when `findIndex` on its projectId returns its own index, so at
            // most one report per project remains.
            val reportes_filtrados = reportes.filterIndexed { index, reporte ->
                index == reportes.findIndex { it.projectId == reporte.projectId }
            }

            return reportes_filtrados
        }

        /**
         * Starts a coroutine that calls `salvarBitaItem`, which starts a second coroutine of its
         * own, so the save finishes after both have been scheduled.
         */
        fun salvarBitaItemAsync(b: BitaItem) {
            GlobalScope.async {
                salvarBitaItem(b)
            }
        }

        fun salvarBitaItem(b: BitaItem) {
            GlobalScope.async {
                com.talvilia.arqle.bitacoraconstruccion.bita.modelos.salvarBitaItem(b)
            }
        }

        fun insertarEntrada(e: Entrada) {
            GlobalScope.async {
                com.talvilia.arqle.bitacoraconstruccion.bita.modelos.insertarEntrada(e)
            }
        }

        // Stores the weather results of an entry in the local database
        fun setClima(e: Entrada, results: List<Any?>) {
          // Nothing is stored if the database is null. The coordinates are passed with index 1
          // before index 0, and the whole result list is kept as a single JSON string.
          GlobalScope.async {
            database?.let { d ->
              var w = WheatherData(e._id, e.proyectoId, e.short_fecha, e.proyecto.location.coords[1], e.proyecto.location.coords[0], Gson().toJson(results))
              d.getRegistryDao().insertAll(w)
            }
          }
        }

        /**
         * The callback gets null when the database is missing or no row matches. It runs on the
         * background coroutine, so UI work inside it must switch threads itself.
         */
        fun getEntrada(id: String, function: (Entrada?) -> Unit) {
            GlobalScope.launch {
                val dao = database?.getJobDao()
                val get = dao?.get(id)
                val entrada = get?.toEntrada()
                function(entrada)
            }
        }

        /**
         * Returns the raw row without the `toEntrada` conversion that the callback form applies.
         */
        suspend fun getEntrada(id: String): EntradaData? {
            return database?.getJobDao()?.get(id)
        }

        /**
         * Only the first row returned by `getAll` is used, and the callback gets null when there
         * are no rows.
         */
        fun getEmpresa(cb: (Empresa?) -> Unit) {
            GlobalScope.async {
                val empresa = database?.getLinkDao()?.getAll()?.firstOrNull()?.toEmpresa()
                withContext(Dispatchers.Main) {
                    cb(empresa)
                }
            }
        }

        /**
         * If the database is null, the callback is never called. A missing row gives an empty
         * list, and a stored row has its JSON array parsed into Clima objects.
         */
        fun getClima(e: Entrada, cb: (List<Clima>) -> Unit) {
            GlobalScope.launch {
                database?.let { db ->
                    val datos = db.getRegistryDao().findByProjectAndFecha(e.proyectoId, e.short_fecha)
                    withContext(Dispatchers.Main) {
                        if (datos == null) {
                            cb(ArrayList())
                        } else {
                            val list = Gson().fromJson(datos.json, Array<Clima>::class.java)
                            cb(list.toMutableList())
                        }
                    }
                }
            }
        }

        /**
         * The flag goes through unchanged and defaults to true.
         */
        fun insertarContratista(c: Contratistas, actualizarJobs: Boolean = true) {
            GlobalScope.launch {
                com.talvilia.arqle.bitacoraconstruccion.bita.modelos.insertarContratista(c, actualizarJobs)
            }
        }

        /**
         * The callback runs exactly once on the main thread: with the file path of a matching
         * cache row, or with null when there is no row or no database.
         */
        fun getCache(e: Entrada, cb: (String?) -> Unit) {
            val hash = e.hash()
            GlobalScope.launch {
                database?.getPhotoDao()?.findBySha(hash)?.let {
                    withContext(Dispatchers.Main) { cb(it.file_path) }
                } ?: withContext(Dispatchers.Main) { cb(null) }
            }
        }
    }
}
