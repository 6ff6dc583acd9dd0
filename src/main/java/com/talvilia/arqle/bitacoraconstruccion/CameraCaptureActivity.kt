/*
 * Runs a CameraX capture screen that gathers photo file paths and returns them to its caller.
 * onCreate prepares a single-thread executor and the location before binding, and binding waits
 * for the camera provider on the main thread. The public @JvmField fields expose the camera
 * objects to the helper classes as plain fields.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import app.ui.CameraBinder
import app.ui.editor.SolidActivity
import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The camera screen, opened from ImagePicker's camera tile. CameraBinder binds the preview and the
 * capture to the back camera once the provider is ready. The capture button (CaptureClickListener
 * mode 0, PhotoSaveCallback) saves one photo and returns every photo taken here; the burst button
 * (mode 1, PhotoSaveCallback2) keeps the screen open, and back then returns them. The photos come
 * back under "fotos" (file paths) with result 5020.
 */
class CameraCaptureActivity : SolidActivity() {
    /** The paths of the photos taken on this screen, newest first for the burst. */
    @JvmField
    val capturedPhotos = MutableLiveData<List<String>>(ArrayList())

    /**
     * All camera fields start null and are plain Java fields, so Java helpers can set and read
     * them directly.
     */
    @JvmField
    var cameraProvider: ProcessCameraProvider? = null

    @JvmField
    var imageCapture: ImageCapture? = null

    @JvmField
    var preview: Preview? = null

    @JvmField
    var cameraExecutor: ExecutorService? = null

    /** The white flash shown while a photo is taken. */
    @JvmField
    var fadeAnimator: Animator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera_capture)
        // Tasks on this executor run one at a time, in order, off the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()
        // The photos get the place where they were taken when the location is known.
        requestLocation()
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The main executor is used because CameraX binds use cases to the lifecycle on the main
        // thread.
        cameraProviderFuture.addListener(CameraBinder(this, cameraProviderFuture), ContextCompat.getMainExecutor(this))
    }

    /** Public pictures folder of the app, or its private files when there is none. */
    fun getOutputDirectory(): File {
        val mediaDir = externalMediaDirs.firstOrNull()?.let {
            File(it, getString(R.string.app_name)).apply { mkdirs() }
        }
        // With no external media folder, or one that could not be created, photos go to filesDir.
        return if (mediaDir != null && mediaDir.exists()) mediaDir else filesDir
    }

    fun startFadeAnimation() {
        val flash = findCachedView(R.id.camera_flash) ?: return
        // Cancelling first stops two quick captures from animating the same alpha at once.
        fadeAnimator?.cancel()
        flash.visibility = View.VISIBLE
        // Fades from 1 to 0 in 300 ms; the view stays VISIBLE at alpha 0 afterwards.
        fadeAnimator = ObjectAnimator.ofFloat(flash, View.ALPHA, 1f, 0f).apply {
            duration = 300
            start()
        }
    }

    @Deprecated("Back returns the photos of the burst")
    override fun onBackPressed() {
        val fotos = capturedPhotos.value
        // With no photos no result is set, so the caller gets RESULT_CANCELED unless a result was
        // set earlier.
        if (!fotos.isNullOrEmpty()) {
            val data = Intent()
            data.putExtra("fotos", fotos.toTypedArray())
            setResult(ImagePicker.requestCode, data)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // shutdown lets queued tasks finish but accepts no new ones.
        cameraExecutor?.shutdown()
    }
}
