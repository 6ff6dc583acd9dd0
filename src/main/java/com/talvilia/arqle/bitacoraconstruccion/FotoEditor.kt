/*
 * Reads one ArchivoAdjunto, either from the "foto" extra or from the document of a photo BitaItem.
 * Glide decodes its url to a bitmap and delivers it to FotoEditorImageTarget. eliminar sends that
 * same object back serialised, so the caller receives the photo it opened.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.FotoEditorImageTarget
import app.ui.editor.SolidActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem

/**
 * The photo viewer. It shows one photo, given as extra "foto" (an ArchivoAdjunto as JSON: the
 * note editor's attachments, request 300) or extra "bita" (a photo BitaItem as JSON: the day's
 * report card), loaded with Glide into the zoomable view foto_editor_image.
 * Deleting hands the photo back under "foto" with result 9000, which the note editor reads to
 * remove it; leaving with back sets no result and keeps it.
 */
open class FotoEditor : SolidActivity() {
    companion object {
        const val RESULT_ELIMINADA = 9000
    }

    /** Views looked up by id, shared with FotoEditorImageTarget. */
    @JvmField
    var viewCache: HashMap<Int, View>? = null

    lateinit var foto: ArchivoAdjunto

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_foto_editor)
        val fotoJson = intent.getStringExtra("foto")
        // "foto" wins when both extras come; without it, "bita" must hold a photo BitaItem.
        foto = if (fotoJson != null) {
            Gson().fromJson(fotoJson, ArchivoAdjunto::class.java)
        } else {
            Gson().fromJson(intent.getStringExtra("bita"), BitaItem::class.java).asFoto().doc
        }
        // Glide.with(this) ties the load to this activity, so it stops when the activity is
        // destroyed.
        Glide.with(this).asBitmap().load(foto.url).into(FotoEditorImageTarget(this))
    }

    fun eliminar(view: View?) {
        val data = Intent()
        data.putExtra("foto", Gson().toJson(foto))
        // 9000 differs from both RESULT_OK and RESULT_CANCELED, so callers can tell a deletion
        // from an ordinary return.
        setResult(RESULT_ELIMINADA, data)
        finish()
    }
}
