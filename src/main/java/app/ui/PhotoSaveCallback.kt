/*
 * Handles the result of a CameraX image save. A failure is only logged. On success, the saved
 * file's path is added to the activity's capturedPhotos. Every collected path is returned to the
 * caller under "fotos" with result code 5020, and the activity finishes. A separate coroutine asks
 * the media scanner to index the file.
 */
package app.ui

import android.content.Intent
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

class PhotoSaveCallback(val activity: CameraCaptureActivity,val photoFile: File) : ImageCapture.OnImageSavedCallback {


    override fun onError(exc: ImageCaptureException) {
        // Joins the parts into one tab-separated message
        val args = arrayOf<Any?>("Photo capture failed: ${exc.message}", exc)
        // Each piece is followed by a tab, so the message always ends with one.
        var message = ""
        for (arg in args) {
            message = "$message$arg\t"
        }
        Log.e("BitaLog", message)
    }

    override fun onImageSaved(output: ImageCapture.OutputFileResults) {
        // Updating capturedPhotos, stopping the animator and finishing the activity all run on the
        // main dispatcher.
        GlobalScope.launch {
            withContext(Dispatchers.Main) {
                // A fresh list is built and assigned instead of changing the old one. With no
                // earlier value it starts empty, so two earlier paths plus this file give three.
                val list = ArrayList<String>()
                activity.capturedPhotos.value?.let { list.addAll(it) }
                list.add(photoFile.toString())
                activity.capturedPhotos.value = list
                // Removing the listeners before the cancel keeps the cancel from calling back into
                // them.
                activity.fadeAnimator?.removeAllListeners()
                activity.fadeAnimator?.cancel()
                val data = Intent()
                activity.capturedPhotos.value?.let { data.putExtra("fotos", it.map { it.toString() }.toTypedArray()) }
                activity.setResult(5020,data)
                activity.finish()
            }
        }
        // Scanning runs on its own, apart from the finish path, and its completion is ignored
        // through EmptyScanListener.
        GlobalScope.launch {
            MediaScannerConnection.scanFile(activity, arrayOf(photoFile.toString()),
                arrayOf("images/jpg"), EmptyScanListener

            )
        }
    }
}
