package app.bita.sync

import android.content.Intent
import app.ui.uploadFoto
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEntrada

suspend fun uploadFotoGeneral(job: UploaderJob, intent: Intent) {
    val entrada =
        Gson().fromJson(intent.getStringExtra("entrada"), Entrada::class.java)
    val foto = Gson().fromJson(intent.getStringExtra("foto"), Foto::class.java)
    val f2 = uploadFoto(job, foto)
    // A null from uploadFoto skips the local update entirely.
    if (f2 != null) {
        val e2 = LocalStore.database?.jobDao?.get(entrada.id)?.toEntrada()
        // ix stays -1 when the entrada is gone or no longer holds this foto, and nothing is saved.
        val ix = (e2?.fotos?.indexOfFirst { it._id == foto._id } ?: -1)
        if (e2 != null && ix >= 0) {
            // Writes back the incoming foto, not f2, so the uploaded result itself is never
            // stored; the entrada is re-read from the database rather than taken from the intent
            // so other concurrent photo changes aren't overwritten.
            e2.fotos[ix] = foto //se supone que se actualiza cada foto para luego guardar la entrada...
            //para q se guarde cada que existe una actualizaci√≥n de las fotos...
            Store3.salvarEntrada(e2)
        }
    }
}
