/*
 * A predicate that is true when an attachment's _id equals the target's, for use in index
 * searches.
 */
package app.ui

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.ArchivoAdjunto

class IdMatchPredicate(private val target: ArchivoAdjunto) : Function1<ArchivoAdjunto, Boolean> {
    override fun invoke(p1: ArchivoAdjunto): Boolean {
        return p1._id == target._id
    }
}
