/*
 * Uploads the first photo of an entry's signature to Firebase Storage. The entry comes from the
 * intent's "entrada" JSON, and the photo is resolved, resized and stored as a pending FotoData
 * row. The file is then put under the signed-in user's images folder. This function returns
 * without waiting for the upload, and on success saveSignatureUrl runs in a new coroutine with the
 * built url.
 */
package app.bita.sync

import android.content.Intent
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
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

suspend fun uploadSignature(
    job: UploaderJob,
    intent: Intent
) {
    try {

        val entrada = Gson().fromJson<Entrada>(intent.getStringExtra("entrada"), Entrada::class.java)
        // Nothing is uploaded when there is no signature or it has no photos.
        if (entrada.firma == null || entrada.firma?.fotos?.size == 0)
            return

        val foto = entrada.firma!!.fotos[0]
        val uri = Uri.parse(foto.url)
        val file = FileUriResolver.resolve(job, uri)

        val fileToUpload = BitaUtils.resizeImage(job, file)
        // Unlike uploadPhoto, the pending row stores the resized file's path rather than the
        // original url.
        LocalStore.database?.getOptionDao()?.insertAll(
            FotoData(foto._id, foto.descripcion, fileToUpload.path, false, 0)
        )


        //Firebase
        val name: String = foto._id + ".jpg"
        // If no user is signed in, this throws and the exception is only logged.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        val mStorageRef: StorageReference
        mStorageRef = FirebaseStorage.getInstance().reference.child("users")
            .child(FirebaseAuth.getInstance().currentUser!!.uid)
            .child("images/" + name)

        val uploadTask: UploadTask = mStorageRef.putFile(fileToUpload.toUri())


        // Only the success listener is attached; the function ends right after this registration.
        uploadTask.addOnSuccessListener {
            val photoUrl =
                ReportServers.storage + "/v0/b/YOUR_STORAGE_BUCKET/o/users%2F" +
                        uid +
                        "%2Fimages%2F" + name + "?alt=media"



            GlobalScope.launch {
                // The same intent is passed on so saveSignatureUrl can reread the entry's _id.
                saveSignatureUrl(foto, intent, photoUrl)
            }
        }


        //fin firebase



    } catch (e: Exception) {
        Log.e("BitaLog", "UploadJob: tipo: foto, " + e.message)
    }
}
