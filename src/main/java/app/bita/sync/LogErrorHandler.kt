/*
 * Logs an error-level line under BitaLog, built from the argument array's toString with tabs
 * around it.
 */
package app.bita.sync

import android.util.Log

object LogErrorHandler : (Array<out Any>) -> Unit {
    override fun invoke(data: Array<out Any>) {
        var string = ""
        Log.e("BitaLog", string + ("rror" + "\t" + data.toString()) + "\t")
    }
}
