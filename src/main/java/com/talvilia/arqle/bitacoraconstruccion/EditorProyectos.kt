package com.talvilia.arqle.bitacoraconstruccion

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import app.ui.LocationUpdateHandler
import app.ui.editor.SolidActivity
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto

/**
 * New or existing project (extra "proyecto" = its JSON): name, address, place and the team's
 * e-mails. Save goes through Store3.salvarProyecto (Room, sync server, Firestore).
 */
class EditorProyectos : SolidActivity() {
    @JvmField var proyecto = Proyecto()

    companion object {
        /** True while the screen holds a project that was never saved (it has no name yet). */
        @JvmField var isNewProject = false

        @JvmStatic
        fun start(context: Context, proyecto: Proyecto) = context.startActivity(
            Intent(context, EditorProyectos::class.java).putExtra("proyecto", Gson().toJson(proyecto))
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_proyectos)
        intent.getStringExtra("proyecto")?.let { proyecto = Gson().fromJson(it, Proyecto::class.java) }
        isNewProject = proyecto.empty()
        bindProyecto(proyecto)
        // A project with no place yet takes the device's, when location is allowed.
        requestLocation(LocationUpdateHandler(this))
        findViewById<Button>(R.id.editor_proyecto_guardar).setOnClickListener { save { if (it) finish() } }
    }

    fun bindProyecto(p: Proyecto) {
        findViewById<EditText>(R.id.editor_proyecto_descripcion).setText(p.descripcion)
        findViewById<EditText>(R.id.editor_proyecto_direccion).setText(p.location.direccion)
        findViewById<EditText>(R.id.editor_proyecto_equipo).setText(p.destinatarios.joinToString("\n") { it.email })
        mostrarUbicacion()
    }

    /** Copies the fields into [proyecto]; the team keeps the people whose e-mail stays listed. */
    fun updateDescripcion() {
        proyecto.descripcion = texto(R.id.editor_proyecto_descripcion)
        proyecto.location.direccion = texto(R.id.editor_proyecto_direccion)
        proyecto.destinatarios = texto(R.id.editor_proyecto_equipo).split(Regex("[\\s,;]+")).filter { it.isNotEmpty() }
            .map { email -> proyecto.destinatarios.find { it.email == email } ?: Persona().also { it.email = email } }
            .toMutableList()
    }

    /** Sets [location], or else the last one the device gave, as the place (longitude, latitude). */
    fun set_location(location: Location?) {
        val l = location ?: lastLocation.value ?: return
        proyecto.location.coords = mutableListOf(l.longitude, l.latitude)
        mostrarUbicacion()
    }

    /** Saves when the project has a name; [callback] gets whether it was saved. */
    fun save(callback: (Boolean) -> Unit) {
        updateDescripcion()
        if (!proyecto.isOk()) {
            findViewById<EditText>(R.id.editor_proyecto_descripcion).error = getString(R.string.proyecto_nombre)
            callback(false)
            return
        }
        Store3.salvarProyecto(proyecto)
        isNewProject = false
        callback(true)
    }

    private fun texto(id: Int) = findViewById<EditText>(id).text.toString().trim()

    private fun mostrarUbicacion() {
        val c = proyecto.location.coords
        findViewById<TextView>(R.id.editor_proyecto_ubicacion).text = if (c[0] == 0.0 && c[1] == 0.0) "" else "${c[1]}, ${c[0]}"
    }
}
