/*
 * Returns a readable File for any uri: either the file the uri names or a new copy in the cache.
 */
package app.bitacora.data

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/**
 * Turns a photo or file uri into a File that can be read directly: file:// uris (and bare paths)
 * give their own file, any other uri (content://) is copied into the app's cache folder first.
 */
object FileUriResolver {
    @JvmStatic
    fun resolve(context: Context, uri: Uri): File {
        // A uri without a scheme is taken as a plain path.
        if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            return File(uri.path ?: throw FileNotFoundException(uri.toString()))
        }
        // For a uri ending in images/42 the name is "42"; with no last segment it is "file".
        val name = uri.lastPathSegment?.substringAfterLast('/') ?: "file"
        // The copy is named after the whole uri, so two uris with the same last segment do not
        // overwrite each other, and the same uri reuses its copy.
        val target = File(context.cacheDir, Integer.toHexString(uri.toString().hashCode()) + "_" + name)
        val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
        // The copy runs on every call and replaces any earlier copy; use closes both streams even
        // when copying fails.
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
        return target
    }
}
