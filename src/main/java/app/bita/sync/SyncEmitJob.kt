/*
 * Suspends in awaitConnected, then emits the named event with no payload.
 */
package app.bita.sync

class SyncEmitJob(private val sync: Sync, private val event: String) {
    suspend fun run() {
        sync.awaitConnected()
        sync.socket.emit(event)
    }
}
