/*
 * Saves construction-log records to local storage and remote stores, and uploads files to Firebase
 * Storage while reporting their progress. Entries and projects get the current time and a syncdate
 * of 0, are written to LocalStore, and are then sent to the socket-backed DocumentStore. Projects
 * are also written to the signed-in user's Firestore "proyectos" collection. Items, reports and
 * resources are passed to Store4. Uploads return a MutableStateFlow at once, and background
 * callbacks then fill it with percentage pairs, a final 100 with the download URL, or -1 with the
 * error text.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels

import android.net.Uri
import app.bitacora.data.CloudStore
import app.bita.sync.DocumentStore
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.UploadTask
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class Store3 {
    /**
     * Every function sits in the companion object, so callers use Store3 without creating an
     * instance; no fields are kept between calls.
     */
    companion object {

        /**
         * Runs on GlobalScope and returns at once, so callers get neither a result nor an error.
         * The entry is stamped first, then stored locally, then passed to CloudStore, then
         * inserted through the socket store.
         */
        fun salvarEntrada(entrada: Entrada) {
            GlobalScope.launch {
                entrada.modificado = Date().time
                entrada.syncdate = 0
                LocalStore.insertarEntrada(entrada)
                CloudStore.fetch("entradas", entrada)
                // A missing socket instance is only logged; the entry stays in LocalStore and the
                // safe call below skips the insert.
                if (DocumentStore.instance == null) {
                    loge("Error, la instancia de sockets no ha sido incializada")
                }
                DocumentStore.instance?.insert("entradas", entrada) {}
            }
        }

        /**
         * This function, salvarProyecto, salvarReporte and salvarResource only move the Store4
         * call onto a GlobalScope coroutine that nothing waits on.
         */
        fun salvarItem(item: BitaItem) {
            GlobalScope.launch {
                Store4.salvarItem(item)
            }
        }

        fun salvarProyecto(proyecto: Proyecto) {
            GlobalScope.launch {
                Store4.salvarProyecto(proyecto)
            }

        }

        /**
         * Resumes with the result of the socket insert; when DocumentStore.instance is null it
         * resumes with false.
         */
        suspend fun salvarProyectoSync(proyecto: Proyecto) = suspendCoroutine<Boolean> { cont ->
            proyecto.modificado = Date().time
            proyecto.syncdate = 0
            // An empty creator_uid is filled from the signed-in user. With no user, the string
            // template stores the text "null".
            if (proyecto.creator_uid == "") {
                proyecto.creator_uid = "${FirebaseAuth.getInstance().uid}"
            }
            LocalStore.insertarProyecto(proyecto)
            // With no socket instance the continuation resumes with false here. The safe call
            // below then does nothing, so the continuation is resumed only once.
            if (DocumentStore.instance == null) {
                loge("Error, la instancia de sockets no ha sido incializada")
                cont.resume(false)
            }
            // Otherwise the caller receives whatever Boolean the insert callback passes back.
            DocumentStore.instance?.insert("proyectos", proyecto) {
                cont.resume(it)
            }

            // This Firestore write runs whatever the socket result is, and its success listener is
            // empty, so its outcome never reaches the caller. currentUser!! throws when no user is
            // signed in.
            FirebaseFirestore.getInstance().collection("users")
                    .document(FirebaseAuth.getInstance().currentUser!!.uid)
                    .collection("proyectos")
                    .document(proyecto._id)
                    .set(proyecto)
                    .addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<Void> {})

        }

        fun salvarReporte(item: Reporte) {
            GlobalScope.launch {
                Store4.salvarReporte(item)
            }
        }

        fun salvarResource(resource: Resource) {
            GlobalScope.launch {
                Store4.salvarResource(resource)
            }
        }


        /*Uploads a file to the cloud; the returned flow emits the progress and then the download url*/
        fun uploadFileAsync(name: String, url: String): MutableStateFlow<Pair<Long, String>> {
            // Starts at (0, "") so collectors see a value before any upload event arrives.
            val progreso = MutableStateFlow(Pair<Long, String>(0, ""))
            GlobalScope.launch {
                // The coroutine stays suspended until a listener resumes it. The Uri it returns is
                // not used, so callers read every result from the flow.
                suspendCoroutine<Uri> { cont ->
                    try {
                        // Create a storage reference from our app
                        val storageRef = FirebaseStorage.getInstance().reference.child("users").child(FirebaseAuth.getInstance().currentUser!!.uid).child("images/$name")
                        // The local file at path url is stored under users/<uid>/images/<name>.
                        val uploadTask = storageRef.putFile(Uri.fromFile(File(url)))

                        // Register observers to listen for when the upload is done or if it fails
                        uploadTask
                                .addOnSuccessListener { taskSnapshot ->
                                    logd("downloading url")
                                    // After the upload succeeds, a second task fetches the
                                    // download URL, and its listeners run on the main thread.
                                    var downloadUrl = storageRef.downloadUrl
                                    downloadUrl.addOnSuccessListener(TaskExecutors.MAIN_THREAD, OnSuccessListener<Uri> { uri ->
                                        GlobalScope.async {
                                            // The emit comes before the resume, so the flow shows
                                            // 100 and the URI text before the coroutine ends.
                                            progreso.emit(Pair(100, "$uri"))
                                            cont.resume(uri)
                                        }
                                    })
                                    downloadUrl.addOnFailureListener(TaskExecutors.MAIN_THREAD, object : OnFailureListener {
                                        override fun onFailure(p0: java.lang.Exception) {
                                            GlobalScope.launch {
                                                // Both failure paths emit -1 with the exception text
                                                // and resume the coroutine with that exception.
                                                progreso.emit(Pair(-1, "$p0"))
                                            }
                                            loge("Error al descargar DOWNLOAD URL", "$p0")
                                            p0.printStackTrace()
                                            cont.resumeWithException(p0)
                                        }
                                    })
                                }.addOnFailureListener(object : OnFailureListener {
                                    override fun onFailure(p0: java.lang.Exception) {
                                        GlobalScope.launch {
                                            progreso.emit(Pair(-1, "$p0"))
                                        }
                                        loge("Error al subir a firebase", "$p0")
                                        p0.printStackTrace()
                                        cont.resumeWithException(p0)

                                    }
                                })
                                .addOnProgressListener(object : OnProgressListener<UploadTask.TaskSnapshot> {
                                    override fun onProgress(taskSnapshot: UploadTask.TaskSnapshot) {
                                        // For example, 512 of 2048 bytes gives 51200 / 2048 =
                                        // 25.0, emitted as 25; toLong drops any fraction.
                                        val porcentaje = (100L * taskSnapshot.bytesTransferred).toFloat() / taskSnapshot.totalByteCount
                                        GlobalScope.launch {
                                            logd("Progreso ${porcentaje}")
                                            progreso.emit(Pair(porcentaje.toLong(), ""))
                                        }
                                    }
                                })
                    } catch (err: Exception) {
                        // An exception thrown while building the reference or starting the upload
                        // is logged, the flow is set to -1 and the continuation is resumed.
                        GlobalScope.launch {
                            progreso.emit(Pair(-1, "$err"))
                        }
                        loge("Error antes de subir archivo a firebase ", "${err}")
                        // Unlike the listener failures, this path resumes normally with Uri.EMPTY,
                        // so the background coroutine ends without an exception.
                        cont.resume(Uri.EMPTY)
                    }
                }

            }
            // Returned before the upload finishes, because all of the work runs in the launched
            // coroutine.
            return progreso

        }


    }
}
