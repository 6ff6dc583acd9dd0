/*
 * Turns picked URIs into photos on a fragment's report and queues their upload. Each file is
 * resized, added to the report, saved locally and wrapped in its own job. Only after the whole
 * loop does the report sync, and only then are the uploads launched. requireContext throws if the
 * fragment is no longer attached.
 */
package app.adapter

import android.net.Uri

import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData

import app.bitacora.data.FileUriResolver
import app.ui.BitaUtils
import app.ui.editor.SolidActivity

class UploadImagesJob(val fragment: ReporteFragment, val files: List<Uri>) {
    suspend fun upload(){
        val jobs = mutableListOf<UploadJobData>()
        for (uri in files) {
            val imageFile = BitaUtils.resizeImage(fragment.requireContext(),FileUriResolver.resolve(fragment.requireContext(),Uri.parse(uri.toString())))
            // The resized file's absolute path becomes the new photo resource on the report.
            val resource = fragment.reporte.addFoto(imageFile.absolutePath)
            if(fragment.activity is SolidActivity){
                val position = (fragment.activity as SolidActivity).lastLocation.value

            }
            LocalStore.salvarBitaItem(resource)
            val j  = UploadJobData().addFoto(resource)
            jobs.add(j)
        }
        // Runs once for the whole batch, before any upload job starts.
        fragment.syncReporte()
        for(job in jobs) UploaderJob.launchUpload(fragment.requireContext(),job)

    }

}
