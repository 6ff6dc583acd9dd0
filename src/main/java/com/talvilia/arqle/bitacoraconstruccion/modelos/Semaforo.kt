/*
 * A persistent queue of "publicar" records that sends them one at a time over the shared socket
 * client. Each record is saved to the local sync table before it joins the in-memory list. A row
 * is removed only when the event's callback fires, so `run` can reload unsent rows from the table.
 * The `pausado` flag, guarded by the instance lock, tells `add` whether it must restart the drain
 * loop.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

import app.bita.sync.AuthenticateHandler
import app.bita.sync.BaseRecord
import app.bita.sync.EventEmitAction
import app.bita.sync.PhotoEntry
import app.bita.sync.SocketClient
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.util.Date
import java.util.LinkedList

class Semaforo {

    companion object {

        var instance = Semaforo()
        fun setup() {
            instance.run()
        }

        fun add(item: BaseRecord) {

            GlobalScope.launch {

                // The constructor arguments still read the `item` parameter, because the new `val`
                // is not in scope inside its own initializer.
                val item = BitaQueuerItem(
                    item.id,
                    "publicar",
                    Gson().toJson(item)
                )
                LocalStore.database?.getSyncDao()?.insertAll(item)
                instance.add(item)
            }

        }
    }

    /**
     * True means no drain loop is running. It starts false, so `add` only queues items until `run`
     * reaches `getWork` and the queue first empties.
     */
    var pausado = false

    private var itemes = LinkedList<BitaQueuerItem>()

    fun add(item:BitaQueuerItem) {
        // Testing and clearing the flag under one lock lets only one caller restart the loop. With
        // two concurrent adds to a paused queue, the first sees true and the second sees false.
        val arrancar = synchronized(this) {
            itemes.add(item)
            val estabaPausado = pausado
            if (estabaPausado) pausado = false
            estabaPausado
        }
        if (arrancar) {
            GlobalScope.launch {
                getWork()
            }
        }
    }

    suspend fun doWork(item:BitaQueuerItem) {

        val data = item.data

        val entry = Gson().fromJson(data, PhotoEntry::class.java)

        item.timestamp = Date().time
        // The row is saved again before sending, so the stored timestamp and try count record an
        // attempt even if no callback ever arrives.
        item.tryout++

        LocalStore.database?.getSyncDao()?.insertAll(item)

        val client = SocketClient.instance

        val event = EventEmitAction(
            "publicar",
            Gson().toJson(entry)
        ) { callback ->
            LocalStore.database?.getSyncDao()?.delete(item)
        }

        // Emit right away when connected, otherwise after authenticating
        if (client.connected) {
            event.invoke()
        } else
            client.withToken(AuthenticateHandler(client,event))

        // The next item starts without waiting for the callback.
        getWork()
        return
    }

    // Takes the next queued item; the queue stays paused while it is empty
    suspend fun getWork() {
        // The flag is set before the emptiness check, so an empty queue is left paused for the
        // next `add`. The `return` inside the inline lambda exits `getWork` itself.
        val item = synchronized(this) {
            pausado = true
            if (itemes.size == 0) return
            pausado = false
            itemes.remove()
        }
        doWork(item)

    }

    fun run() {

        GlobalScope.launch {
            // The `!!` throws if the database or its DAO is null.
            LocalStore.database?.getSyncDao()?.getAll()!!.let{
                synchronized(this@Semaforo) {
                    itemes.clear()
                    for(iten in it) itemes.add(iten)
                }
                getWork()
            }
        }
    }


}
