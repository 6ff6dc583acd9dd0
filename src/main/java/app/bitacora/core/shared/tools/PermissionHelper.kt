/*
 * Requests runtime permissions through a one-off ActivityResultRegistry entry and reports a single
 * boolean. Only the missing permissions are asked for, and the entry unregisters itself on the
 * first result.
 */
package app.bitacora.core.shared.tools

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.bitacora.data.SpeechLauncher

/**
 * Asks for the permissions not yet granted, then calls back with whether all of them are granted
 * (at once when nothing is missing).
 */
class PermissionHelper private constructor(private val activity: Activity) {
    companion object {
        /**
         * Makes each registry key unique, e.g. permission_helper_0, then permission_helper_1.
         */
        private var requests = 0

        @JvmStatic
        fun with(activity: Activity) = PermissionHelper(activity)
    }

    fun request(permissions: List<String>, callback: (Boolean) -> Unit) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        val host = activity as? ComponentActivity
        // A host that is not a ComponentActivity cannot register, so the callback gets false
        // whenever anything is missing.
        if (missing.isEmpty() || host == null) {
            callback(missing.isEmpty())
            return
        }
        // Declared first so the result lambda can unregister the launcher it belongs to.
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = host.activityResultRegistry.register(
            "permission_helper_" + requests++,
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // An absent answer counts as denied: with CAMERA true and RECORD_AUDIO false, the
            // result is false.
            callback(missing.all { result[it] == true })
        }
        launcher.launch(missing.toTypedArray())
    }
}

/** Once RECORD_AUDIO is answered, starts dictation whose text goes to [onText]. */
class SpeechPermissionCallback(
    private val launcher: SpeechLauncher,
    private val onText: (String) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        // A fresh SpeechLauncher is built from the given one's activity and the new text sink.
        SpeechLauncher(launcher.activity, onText).invoke(granted)
    }
}
