/*
 * Turns each Firestore query snapshot into Proyecto objects and publishes them to the shared
 * server project LiveData; events without a snapshot are ignored and the error argument is never
 * read.
 */
package com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels

import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.QuerySnapshot
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto

object ProyectoServerListener : EventListener<QuerySnapshot> {

    override fun onEvent(snap: QuerySnapshot?, error: FirebaseFirestoreException?) {
        snap?.apply {
            var item = toObjects(Proyecto::class.java)
            ProyectoViewModel.server_itemes.setValue(item)
        }
    }
}
