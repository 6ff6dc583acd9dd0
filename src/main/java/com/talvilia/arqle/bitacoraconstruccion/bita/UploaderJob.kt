package com.talvilia.arqle.bitacoraconstruccion.bita

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.FotoData
import com.bitacora.app.common.sync.FotoUploadCoroutine
import app.bita.sync.PhotoUploadJob
import app.bita.sync.UploadCoroutine2
import app.bita.sync.UploadJobWorker
import app.bita.sync.UploadSignatureTask
import app.ui.BitaUtils
import androidx.core.app.JobIntentService
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class UploaderJob : JobIntentService() {
    companion object {
        /**
         * Runs the upload through the job queue; the "job" branch of onHandleWork decodes the same
         * JSON.
         */
        fun enqueueUpload(context: Context, f: UploadJobData) {
            val intent = Intent()
            intent.putExtra("tipo", "job")
            intent.putExtra("data", Gson().toJson(f))
            // Job id 2 identifies this service to enqueueWork, so every call here must use the
            // same id.
            enqueueWork(context, UploaderJob::class.java, 2, intent)
        }

        fun launchUpload(context: Context, f: UploadJobData) {
            // Starts the upload at once in GlobalScope, bypassing the job queue.
            GlobalScope.launch(block = UploadCoroutine2(f, context, null))
        }
    }

    override fun onHandleWork(intent: Intent) {
        // An unknown or missing tipo matches no branch and the work is dropped silently.
        when (intent.getStringExtra("tipo")) {
            "fotoData" -> {
                val fotoData = Gson().fromJson(intent.getStringExtra("foto"), FotoData::class.java)
                GlobalScope.launch {
                    // Suspends until the task resumes the continuation
                    suspendCoroutine<Unit?> {
                        GlobalScope.launch(
                            block = PhotoUploadJob(
                                it,
                                null,
                                fotoData,
                                this@UploaderJob
                            )
                        )
                    }
                }
            }
            "foto" -> {
                val foto = Gson().fromJson(intent.getStringExtra("foto"), Foto::class.java)
                GlobalScope.launch {
                    BitaUtils.uploadFoto(
                        this@UploaderJob,
                        foto
                    )
                }
            }
            "firma" -> {
                // The whole intent is passed on, so the task reads its own extras.
                GlobalScope.launch(block = UploadSignatureTask(this, intent, null))
            }
            "fotoGeneral" -> {
                GlobalScope.launch(block = FotoUploadCoroutine(this, intent, null))
            }
            "job" -> {
                val jobData = Gson().fromJson(intent.getStringExtra("data"), UploadJobData::class.java)
                GlobalScope.launch {
                    // Suspends until the task resumes the continuation
                    suspendCoroutine<Unit?> {
                        GlobalScope.launch(
                            block = UploadJobWorker(
                                it,
                                null,
                                jobData
                            )
                        )
                    }
                }
            }
        }
    }
}
