/*
 * Like salvarBitaItem, stamps the item, writes it locally and sends it to posts, but skips
 * everything, send included, when the database is not open rather than throwing.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import android.util.Log
import app.bita.sync.DocumentStore as SocketClient
import java.util.Date

suspend fun salvarBitaItemAsync(b: BitaItem) {
    val db = LocalStore.database
    if (db != null) {
        b.modificado = Date().time
        b.syncdate = 0

        db.bitacoraItemDao.insertOrReplace(b)

        if (SocketClient.instance == null)
            Log.e("BitaLog", "Error, la instancia de sockets no ha sido incializada\t")
        // A missing sync client only logs the error above; the local row is already saved.
        SocketClient.instance
                ?.insert("posts", data = b)
    }
}
