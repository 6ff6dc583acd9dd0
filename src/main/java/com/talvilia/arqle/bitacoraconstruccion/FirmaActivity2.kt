/*
 * Shows a signature pad for one report, preloaded with that report's earlier signature file if
 * there is one. Saving renders the pad to a PNG and closes the screen. A background coroutine then
 * attaches the file to the stored report as its firma, saves the report and queues the upload.
 * Both extras are read with !!, so the launcher must send them.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Path
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.talvilia.arqle.bitacoraconstruccion.bita.UploaderJob
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.UploadJobData
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store4
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileOutputStream

/**
 * The report card's signature screen (ReporteClickListener, extras reporteId and projectId). The
 * signature is drawn as in FirmaActivity, stored as firmas/<reporteId>.png under the app files
 * directory, kept as the report's firma and uploaded by UploadJobWorker (type "reporte.firma").
 */
class FirmaActivity2 : AppCompatActivity() {
    var reporteId = ""
    var projectId = ""

    /**
     * Looked up on each access, so it works only after setContentView.
     */
    private val pad get() = findViewById<SignatureView>(R.id.signature_view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firma)
        reporteId = intent.getStringExtra("reporteId")!!
        projectId = intent.getStringExtra("projectId")!!
        // An earlier signature of this report is loaded back into the view.
        val firmaFile = File(File(filesDir, "firmas"), "$reporteId.png")
        if (firmaFile.exists()) pad.set(BitmapFactory.decodeFile(firmaFile.path))
    }

    fun cancel(v: View) = finish()

    fun clean(v: View) {
        // Emptying both the loaded bitmap and the stroke path clears the pad; invalidate then
        // redraws it.
        pad.bitmap = null
        pad.path = Path()
        pad.invalidate()
    }

    fun save(v: View) {
        try {
            // The bitmap takes the view's current size. Before layout that size is 0, so
            // createBitmap throws; the catch only logs it, and the screen stays open.
            val b = Bitmap.createBitmap(pad.width, pad.height, Bitmap.Config.RGB_565)
            pad.draw(Canvas(b))
            val fotoDirectory = File(filesDir, "firmas")
            fotoDirectory.mkdir()
            val fotoFile = File(fotoDirectory, "$reporteId.png")
            // PNG is lossless, so the 60 does not reduce quality. The file replaces any earlier
            // signature of this report.
            FileOutputStream(fotoFile).use { b.compress(Bitmap.CompressFormat.PNG, 60, it) }
            // finish() below does not wait for this coroutine, and anything the coroutine throws
            // happens outside the surrounding try.
            GlobalScope.launch {
                // Only a report already stored (it has passed the report quota) is signed.
                val reporte = LocalStore.database!!.reporteDao.get(reporteId) ?: return@launch
                // A local file: sync stays false until the upload writes the download url.
                reporte.firma = ArchivoAdjunto(fotoFile.path, "png")
                Store4.salvarReporte(reporte)
                UploaderJob.launchUpload(this@FirmaActivity2, UploadJobData().addFoto(reporte))
            }
            finish()
        } catch (e: Exception) {
            Log.e("BitaLog", e.toString())
        }
    }
}
