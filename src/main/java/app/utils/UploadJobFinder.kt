/*
 * Uploads unsynced files one at a time. It takes the latest unsynced record from the file DAO and
 * derives a short name from its path. It then suspends until FileUploadCoroutine resumes it and
 * recurses, stopping when no unsynced record is found.
 */
package app.utils

import app.ui.md5
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class UploadJobFinder {

    companion object {
        suspend fun getNextUploadJob() {
            val db = LocalStore.getDatabase()
            val store = db?.getFileDao()?.findLatestUnsynced()
            store?.let {file ->
                val p1: String = file.path.split("?")[0].replace("%20", "/").replace("%", "")
                val p2: String = p1.split("/").last().split("\\").last().split(".").first()
                // Example: the path "/a/b/report.pdf?x" gives "report". A name of 20 characters or
                // more is passed through md5 instead.
                val fileName = if (p2.length >= 20 ) p2.md5() else p2

                // The Boolean result is not read, so the next record is fetched whether the upload
                // succeeded or failed.
                suspendCoroutine<Boolean> { continuation ->
                    GlobalScope.launch {

                        FileUploadCoroutine(fileName, continuation, file.path).invoke()

                    }
                }
                // Continue with the next pending file
                getNextUploadJob()
            }

        }
    }

}
