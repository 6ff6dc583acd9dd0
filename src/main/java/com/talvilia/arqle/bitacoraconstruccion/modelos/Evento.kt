package com.talvilia.arqle.bitacoraconstruccion.modelos

import android.util.Log

/**
 *   Lista de oyentes que reciben el valor al invocar el evento.
 */
open class Evento<T> {
    private val _listeners = ArrayList<(data: T) -> Unit>()

    val size get() = _listeners.size

    fun clear():Evento<T> {
        _listeners.clear()
        return this
    }

    /**
     *  Para no multicasting, al invocarlo podemos indicar
     *  que al dispararlo se resuelve y luego para cualquier futuro invoke no resuelve.
     */

    operator fun invoke(v:T,ignorefuture:Boolean = false) {
        // Adding or removing listeners from inside a listener breaks this loop.
        for (l in _listeners) {
            // A throwing listener is only logged, so the remaining listeners still run.
            try {
                l(v)
            } catch(e: Exception) {
                Log.e("Evento", e.toString() )
            }
        }

        // Clears only after every listener got this value.
        if ( ignorefuture) {
            _listeners.clear()
        }
    }

    operator fun plusAssign(cb:(data: T) -> Unit) {
        _listeners.add(cb)
    }

    operator fun minusAssign(cb: (data:T) -> Unit) {
        // Removal needs the same lambda instance that was added.
        _listeners.remove(cb)
    }
}
