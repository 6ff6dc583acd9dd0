package app.bita.sync

import org.json.JSONObject

class StatusCallback(
    private val sync: Sync,
    private val token: String,
    private val retry: () -> Unit
) : (Array<Any?>) -> Unit {
    /**
     * Asks to authenticate again when status is false and a token exists; on true status, retries
     * only once while not running.
     */
    override fun invoke(arr: Array<Any?>) {
        val packet = arr[0] as JSONObject
        if (!packet.b("status") && token != ""){
            sync.socket.emit("authenticate", token)
        } else if (packet.b("status") && !sync.running) {
            sync.running = true
            sync.connected = true
            InvokeRetryAction(this).invoke()
        }

    }

}
