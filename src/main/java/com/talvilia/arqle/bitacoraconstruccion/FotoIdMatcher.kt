/*
 * Matches attachments by equal _id; EditorNotas2 uses it to find a removed photo.
 */
package com.talvilia.arqle.bitacoraconstruccion

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto

class FotoIdMatcher(private val p: ArchivoAdjunto) : (ArchivoAdjunto) -> Boolean {
    override fun invoke(p1: ArchivoAdjunto): Boolean {
        return (p._id == p1._id)
    }
}
