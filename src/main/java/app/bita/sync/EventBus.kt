/*
 * Routes values by channel name: subscribe adds a callback to a channel on this bus, and post
 * hands a value to that channel on every bus registered in instances.
 */
package app.bita.sync

import android.content.Context
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento

class EventBus(_context: Context) {
    companion object {
        var instances: MutableMap<Context, EventBus> = mutableMapOf()

        fun post(channel: String, d: Any): EventBus.Companion {
            for (e in instances.values) {
                if (e.listeners.containsKey(channel)) {
                    e.listeners[channel]?.invoke(d)
                }
            }
            return this
        }
    }

    private val listeners: MutableMap<String, Evento<Any>> = mutableMapOf()

    init {
        // The map is keyed by Context, so a later bus for the same Context replaces the earlier
        // one and only the newer bus receives posts.
        instances[_context] = this
    }

    fun <T> subscribe(channel: String, cb: T.() -> Unit): EventBus{
        if (!listeners.containsKey(channel))
            listeners[channel] = Evento()
        @Suppress("UNCHECKED_CAST")
        listeners[channel]?.plusAssign(cb as (Any) -> Unit)
        return this
    }
}
