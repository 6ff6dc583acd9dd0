/*
 * One shared flag, reached through SyncParallel.instance; it starts false.
 */
package app.bita.sync

/**
 * Shared flag of the parallel sync run: while running is true, Sync's "update" handler does not
 * restart the sync.
 */
class SyncParallel {
    var running = false

    companion object {
        val instance = SyncParallel()
    }
}
