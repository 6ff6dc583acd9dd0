/*
 * Saves the result of a signature upload. The photo gets its cloud url and inCloud flag, and a
 * FotoData row is stored with that url and inCloud true. The stored copy of the entry then has
 * that photo set as its first signature photo, is saved locally and is passed to CloudStore.fetch.
 */
package app.bita.sync

import android.content.Intent
import android.util.Log
import app.bitacora.data.CloudStore
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEntrada
import java.util.Date

suspend fun saveSignatureUrl(
    photo: Foto,
    intent: Intent,
    url: String
) {

    // The intent's entry is only checked for a signature and used for its _id; the changes are
    // written to the entry loaded from LocalStore.
    val savedEntrada = Gson().fromJson<Entrada>(intent.getStringExtra("entrada"), Entrada::class.java)
    if (savedEntrada.firma == null) {
        Log.e("BitaLog", "El intent carece de datos ")
        return
    }

    photo.url = url
    photo.inCloud = true
    val data = LocalStore.getEntrada(savedEntrada._id)
    val entrada = data?.toEntrada()
    LocalStore.database?.getOptionDao()?.insertAll(FotoData(photo._id, photo.descripcion, url, true, 100))

    entrada?.firma?.fotos?.set(0, photo)

    // If the entry is not found locally, the FotoData row above is still written but the entry is
    // left unchanged.
    if (entrada != null) {
        entrada.syncdate = 0
        entrada.modificado = Date().time
        entrada.firma!!.fotos.set(0, photo)
        Log.d("BitaLog", "Firma a insertar... "+ photo.url)
        LocalStore.insertarEntrada(entrada)
        CloudStore.fetch("entradas", entrada)
    } else {
        Log.e("BitaLog", "La entrada no fue encontrada, no se pudo actualizar la firma... ")
    }


    Log.d("BitaLog", "Firma enviada al servidor... "+url)

}
