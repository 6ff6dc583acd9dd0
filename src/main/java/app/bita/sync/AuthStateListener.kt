/*
 * Sends one connection-state event to Sync, with the fixed variant choosing the action: 0 clears
 * connected, 1 forwards the first argument, and 2 marks the connection and starts sync().
 */
package app.bita.sync

import android.util.Log

class AuthStateListener(private val variant: Int, private val sync: Sync) : kotlin.jvm.functions.Function1<Array<out Any>, Unit> {
    override fun invoke(data: Array<out Any>) {
        when (variant) {
            0 -> {
                sync.connected = false
                Log.d("BitaLog", "Desconectado")
            }
            1 -> {
                sync.unknownEventHandler.invoke(data[0])
            }
            2 -> {
                // Only a Boolean true starts syncing. Any other first value is ignored.
                if (data[0] == true) {
                    sync.connected = true
                    Log.d("BitaLog", "Autentificado, procediendo a sincronizar")
                    sync.sync()
                }
            }
            else -> throw NullPointerException()
        }
    }
}
