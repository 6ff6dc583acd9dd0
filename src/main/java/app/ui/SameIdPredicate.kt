/*
 * Applies the same test as IdMatchPredicate: true when an attachment's _id equals the given
 * photo's _id.
 */
package app.ui

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto

class SameIdPredicate(private val photo: ArchivoAdjunto) : Function1<ArchivoAdjunto, Boolean> {
    override fun invoke(p1: ArchivoAdjunto): Boolean {
        return p1._id == photo._id
    }
}
