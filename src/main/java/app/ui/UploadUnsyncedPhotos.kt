/*
 * Walks the given attachments and uses each one's local photo record to decide whether to upload
 * it. A record that is missing is created first and then uploaded. A stored record with inCloud
 * false is uploaded from its stored url. A record already in the cloud is only copied into the
 * note. After a successful upload, the record is saved again with the returned url. The matching
 * photo in the editor's note then gets that url and sync set, and the editor refreshes.
 */
package app.ui

import android.util.Log
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.EditorNotas2
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData
import com.talvilia.arqle.bitacoraconstruccion.modelos.findIndex

class UploadUnsyncedPhotos(
    private val editor: EditorNotas2,
    private val photos: List<ArchivoAdjunto>
) {
    suspend fun run() {
        try {
            // The flag stays true for the whole pass. The catch below does not rethrow, so the
            // reset at the end is reached even when an Exception occurs.
            editor.uploadsChecked = true
            photos.forEach {
                // The record is looked up by the attachment's _id, and its presence and inCloud
                // flag choose one of the three paths.
                val localPhotoReg = LocalStore.with(editor).fotoDao().find(it._id)
                if (localPhotoReg == null) {
                    // No local record yet: register it, then upload
                    val reg = FotoData(it._id,"",it.url,false,0)
                    LocalStore.with(editor).fotoDao().insertAll(reg)
                    // On a null result nothing else changes, and the note keeps its old url.
                    val url = BitaUtils.uploadPhoto(it._id, reg.url)
                    Log.d("BitaLog", "Se identifico un elemento que aun no se ha subido al servidor, uploading")
                    if (url != null) {
                        reg.url = url
                        reg.inCloud = true
                        // The same record is saved again, now with the returned url and inCloud
                        // set to true.
                        LocalStore.with(editor).fotoDao().insertAll(reg)
                        val registered = editor.nota.asNota().fotos
                        // A negative index means the note has no photo with this _id. In that case
                        // only the local record changes.
                        val targetElement = registered.findIndex(IdMatchPredicate(it))
                        if (targetElement >= 0) {
                            registered[targetElement].url = reg.url
                            registered[targetElement].sync = true
                            Log.d("BitaLog", "Fotografia enviada ${Gson().toJson(it)}")
                            // The editor refreshes once for each updated photo, so three uploads
                            // cause three refreshes.
                            editor.refresh()

                        }
                    }
                } else {
                    // The upload uses the url stored in the local record, not the attachment's own
                    // url.
                    if (!localPhotoReg.inCloud) {
                        val url = BitaUtils.uploadPhoto(it._id, localPhotoReg.url)
                        Log.d("BitaLog", "Se identifico un elemento que aun no se ha subido al servidor, uploading")
                        if (url != null) {
                            localPhotoReg.inCloud = true
                            localPhotoReg.url = url
                            LocalStore.with(editor).fotoDao().insertAll(localPhotoReg)
                            // On this path the passed attachment's url is also replaced before it
                            // is copied into the note.
                            it.url = url
                            val registered = editor.nota.asNota().fotos
                            val targetElement = registered.findIndex(IdMatchPredicate(it))
                            if (targetElement >= 0) {
                                registered[targetElement].url = it.url
                                registered[targetElement].sync = true
                                Log.d("BitaLog", "Fotografia enviada ${Gson().toJson(it)}")
                                editor.refresh()

                            }
                        }
                    }else{
                        // Already uploaded: only bring the note in line with the stored url
                        val registered = editor.nota.asNota().fotos
                        val targetElement = registered.findIndex(SameIdPredicate(it))
                        if (targetElement >= 0) {
                            // The note takes the stored url without any upload, because the record
                            // says the photo is already in the cloud.
                            registered[targetElement].url = localPhotoReg.url
                            registered[targetElement].sync = true
                            editor.refresh()

                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // This line is reached after success or after any Exception caught above.
        editor.uploadsChecked = false
    }
}
