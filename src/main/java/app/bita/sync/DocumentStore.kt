package app.bita.sync

import android.content.Context
import org.json.JSONObject

class DocumentStore (private val context: Context) {
    private var store_: Sync? = null

    /**
     * Only the first instance gets a Sync; later instances keep store_ null and read through
     * instance.
     */
    init {
        // la primera instancia queda como compartida y crea el Sync
        // The Sync is built before the instance is shared, so a reader on another thread never
        // finds the shared instance without its Sync.
        if (instance == null) {
            store_ = Sync(context)
            instance = this
        }
    }

    companion object {
        @Volatile @JvmField var instance: DocumentStore? = null
    }

    fun getStore(): Sync? {
        // Throws if called before any DocumentStore was constructed.
        return instance!!.store_
    }

    class InsertCallback(private val callback: (Boolean) -> Unit) : (Array<out Any>) -> Unit{
        override fun invoke(args: Array<out Any>) {
            // Empty replies are ignored, so the callback is not called; the first argument must be
            // a JSONObject with a boolean "OK".
            if (args.size >= 1) {
                val json = args[0] as JSONObject
                callback(json.getBoolean("OK"))
            }
        }
    }

    fun<T> insert (collection: String, data: T, cb: (Boolean) -> Unit = {}) {
        val payload = mutableMapOf<String, Any?>()
        payload["collection"] = collection
        payload["data"] = data as Any

        // When no Sync exists the insert is silently dropped and cb never runs.
        getStore()?.emit(
            "insert",
            data = payload,
            cb = InsertCallback(cb),
        )

    }

}
