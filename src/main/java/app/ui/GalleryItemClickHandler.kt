package app.ui

import android.content.Intent
import android.view.ViewGroup
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.FotoEditor2
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto

/**
 * A tap on a gallery tile: a file opens in an app for its type, a photo in the photo viewer
 * (extra "foto" = the photo's ArchivoAdjunto JSON), as attachments open elsewhere.
 */
class GalleryItemClickHandler(private val parent: ViewGroup) : (GalleryAdapter.GaleriaFotoData) -> Unit {
    override fun invoke(item: GalleryAdapter.GaleriaFotoData) {
        val context = parent.context
        val data = item.data
        if (item.type == "archivo" && data != null) {
            ArchivoAdjunto(item.url, data.asFile().doc.type).openInApp(context)
        } else {
            context.startActivity(Intent(context, FotoEditor2::class.java)
                .putExtra("foto", Gson().toJson(ArchivoAdjunto(item.url))))
        }
    }
}
