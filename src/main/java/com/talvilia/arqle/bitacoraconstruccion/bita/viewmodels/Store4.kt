package com.talvilia.arqle.bitacoraconstruccion.bita.viewmodels

import com.talvilia.arqle.bitacoraconstruccion.SolidApplication
import com.talvilia.arqle.bitacoraconstruccion.modelos.Empresa
import com.talvilia.arqle.bitacoraconstruccion.modelos.Foto
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona

suspend fun crearEmpresa( user: SolidApplication.Companion.UserSnapshot ): Empresa {
    val ent = Empresa()
    // Falls back to lastSignInTime when creationTime is null or blank.
    user.apply { ent.descripcion = if ( creationTime.isNullOrBlank() ) lastSignInTime else creationTime }
    ent.creator_uid = user.uid
    ent.encargado = Persona().apply {
        email = user.lastSignInTime
        nombres =  if ( user.creationTime.isNullOrBlank() ) user.lastSignInTime else user.creationTime
        _id = user.uid
    }
    // A logo is attached only when anonymous holds non-blank text.
    if ( !user.anonymous.isNullOrBlank() ) {
        ent.logo = Foto( user.anonymous )
    }
    // Saved before returning, so an exception here means no Empresa reaches the caller.
    Store4.salvarEmpresa(ent)
    return ent
}
