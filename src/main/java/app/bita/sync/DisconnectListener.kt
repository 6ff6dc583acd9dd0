/*
 * Bridges the socket's callback to a suspended coroutine: any call, whatever its arguments,
 * resumes it with Unit.
 */
package app.bita.sync

import io.socket.emitter.Emitter
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/** Resumes the sign-out that waits for the socket's "disconnect". */
class DisconnectListener(private val continuation: Continuation<Unit>) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        continuation.resume(Unit)
    }
}
