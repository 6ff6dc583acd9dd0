/*
 * Handles the outcome of a camera capture: on success it prepends the saved file's path to the
 * activity's photo list on the main thread and asks the media scanner to index the file; on
 * failure it logs the error.
 */
package app.ui

import android.media.MediaScannerConnection
import android.util.Log
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import com.talvilia.arqle.bitacoraconstruccion.CameraCaptureActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PhotoSaveCallback2(val activity : CameraCaptureActivity, val photoFile : File) : ImageCapture.OnImageSavedCallback {
	override fun onImageSaved(output: ImageCapture.OutputFileResults) {
		GlobalScope.launch {
			withContext(Dispatchers.Main) {

				// update photo list on the UI thread using the old value as input
				activity.capturedPhotos.value = arrayListOf(photoFile.toString()).apply {
					activity.capturedPhotos.value?.let { addAll(it) }
				}
			}
		}
		GlobalScope.launch {
			MediaScannerConnection.scanFile(activity, arrayOf(photoFile.toString()), arrayOf("images/jpg"), ScanCompletedListener)
		}
	}

	override fun onError(exc: ImageCaptureException) {
		// cada argumento se agrega seguido de un tabulador
		val args = arrayOf<Any?>("Photo capture failed: ${exc.message}", exc)
		var s = ""
		for (arg in args) {
			s += "$arg\t"
		}
		Log.e("BitaLog", s)
	}


}
