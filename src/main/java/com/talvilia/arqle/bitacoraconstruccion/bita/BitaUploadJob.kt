/*
 * Uploads one photo to cloud storage in the background and relays its progress inside the app.
 * onHandleWork reads a Foto from the "foto" JSON extra, resolves and prepares its local file, and
 * records it in LocalStore. It then starts CloudStore.uploadImage, whose callback turns each
 * report into a local broadcast on ACTION_UPLOAD. UploadProgressReceiver, attached through
 * register, reposts those broadcasts to EventBus under keys built from the photo id, so nothing
 * reaches EventBus until register has been called.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData
import app.bita.sync.EventBus
import app.bita.sync.SocketClient
import app.bitacora.data.CloudStore
import app.bitacora.data.FileUriResolver
import app.ui.BitaUtils
import androidx.core.app.JobIntentService
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class BitaUploadJob : JobIntentService() {
    companion object {
        /**
         * Holds the application context once its receiver is registered, so register skips it
         * from then on.
         */
        val registeredContexts: MutableList<Context> = ArrayList()
        const val ACTION_UPLOAD = "com.talvilia.arqle.bitacoraconstruccion.bita.BROADCAST_UPLOAD"

        // Registers the progress receiver only once per context
        fun register(context: Context): Companion {
            // The check compares the application context with contains, so only one receiver is
            // registered for the whole app.
            val appContext = context.applicationContext
            if (!registeredContexts.contains(appContext)) {
                val receiver = UploadProgressReceiver()
                val manager = LocalBroadcastManager.getInstance(context)
                val filter = IntentFilter(ACTION_UPLOAD)
                manager.registerReceiver(receiver, filter)
                registeredContexts.add(appContext)
            }
            return this
        }
    }

    override fun onHandleWork(intent: Intent) {
        // The work runs in GlobalScope, so onHandleWork returns as soon as the coroutine is
        // launched and the upload goes on after it.
        GlobalScope.launch {
            try {
                val foto = Gson().fromJson(intent.getStringExtra("foto"), Foto::class.java)
                var file: File = FileUriResolver.resolve(this@BitaUploadJob, Uri.parse(foto.url))
                file = BitaUtils.prepareFile(this@BitaUploadJob, file)
                var database = LocalStore.database
                // The safe calls skip this insert when LocalStore.database is null, and the upload
                // still goes ahead.
                database?.optionDao?.insertAll(FotoData(foto._id, foto.descripcion, foto.url, false, 0))
                var uri = Uri.fromFile(file)
                // The callback may run many times, but only states 1, 2 and 0 send a broadcast;
                // any other state is ignored.
                CloudStore.uploadImage(uri, foto._id) {
                    var progress = it
                    var progressIntent: Intent
                    if (progress.state == 1) {
                        progressIntent = Intent(ACTION_UPLOAD)
                        // The percent is truncated, so a report of 42.9 is sent as 42 with the
                        // in_progress status.
                        foto.progress = progress.percent.toInt()
                        var json = Gson().toJson(foto)
                        progressIntent.putExtra("foto", json)
                        progressIntent.putExtra("status", "in_progress")
                        LocalBroadcastManager.getInstance(this@BitaUploadJob)
                            .sendBroadcast(progressIntent)
                    } else if (progress.state == 2) {
                        progressIntent = Intent(ACTION_UPLOAD)
                        // On state 2 the Foto takes the uri from the report, is marked as in the
                        // cloud and set to 100, then is stored through insertarFoto before the
                        // success broadcast.
                        foto.url = progress.uri.toString()
                        foto.inCloud = true
                        foto.progress = 100
                        progressIntent.putExtra("foto", Gson().toJson(foto))
                        progressIntent.putExtra("status", "success")
                        LocalStore.insertarFoto(foto)
                        LocalBroadcastManager.getInstance(this@BitaUploadJob)
                            .sendBroadcast(progressIntent)
                    } else if (progress.state == 0) {
                        progressIntent = Intent(ACTION_UPLOAD)
                        progressIntent.putExtra("error", progress.message)
                        progressIntent.putExtra("status", "error")
                        LocalBroadcastManager.getInstance(this@BitaUploadJob)
                            .sendBroadcast(progressIntent)
                    }
                }
            } catch (e: Throwable) {
                // Any exception thrown in the coroutine while parsing, resolving, preparing or
                // starting the upload is logged here and not rethrown.
                Log.e("BitaLog", "Error al subir los archivos, revisar el bitajob uploader")
                Log.e("BitaLog", e.toString())
            }
        }
    }

    /**
     * Turns ACTION_UPLOAD broadcasts back into Foto objects for EventBus; a photo with id "abc" is
     * posted under "abc_progress" for each in_progress report and "abc_success" once done.
     */
    class UploadProgressReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            if (intent.getStringExtra("status") == "in_progress") {
                val foto = Gson().fromJson(intent.getStringExtra("foto"), Foto::class.java)
                EventBus.post(foto._id + "_progress", foto)
            } else if (intent.getStringExtra("status") == "success") {
                val foto = Gson().fromJson(intent.getStringExtra("foto"), Foto::class.java)
                Log.d("BitaNetwork service", "Foto ");
                EventBus.post(foto._id + "_success", foto)
            } else {
                // Any status other than in_progress or success, including a missing one, ends here
                // and is only logged.
                Log.e("BitaNetwork service", "Error " + intent.getStringExtra("error"))
                // An error occurred
            }

        }
    }

}
