/*
 * Shows one resource in a form, then on save copies the trimmed fields and the spinner's choice
 * back into that same Resource, passes it to SaveResourceCoroutine and closes. Without a
 * "resource" extra the form starts from a blank Resource.
 */
package com.talvilia.arqle.bitacoraconstruccion

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import app.ui.SaveResourceCoroutine
import app.ui.editor.SolidActivity
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource

/**
 * Edits one resource (extra "resource" = its JSON): description, type, unit, price and code.
 * Save goes through Store3.salvarResource (SaveResourceCoroutine).
 */
class EditorDeRecursos : SolidActivity() {
    /**
     * The spinner's entries, in this order. The saved resource_type is the entry at the chosen
     * position, so reordering this list changes which type each position means.
     */
    private val tipos = listOf("labor", "materiales", "equipos")
    var resource = Resource()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_editor_de_recursos)
        intent.getStringExtra("resource")?.let { resource = Gson().fromJson(it, Resource::class.java) }
        val tipo = findViewById<Spinner>(R.id.editor_recurso_tipo)
        tipo.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, tipos)
        // A type missing from the list, or no type at all, gives indexOf -1, which is raised to 0.
        // So a resource typed "otros" opens showing "labor" and is saved as labor unless the user
        // picks another.
        tipo.setSelection(tipos.indexOf(resource.resource_type).coerceAtLeast(0))
        campo(R.id.editor_recurso_descripcion).setText(resource.descripcion)
        campo(R.id.editor_recurso_unidad).setText(resource.unidad)
        campo(R.id.editor_recurso_precio).setText(resource.precio)
        campo(R.id.editor_recurso_codigo).setText(resource.codigo)
        findViewById<android.view.View>(R.id.editor_recurso_guardar).setOnClickListener { salvar() }
    }

    private fun campo(id: Int) = findViewById<EditText>(id)

    fun salvar() {
        resource.descripcion = campo(R.id.editor_recurso_descripcion).text.toString().trim()
        resource.resource_type = tipos[findViewById<Spinner>(R.id.editor_recurso_tipo).selectedItemPosition]
        resource.unidad = campo(R.id.editor_recurso_unidad).text.toString().trim()
        resource.precio = campo(R.id.editor_recurso_precio).text.toString().trim()
        resource.codigo = campo(R.id.editor_recurso_codigo).text.toString().trim()
        SaveResourceCoroutine(resource, null).invokeSuspend(Unit)
        finish()
    }
}
