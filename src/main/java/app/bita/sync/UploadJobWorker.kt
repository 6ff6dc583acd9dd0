/*
 * Uploads the file behind one UploadJobData and writes the resulting download URL back into local
 * storage. run picks a branch by job.tipo: signatures, company logos and note photos go through
 * BitaUtils.uploadImage, while any other tipo uploads the file to Firebase Storage under the
 * current user's images folder. Each outcome either calls job.success with the URL or calls
 * job.invalidar, and the caller suspended on the continuation is resumed. onUploaded writes a
 * finished URL into a nota or foto item.
 */
package app.bita.sync

import android.net.Uri
import android.util.Log
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData
import com.talvilia.arqle.bitacoraconstruccion.modelos.findIndex
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEmpresa
import app.ui.BitaUtils
import app.utils.ReportServers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.util.Date
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * run resumes the continuation on every branch except a successful Firebase upload, where the
 * resume does not happen in this class.
 */
class UploadJobWorker(val continuation: Continuation<Unit>, val job: UploadJobData) {
    /**
     * For a nota, the photo is matched by the job's original local url, so if no photo still has
     * that url nothing is saved and success is not reported; item types other than nota and foto
     * are ignored.
     */
    fun onUploaded(job: UploadJobData, bitaItem: BitaItem, url: String) {
        if (bitaItem.type == "nota") {
            val nota = LocalStore.database!!.bitacoraItemDao.get(bitaItem._id).asNota()
            val index = nota.fotos.indexOfFirst { adjunto -> adjunto.url == job.url }
            if (index >= 0){
                nota.fotos[index].url = url
                nota.fotos[index].sync = true
                LocalStore.salvarBitaItemAsync(nota.item)
                this.job.success(url)
            }
        } else if (bitaItem.type == "foto") {
            val documentoFoto = LocalStore.database!!.bitacoraItemDao.get(bitaItem._id).asFoto()
            documentoFoto.doc.url = url
            documentoFoto.doc.sync = true
            LocalStore.salvarBitaItemAsync(documentoFoto.item)
            this.job.success(url)
        }
    }

    suspend fun run() {
        try {
            if (job.tipo == "reporte.firma") {
                val name = "${job.item_id}.jpg"
                // A null result counts as a failed upload, and the job is invalidated rather than
                // retried here.
                val download: String? = BitaUtils.uploadImage(name, job.url)
                if (download != null) {
                    val reporte = LocalStore.database!!.reporteDao.get(job.ref)
                    // If the report no longer exists, the upload still counts as a success; the
                    // URL is recorded only on the job.
                    if (reporte == null) {
                        job.success(download)
                    } else {
                        reporte.firma?.url = download
                        reporte.firma?.sync = true
                        LocalStore.database!!.reporteDao.insertOrReplace(reporte)
                        job.success(download)
                    }
                } else {
                    job.invalidar()
                }
                continuation.resume(Unit)
            } else if (job.tipo == "empresa.logo") {
                val name = "${job.item_id}.jpg"
                val download: String? = BitaUtils.uploadImage(name, job.url)
                if (download != null) {
                    // A missing link record makes the !! throw, which the outer catch turns into
                    // invalidar plus a resume.
                    val empresa = LocalStore.database!!.linkDao.get(job.ref)!!.toEmpresa()
                    empresa.logo.url = download
                    empresa.logo.inCloud = true
                    // syncdate is reset to 0 and modificado is set to the current time in
                    // milliseconds, recording the logo change as a fresh local edit.
                    empresa.syncdate = 0
                    empresa.modificado = Date().time
                    LocalStore.database!!.linkDao.insertAll(empresa.toData())
                    job.success(download)
                } else {
                    job.invalidar()
                }
                continuation.resume(Unit)
            } else if (job.tipo == "nota.foto") {
                val name = "${job.item_id}.jpg"
                val download: String? = BitaUtils.uploadImage(name, job.url)
                if (download != null) {
                    val item = LocalStore.database!!.bitacoraItemDao.get(job.ref)
                    val nota = item.asNota()
                    // Photos are matched by _id against job.item_id; for example, if no photo has
                    // that id, addFoto appends the URL as a new photo instead of failing.
                    val index = nota.fotos.findIndex { it._id == job.item_id }
                    if (index >= 0) {
                        nota.fotos[index].url = download
                    } else {
                        nota.addFoto(download)
                    }
                    item.syncdate = 0
                    item.modificado = Date().time
                    LocalStore.database!!.bitacoraItemDao.insertOrReplace(item)
                    job.success(download)
                } else {
                    job.invalidar()
                }
                continuation.resume(Unit)
            } else {
                // Any other tipo takes the Firebase path, which requires the target item to exist
                // before anything is uploaded.
                val bitaItem = LocalStore.database!!.bitacoraItemDao.get(job.ref)
                if (bitaItem != null) {
                    // The file path comes from the stored copy of the job, read again by _id, not
                    // from this.job.
                    val uploadJobData = LocalStore.database!!.uploadJobDataDao.get(job._id)
                    val file = File(uploadJobData.url)
                    // A missing local file invalidates the job, and the return keeps the later
                    // branches from resuming a second time.
                    if (!file.exists()) {
                        job.invalidar()
                        Log.e("BitaLog", "Error, el archivo a subir no existe")
                        continuation.resume(Unit)
                        return
                    }

                    val resizedImageFile = file
                    if (resizedImageFile.exists()) {
                        val imageFileName = "${job.item_id}.jpg"
                        val uid = FirebaseAuth.getInstance().currentUser!!.uid
                        val metadata =
                            FirebaseStorage.getInstance().reference.child("users")
                                .child(FirebaseAuth.getInstance().currentUser!!.uid)
                                .child("images/$imageFileName")
                        // putFile completes asynchronously: run returns right after registering
                        // the listeners, and the outcome is handled inside them.
                        metadata.putFile(Uri.fromFile(resizedImageFile)).addOnSuccessListener {
                            // The URL is built by hand: the object path
                            // users/<uid>/images/<item_id>.jpg is written with each slash encoded
                            // as %2F, and alt=media asks for the file content.
                            val url = "${ReportServers.storage}/" +
                                    "v0/b/your-project-id.appspot.com/o/" +
                                    "users%2F$uid%2Fimages%2F" +
                                    "$imageFileName?alt=media"
                            // The listener runs outside any coroutine, so UploadCoroutine is
                            // launched on GlobalScope; this block invalidates and resumes only if
                            // it throws.
                            GlobalScope.launch {
                                try {
                                    UploadCoroutine(this@UploadJobWorker, bitaItem, url).run()
                                } catch (e: Exception) {
                                    Log.e("BitaLog", "UploadJob: tipo: foto, $e")
                                    job.invalidar()
                                    continuation.resume(Unit)
                                }
                            }
                        }.addOnFailureListener { e ->
                            Log.e("BitaLog", "Error, la imagen no pudo ser subida al servidor: $e")
                            job.invalidar()
                            continuation.resume(Unit)
                        }
                    } else {
                        Log.e("BitaLog", "Error, redimensionar la imagen arrojo un error y el archivo no se escribio")
                        job.invalidar()
                        continuation.resume(Unit)
                    }
                } else {
                    job.invalidar()
                    Log.e("BitaLog", "Error, el bita item no existe")
                    continuation.resume(Unit)
                }
            }
        } catch (e: Exception){
            Log.e("BitaLog", "UploadJob: tipo: foto, $e")
            job.invalidar()
            continuation.resume(Unit)
        }
    }
}
