/*
 * Saves the app's entities (companies, log items, projects, reports, resources) along one path:
 * stamp the modification time, reset syncdate and fill a blank creator uid, write the row to the
 * local DAO, then push it to a DocumentStore collection and copy it into Firestore under the
 * user's document. A true DocumentStore reply writes the local row again with syncdate set to the
 * reply time, so syncdate 0 marks rows not yet acknowledged. Every save except salvarProyecto runs
 * its body inside GlobalScope.launch and returns before that work finishes.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels

import android.util.Log

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.talvilia.arqle.bitacoraconstruccion.SolidApplication
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Reporte
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import com.talvilia.arqle.bitacoraconstruccion.modelos.toData
import com.talvilia.arqle.bitacoraconstruccion.modelos.toEmpresa

import app.bita.sync.DocumentStore

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import java.util.Date

/**
 * Builds a company from the user snapshot. The description and the contact's names use
 * creationTime, or lastSignInTime when creationTime is null or blank. The contact id and creator
 * uid are the user's uid, and a logo is attached only when the anonymous field is non-blank.
 * salvarEmpresa only schedules the save, so the returned company may not yet be stored.
 */
suspend fun crearEmpresa( user: SolidApplication.Companion.UserSnapshot ): Empresa {
    val ent = Empresa()
    user.apply { ent.descripcion = if ( creationTime.isNullOrBlank() ) lastSignInTime else creationTime }
    ent.creator_uid = user.uid
    ent.encargado = Persona().apply {
        email = user.lastSignInTime
        nombres =  if ( user.creationTime.isNullOrBlank() ) user.lastSignInTime else user.creationTime
        _id = user.uid
    }
    if ( !user.anonymous.isNullOrBlank() ) {
        ent.logo = Foto( user.anonymous )
    }
    Store4.salvarEmpresa(ent)
    return ent
}

/**
 * Holds no state; every save lives in the companion and is called as Store4.salvarX.
 */
