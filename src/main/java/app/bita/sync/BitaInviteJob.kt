package app.bita.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands one invitee to a DataCallbackAdapter; the call always runs on the main thread.
 */
class BitaInviteJob(
    private val owner: DataCallbackAdapter,
    private val invitee: Any,
) {
    suspend fun invitar() = withContext(Dispatchers.Main) {
        // entrega el resultado al callback en el hilo principal
        owner.callback(invitee)
    }
}
