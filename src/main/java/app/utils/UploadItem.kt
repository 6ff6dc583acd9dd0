/*
 * Holds one upload's source Uri, an optional preview, its thumbnail paths and a progress value
 * that starts at -1.
 */
package app.utils

import android.net.Uri

class UploadItem (path: Uri) {
    @JvmField
    var pathUri = path
    var previewUri: Uri? = null
    var thumbnailPaths: List<String> = emptyList()
    @JvmField
    var progress = -1.0f

    fun getFileName(): String {
        // For example, "x/doc%3Aa%20b.pdf?v=1" gives "b.pdf". The query is cut, %3A and %20 become
        // slashes, other % signs are dropped, and the last part after / or \ is kept.
        return this.pathUri.toString().trim().split("?")[0].trim().replace("%20", "/").replace("%3A", "/").replace("%", "").split("/").last().split("\\").last()
    }


}
