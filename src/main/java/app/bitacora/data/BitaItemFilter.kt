/*
 * Filters the autocomplete suggestions with a case-insensitive substring match on each persona's
 * email or, if that misses, on its names. performFiltering searches adapter.allItems and returns a
 * new match list in FilterResults. publishResults then copies those matches into
 * adapter.filteredItems and replaces what the adapter shows. convertResultToString gives the email
 * as the text placed in the field when a suggestion is picked.
 */
package app.bitacora.data

import android.annotation.SuppressLint
import android.widget.Filter
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import java.util.Locale

@SuppressLint("FilterAdapterNotify")
class BitaItemFilter(private val adapter: PersonaAutocompleteAdapter): Filter() {

    override fun convertResultToString(resultValue: Any?): CharSequence {
        return (resultValue as BitaItem).asPersona().persona.email
    }

    /**
     * A null constraint returns empty FilterResults with null values, which makes publishResults
     * return before touching the adapter.
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        var filterResults = FilterResults()
        if (constraint != null) {
            // Each call builds its own list. filteredItems is shared with the adapter and is
            // updated on the UI thread when the results are published.
            val matches = ArrayList<BitaItem>()
            for (item in adapter.allItems) {
                val persona = item.asPersona().persona
                val email = persona.email.lowercase(Locale.getDefault())
                val enteredText = constraint.toString().lowercase(Locale.getDefault())
                // Names are checked only when the email misses, so an item matching both is added
                // once; for "ana", email "ana@x" matches and names are skipped.
                if (email.contains(enteredText)) {
                    matches.add(item)
                }
                else {
                    val name = persona.nombres.lowercase(Locale.getDefault())
                    val enteredText = constraint.toString().lowercase(Locale.getDefault())
                    if (name.contains(enteredText)) {
                        matches.add(item)
                    }
                }
            }
            filterResults.values = matches
            filterResults.count = matches.size
        }
        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        val personas = results?.values as ArrayList<BitaItem>? ?: return
        adapter.filteredItems.clear()
        adapter.filteredItems.addAll(personas)
        // With zero matches the adapter keeps its shown rows, although filteredItems has already
        // been emptied.
        if (results != null && results.count > 0) {
            adapter.clear()
            personas.forEach {
                adapter.add(it)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
