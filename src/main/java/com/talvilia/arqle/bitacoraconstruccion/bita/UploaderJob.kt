/*
 * Runs photo, signature and job uploads on a JobIntentService worker thread. onHandleWork picks a
 * branch from the "tipo" extra, decodes the JSON that branch needs and blocks in runBlocking until
 * the chosen upload finishes, so the service stays alive for the whole upload. enqueueUpload feeds
 * the "job" branch, while launchUpload hands the same kind of data to UploadCoroutine2 without the
 * service.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData
import app.bita.sync.uploadFotoGeneral
import app.bita.sync.uploadPhotoJob
import app.bita.sync.UploadCoroutine2
import app.bita.sync.UploadJobWorker
import app.bita.sync.uploadSignature
import app.ui.uploadFoto
import androidx.core.app.JobIntentService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.suspendCoroutine

class UploaderJob : JobIntentService() {
    companion object {
        fun enqueueUpload(context: Context, f: UploadJobData) {
            val intent = Intent()
            intent.putExtra("tipo", "job")
            intent.putExtra("data", Gson().toJson(f))
            // Every enqueued upload uses job id 2, and the data travels as UploadJobData JSON
            // under "data".
            enqueueWork(context, UploaderJob::class.java, 2, intent)
        }

        fun launchUpload(context: Context, f: UploadJobData) {
            // Starts straight away in GlobalScope and returns at once, without going through the
            // service queue.
            GlobalScope.launch { UploadCoroutine2(f, context).run() }
        }
    }

    override fun onHandleWork(intent: Intent) {
        // A missing or unknown tipo matches no branch, so the intent is dropped without any
        // upload.
        when (intent.getStringExtra("tipo")) {
            "fotoData" -> {
                val fotoData = Gson().fromJson(intent.getStringExtra("foto"), FotoData::class.java)
                runBlocking {
                    // Suspends until the task resumes the continuation
                    uploadPhotoJob(fotoData, this@UploaderJob)
                }
            }
            "foto" -> {
                val foto = Gson().fromJson(intent.getStringExtra("foto"), Foto::class.java)
                runBlocking {
                    uploadFoto(
                        this@UploaderJob,
                        foto
                    )
                }
            }
            "firma" -> {
                runBlocking { uploadSignature(this@UploaderJob, intent) }
            }
            "fotoGeneral" -> {
                runBlocking { uploadFotoGeneral(this@UploaderJob, intent) }
            }
            "job" -> {
                val jobData = Gson().fromJson(intent.getStringExtra("data"), UploadJobData::class.java)
                runBlocking {
                    // Suspends until the task resumes the continuation
                    suspendCoroutine<Unit> {
                        // The worker gets the continuation as its first argument and runs in
                        // GlobalScope, while this thread stays blocked in runBlocking until the
                        // worker resumes it.
                        GlobalScope.launch {
                            UploadJobWorker(
                                it,
                                jobData
                            ).run()
                        }
                    }
                }
            }
        }
    }
}
