/*
 * Calls the owner fragment's refreshView on the main thread and suspends the caller until it
 * returns.
 */
package app.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedRefreshCoroutine(private val owner: ClimaSaveCallback) {
    suspend fun refresh() {
        withContext(Dispatchers.Main) {
            owner.host.fragment.refreshView()
        }
    }
}
