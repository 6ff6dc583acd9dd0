/*
 * Edits the project held in proyecto. onCreate decodes it, bindProyecto copies it into the views,
 * and updateDescripcion copies the views back before anything reads it, whether that is opening a
 * member or saving. The team is edited both as free text and, one member at a time, through
 * EmailEditor, whose answer replaces or removes that entry and rebinds the screen. The static
 * isNewProject flag is shared by every instance and is cleared only by a successful save.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ResponsableAdapter
import app.ui.LocationUpdateHandler
import app.ui.ProjectCallbackHolder
import app.ui.SetPersonaAction
import app.ui.TextLine
import com.bumptech.glide.Glide
import app.ui.editor.SolidActivity
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels.Store3
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto

/**
 * New or existing project (extra "proyecto" = its JSON): name, address, place, photo and the team's
 * e-mails (a tapped member opens EmailEditor). Save goes through Store3.salvarProyecto (Room, sync
 * server, Firestore).
 */
class EditorProyectos : SolidActivity() {
    @JvmField var proyecto = Proyecto()

    /** Index in the team of the member open in EmailEditor. */
    private var personaEditada = -1

    companion object {
        /** Request code of EmailEditor, which answers with the same code. */
        const val EMAIL_EDITOR = 1500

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
        // The flag stays true until save() succeeds, even after this screen is left without
        // saving.
        isNewProject = proyecto.empty()
        findViewById<RecyclerView>(R.id.editor_proyecto_equipo_lista).layoutManager = LinearLayoutManager(this)
        findViewById<ImageView>(R.id.editor_proyecto_foto).setOnClickListener(ProjectCallbackHolder(this))
        bindProyecto(proyecto)
        // The project carries the user's company (its name and colour head the reports), once there is one.
        LocalStore.getEmpresa { empresa -> empresa?.let { TextLine(this).invoke(it) } }
        // A project with no place yet takes the device's, when location is allowed.
        requestLocation(LocationUpdateHandler(this))
        findViewById<Button>(R.id.editor_proyecto_guardar).setOnClickListener { save { if (it) finish() } }
    }

    fun bindProyecto(p: Proyecto) {
        findViewById<EditText>(R.id.editor_proyecto_descripcion).setText(p.descripcion)
        findViewById<EditText>(R.id.editor_proyecto_direccion).setText(p.location.direccion)
        findViewById<EditText>(R.id.editor_proyecto_equipo).setText(p.destinatarios.joinToString("\n") { it.email })
        findViewById<RecyclerView>(R.id.editor_proyecto_equipo_lista).adapter =
            ResponsableAdapter(p.destinatarios).also { @Suppress("UNCHECKED_CAST") it.onSelect = SetPersonaAction(this) as (Persona) -> Unit }
        val foto = findViewById<ImageView>(R.id.editor_proyecto_foto)
        if (p.foto.url.isNotEmpty()) Glide.with(this).load(p.foto.url).into(foto)
        mostrarUbicacion()
    }

    /** Opens EmailEditor with [persona] of the team; its answer comes back in onActivityResult. */
    fun launchEmailEditor(persona: Persona) {
        // Copies typed text first. The team is rebuilt from the e-mail box, so a member typed
        // there just now can be found and opened.
        updateDescripcion()
        // Members are matched by e-mail, so with two equal e-mails the first is edited; an e-mail
        // no longer listed gives -1 and nothing opens.
        personaEditada = proyecto.destinatarios.indexOfFirst { it.email == persona.email }
        if (personaEditada < 0) return
        startActivityForResult(
            Intent(this, EmailEditor::class.java).putExtra("email", Gson().toJson(proyecto.destinatarios[personaEditada])),
            EMAIL_EDITOR
        )
    }

    /** EmailEditor answers the edited member, or nothing when the member was removed ("eliminar"). */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Skips answers to other requests, and skips any answer once the stored index no longer
        // points into the team, such as -1.
        if (requestCode != EMAIL_EDITOR || personaEditada !in proyecto.destinatarios.indices) return
        val editada = data?.getStringExtra("email")
        // Result 1500 with an "email" extra replaces the member. RESULT_CANCELED, which Android
        // also reports when EmailEditor ends without setting a result, removes it. Any other
        // answer leaves the team alone. The index is then cleared and the screen rebuilt.
        if (resultCode == EMAIL_EDITOR && editada != null)
            proyecto.destinatarios[personaEditada] = Gson().fromJson(editada, Persona::class.java)
        else if (resultCode == RESULT_CANCELED)
            proyecto.destinatarios.removeAt(personaEditada)
        personaEditada = -1
        bindProyecto(proyecto)
    }

    /** Copies the fields into [proyecto]; the team keeps the people whose e-mail stays listed. */
    fun updateDescripcion() {
        proyecto.descripcion = texto(R.id.editor_proyecto_descripcion)
        proyecto.location.direccion = texto(R.id.editor_proyecto_direccion)
        // Splits on runs of spaces, newlines, commas and semicolons, so "x, y;z" gives x, y and z;
        // the filter drops the empty piece a leading separator leaves. Known e-mails keep their
        // Persona with its other fields, new ones get a fresh Persona, and people whose e-mail was
        // erased leave the team.
        proyecto.destinatarios = texto(R.id.editor_proyecto_equipo).split(Regex("[\\s,;]+")).filter { it.isNotEmpty() }
            .map { email -> proyecto.destinatarios.find { it.email == email } ?: Persona().also { it.email = email } }
            .toMutableList()
    }

    /** Sets [location], or else the last one the device gave, as the place (longitude, latitude). */
    fun set_location(location: Location?) {
        // With neither a given location nor a last one, the place stays as it was.
        val l = location ?: lastLocation.value ?: return
        proyecto.location.coords = mutableListOf(l.longitude, l.latitude)
        mostrarUbicacion()
    }

    /** Saves when the project has a name; [callback] gets whether it was saved. */
    fun save(callback: (Boolean) -> Unit) {
        updateDescripcion()
        // isOk() is the only gate. When it fails nothing is stored and the name field shows the
        // proyecto_nombre message.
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
        // Needs coords to hold at least two values, stored longitude first. Exactly 0.0, 0.0 means
        // no place and shows nothing; coords [2.5, 41.0] show "41.0, 2.5".
        findViewById<TextView>(R.id.editor_proyecto_ubicacion).text = if (c[0] == 0.0 && c[1] == 0.0) "" else "${c[1]}, ${c[0]}"
    }
}
