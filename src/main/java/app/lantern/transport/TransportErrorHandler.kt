/*
 * Logs a socket transport error with its stack trace and cause.
 */
package app.lantern.transport

import android.util.Log
import io.socket.emitter.Emitter

object TransportErrorHandler: Emitter.Listener {
    override fun call(vararg args: Any?) {
        // The first argument must be an Exception, or the cast throws.
        val err = args[0] as Exception
        Log.e("PreefiDB Lantern", "Transport error $err")
        err.printStackTrace()
        err.cause?.printStackTrace()
    }
}
