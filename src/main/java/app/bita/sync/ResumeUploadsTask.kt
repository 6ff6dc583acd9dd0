/*
 * Re-queues unfinished uploads. Photo records not yet marked inCloud are sent to UploaderJob as
 * JSON "fotoData" work, then each upload job whose sync flag is false is enqueued. Only after both
 * passes is the next upload job requested.
 */
package app.bita.sync

import android.content.Context
import android.content.Intent
import androidx.core.app.JobIntentService
import app.utils.UploadJobFinder
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore

suspend fun resumeUploads(
    context: Context
) {

    // With a null database the whole chain yields null and nothing is queued.
    LocalStore.database?.getOptionDao()?.findAll(false)?.forEach {
        if(!it.inCloud){
            val intent = Intent()
            intent.putExtra("tipo", "fotoData")
            intent.putExtra("foto", Gson().toJson(it))
            JobIntentService.enqueueWork(
                context,
                UploaderJob::class.java,
                2,
                intent
            )
        }
    }

    LocalStore.database?.getUploadJobDataDao()?.getAll()?.forEach {
        if(!it.sync){
            UploaderJob.enqueueUpload(context, it)
        }
    }


    UploadJobFinder.getNextUploadJob()
}
