/*
 * Uploads one file through Store3.uploadFileAsync and reports the outcome through a Boolean
 * continuation supplied by the caller. Each emitted pair carries a Long and a String. A non-empty
 * String launches UploadResultSaver, which writes that String onto the local file record found by
 * the constructor's url, marks the record synced and resumes with true. A Long of -1 resumes with
 * false. The caller stays suspended until one of these resumes happens.
 */
package app.utils

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

class FileUploadCoroutine(private val url: String, private val continuation: Continuation<Boolean>, private val fileName: String
) {

    suspend fun invoke() {
        // The collect returns only when the flow completes. The outcome reaches the caller through
        // the continuation, not through this return.
        return Store3.uploadFileAsync(this@FileUploadCoroutine.url, fileName).collect(UploadProgressCollector())
    }

    inner class UploadProgressCollector: FlowCollector<Pair<Long, String>> {
        override suspend fun emit(value: Pair<Long, String>) {
            val progressIndicator = value.first
            val file = value.second
            if (file != "") {
                // The save runs in its own coroutine, so emit returns without waiting for the
                // database update.
                GlobalScope.launch {
                    UploadResultSaver(file).save()
                }

            }
            if (progressIndicator == -1L) {
                continuation.resume(false)
            }
        }

        inner class UploadResultSaver(private val fileName: String) {

            suspend fun save() {
                // The record is looked up by url. If none is found, the continuation is
                // resumed with false.
                LocalStore.getDatabase()?.getFileDao()?.findById(url)?.also { store ->
                    store.setUrl(fileName)
                    // The String from the flow replaces the record's url, and sync is set before
                    // onAdded hands the record back to the DAO.
                    store.sync = true
                    LocalStore.getDatabase()?.getFileDao()?.apply {
                        onAdded(store)
                    }
                    continuation.resume(true)
                } ?: continuation.resume(false)
            }
        }
    }
}
