/*
 * Writes Base documents to Firestore under users/<uid>/<col>/<id> and uploads images to Firebase
 * Storage under users/<uid>/images/<name>.jpg. put and fetch make the same write: put reports
 * success through a callback and then records the document in DocumentStore, while fetch suspends
 * until the write ends. uploadImage attaches three listeners that all report to one callback
 * through UploadStatus values. A successful upload is reported only after a second request for the
 * download URL succeeds.
 */
package app.bitacora.data;

import android.net.Uri;
import android.util.Log;

import app.bita.sync.DocumentStore;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.resume;
import kotlin.coroutines.resumeWithException;
import kotlin.coroutines.suspendCoroutine;

/**
 * Interfaz con Firestore y Firebase Storage
 */
class CloudStore {
   companion object CloudStoreOps {
      var currentUser: FirebaseUser? = null

      /**
       * Guarda un documento en la ruta indicada dentro de coleccion el id del usuario activo
       * dentro de la coleccion users.
       * @param col Coleccion
       * @param data Documento a almacenar
       * @param cb Metodo invocado al completar la operacion
       */
      fun put(col: String, data: Base, cb: () -> Unit) {
         try {
            // With no signed-in user, the null uid becomes the string "null", so the document is
            // written under users/null.
            val uid = FirebaseAuth.getInstance().currentUser?.uid.toString()
            val db = FirebaseFirestore.getInstance()
            // Documents for which isOk() is false are skipped silently, and cb is never called for
            // them.
            data.takeIf { it.isOk() }?.also {
               // set replaces any existing document with the same get_id() in that collection.
               db.collection("users").document(uid).collection(col)
               .document(it.get_id()).set(it)
               .addOnSuccessListener(PutCallback(cb, col, it))
               .addOnFailureListener(FailureLogger)
            }
         }
         catch (e: Exception) {
            // Only exceptions thrown while building the request land here. Failures of the
            // asynchronous write go to FailureLogger instead, and in both cases cb is not called.
            Log.e("BitaNetwork: Store put", "Error al salvar en firebase: $e")
         }
      }

      /**
       * Guarda el documento como put y suspende hasta que Firestore responde.
       */
      suspend fun fetch(col: String, data: Base): Any? = suspendCoroutine { continuation ->
         val uid = FirebaseAuth.getInstance().currentUser?.uid.toString()
         // If isOk() fails no listener is attached, so the coroutine is resumed at once with
         // null.
         data.takeIf { it.isOk() }?.also {
            // set yields a Task<Void>, so a successful write resumes with null, the same as a
            // skipped document. A failed write makes fetch throw.
            FirebaseFirestore.getInstance()
               .collection("users").document(uid)
               .collection(col).document(it.get_id()).set(it)
               .addOnSuccessListener(ResumeOnSuccess(continuation))
               .addOnFailureListener(ResumeOnFailure(continuation))
         } ?: continuation.resume(null)
      }

      /**
       * Sube un archivo al path images dentro de la coleccion del usuario activo
       * @param img imagen a subir
       * @param name nombre de la imagen
       * @param cb metodo que recibe el estado de la subida
       */
      fun uploadImage(img: Uri, name: String, cb: (UploadStatus) -> Unit) {
         // The !! throws when no user is signed in. This happens before the try, so the exception
         // reaches the caller.
         val imageRef = FirebaseStorage.getInstance().reference.child("users")
         .child(FirebaseAuth.getInstance().currentUser!!.uid).child("images/$name.jpg")
         try {
            imageRef.putFile(img).addOnSuccessListener(UploadSuccessListener(imageRef, cb))
            .addOnFailureListener(UploadFailureListener(cb))
            .addOnProgressListener(UploadProgressListener(cb))
         }
         catch (e: Throwable) {
            Log.e("BitaNetwork: Upload", e.toString())
         }
      }

      /**
       * Calls the caller's callback first and then records the document in the local
       * DocumentStore. The local insert is skipped if DocumentStore.instance is null.
       */
      private class PutCallback(val callback: () -> Unit, val collection: String, val data: Base)
               : OnSuccessListener<Void> {
         override fun onSuccess(void: Void?) {
            callback()
            DocumentStore.instance?.insert(collection, data)
         }
      }

      /**
       * A single shared logger for put: on failure it only logs, and put's callback is never
       * invoked.
       */
      private object FailureLogger: OnFailureListener {
         override fun onFailure(e: Exception) {
            Log.e("BitaNetwork salvar", e.toString())
         }
      }

      /**
       * Generic so it fits any Task type; the coroutine resumes with whatever result that task
       * produces.
       */
      private class ResumeOnSuccess<TResult>(val continuation: Continuation<Any?>)
      : OnSuccessListener<TResult> {
         override fun onSuccess(result: TResult) {
            continuation.resume(result)
         }
      }
      private class ResumeOnFailure(val continuation: Continuation<Any?>)
      : OnFailureListener {
         override fun onFailure(exception: Exception) {
            continuation.resumeWithException(exception)
         }
      }

      /**
       * On upload success it asks Storage for the download URL and reports state 2 with that uri
       * only when the URL arrives. If the URL request fails, the caller gets state 0 even though
       * the file was stored.
       */
      class UploadSuccessListener(private val reference: StorageReference,
                                          @JvmField val callback: (UploadStatus) -> Unit)
      : OnSuccessListener<UploadTask.TaskSnapshot> {
         override fun onSuccess(taskSnapshot: UploadTask.TaskSnapshot) {
            reference.downloadUrl.addOnSuccessListener(
               object: OnSuccessListener<Uri> {
                  override fun onSuccess(result: Uri) {
                     callback(UploadStatus().apply {
                        uri = result
                        state = 2
                     })

                  }
               }
            ).addOnFailureListener(UploadFailureListener(callback))
         }
      }
      private class UploadFailureListener(val callback: (UploadStatus) -> Unit): OnFailureListener {
         override fun onFailure(e: Exception) {
            // A null exception message turns into the string "null".
            val err = UploadStatus().apply {
               state = 0
               message = e.message.toString()
            }
            Log.e("acme", e.toString())
            callback(err)
         }
      }

      private class UploadProgressListener(val callback: (UploadStatus) -> Unit)
      : OnProgressListener<UploadTask.TaskSnapshot> {
         override fun onProgress(snapshot: UploadTask.TaskSnapshot) {
            try {
               // Multiplying by 100.0 first makes the division floating point, so 512 of 2048
               // bytes gives 25.0. A total of 0 yields NaN or Infinity instead of throwing.
               val percent = 100.0 * snapshot.bytesTransferred / snapshot.totalByteCount
               val status = UploadStatus().apply {
                  state = 1
                  this.percent = percent
               }
               Log.d("Bita_upload_progress", "${status.percent}%: ${snapshot.bytesTransferred} de ${snapshot.totalByteCount}")
               callback(status)
            }
            catch (e: Exception) {
               Log.e("BitaNetwork upload", e.toString())
            }
         }
      }

      /**
       * state starts at 2, so each listener sets it explicitly before passing the status on.
       */
      class UploadStatus {
         // 0: error, 1: subiendo, 2: terminado
         var state = 2
         var message = ""
         var uri: Uri? = null
         var percent: Double = 0.0
      }
   }
}
