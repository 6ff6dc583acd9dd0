package app.bita.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Same as the data variant but for an ArrayCallbackAdapter; delivery always happens on the main
 * thread.
 */
class InviteSecondJob(
    private val owner: ArrayCallbackAdapter,
    private val invitee: Any,
) {
    suspend fun invitar() = withContext(Dispatchers.Main) {
        // entrega el resultado al callback en el hilo principal
        owner.callback(invitee)
    }
}
