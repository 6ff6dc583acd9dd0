package app.bita.sync

import com.google.firebase.storage.FirebaseStorage
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ThumbnailUploadJob(
    val continuation: Continuation<String?>,
    private val filename: String,
    private val localPath: String,
) {
    /**
     * Resumes the continuation with the download URL, or null when no user or file exists or the upload fails.
     */
    suspend fun upload(): Unit = withContext(Dispatchers.Main) {

        // sin usuario o sin archivo local se reanuda con null
        val user3 = SolidApplication.userSnapshot
        if (user3 == null) {
            continuation.resume(null)
            return@withContext
        }
        // The thumbnail is stored under users/<uid>/thumbnails, keyed by filename.
        val ref = FirebaseStorage.getInstance().reference.child("users").child(user3.uid).child("/thumbnails/${filename}" )

        // evito el error
        if (!File(localPath).exists()) {
            continuation.resume(null)
            return@withContext
        }

        val stream = FileInputStream(File(localPath))

        val upload = ref.putStream(stream)

        upload.addOnSuccessListener {
            // The URL is fetched only after the upload succeeds; on upload or URL failure the
            // continuation is resumed with null.
            ref.downloadUrl.addOnSuccessListener { urlHttp ->
                continuation.resume(urlHttp.toString())
            }.addOnFailureListener {
                continuation.resume(null)
            }
        }.addOnFailureListener {
            continuation.resume(null)
        }
    }
}
