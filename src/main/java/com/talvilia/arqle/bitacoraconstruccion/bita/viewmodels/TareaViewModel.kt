/*
 * Keeps a process-wide local list of Tarea records in step with the signed-in user's "tareas"
 * collection in Firestore, and sends inserts and deletes to the cloud, the local database and
 * SocketClient. The first instance created with a signed-in user starts a snapshot listener.
 * Remote items that pass the DAO check are written locally and handed to SocketClient, and
 * tareas() then exposes the DAO's LiveData. Project queries are cached once per activity, so later
 * calls from the same activity reuse the first project's query whatever proyectoId they pass.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Anotacion
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea
import app.bita.sync.SocketClient
import app.ui.editor.SolidActivity as BaseActivity
import app.bitacora.data.CloudStore
import app.bitacora.data.DeleteFailureLogger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.WeakHashMap

class TareaViewModel(ctx: BaseActivity) {
    init {
        Companion.init(ctx)
    }

    val context = ctx

    companion object {
        private var isInit = false
        var local_itemes: LiveData<List<Tarea>> = MutableLiveData<List<Tarea>>()
        /**
         * Keyed weakly by activity, so an entry drops out once its activity is garbage-collected.
         */
        private var listeners: MutableMap<BaseActivity, LiveData<List<Tarea>>> = WeakHashMap()
        fun init(context: BaseActivity) {
            // The snapshot listener and local_itemes are process-wide, so only the first
            // ViewModel's init with a signed-in user registers them; later instances reuse the same stream.
            if( isInit ) return
            // With no signed-in user no listener is attached, and a later init tries again.
            val uuid = FirebaseAuth.getInstance().currentUser?.uid
            val ref = uuid?.let { FirebaseFirestore.getInstance()
                .collection("users").document(it).collection("tareas") }
            ref?.orderBy("modificado", Query.Direction.DESCENDING)
                ?.addSnapshotListener{ snapshot: QuerySnapshot?, firebaseFirestoreException: FirebaseFirestoreException? ->
                    snapshot?.let{
                        val list = it.toObjects(Tarea::class.java)
                        // DAO reads and writes run in a coroutine instead of the snapshot
                        // callback, one item at a time in the snapshot's newest-first order.
                        GlobalScope.launch {
                            list.forEach{
                                // Only store remote items that are not older than the local copy
                                val aux: Tarea? = LocalStore.database!!.tareasDao.getHigher(it._id, it.modificado)
                                if( aux == null ) {
                                    LocalStore.database!!.tareasDao.insertOrReplace(*arrayOf(it))
                                    SocketClient.instance.handleTask(it)
                                }
                            }
                        }
                    }
                }
            // local_itemes is assigned on the calling thread, so tareas() returns the live list.
            local_itemes =  LocalStore.database!!.tareasDao.getAll()
            isInit = uuid != null
        }
    };

    /**
     * The Firestore delete is not awaited, and its failures are only passed to
     * DeleteFailureLogger, so the local row is removed even if the remote delete later fails.
     */
    fun delete( entity: Tarea ){
        GlobalScope.launch {
            var id = entity._id
            val uuid = FirebaseAuth.getInstance().currentUser?.uid.toString()
            FirebaseFirestore.getInstance()
                .collection("users").document(uuid).collection("tareas")
                .document(id)
                .delete().addOnFailureListener(DeleteFailureLogger)
            LocalStore.database!!.tareasDao.delete( entity._id )
            // The entity is marked invalid before SocketClient gets it, so the handler receives it
            // as a removal rather than a normal task.
            entity.valid = false
            SocketClient.instance.handleTask(entity)
        }
    }

    fun insertar( e: Tarea ) {
        // Items that fail isOk() are dropped silently, and nothing is written anywhere.
        if (!e.isOk()) return
        // The current epoch millis become the modification time, so this copy ranks newest in the
        // "modificado" ordering.
        e.modificado = Date().time
        CloudStore.put("tareas", e) {}
        // A derived Anotacion is stored alongside each task, and both puts ignore completion
        // through their empty callbacks.
        CloudStore.put("anotaciones", Anotacion.Companion(null).fromTarea(e)) {}
        SocketClient.instance.handleTask(e)
    }

    fun tareas(): LiveData<List<Tarea>> {
        return local_itemes
    }

    fun tareas(callback: (List<Tarea>) -> Unit ) {
        // The observer is bound to the activity's lifecycle, so it stops delivering once that
        // activity is destroyed.
        tareas().observe(context, Observer(callback))
    }

    fun tareas(proyectoId: String): LiveData<List<Tarea>>? {
        if( !listeners.containsKey(context) ) {
            listeners[context] = LocalStore.database!!.tareasDao.find( proyectoId )
        }
        return listeners[context]
    }

    fun tareas(proyectoId: String, callback: (List<Tarea>) -> Unit ) {
        if( !listeners.containsKey(context) ) {
            try {
                listeners[context] = LocalStore.database!!.tareasDao.find( proyectoId )
            } catch (e: Exception ) {
                Log.e("BitaApp", e.toString())
            }
        }
        listeners[context]?.observe(context, Observer(callback))
    }
}
