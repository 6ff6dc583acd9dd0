/*
 * Pushes local records to a socket server and pulls remote collections back into the local
 * database. sync reads four local tables, keeps rows whose syncdate is below a fixed cutoff, and
 * emits each non-empty group as a "backup" event with a SyncCallback acknowledgement. It then
 * calls download, which suspends on three collection queries in turn; QueryCallback answers each
 * one. Remote records are written only when they are missing locally or have a later modificado.
 * The acknowledgements run independently, so download can start before they arrive.
 */
package app.backup

import android.util.Log
import app.bita.sync.DocumentStore
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEmpresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto
import io.socket.client.Socket
import org.json.JSONArray
import java.lang.reflect.Type
import kotlin.coroutines.suspendCoroutine

/**
 * The socket is used only for the backup emits; the queries in download go through DocumentStore's
 * socket instead.
 */
class Backup(private val socket: Socket) {

    /**
     * Fetches proyectos, then posts, then reportes; each query suspends until its reply arrives,
     * so the three run strictly one after another.
     */
    suspend fun download(){
        val proyectos:List<Proyecto> = queryCollection("proyectos",
            object:TypeToken<List<Proyecto>>(){}.type)

        proyectos.forEach { proyecto ->
            val base = LocalStore.database?.getKeyDao()?.get(proyecto._id)
            // The newer modificado wins: local 100 against remote 150 is overwritten, while equal
            // values keep the local copy.
            if(base==null || base.modificado < proyecto.modificado)
                // Proyectos are converted with toData before they go into the key table.
                LocalStore.database?.getKeyDao()?.onAdded(toData(proyecto))
        }
        val posts:List<BitaItem> = queryCollection("posts",
            object: TypeToken<List<BitaItem>>(){}.type)

        posts.forEach { post ->
            val base = LocalStore.database?.getBitacoraItemDao()?.get(post._id)
            if(base== null || base.modificado < post.modificado)
                LocalStore.database?.getBitacoraItemDao()?.insertOrReplace(post)
        }
        val reportes:List<Reporte> = queryCollection("reportes",
            object: TypeToken<List<Reporte>>(){}.type)

        reportes.forEach { reporte ->
            val base = LocalStore.database?.getReporteDao()?.get(reporte._id)
            if(base== null || base!!.modificado < reporte.modificado){
                try{
                    // A missing clima is replaced by an empty list, so the stored reporte never
                    // carries a null clima.
                    if(reporte.clima == null) reporte.clima =  ArrayList()
                    LocalStore.database?.getReporteDao()?.insertOrReplace(reporte ) }
                catch(e:Exception){ Log.e("BitaLog", "${e}\nDocumento::  ${Gson().toJson(reporte.toString())}\t") }
            }

        }
    }

    /**
     * The emits do not wait for their acknowledgements, so download begins right after the last
     * emit.
     */
    suspend fun sync(){

       // only records whose syncdate lies before this fixed cutoff (epoch ms) are sent
       val proyectosList = LocalStore.database?.getKeyDao()?.find()
            ?.map {  toProyecto(it) }
            ?.filter { it.syncdate < 1625489637336L}

        // A null list means the database or DAO is unavailable; an empty list skips the emit.
        if(proyectosList != null)
        if (proyectosList.size >= 1){
            // The list is serialized with Gson and rewrapped as a JSONArray, so the event carries
            // a JSON array payload.
            val s  = Gson().toJson(proyectosList)
            socket.emit(
                "backup", "proyectos", JSONArray(s),
                SyncCallback(0, this,proyectosList)
            )
        }
        val postsList  = LocalStore.database?.getBitacoraItemDao()?.find()
            ?.filter { it.syncdate < 1625489637336L}
        if(postsList != null)
        if(postsList.size >= 1){
            val s  = Gson().toJson(postsList)
            socket.emit("backup", "posts",JSONArray(s), SyncCallback(1, this,postsList))
        }

        val reportesList  = LocalStore.database?.getReporteDao()?.find()
            ?.filter { it.syncdate < 1625489637336L}
        if(reportesList != null)
        if(reportesList.size >= 1){
            val s  = Gson().toJson(reportesList)
            socket.emit("backup", "reportes",JSONArray(s), SyncCallback(2, this,reportesList))
        }
        // Empresas are pushed from the link table but are not fetched back by download.
        val empresasList  = LocalStore.database?.getLinkDao()?.getAll()
            ?.map {  toEmpresa(it) }
            ?.filter { it.syncdate < 1625489637336L}
        if(empresasList != null)
        if(empresasList.size >= 1 ){
            val s  = Gson().toJson(empresasList)
            socket.emit("backup", "empresas",JSONArray(s), SyncCallback(3, this,empresasList))
        }

        download()

    }

    /**
     * Bridges the callback-based "query" event to a suspending call. The explicit Type lets Gson
     * rebuild List<T>, which is erased at runtime.
     */
    private suspend inline fun <reified T> queryCollection(collection: String, type: Type):List<T>
            = suspendCoroutine { continuation ->

        val store = DocumentStore.instance
        if (store != null) {
            // The query map is empty, so only the collection name narrows the request.
            val payload = mapOf(
                "collection" to collection,
                "query" to mutableMapOf<String, Any>()
            )
            Log.d("BitaLog", "Query collection\t$collection\t")
            store.getStore()?.emit("query",payload,  QueryCallback<T>(type, continuation))
        }
    }
}
