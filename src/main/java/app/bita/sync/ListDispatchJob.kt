/*
 * Hands a list of items to a ParseItemsAction callback after switching to the main dispatcher.
 */
package app.bita.sync

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ListDispatchJob(private val items: MutableList<Any?>, private val listener: ParseItemsAction) {
    suspend fun run() {
        withContext(Dispatchers.Main) {
            listener.callback(items)
        }
    }
}
