/*
 * Handles a socket status packet: a false status with a non-empty token re-sends authenticate, and
 * a true status while sync is not running marks it running and connected, then triggers
 * InvokeRetryAction.
 */
package app.bita.sync

import org.json.JSONObject

class StatusCallback(
    private val sync: Sync,
    private val token: String,
    val retry: () -> Unit
) : (Array<Any?>) -> Unit {
    override fun invoke(arr: Array<Any?>) {
        val packet = arr[0] as JSONObject
        if (!packet.getBoolean("status") && token != ""){
            sync.socket.emit("authenticate", token)
        } else if (packet.getBoolean("status") && !sync.running) {
            sync.running = true
            sync.connected = true
            InvokeRetryAction(this).invoke()
        }

    }

}
