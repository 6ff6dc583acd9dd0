/*
 * Starts from a project's id only and leaves all loading and display to BuscarImagenesCoroutine,
 * which runs off the main thread.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.ui.BuscarImagenesCoroutine
import app.ui.editor.SolidActivity
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The photos and files of a project (extra "proyecto_id"), newest first, four to a row; a tap
 * opens the photo.
 */
class GaleriaRecursos : SolidActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, proyecto: Proyecto) = context.startActivity(
            Intent(context, GaleriaRecursos::class.java).putExtra("proyecto_id", proyecto._id)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_galeria_recursos)
        // Without an id the screen closes at once; returning finish() compiles because both are
        // Unit.
        val projectId = intent.getStringExtra("proyecto_id") ?: return finish()
        // lifecycleScope cancels this work when the activity is destroyed, and Dispatchers.IO
        // keeps the search off the main thread.
        lifecycleScope.launch(Dispatchers.IO) { BuscarImagenesCoroutine(this@GaleriaRecursos, projectId).run() }
    }
}
