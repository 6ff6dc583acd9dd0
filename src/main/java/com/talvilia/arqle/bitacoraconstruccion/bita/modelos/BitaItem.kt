/*
 * Defines an item whose payload is a Gson LinkedTreeMap, with factories that build typed items
 * with default fields. Each factory sets type first and then fills fields through the matching
 * accessor. Every as... method wraps this item in a new accessor, so no accessor is cached.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.modelos

import com.google.firebase.auth.FirebaseAuth
import com.google.gson.internal.LinkedTreeMap
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication

open class BitaItem: BitacoraItem<LinkedTreeMap<String, Any>>() {

    init{
        // Starts with an empty map so accessors can read and write data before anything else
        // assigns it.
        data = LinkedTreeMap()
    }

    companion object {
        fun crearTarea(msg: String = ""): BitaItem{
            val it = BitaItem()
            it.type = "tarea"
            // With no signed-in user, the safe call yields null and toString turns it into the
            // string "null".
            it.creator_uid = FirebaseAuth.getInstance().currentUser?.uid.toString()
            val tarea = it.asTarea()
            tarea.descripcion = msg
            tarea.proyectoDescripcion = ""
            tarea.contenido = ""
            tarea.codigo = ""
            tarea.limite = 0L
            tarea.completado = 0
            tarea.responsables = arrayListOf()
            tarea.tags = arrayListOf<String>()
            tarea.nivel = 0.0
            return it
        }

        fun crearPersona(nombres: String = ""): BitaItem{
            val it = BitaItem()
            it.type = "persona"
            it.reporteId = ""
            it.creator_uid = SolidApplication.userSnapshot.uid
            // empresaId stays unset when no current company is loaded.
            SolidApplication.currentCompany?.let{ company ->
                it.asPersona().persona.empresaId  = company._id
            }
            it.asPersona().persona.nombres = nombres
            return it
        }
        fun crearDocumentoPDFSinContexto(url: String): BitaItem{
            val it = BitaItem()
            it.creator_uid = FirebaseAuth.getInstance().currentUser?.uid.toString()
            it.projectId = ""
            it.type = "pdf"
            it.reporteId = ""
            val doc = it.asPDF()
            doc.doc = PDFDocument()
            doc.doc.url = url
            doc.doc.type = "pdf"
            // The sync setter keeps nothing; sync state is derived from the url anyway.
            doc.doc.sync = url.indexOf("http") == 0
            return it
        }
    }

    /**
     * Compares only type, timestamp and modificado. This overloads equals(Any?) rather than
     * overriding it, so == and collections do not call it.
     */
    fun equals(other: BitaItem): Boolean{
        if(other.type != this.type){
            return false;
        }
        if(other.timestamp != this.timestamp){
            return false;
        }
        if(other.modificado != this.modificado){
            return false;
        }
        return true
    }
    fun asPersona(): PersonaAccesor{
        val it = PersonaAccesor(this)
        return it
    }
    fun asTarea(): TareaAccesor{
        val it = TareaAccesor(this)
        return it
    }
    fun asNota(): NotaAccesor{
        val it = NotaAccesor(this)
        return it
    }

    fun asFile(): DocumentAccesor {
        val it = DocumentAccesor(this)
        return it
    }

    fun asPDF(): PDFDocumentAccesor{
        val it = PDFDocumentAccesor(this)
        return it
    }

    /**
     * Photos use the same document accessor as asFile, so their attachment sits under "doc".
     */
    fun asFoto(): DocumentAccesor{
        val it = DocumentAccesor(this)
        return it
    }

    fun asLabor(): LaborAccesor{
        val it = LaborAccesor(this)
        return it
    }

    fun asClima(): ClimaAccesor{
        val it = ClimaAccesor(this)
        return it
    }

    fun asEncuesta(): EncuestaAccesor{
        val it = EncuestaAccesor(this)
        return it
    }
}
