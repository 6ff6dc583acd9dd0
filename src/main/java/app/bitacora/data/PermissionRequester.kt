/*
 * Requests runtime permissions for a SolidActivity and reports through a callback whether all of
 * them ended up granted. requestPermissions collects the permissions not yet held and answers true
 * at once if there are none. Otherwise it clears the shared permissionEvent, adds a listener to it
 * and asks the system with request code 7200. The callback fires only when permissionEvent is
 * invoked after the result arrives. At that point the listener checks the missing permissions
 * again.
 */
package app.bitacora.data

import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import app.ui.editor.SolidActivity
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento

internal class PermissionRequester private constructor(private val activity: SolidActivity) {
    companion object {
        val EMPTY: PermissionRequester? = null
        /**
         * Shared by every instance, so each request clears the listeners set by the one before it.
         */
        val permissionEvent = Evento<List<String>>()

        fun create(acc: SolidActivity): PermissionRequester {
            return PermissionRequester(acc)
        }

        // The name ReporteFragment.addPhoto asks for.
        fun forActivity(acc: SolidActivity): PermissionRequester = create(acc)
    }

    /**
     * Reports whether every requested permission is held once the result arrives.
     */
    // The name ReporteFragment.addPhoto asks for.
    fun request(permisos: List<String>, cb: ((Boolean) -> Unit)): PermissionRequester = requestPermissions(permisos, cb)

    private class PermissionResultCallback(private val cb: (Boolean) -> Unit) : (List<String>) -> Unit {
        override operator fun invoke(it: List<String>) {
            cb(true)
        }

    }

    /**
     * Returns this so calls can be chained.
     */
    fun requestPermissions(permisos: List<String>, cb: ((Boolean) -> Unit)) : PermissionRequester {
        val permisosNecesarios = ArrayList<String>()
        permisos.forEach {
            val i = ActivityCompat.checkSelfPermission(activity, it)
            if (i != PackageManager.PERMISSION_GRANTED) permisosNecesarios.add(it)
        }

        // Nothing is missing, so the callback runs synchronously with true and no system dialog is
        // shown.
        if (permisosNecesarios.size == 0) {
            cb(true)
            return this
        }

        permissionEvent.apply {
            clear()
            // The true passed in by PermissionResultCallback is ignored. The answer comes from
            // checking each missing permission again, so camera granted but storage denied gives
            // false.
            val prc = PermissionResultCallback { _ ->
                cb(permisosNecesarios.all { p ->
                    ActivityCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED
                })
            }
            plusAssign(prc)
        }

        // 7200 is the request code for the permission group request
        ActivityCompat.requestPermissions(
            activity, permisosNecesarios.toTypedArray(),
            7200
        )
        return this
    }
}
