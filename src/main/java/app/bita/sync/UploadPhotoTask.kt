/*
 * Uploads one photo to Firebase Storage and suspends until the upload finishes. A FotoData row
 * already marked inCloud makes it return at once with the stored url. Otherwise the file is
 * resolved, resized, recorded as pending and uploaded. Success hands the continuation to
 * FotoSyncCoroutine, while failure or any exception returns null.
 */
package app.bita.sync

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import app.bitacora.data.FileUriResolver
import app.ui.BitaUtils
import app.utils.ReportServers
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.UploadTask
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun uploadPhoto(
    photo: Foto,
    context: Context
): Foto? = try {
    val data = LocalStore.database?.getOptionDao()?.find(photo._id)
    // A stored row with inCloud true skips the upload and copies its url onto photo.
    if (data?.inCloud == true) {
        photo.inCloud = true
        photo.url = data.url
        photo
    } else {

        // photo.url is parsed as a uri and resolved to a file; the resized file, not the original,
        // is uploaded.
        val file = FileUriResolver.resolve(context, Uri.parse(photo.url))
        val fileToUpload = BitaUtils.resizeImage(context, file)
        // The pending row keeps the original url with inCloud false until the upload completes.
        LocalStore.database?.getOptionDao()?.insertAll(
            FotoData(photo._id, photo.descripcion, photo.url, false, 0)
        )


        val name: String = photo._id + ".jpg"
        // currentUser!! throws if no user is signed in, and the catch below turns that into null.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val mStorageRef: StorageReference
        mStorageRef = FirebaseStorage.getInstance().reference.child("users")
            .child(FirebaseAuth.getInstance().currentUser!!.uid)
            .child("images/" + name)

        val uploadTask: UploadTask = mStorageRef.putFile(fileToUpload.toUri())

        //Firebase


        suspendCoroutine<Foto?> { cont ->

            uploadTask.addOnSuccessListener {
                // The download url joins ReportServers.storage with the uid and file name, using
                // %2F for the path separators.
                val photoUrl =
                    ReportServers.storage + "/v0/b/YOUR_STORAGE_BUCKET/o/users%2F" +
                            uid +
                            "%2Fimages%2F" + name + "?alt=media"


                // FotoSyncCoroutine receives the continuation, so this call stays suspended until
                // that continuation is resumed.
                GlobalScope.launch {
                    FotoSyncCoroutine(cont, photo, photoUrl).run()
                }
            }

            uploadTask.addOnFailureListener { e ->

                Log.e("BitaLog", "Error, la imagen no pudo ser subida al servidor: " + e.message)
                // On upload failure the caller gets null, the same result as the catch block.
                cont.resume(null)

            }
        }


        //fin firebase


    }
} catch (e: Exception) {
    Log.e("BitaLog", "UploadJob: tipo: foto, " + e.message)
    null
}
