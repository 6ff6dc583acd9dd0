/*
 * Keys callbacks by string: subscribe adds one to that key's Evento, created on first use; publish
 * invokes it with the value and does nothing for unknown keys; both return the bus for chaining.
 */
package app.bitacora.data

import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento

class EventBus <T> {
    val handlers : MutableMap<String,Evento<T>> = mutableMapOf<String,Evento<T>>()

    fun subscribe(evento: String, cb:(T)->Unit ) : EventBus<T> {

        if(!handlers.containsKey(evento)){
            handlers.put( evento, Evento() )
        }
        handlers.get(evento)?.plusAssign(cb)
        return this
    }

    fun publish(evento:String, o: T) : EventBus<T> {
        if(handlers.containsKey(evento)){
            handlers.get(evento)?.invoke(o)
        }
        return this
    }

    /**
     * Drops every callback for the key at once and returns the removed Evento, or null if the key
     * had none.
     */
    fun remove(evento: String) = handlers.remove(evento)
}
