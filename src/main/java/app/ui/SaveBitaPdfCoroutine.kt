/*
 * Wraps BitaPdfFragment.save in a suspending run, so the save is started from a coroutine.
 */
package app.ui

/**
 * Saves the annotations of the page open in EditorPDF when the user leaves it: BitaPdfFragment.save
 * writes them into the item's document data with a new thumbnail and stores the item (Room, sync
 * server, Firestore), so the page shows them again when it is reopened.
 */
class SaveBitaPdfCoroutine(private val fragment: BitaPdfFragment) {
    suspend fun run() {
        fragment.save()
    }
}
