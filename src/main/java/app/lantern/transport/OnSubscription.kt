package app.lantern.transport

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import p0.f.c.a
import p0.f.c.a.a_2

class OnSubscription (
    val key: String,
    val callback: (Array<out Any?>) -> Unit
) {
    // Hands every event on to the callback on the main thread
    inner class OnSubscriptionListener: a_2 {
        override fun a(vararg args: Any?) {
            // Returns at once; the callback runs later on the main thread, so it must not rely on
            // the caller's state at event time.
            GlobalScope.launch {
                withContext(Dispatchers.Main) {
                    callback(args)
                }
            }
        }
    }
    /**
     * Returns null without registering when SocketManager has no socket; the callback then never
     * fires.
     */
    fun subscribe(): a? {
        val socket =  SocketManager.socket()
        socket?.c(key, OnSubscriptionListener())
        return socket
    }
}
