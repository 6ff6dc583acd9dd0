/*
 * Keeps the local database in step with a server over a socket.io connection, one collection at a
 * time. On "connect" a fresh Firebase access token is requested. The server's "authenticate" reply
 * sets `connected`, releases coroutines parked in awaitConnected and starts sync(). Every request
 * goes through emit, which waits for that state, so queryRemote and syncCollection only talk to
 * the server after authentication. For each collection, syncCollection pulls remote pages newer
 * than a stored watermark, resolves conflicts by `modificado`, pushes unsynced local documents,
 * then advances the watermark in the SharedPreferences file "bita".
 */
package app.bita.sync

import android.app.Activity
import android.content.Context
import android.util.Log
import app.lantern.transport.SocketManager
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraBase
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.EmpresaData
import com.talvilia.arqle.bitacoraconstruccion.modelos.FirebaseTriggeredUpload
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.ProyectoData
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEmpresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Date
import java.util.LinkedList
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class Sync(val context: Context) {
    /**
     * forceNew gives this Sync its own socket.io manager instead of reusing one cached for the
     * same URL, so its handlers and connection stay apart from other sockets.
     */
    var socket: Socket = IO.socket(SocketManager.serverUrl, IO.Options().apply {
        forceNew = true
    })
    /**
     * Means the server accepted the token, not just that the socket is open; only the
     * "authenticate" handler sets it, and "disconnect" clears it.
     */
    var connected = false
    var unknownEventHandler: (Any) -> Unit = {}
    var running = false
    /**
     * Coroutines suspended in awaitConnected; every access holds this list's own monitor, so
     * adding and draining cannot interleave.
     */
    val waiters = LinkedList<Continuation<Unit>>()
    var lastEvent=""
    var token = ""

    init {
        on("disconnect") {
            connected = false
        }
        on("update") {
            lastEvent = "update"
            if(running){
                // While a sync is running, an "update" is dropped if SyncParallel is running too;
                // otherwise resetSync is called with a 30000 ms pause.
                if(SyncParallel.instance!!.running) return@on
                resetSync(30000)
            }else{
                sync()
            }
        }

        on("authenticate") {
            // connected is set and the queue drained under the same lock awaitConnected uses;
            // resume runs after the lock is released, so resumed code never runs while holding it.
            val ready = synchronized(waiters) {
                connected = it.firstOrNull() == true
                if (connected) waiters.toList().also { waiters.clear() } else emptyList()
            }
            ready.forEach { it.resume(Unit) }
            if (connected) sync()
        }

        on("connect") {
            // Forces a token refresh (true) on every connect; TokenSuccessListener receives this
            // Sync on the main thread.
            FirebaseAuth.getInstance().getAccessToken(true).addOnSuccessListener(TaskExecutors.MAIN_THREAD, TokenSuccessListener(this))
            Log.d("BitaLog","Conectado")
        }

        on("error") {
            Log.e("BitaLog", it.joinToString("\t"))
        }
    }

    fun emit(event: String, data: Any, cb: (Array<out Any>) -> Unit): Sync {
        GlobalScope.launch {
            try {
                awaitConnected()
                // Gson turns data into JSON text, which JSONObject parses; data that serializes to
                // anything but a JSON object throws here and is only logged. cb gets the server's
                // ack arguments.
                socket.emit(event, JSONObject(Gson().toJson(data)), Ack { cb(it) })
            } catch (e: Exception) {
                Log.e("BitaLog",arrayOf(e).joinToString(""){"$it\t"})
            }
        }

        // Returns at once, before the emit happens, so calls can be chained.
        return this
    }

    fun on(event: String, cb: (Array<out Any>) -> Unit) {
        socket.on(event, cb)
    }

    fun getLastUpdate(col:String): Long {
        // The key includes SyncConfig.version, so after a version change every collection reads 0
        // and syncCollection pulls everything with syncdate above 0.
        return context.getSharedPreferences("bita",Activity.MODE_PRIVATE).getLong("ultima_actualizacion_$col${SyncConfig.version}",0L)
    }

    fun resetSync(pause:Long){
    }

    fun setLastUpdate(col:String,value:Long) = context.getSharedPreferences("bita",Activity.MODE_PRIVATE).edit().putLong("ultima_actualizacion_$col${SyncConfig.version}", value).apply()

    /**
     * A global key, separate from the per-collection ones; sync() measures its 45-minute gap
     * against it.
     */
    fun setLastSync(value: Long) = context.getSharedPreferences("bita",Activity.MODE_PRIVATE).edit().putLong("ultima_actualizacion", value).apply()

    fun setLastSync(col: String, value: Long) = setLastUpdate(col, value)

    fun setLastFullSync(value: Long) = setLastSync(value)

    fun client(): Sync? = this

    fun ensureConnected() {
        if (!socket.connected()) socket.connect()
    }

    fun sendEvent(event: String) {
        GlobalScope.launch { SyncEmitJob(this@Sync, event).run() }
    }

    companion object {
        /** The shared Sync: the one the first DocumentStore made (SyncSetup). */
        val instance: Sync? get() = DocumentStore.instance?.getStore()

        /**
         * Signs the shared Sync in with [token]; once the server accepts it, [callback] gets the
         * current user. A socket that is not connected yet authenticates on "connect".
         */
        fun authenticate(activity: Activity, token: String, callback: (FirebaseUser) -> Unit) {
            // When no shared store exists yet, a new DocumentStore is built on the application
            // context, not on the activity.
            val sync = instance ?: DocumentStore(activity.applicationContext).getStore()!!
            sync.token = token
            // Registered before emitting so the single reply cannot be missed; once removes it
            // after the first "authenticate" event, whether accepted or not.
            sync.socket.once("authenticate") {
                if (it.firstOrNull() == true) FirebaseAuth.getInstance().currentUser?.let(callback)
            }
            if (sync.socket.connected()) sync.socket.emit("authenticate", token) else sync.ensureConnected()
        }
    }

    fun sync(){
        FirebaseTriggeredUpload.sync()
        val ahora = Date().time
        // 45 * 60 * 1000 = 2,700,000 ms; for example, a last sync at 1,000,000 and now 2,000,000
        // gives a 1,000,000 ms gap, under the limit, so the message is logged.
        if((ahora - context.getSharedPreferences("bita",Activity.MODE_PRIVATE).getLong("ultima_actualizacion",0L)) < (45 * 60 * 1000)){
            Log.d("BitaLog",arrayOf("Sincronizacion detenida por lanzarse muy cerca de la ultima").joinToString(""){"$it\t"})
        }
        GlobalScope.launch {
            syncWithServer()
        }
    }

    /**
     * Callers park here until `connected` is true. Waiters are queued in `waiters` and resumed by
     * the "authenticate" handler when the server accepts the token; "disconnect" clears the flag.
     */
    suspend fun awaitConnected() {
        if (connected) return
        suspendCoroutine<Unit> {
            // connected is read again inside the lock. If the "authenticate" handler drained the
            // queue just before, this waiter resumes at once rather than being queued after the
            // drain and never woken. LinkedList.add returns true, so the second test only adds.
            if (synchronized(waiters) { connected || !waiters.add(it) }) it.resume(Unit)
        }
    }

    private suspend fun syncWithServer(){
        try{
            Log.d("BitaLog","Iniciando sincronizacion \n_________________________________________________________________")


            // empresas, proyectos and posts run in their own coroutines and are not awaited;
            // reportes and recursos run in order in this one, so the finish log, setLastSync and
            // the catch cover only those two.
            GlobalScope.launch {
                syncCollection<EmpresaData,Empresa>(
                        "empresas",
                        {LocalStore.database?.linkDao?.notSync()!!.map { it.toEmpresa() }},
                        {LocalStore.database?.linkDao?.get(it)?.toEmpresa()},
                        {LocalStore.database?.linkDao?.insertAll(it.toData())}
                )
            }

            GlobalScope.launch {
                //Proyectos
                syncCollection<ProyectoData,Proyecto>(
                        "proyectos",
                        {LocalStore.database?.keyDao?.getNotSync()!!.map { it.toProyecto() }},
                        {LocalStore.database?.keyDao?.get(it)?.toProyecto()},
                        {LocalStore.database?.keyDao?.insertAll(it.toData())}
                )
            }

            GlobalScope.launch {
                //Bitacora
                syncCollection<BitaItem, BitaItem> (
                        "posts",
                        {LocalStore.database?.bitacoraItemDao!!.getNotSync()},
                        {LocalStore.database?.bitacoraItemDao?.get(it)},
                        {LocalStore.database?.bitacoraItemDao?.insertOrReplace(it)}
                )
            }

            //Reportes
            syncCollection<Reporte, Reporte> (
                    "reportes",
                    {LocalStore.database?.reporteDao!!.getNotSync()},
                    {LocalStore.database?.reporteDao?.get(it)},
                    {LocalStore.database?.reporteDao?.insertOrReplace(it)}
            )

            //Recursos
            syncCollection<Resource, Resource> (
                    "recursos",
                    {LocalStore.database?.resourcesDao!!.getNotSync()},
                    {LocalStore.database?.resourcesDao?.get(it)},
                    {LocalStore.database?.resourcesDao?.insertOrReplace(it)}
            )
            Log.d("BitaLog","Sincronizacion finalizada \n_________________________________________________________________")
            setLastSync(Date().time)
            resetSync(0)
        }catch (e:Exception){
            Log.e("BitaLog",e.toString())
            resetSync(0)
        }
    }

    // Pulls remote changes page by page, then pushes the local documents not yet synced.
    private suspend inline fun <reified D,reified T:BitacoraBase> syncCollection(
            name: String,
            crossinline notSyncLocal: suspend () -> List<T>,
            crossinline getLocal: suspend (String) -> T?,
            crossinline saveLocal: suspend (T) -> Unit
    ) {
        // Taken before the first query and stored as the watermark at the end, so documents the
        // server stamps later during this run come back in the next sync.
        val inicio = Date().time
        var page = 0
        val limit = 20
        // Pages of 20, newest syncdate first: page 0 sends no skip, page 1 sends skip 20, page 2
        // sends skip 40. The loop stops at the first empty page. The watermark is only written at
        // the end, so every page uses the same bound.
        var items = queryRemote<T>(name, mapOf(
                "syncdate" to mapOf(
                        "\$gt" to getLastUpdate(name))
        ),limit,null,true)
        while (!items.isEmpty()) {
            Log.d("BitaLog",arrayOf(name, "pagina", page).joinToString(""){"$it\t"})
            for (i in items) {
                val item = getLocal(i._id)
                // Conflicts are settled by modificado. A missing or older local copy takes the
                // remote one. A newer local copy is pushed and saved with a fresh syncdate only if
                // the insert succeeds. Equal values leave both alone.
                if (item == null || item.modificado < i.modificado) {
                    saveLocal(i)
                } else if (item.modificado > i.modificado) {
                    if (insertDoc(name, item)) {
                        item.syncdate = Date().time
                        saveLocal(item)
                    }
                }
            }
            page++
            items = queryRemote(name, mapOf(
                    "syncdate" to mapOf(
                            "\$gt" to getLastUpdate(name))
            ),limit,limit*page,true)
        }
        val items1 = notSyncLocal()
        for (item in items1) {
            // Looks up the remote copy by _id with valid set to false, taking at most one unsorted
            // result.
            val doc = queryRemote<T>(name, mapOf("_id" to item._id,"valid" to false),1,null,false).firstOrNull()
            // The item is pushed when the server has no copy or an older one, and saved locally
            // only after a successful insert; otherwise it is just stamped with syncdate and saved
            // without pushing.
            if(doc == null || (doc!!.modificado < item.modificado)){
                item.syncdate = Date().time
                if (insertDoc(name, item)) saveLocal(item)
            }else{
                item.syncdate = Date().time
                saveLocal(item)
            }
        }
        setLastUpdate(name, inicio)
    }

    /**
     * Inline and reified so TypeToken<List<T>> keeps the real element type for Gson. A page-1
     * request looks like: query {syncdate: {$gt: watermark}}, limit 20, sort {syncdate: -1}, skip
     * 20, collection "empresas".
     */
    private suspend inline fun <reified T> queryRemote(name: String, query:Map<String,Any?>,limit:Int,skip:Int?,sorted:Boolean): List<T> = suspendCoroutine {
        val map = mutableMapOf<String,Any?>(
                "query" to query,
                "limit" to limit
        )
        if(sorted) map["sort"] = mapOf("syncdate" to -1)
        if(skip != null) map["skip"] = skip
        map["collection"] = name
        // Goes through emit, so it waits for authentication; the coroutine resumes only when the
        // server's ack arrives, parsing r[0] as the JSON list.
        emit("query", map) { r ->
            it.resume(Gson().fromJson(r[0].toString(), object : TypeToken<List<T>>() {}.type))
        }
    }

    private suspend inline fun <reified T:BitacoraBase> insertDoc(name: String, item:T) = suspendCoroutine<Boolean> {
        // Suspends until DocumentStore's insert resumes the continuation through
        // ResumeBooleanAction; callers save locally only when the result is true.
        DocumentStore.instance?.insert(name, item, ResumeBooleanAction(it))
    }

}
