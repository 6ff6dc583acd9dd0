/*
 * Keeps a per-user queue of pending file uploads in the Firestore subcollection
 * users/{uid}/upload_files, sends each queued file to Firebase Storage, and writes the download
 * URL back onto the matching local photo item. Callers queue entries with addItem, keyed by name.
 * start attaches a live listener that uploads entries as they appear, while sync reads the queue
 * once and uploads whatever it holds. Failed uploads and handled "foto" entries are deleted from
 * the queue. Every path needs a signed-in user.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

import android.net.Uri
import android.util.Log
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.storage.FirebaseStorage
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import java.io.File
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FirebaseTriggeredUpload {

    // Uploads every queued file and stores the resulting URL on the matching local photo item.
    private class StartListener<T>(private val upload: FirebaseTriggeredUpload, private val db: FirebaseFirestore) : EventListener<QuerySnapshot> {
        // Ids of queue entries already handed to an upload loop and still present in the queue.
        private val started = mutableSetOf<String>()

        /**
         * Each snapshot holds the whole queue, not just the changes, so entries already started
         * are filtered out before uploading.
         */
        override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
            if (snapshot == null)
                return
            val list: MutableList<FileUploaderItem> = snapshot.toObjects(FileUploaderItem::class.java)
            // Drops ids that have left the queue, so the set never outgrows it and an id that is
            // deleted and later re-added counts as new.
            started.retainAll(list.map { it.id })
            // add returns false for ids already seen, so only new entries remain; e.g. queue {a,
            // b} with a started earlier leaves just b.
            list.removeAll { !started.add(it.id) }
            // Uploads run one after another in a single coroutine, each suspending until its
            // storage task reports back.
            GlobalScope.launch {
                for (item in list) {
                    val url = upload.upload(item)
                    if (url == null) {
                        // A failed upload removes the entry, so this listener does not retry that
                        // file.
                        upload.removeItem(item.id);
                    } else if (url != null) {
                        // Only "foto" entries update a local item and leave the queue; entries of
                        // other types stay queued.
                        when (item.type) {
                            "foto" -> {
                                var localItem = LocalStore.database?.bitacoraItemDao?.get(item.target_id);
                                localItem?.let { li ->
                                    li.asFoto().doc.url = url
                                    li.modificado = Date().getTime()
                                    li.syncdate = 0;
                                    LocalStore.database?.bitacoraItemDao?.insertOrReplace(li)
                                }
                                // The entry is removed even when no local item matches target_id,
                                // and then the URL is kept nowhere.
                                upload.removeItem(item.id);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The listener registration is not kept, so it stays attached; each call to start adds another
     * listener with its own started set.
     */
    fun start() {
        val db = FirebaseFirestore.getInstance()
        val user = FirebaseAuth.getInstance().getCurrentUser() ?: return
        db.collection("users").document(user.getUid()).collection("upload_files").addSnapshotListener(StartListener<Unit>(this, db))
    }

    /**
     * The document id is name, so queuing the same name again overwrites the earlier entry.
     */
    fun addItem(type: String, target_id: String, name: String, path: String) {
        var db = FirebaseFirestore.getInstance()
        var mAuth = FirebaseAuth.getInstance();
        var curUser = mAuth.getCurrentUser();
        if (curUser != null) {
            db.collection("users").document(curUser.getUid()).collection("upload_files").document(name)
                    .set(FileUploaderItem(type, target_id, name, path)).addOnSuccessListener { }
        }
    }

    /**
     * The no-argument constructor and mutable fields let toObjects build instances from Firestore
     * documents.
     */
    class FileUploaderItem {
        var type: String = ""
        var target_id: String = ""
        var id: String = ""
        var path: String = ""

        constructor() {
        }

        constructor(_type: String, _target_id: String, name: String, _path: String) {
            this.type = _type
            this.target_id = _target_id
            this.id = name
            this.path = _path
        }
    }

    /**
     * Resumes with the download URL as a string, or with null if either the upload or the URL
     * lookup fails. The storage path ends in item.id + ".jpg", so a reused id overwrites the
     * stored object.
     */
    suspend fun upload(item: FileUploaderItem?): String? = suspendCoroutine<String?> { cont ->
        val file = Uri.fromFile(File(item!!.path))
        val storRef = FirebaseStorage.getInstance()
        val imageRef = storRef.reference.child("users").child(FirebaseAuth.getInstance().getCurrentUser()!!.getUid()).child("images/" + item.id + ".jpg")
        val upload = imageRef.putFile(file)
        // The download URL is requested only after the upload succeeds.
        upload.addOnSuccessListener {
            val urlTask = imageRef.downloadUrl
            urlTask.addOnSuccessListener { url -> cont.resume("${url}") }
                    .addOnFailureListener { cont.resume(null) }
        }
        upload.addOnFailureListener { fail ->
            Log.e("solid", fail.toString())
            cont.resume(null)
        }
    }

    fun removeItem(id: String) {
        val db = FirebaseFirestore.getInstance()
        val user = FirebaseAuth.getInstance().getCurrentUser()
        if (user != null) {
            db.collection("users").document(user.getUid()).collection("upload_files").document(id)
                    .delete().addOnSuccessListener { }
        }
    }

    companion object {
        // Uploads every queued file with a fresh uploader and stores the resulting URL on the matching local photo item.
        private object SyncListener : OnSuccessListener<QuerySnapshot> {
            /**
             * Unlike StartListener this keeps no record of started ids, so an entry that start's
             * listener is also handling can be uploaded twice.
             */
            override fun onSuccess(snapshot: QuerySnapshot?) {
                if (snapshot == null)
                    return
                val list: MutableList<FileUploaderItem> = snapshot.toObjects(FileUploaderItem::class.java)
                GlobalScope.launch {
                    for (item in list) {
                        // The class holds no state, so a fresh instance per item behaves like any
                        // other.
                        val upload = FirebaseTriggeredUpload()
                        val url = upload.upload(item)
                        if (url == null) {
                            upload.removeItem(item.id);
                        } else {
                            when (item.type) {
                                "foto" -> {
                                    var localItem = LocalStore.database?.bitacoraItemDao?.get(item.target_id);
                                    localItem?.let { li ->
                                        li.asFoto().doc.url = url
                                        li.modificado = Date().getTime()
                                        li.syncdate = 0;
                                        LocalStore.database?.bitacoraItemDao?.insertOrReplace(li)
                                    }
                                    upload.removeItem(item.id);
                                }
                            }
                        }
                    }
                }
            }
        }

        /**
         * One-time read of the queue; only a successful read starts uploads, and no failure
         * listener is attached.
         */
        fun sync() {
            val user = FirebaseAuth.getInstance().getCurrentUser() ?: return
            FirebaseFirestore.getInstance().collection("users").document(user.getUid()).collection("upload_files").get().addOnSuccessListener(SyncListener)
        }

        /**
         * Same as the instance addItem, but callers can queue files without creating an uploader.
         */
        fun addItem(type: String, target_id: String, name: String, path: String) {
            var db = FirebaseFirestore.getInstance()
            var mAuth = FirebaseAuth.getInstance();
            var curUser = mAuth.getCurrentUser();
            if (curUser != null) {
                db.collection("users").document(curUser.getUid()).collection("upload_files").document(name)
                        .set(FileUploaderItem(type, target_id, name, path)).addOnSuccessListener { }
            }
        }
    }
}
