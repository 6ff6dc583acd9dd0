/*
 * Opens the plan gallery for the project whose id arrives in the "projectId" extra. The project is
 * loaded from LocalStore on a background coroutine, then on the main thread its description is
 * shown, a PdfUploadFragment is added with the same id, and an analytics event is logged.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ui.PdfUploadFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GaleriaDePlanosActivity : AppCompatActivity() {
    lateinit var proyecto: Proyecto
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_galeria_de_planos)

        // The lookup runs off the main thread; a missing extra or an unknown project ends the
        // coroutine quietly and leaves the screen empty.
        GlobalScope.launch {

            val projectIntentId = intent.getStringExtra("projectId") ?: return@launch
            // obtener el proyecto y sus datos
            proyecto = LocalStore.database?.getKeyDao()?.find(projectIntentId)?.toProyecto() ?: return@launch

            // View updates and the fragment transaction must happen on the main thread, so they
            // switch dispatcher only after proyecto is set.
            withContext(Dispatchers.Main) {
                findViewById<TextView>(R.id.proyecto_descripcion).apply {
                    text = proyecto.descripcion
                }

                val fragment= PdfUploadFragment()
                val bundle = Bundle()
                // The fragment gets the project id through its arguments bundle.
                bundle.putString("projectId", proyecto._id)

                fragment.arguments = bundle

                supportFragmentManager.beginTransaction().add(R.id.fragment_layout, fragment).commit()

                val bundle2 = Bundle()
                bundle2.putInt("count", 1)

                FirebaseAnalytics.getInstance(this@GaleriaDePlanosActivity).logEvent("abrir_editor_planos", bundle2)
            }

        }
    }
}
