/*
 * Shared listener for media scan results; it takes no action.
 */
package app.ui

import android.media.MediaScannerConnection
import android.net.Uri

object ScanCompletedListener : MediaScannerConnection.OnScanCompletedListener {
	override fun onScanCompleted(path: String?, uri: Uri?) {
		
	}
}
