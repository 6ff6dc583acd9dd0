/*
 * Subscribes to one socket event key for a single delivery and passes that event's arguments to a
 * callback on the main thread.
 */
package app.lantern.transport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import io.socket.emitter.Emitter

class OnceSubscription (
    val key: String,
    val callback: (Array<out Any?>) -> Unit
) {
    // Hands the event on to the callback on the main thread
    inner class OnceSubscriptionListener: Emitter.Listener {
        override fun call(vararg args: Any?) {
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    callback(args)
                }
            }
        }
    }
    fun subscribe(): Emitter? {
        val socket =  SocketManager.companion.connect()
        // once drops the listener after its first call, so each subscribe call arms one more
        // delivery; a null connection registers nothing.
        socket?.once(key, OnceSubscriptionListener())
        return socket
    }
}
