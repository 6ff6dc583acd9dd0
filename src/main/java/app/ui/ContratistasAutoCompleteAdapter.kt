/*
 * Extends the persona suggestion adapter with a focus flag that only setHasFocus can change; the
 * flag starts false.
 */
package app.ui

import android.content.Context
import app.bitacora.data.PersonaAutocompleteAdapter
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem

/**
 * Name suggestions of the worker form: the persona items, shown by name (or e-mail) and filtered
 * by what is typed. The form tells it whether the name field has the focus.
 */
class ContratistasAutoCompleteAdapter(context: Context, items: List<BitaItem>) : PersonaAutocompleteAdapter(context, items) {
    var focused = false
        private set

    /**
     * A Java-style setter, needed because the property's own setter is private.
     */
    fun setHasFocus(hasFocus: Boolean) {
        focused = hasFocus
    }
}
