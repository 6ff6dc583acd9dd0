/*
 * Registers a one-off result launcher directly on the activity's result registry, which, unlike
 * registerForActivityResult, may be done after the activity has started. The launcher is removed
 * once the result arrives.
 */
package shared.util.media

import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import java.lang.ref.WeakReference

/**
 * Lets the user pick one image (the system's image chooser) and hands its URI to the callback.
 * Nothing is called when the user cancels or the activity is gone.
 */
class CameraImagePicker(private val activity: WeakReference<out ComponentActivity>) {
    fun pick(cb: (Uri) -> Unit) {
        val act = activity.get() ?: return
        var launcher: ActivityResultLauncher<String>? = null
        // The launcher is declared first so the callback can unregister it.
        launcher = act.activityResultRegistry.register("camera_image_picker", ActivityResultContracts.GetContent()) { uri ->
            launcher?.unregister()
            if (uri != null) cb(uri)
        }
        launcher.launch("image/*")
    }
}
