/*
 * Serves Anotacion lists to activities from the local database, while a Firestore snapshot
 * listener on the signed-in user's "anotaciones" collection copies remote documents into that
 * database. The companion state is shared across the process. Every constructor calls init, which
 * registers the listener on the first call and again whenever the uid changes. The all-items
 * LiveData is taken from the DAO only on the first init. Per-project LiveData are cached per
 * activity, and delete removes a record both remotely and locally.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.ui.editor.SolidActivity as BaseActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Anotacion
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.WeakHashMap

public open class AnotacionViewModel(ctx: BaseActivity) {

    val context = ctx

    init {
        init(ctx)
    }

    companion object {
        /**
         * Shared by every instance, so the local query is set up once per process and the
         * Firestore listener once per signed-in user, whatever activity comes first.
         */
        private var is_init = false
        private var init_uid: String? = null
        private var registro: ListenerRegistration? = null
        /**
         * Keyed by activity and held weakly, so an activity's cached per-project LiveData go away
         * once that activity is collected.
         */
        private var listenners: MutableMap<BaseActivity, MutableMap<String, LiveData<List<Anotacion>>>> = WeakHashMap()
        var local_itemes: LiveData<List<Anotacion>> = MutableLiveData()

        fun init(context: BaseActivity) {
            // With no signed-in user the safe call yields null, which toString turns into the
            // string "null" used as the uid.
            val uid = FirebaseAuth.getInstance().currentUser?.uid.toString()
            if (is_init && uid == init_uid) return
            // The previous user's listener is dropped first, so their snapshots stop writing into
            // the shared local store.
            registro?.remove()
            init_uid = uid
            val firestore = FirebaseFirestore.getInstance()
            val collection = firestore
                .collection("users").document(FirebaseAuth.getInstance().currentUser?.uid.toString())
                .collection("anotaciones")
            registro = collection
                .orderBy("modificado", Query.Direction.DESCENDING)
                .addSnapshotListener(EventListener<QuerySnapshot> { snap, e ->
                    if (snap != null) {
                        val anots = snap.toObjects(Anotacion::class.java)
                        // The database checks run in a coroutine rather than directly in the
                        // listener callback.
                        GlobalScope.launch {
                            for (i in anots){
                                // Only store the remote copy when no newer local version exists
                                val localanotacion = LocalStore.database!!.getAnotacionDao().getHigher(i._id, i.modificado)
                                if ( localanotacion == null) {
                                    LocalStore.database!!.getAnotacionDao().insertOrReplace(
                                        i
                                    )
                                }
                            }
                        }
                    }
                })

            if (!is_init) {
                // Assigned before init returns, so callers and observers get the database data.
                local_itemes = LocalStore.database!!.getAnotacionDao().getAll()
            }
            is_init = true
        }

    }

    fun itemes(): LiveData<List<Anotacion>> {
        return local_itemes
    }

    fun itemes(cb: (List<Anotacion>)->Unit){
        // The activity is the lifecycle owner, so the callback runs only while it is active and
        // stops once it is destroyed.
        itemes().observe(context, Observer(cb))
    }

    fun itemes(proyecto_id: String): LiveData<List<Anotacion>>? {
        // The cache is keyed by activity and proyecto_id.
        val porProyecto = listenners.getOrPut(context) { mutableMapOf() }
        // Repeated calls for the same activity and project return the same cached LiveData instead
        // of starting a new DAO query.
        return porProyecto.getOrPut(proyecto_id) { LocalStore.database!!.getAnotacionDao().find(proyecto_id) }
    }

    fun itemes(proyecto_id: String, cb: (List<Anotacion>)->Unit){
        val porProyecto = listenners.getOrPut(context) { mutableMapOf() }

        // Each call adds another observer to the shared LiveData, so two calls for one project
        // make both callbacks fire on every change.
        porProyecto.getOrPut(proyecto_id) { LocalStore.database!!.getAnotacionDao().find(proyecto_id) }.observe(context, Observer(cb))
    }

    fun delete(t: Tarea){
        // A Tarea with an empty descripcion is ignored, and nothing is deleted.
        if (t.descripcion == "") return
        t.modificado = Date().time
        GlobalScope.launch {
            val key = t._id
            val firestore = FirebaseFirestore.getInstance()
            firestore.collection("users").document(FirebaseAuth.getInstance().currentUser?.uid.toString()).collection("anotaciones")
                .document(key).delete().addOnFailureListener { e -> e.printStackTrace() }
            LocalStore.database!!.getAnotacionDao().delete(t._id)
        }

    }
}
