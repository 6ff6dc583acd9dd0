/*
 * A scan-completion callback that ignores the result, for calls that require one.
 */
package app.ui

import android.media.MediaScannerConnection
import android.net.Uri

object EmptyScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(p0: String?, p1: Uri?) {
    }
}
