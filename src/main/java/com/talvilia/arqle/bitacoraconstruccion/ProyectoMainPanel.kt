/*
 * Shows a construction project's main panel. onCreate reads the "projectId" extra, loads the
 * project from the local database on a background coroutine, stores it in proyecto, and then fills
 * the description and summary views on the main thread. The bottom navigation and the open
 * handlers start other screens, passing either the project's _id or the whole project as Gson
 * JSON. Any handler that reads proyecto needs that load to have finished first. llevameAEsteSitio
 * and openProjectSettings fetch a fresh copy by _id instead of using the cached field.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.ui.editor.SolidActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto
import com.talvilia.arqle.bitacoraconstruccion.view.ResumenProyectoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProyectoMainPanel : SolidActivity() {
    lateinit var proyecto : Proyecto

    // Abre en Google Maps la ruta hacia la ubicación guardada del proyecto
    fun llevameAEsteSitio(view: View?) {
        GlobalScope.launch {
            val context = this@ProyectoMainPanel
            val pj = LocalStore.getDatabase()!!
                .keyDao
                .get(context.proyecto._id)
                ?.toProyecto()

            // If the project is no longer stored, nothing opens and the user gets no feedback.
            if (pj !=null){
                withContext(Dispatchers.Main) {
                    // coords holds longitude at index 0 and latitude at index 1, so they are
                    // swapped into lat,lon order. For example, [-99.13, 19.43] becomes
                    // destination=19.43,-99.13.
                    val latC = "${pj.location.coords[1]}"
                    val lonC = "${pj.location.coords[0]}"
                    val gmmIntentUri = latC.let { lat ->
                        lonC.let { lon ->
                            Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$lat,$lon")
                        }
                    }
                    // The https directions URL goes out as a plain VIEW intent, so any app that
                    // handles the link can open it.
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    startActivity(mapIntent)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_proyecto_main_panel)
        // Without this extra nothing is loaded, and proyecto stays uninitialized.
        val projectId = intent.getStringExtra("projectId")
        if (projectId != null) {
            GlobalScope.launch {
                val db = LocalStore.getDatabase()
                val p = db?.keyDao?.find(projectId)?.toProyecto()
                // When the lookup finds nothing, the coroutine ends silently and the views keep
                // their layout defaults.
                if (p==null) return@launch
                // The field is assigned on the background thread before switching to Main, so the
                // UI block can read it.
                proyecto = p
                withContext(Dispatchers.Main) {
                    findViewById<TextView>(R.id.proyecto_descripcion).text = proyecto.descripcion
                    findViewById<ResumenProyectoView>(R.id.resumen_containner).set(proyecto)
                }
            }
        }

        findViewById<BottomNavigationView>(R.id.bottom_nav).setOnItemSelectedListener { item ->
            return@setOnItemSelectedListener when(item.itemId) {
                R.id.action_galeria -> { openGaleria(null); true }
                R.id.action_nueva_nota -> {
                    val i = Intent(this, EditorEntrada::class.java)

                    proyecto.let {
                        val pj = Gson().toJson(it)
                        i.putExtra("proyecto", pj)
                    }

                    // Without crearNota this is the same launch as openInformes.
                    i.putExtra("crearNota", true)
                    startActivity(i)
                    true
                }
                R.id.action_configuracion -> { openProjectSettings(null); true }
                else -> false
            }
        }
    }


    fun openGaleria(view: View?) {
        val i = Intent(this, GaleriaRecursos::class.java)
        // This screen takes the id under "proyecto_id", while the plans and resources screens use
        // "projectId".
        i.putExtra("proyecto_id",proyecto._id)
        startActivity(i)
    }

    fun openInformes(view: View?) {
        val i = Intent(this, EditorEntrada::class.java)

        proyecto.let {
            val pj = Gson().toJson(it)
            i.putExtra("proyecto", pj)
        }

        startActivity(i)
    }

    fun openOrganization(view: View?) {
        val i = Intent(this, InformacionEmpresaEditor::class.java)
        // Only the edit flag is sent and no project data, so the editor works on the organization
        // alone.
        i.putExtra("edit",true)
        startActivity(i)
    }

    fun openPlanos(view: View?) {
        val projectId = proyecto._id
        val i = Intent(this, GaleriaDePlanosActivity::class.java)
        i.putExtra("projectId", projectId)
        startActivity(i)
    }

    fun openProjectSettings(view: View?) {//TODO: comprobar si los datos se modifican
        GlobalScope.launch {
            val context = this@ProyectoMainPanel
            // The project is re-read so the editor starts from the stored values rather than the
            // copy loaded in onCreate.
            val pj = LocalStore.getDatabase()!!
                .keyDao
                .get(context.proyecto._id)
                ?.toProyecto()

            if (pj !=null){
                withContext(Dispatchers.Main) {
                    EditorProyectos.start(this@ProyectoMainPanel, pj)
                }
            }
        }
    }

    fun openRecursos(view: View?) {
        val projectId = proyecto._id
        val i = Intent(this, ListaRecursos::class.java)
        i.putExtra("projectId", projectId)
        startActivity(i)
    }

    fun openTareas(view: View?) {
        val i = Intent(this, ListaTareas::class.java)

        proyecto.let {
            val pj = Gson().toJson(it)
            i.putExtra("proyecto", pj)
        }

        startActivity(i)
    }
}
