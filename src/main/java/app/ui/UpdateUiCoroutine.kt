/*
 * Syncs a backup through the shared document store's socket.
 */
package app.ui

import app.bita.sync.DocumentStore
import app.backup.Backup

class UpdateUiCoroutine {
     suspend fun run() {
         Backup(DocumentStore.instance!!.getStore()!!.socket).sync()
     }
}
