/*
 * Creating this object has one effect: a DocumentStore built on the application context rather
 * than the activity.
 */
package app.bita.sync

import android.app.Activity

/**
 * Started by MainActivity.onCreate: makes the shared DocumentStore, and with it the Sync that
 * Store3/Store4 inserts go through. The socket connects when Sync.authenticate is called.
 */
class SyncSetup(activity: Activity) {
    init {
        DocumentStore(activity.applicationContext)
    }
}