class Store4 {
    companion object {

        /**
         * Saves a company through linkDao and the "empresas" collections. The body is launched on
         * GlobalScope, so this call returns at once and any exception is raised in that coroutine,
         * not in the caller.
         */
        suspend fun salvarEmpresa(empresa: Empresa) {
            GlobalScope.launch {


                empresa.modificado = Date().time
                // 0 flags the row as pending until the server confirms it.
                empresa.syncdate = 0
                if (empresa.creator_uid == "") {
                    // FirebaseAuth.uid is null when nobody is signed in, and toString() then
                    // stores the text "null" instead of leaving the field blank.
                    empresa.creator_uid = FirebaseAuth.getInstance().uid.toString()
                }
                // Written locally before any network call, so the company exists on the device
                // even if both remote writes fail; a null database skips this step without error.
                LocalStore.getDatabase()?.linkDao?.insertAll(toData(empresa))
                Log.d(
                    "BitaLog",
                    arrayOf<Any?>("salvado localmente, enviando a bita").joinToString("") { arg -> "$arg\t" }
                )
                // A missing instance is only logged; the ?. call below then skips the push and the
                // row keeps syncdate 0.
                if (DocumentStore.instance == null) {
                    Log.e(
                        "BitaLog",
                        arrayOf<Any?>("Error, la instancia de sockets no ha sido incializada").joinToString("") { arg -> "$arg\t" }
                    )
                }
                DocumentStore.instance?.insert("empresas", empresa) {
                    Log.d(
                        "BitaLog",
                        arrayOf<Any?>("respuesta del servidor", it).joinToString("") { arg -> "$arg\t" }
                    )
                    // Only a true reply updates syncdate by re-inserting the same row, e.g. a
                    // company saved with 0 ends up holding the reply's epoch milliseconds.
                    if (it) {
                        GlobalScope.launch {
                            empresa.syncdate = Date().time
                            LocalStore.getDatabase()?.linkDao?.insertAll(toData(empresa))
                        }
                    }
                }
                // The Firestore copy goes to users/{uid}/empresas/{company id} only when a user is
                // signed in, and it is sent whatever DocumentStore replies.
                val u = FirebaseAuth.getInstance().currentUser
                if (u != null) {
                    FirebaseFirestore.getInstance().collection("users").document(u.uid)
                        .collection("empresas").document(empresa.get_id()).set(empresa)
                        .addOnSuccessListener {

                        }
                }
            }
        }

        /**
         * Same launched flow for log items through bitacoraItemDao and the "posts" collections.
         */
        suspend fun salvarItem(item: BitaItem) {
            GlobalScope.launch {
                item.modificado = Date().time
                if (item.creator_uid == "") {
                    item.creator_uid = FirebaseAuth.getInstance().uid.toString()
                }
                // Negative values are left alone, so only values of 0 or more are reset: 1700
                // becomes 0 while -1 stays -1.
                if (item.syncdate >= 0) {
                    item.syncdate = 0
                }
                LocalStore.getDatabase()?.bitacoraItemDao?.insertOrReplace(item)

                if (DocumentStore.instance == null) {
                    Log.e(
                        "BitaLog",
                        arrayOf<Any?>("Error, la instancia de sockets no ha sido incializada").joinToString("") { arg -> "$arg\t" }
                    )
                }
                DocumentStore.instance?.insert("posts", item) {
                    if (it) {
                        GlobalScope.launch {
                            item.syncdate = Date().time
                            LocalStore.getDatabase()?.bitacoraItemDao?.insertOrReplace(item)
                        }
                    }
                }

                val u = FirebaseAuth.getInstance().currentUser
                if (u != null) {
                    FirebaseFirestore.getInstance().collection("users").document(u.uid)
                        .collection("itemes").document(item.get_id()).set(item)
                        .addOnSuccessListener {

                        }
                }
            }
        }


        /**
         * Runs directly in the calling coroutine, so the company lookup and the local insert
         * finish before it returns; only the rewrite after the server reply is launched
         * separately.
         */
        suspend fun salvarProyecto(proyecto: Proyecto) {
            proyecto.modificado = Date().time
            proyecto.syncdate = 0

            if (proyecto.creator_uid == "") {
                proyecto.creator_uid = FirebaseAuth.getInstance().uid.toString()
            }
            // A null database also yields null here, which sends control into the fallback branch.
            val empresa = LocalStore.getDatabase()?.linkDao?.get(proyecto.empresaId)?.let { toEmpresa(it) }
            if (empresa == null) {
                // Fall back to the earliest stored company, or create a new one
                val earliest = LocalStore.getDatabase()?.linkDao?.getEarliest()?.let { toEmpresa(it) }
                if (earliest != null) {
                    proyecto.empresa = earliest
                } else {
                    // crearEmpresa queues the new company's save in the background, so it may not
                    // be in linkDao yet when the project row below is written.
                    proyecto.empresa = crearEmpresa(SolidApplication.userSnapshot)
                }
            } else {
                proyecto.empresa = empresa
            }
            // Set from the chosen company so the stored reference matches proyecto.empresa, even
            // when a fallback replaced an unknown id.
            proyecto.empresaId = proyecto.empresa.get_id()
            LocalStore.getDatabase()?.keyDao?.let { dao ->
                dao.insertAll(toData(proyecto))
            }

            if (DocumentStore.instance == null) {
                Log.e(
                    "BitaLog",
                    arrayOf<Any?>("Error, la instancia de sockets no ha sido incializada").joinToString("") { arg -> "$arg\t" }
                )
            }
            // A true reply re-inserts the project row with syncdate set to the reply time.
            DocumentStore.instance?.insert("proyectos", proyecto) {
                if (it) {
                    GlobalScope.launch {
                        proyecto.syncdate = Date().time
                        LocalStore.getDatabase()?.keyDao?.insertAll(toData(proyecto))
                    }
                }
            }

            val u = FirebaseAuth.getInstance().currentUser
            if (u != null) {
                FirebaseFirestore.getInstance().collection("users").document(u.uid)
                    .collection("proyectos").document(proyecto.get_id()).set(proyecto)
                    .addOnSuccessListener {

                    }
            }
        }

        /**
         * Same launched flow for reports through reporteDao and the "reportes" collections,
         * logging before the push and logging each server reply.
         */
        suspend fun salvarReporte(reporte: Reporte) {
            GlobalScope.launch {
                reporte.modificado = Date().time
                // Unlike items and resources, any earlier syncdate, negative ones included, is
                // reset to 0.
                reporte.syncdate = 0
                if (reporte.creator_uid == "") {
                    reporte.creator_uid = FirebaseAuth.getInstance().uid.toString()
                }
                LocalStore.getDatabase()?.reporteDao?.insertOrReplace(reporte)
                Log.d(
                    "BitaLog",
                    arrayOf<Any?>("salvado localmente, enviando a bita").joinToString("") { arg -> "$arg\t" }
                )
                if (DocumentStore.instance == null) {
                    Log.e(
                        "BitaLog",
                        arrayOf<Any?>("Error, la instancia de sockets no ha sido incializada").joinToString("") { arg -> "$arg\t" }
                    )
                }
                DocumentStore.instance?.insert("reportes", reporte) {
                    Log.d("BitaLog", arrayOf<Any?>("respuesta del servidor", it).joinToString("") { arg -> "$arg\t" })
                    if (it) {
                        GlobalScope.launch {
                            reporte.syncdate = Date().time
                            LocalStore.getDatabase()?.reporteDao?.insertOrReplace(reporte)
                        }
                    }
                }

                val u = FirebaseAuth.getInstance().currentUser
                if (u != null) {
                    FirebaseFirestore.getInstance().collection("users").document(u.uid)
                        .collection("reportes").document(reporte.get_id()).set(reporte)
                        .addOnSuccessListener {

                        }
                }
            }
        }


        /**
         * Saves a resource, taking the creator uid and the Firestore path from the application's
         * user snapshot rather than from FirebaseAuth.
         */
        suspend fun salvarResource(resource: Resource) {
            GlobalScope.launch {
                val trmp = SolidApplication.userSnapshot
                resource.modificado = Date().time

                if (resource.creator_uid == "") {
                    resource.creator_uid = trmp.uid
                }
                // As with items, a negative syncdate is kept and values of 0 or more become 0.
                if (resource.syncdate >= 0) {
                    resource.syncdate = 0
                }
                LocalStore.getDatabase()?.resourcesDao?.insertOrReplace(resource)

                if (DocumentStore.instance == null) {
                    Log.e(
                        "BitaLog",
                        arrayOf<Any?>("Error, la instancia de sockets no ha sido incializada").joinToString("") { arg -> "$arg\t" }
                    )
                }
                DocumentStore.instance?.insert("resources", resource) {
                    if (it) {
                        GlobalScope.launch {
                            resource.syncdate = Date().time
                            LocalStore.getDatabase()?.resourcesDao?.insertOrReplace(resource)
                        }
                    }
                }

                // Falls back to the current Firebase user only when the snapshot uid is an empty
                // string; if no user is signed in, the !! then throws inside the launched
                // coroutine.
                var u = trmp.uid.toString()
                if (u == "") {
                    u = FirebaseAuth.getInstance().currentUser!!.uid
                }

                // This Firestore write has no signed-in check, unlike the other saves.
                FirebaseFirestore.getInstance().collection("users").document(u)
                    .collection("resources").document(resource.get_id()).set(resource)
                    .addOnSuccessListener {

                    }
            }
        }

        /**
         * Creates a "persona" log item for a person only when findDescription returns null for the
         * person's email, then hands it to salvarItem, which launches its own coroutine.
         */
        suspend fun salvarItem(persona: Persona) {
            GlobalScope.launch {
                // !! throws inside the coroutine when the database is null, where the other saves
                // use ?. and skip the write.
                val items = LocalStore.getDatabase()!!.bitacoraItemDao.findDescription(persona.email)
                if(items == null){
                    val item = BitaItem()
                    item.descripcion = persona.email
                    item.type = "persona"
                    item.asPersona().persona = persona
                    item.creator_uid = SolidApplication.userSnapshot.uid
                    // creator_uid is already filled here, so salvarItem does not replace it with
                    // the FirebaseAuth uid.
                    item.modificado = Date().time
                    Store4.salvarItem(item)
                }
            }

        }


    }
}
