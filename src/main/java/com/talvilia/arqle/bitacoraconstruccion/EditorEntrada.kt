/*
 * Shows one construction project's report book. onCreate reads the project, sent as JSON, and a
 * note-creation flag from the launching intent, then builds tabs that the user cannot swipe
 * between, with an adapter chosen by that flag. The project is the state every other method reads,
 * so they work only after onCreate has set it. A bottom menu sheet sends invitations, gallery,
 * configuration, CSV export and directions to other screens or background jobs. llevameAEsteSitio
 * opens map directions to the stored project's location.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import app.ui.ProjectConfigFragment
import app.ui.CsvExportJob
import app.ui.MapsNavigationJob
import app.ui.onMenuCoroutine
import app.ui.TabTitleProvider
import app.adapter.ReportTabsAdapter
import app.ui.editor.SolidActivity

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.toProyecto

import kotlinx.android.synthetic.main.activity_proyectos_panel.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import unnamed.EditorEntradaClickListener

class EditorEntrada : SolidActivity() {
    /**
     * Set in onCreate from the intent extra; because it is lateinit, reading it before then
     * throws.
     */
    lateinit var proyecto: Proyecto
    private var crearNota: Boolean = false
    /**
     * Holds the last sheet shown by onMenu, so a new tap can dismiss the old sheet instead of
     * stacking another on top.
     */
    private var menuSheet: ProjectConfigFragment? = null

    /**
     * Looks up the stored copy of the project by _id on a background coroutine, so the location
     * comes from the database rather than from the intent's JSON.
     */
    fun llevameAEsteSitio(v : View) {
        GlobalScope.launch {
            val vals = LocalStore.getDatabase()!!.getKeyDao().get(proyecto._id)?.toProyecto()

            // Sin proyecto guardado no se abre el mapa
            if (vals != null) {
                // startActivity runs on the main dispatcher; only the database read stays on the
                // background coroutine.
                withContext(Dispatchers.Main) {
                    // coords holds longitude first and latitude second, so coords [-3.7, 40.4]
                    // gives destination=40.4,-3.7.
                    val lat = vals.location.coords[1]
                    val lng = vals.location.coords[0]
                    val gmmIntentUri =
                        Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$lat,$lng")
                    val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                    this@EditorEntrada.startActivity(mapIntent)
                }
            }
        } // End corutina
    } // End llevame a este sitio

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_proyectos_panel)

        // The caller must pass the project as JSON under "proyecto"; crearNota is false when its
        // extra is missing.
        this.proyecto = Gson().fromJson(this.intent.getStringExtra("proyecto"), Proyecto::class.java)
        this.crearNota = intent.getBooleanExtra("crearNota", false)

        // Titulo
        findViewById<TextView>(R.id.editor_entrada_nombre_proyecto).text = proyecto.descripcion

        // Tabs
        entrada_pager_2.isUserInputEnabled = false
        val adaptadorPagerTabs = when (crearNota) {
            true  -> ReportTabsAdapter(this, true)
            false ->  ReportTabsAdapter(this)
        }

        entrada_pager_2.adapter = adaptadorPagerTabs
        // Attached after the adapter is set, this links the tab strip to the pager, with titles
        // taken from TabTitleProvider.
        TabLayoutMediator(
            findViewById<TabLayout>(R.id.tab_layout), entrada_pager_2, TabTitleProvider.INSTANCE
        ).attach()

        // Listeners
        entrada_fragment_back_button.setOnClickListener(EditorEntradaClickListener(0,  this))
        // Both buttons use the same listener type and differ only in the integer passed: 0 for
        // back, 1 for menu.
        entrada_fragment_menu_button.setOnClickListener(EditorEntradaClickListener(1, this))

    }


    /**
     * Each call builds a fresh sheet and wires its actions, and every action dismisses the sheet
     * before doing its work.
     */
    fun onMenu(view: View) {
        val sheet = ProjectConfigFragment()
        this.menuSheet?.dismiss()
        this.menuSheet = sheet
        sheet.show(supportFragmentManager, "ModalBottomSheet")

        // The invite screen receives only the project's _id, under "projectId".
        sheet.inviteAction = {
            sheet.dismiss()
            val intent = Intent(this, InviarMiembro::class.java)
            intent.putExtra("projectId", proyecto._id)
            this.startActivity(intent)

        }

        // Configuration, CSV export and directions run on GlobalScope, so they are not cancelled
        // when this screen closes.
        sheet.configureAction = {
            sheet.dismiss()

            GlobalScope.launch {
                onMenuCoroutine(SheetActionNuevo(this@EditorEntrada, sheet))
            }
        }

        sheet.galleryAction = {
            sheet.dismiss()
            GaleriaRecursos.start(this, proyecto)
        }

        sheet.exportRecursosAction = {
            sheet.dismiss()
            GlobalScope.launch {
                CsvExportJob(SheetActionEditar(this@EditorEntrada, sheet)).execute()
            }
        }

        sheet.directionsAction = {
            sheet.dismiss()
            GlobalScope.launch {
                MapsNavigationJob(SheetActionEliminar(this@EditorEntrada, sheet)).execute()
            }
        }


    } // end on menu

    /** The project this report book is open on. */
    fun currentProject(): Proyecto = proyecto

    /** The menu sheet's actions, with the screen they act on: configure the project... */
    class SheetActionNuevo(val entrada: EditorEntrada, val sheet: ProjectConfigFragment)

    /** ...export the project's resources as CSV... */
    class SheetActionEditar(val editor: EditorEntrada, val sheet: ProjectConfigFragment)

    /** ...and directions to the site. */
    class SheetActionEliminar(val editor: EditorEntrada, val sheet: ProjectConfigFragment)
}
