/*
 * Defines a project model that fills in a default owner, photo and start time when built, and
 * creates task and report items tied to it. Each task and report copies the project's id and allow
 * value, so both share the project's access settings. A report's id joins the project id with its
 * short date, so reports made for the same day get the same id. A project counts as valid only
 * when its description is not empty.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos

import app.bitacora.data.CloudStore
import com.google.firebase.auth.FirebaseAuth
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitacoraBase
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.TareaAccesor
import java.text.SimpleDateFormat

class Proyecto: BitacoraBase() {
    var descripcion: String = ""
    var foto: Foto = Foto().also {
        it.setProjectId(it.get_id())
    }
    var responsable: Persona = Persona(CloudStore.currentUser)
    var destinatarios: MutableList<Persona> = mutableListOf()
    var empresaId: String = ""
    var empresa: Empresa = Empresa()
    var fecha_inicio = System.currentTimeMillis()
    var fecha_finalizacion: Long = 0
    var status = 1
    var location: BitaLocation = BitaLocation()

    fun addTarea(titulo: String): BitaItem {
        val tarea = BitaItem()
        tarea.type = "tarea"
        // The task takes the project's allow value at creation, so later changes to the project's
        // allow do not reach it.
        tarea.allow = allow
        tarea.projectId = get_id()
        val accesor = tarea.asTarea()
        accesor.descripcion = titulo
        accesor.proyectoDescripcion = ""
        accesor.contenido = ""
        accesor.codigo = ""
        accesor.limite = 0
        accesor.completado = 0
        accesor.responsables = arrayListOf()
        accesor.tags = arrayListOf()
        accesor.nivel = 0.0
        return tarea
    }
    fun crearReporte(fecha: Long = System.currentTimeMillis()): Reporte {
        val reporte = Reporte()
        reporte.modificado = 0
        reporte.projectId = get_id()
        reporte.fecha = fecha
        // The pattern gives a two-digit year, month and day, so the id becomes the project id, an
        // underscore, then those six digits.
        val vfecha = SimpleDateFormat("yyMMdd").format(fecha)
        reporte.fechaCorta = vfecha
        reporte.set_id(get_id() + "_" + reporte.fechaCorta)
        reporte.allow = allow
        // With no signed-in user the uid is null, and toString stores the literal text null.
        reporte.creator_uid = FirebaseAuth.getInstance().currentUser?.uid.toString()
        return reporte
    }
    fun empty(): Boolean {
        return descripcion == ""
    }
    fun isOk(): Boolean {
        return !empty()
    }

}
