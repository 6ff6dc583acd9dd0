/*
 * Uploads one photo to Firebase Storage under the signed-in user's images folder and suspends the
 * caller until a result arrives. The work runs in a GlobalScope coroutine, which first asks the
 * local option DAO whether the photo is already in the cloud. A missing local file removes the
 * record, and the resized image is stored as not in the cloud before uploading. Early exits,
 * failures and caught exceptions resume with the passed data. On upload success, the continuation,
 * data and download URL go to UpdatePhotoCloudCoroutine.
 */
package app.bita.sync

import android.content.Context
import android.net.Uri
import android.util.Log
import app.ui.BitaUtils
import app.utils.ReportServers
import app.bitacora.data.FileUriResolver
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Función suspendible que maneja la subida de una foto al servidor.
 */
suspend fun uploadPhotoJob(data: FotoData, context: Context): FotoData = suspendCoroutine { continuation ->
    GlobalScope.launch {
        try {
            // If a stored record is flagged inCloud, the upload is skipped. Its url replaces the
            // local path, and the data comes back marked inCloud.
            val stored = LocalStore.database?.getOptionDao()?.find(data.id)
            if (stored != null && stored.inCloud) {
                Log.d("BitaLog", "Al subir la foto, se detecto que ya esta en el servidor")
                data.inCloud = true
                data.url = stored.url
                continuation.resume(data)
                return@launch
            }
            val imagePath = File(data.url)
            // A missing local file deletes the record and hands the data back, or the continuation is never
            // resumed, so the caller stays suspended.
            if (!imagePath.exists()) {
                LocalStore.database?.getOptionDao()?.delete(data.id)
                continuation.resume(data)
                return@launch
            }
            // The resized copy of the resolved file is what gets uploaded, not the original at
            // data.url.
            val imageUri = Uri.parse(data.url)
            val resolvedFile = FileUriResolver.resolve(context, imageUri)
            val imageFile = BitaUtils.resizeImage(context, resolvedFile)
            if (imageFile.exists()) {
                // The record is rewritten with inCloud false and a last field of 0 before the
                // upload, so a failed upload leaves it marked as not in the cloud.
                LocalStore.database?.getOptionDao()?.insertAll(
                    FotoData(data.id, data.descripcion, data.url, false, 0)
                )
            } else {
                Log.e(
                    "BitaLog",
                    "Error, redimensionar la imagen arrojo un error y el archivo no se escribio"
                )
                // A failed resize also hands back the unchanged data.
                continuation.resume(data)
                return@launch
            }
            val fileName = data.id + ".jpg"
            // currentUser!! throws when nobody is signed in. The catch below then logs the error
            // and resumes with the unchanged data.
            val userId = FirebaseAuth.getInstance().currentUser!!.uid
            val storageRef = FirebaseStorage.getInstance().reference
            val imagesRef =
                storageRef.child("users").child(FirebaseAuth.getInstance().currentUser!!.uid)
                    .child("images/" + fileName)
            val uploadTask = imagesRef.putFile(Uri.fromFile(imageFile))

            uploadTask.addOnSuccessListener {
                // The download URL is built by hand with %2F-encoded separators. For example, id
                // abc and uid u1 give users%2Fu1%2Fimages%2Fabc.jpg.
                val downloadUrl =
                    (ReportServers.storage + "/v0/b/PROJECT_ID.appspot.com/o/users%2F"
                            + userId + "%2Fimages%2F" + fileName + "?alt=media")
                GlobalScope.launch {
                    UpdatePhotoCloudCoroutine(continuation, data, downloadUrl).run()
                }
            }
            uploadTask.addOnFailureListener { exception ->
                Log.e("BitaLog", "Error, la imagen no pudo ser subida al servidor: $exception")
                continuation.resume(data)
            }
        } catch (error: Exception) {
            // Catches exceptions thrown before the listeners are attached, including those from
            // the DAO, the resize and the user lookup.
            Log.e("BitaLog", "UploadJob: tipo: foto, $error")
            continuation.resume(data)
        }
    }
}
