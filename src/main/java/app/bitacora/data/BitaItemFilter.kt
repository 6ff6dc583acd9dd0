package app.bitacora.data

import android.annotation.SuppressLint
import android.widget.Filter
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import java.util.Locale

@SuppressLint("FilterAdapterNotify")
class BitaItemFilter(private val adapter: PersonaAutocompleteAdapter): Filter() {

    /**
     * On selection, the email is the text placed in the field, not the display name.
     */
    override fun convertResultToString(resultValue: Any?): CharSequence {
        return (resultValue as BitaItem).asPersona().persona.email
    }

    /**
     * Matching ignores case and checks email first, then nombres, so an item is added at most
     * once. A null constraint returns empty results.
     */
    override fun performFiltering(constraint: CharSequence?): FilterResults {
        var filterResults = FilterResults()
        if (constraint != null) {
            // filteredItems is shared with the adapter and rebuilt on every call. The results
            // reference that same list.
            adapter.filteredItems.clear()
            for (item in adapter.allItems) {
                val persona = item.asPersona().persona
                val email = persona.email.lowercase(Locale.getDefault())
                val enteredText = constraint.toString().lowercase(Locale.getDefault())
                if (email.contains(enteredText)) {
                    adapter.filteredItems.add(item)
                }
                else {
                    val name = persona.nombres.lowercase(Locale.getDefault())
                    val enteredText = constraint.toString().lowercase(Locale.getDefault())
                    if (name.contains(enteredText)) {
                        adapter.filteredItems.add(item)
                    }
                }
            }
            filterResults.values = adapter.filteredItems
            filterResults.count = adapter.filteredItems.size
        }
        return filterResults
    }

    override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
        // Null values, from a null constraint, leave the adapter untouched. A count of 0 does too,
        // so the previous suggestions stay.
        val personas = results?.values as ArrayList<BitaItem>? ?: return
        if (results != null && results.count > 0) {
            adapter.clear()
            personas.forEach {
                adapter.add(it)
                adapter.notifyDataSetChanged()
            }
        }
    }
}
