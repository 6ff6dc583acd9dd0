/*
 * Stamps a log item with the current time and zero syncdate, writes it locally, then sends it to
 * the posts collection when the sync client exists.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import android.util.Log
import app.bita.sync.DocumentStore as SocketClient
import java.util.Date

suspend fun salvarBitaItem(b: BitaItem)  {
    b.modificado = Date().time
    b.syncdate = 0

    // Throws if the database is not open, so nothing is sent then.
    LocalStore.database!!.bitacoraItemDao.insertOrReplace(b)
    if (SocketClient.instance == null)
        Log.e("BitaLog", "Error, la instancia de sockets no ha sido incializada\t")
    SocketClient.instance
            ?.insert(collection = "posts", data = b)
}
