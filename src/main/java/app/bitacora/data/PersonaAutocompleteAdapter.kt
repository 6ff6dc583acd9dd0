/*
 * Backs an autocomplete dropdown of BitaItem people. allItems keeps its own copy of the
 * constructor list for BitaItemFilter to search, and filteredItems receives each published match
 * set. getFilter returns one filter instance, created along with the adapter. getView labels each
 * row with the persona's names, or with the email when the names are blank.
 */
package app.bitacora.data

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem

@Suppress("UNCHECKED_CAST")
open class PersonaAutocompleteAdapter(context: Context, private val items: List<BitaItem>, @LayoutRes private val layoutResId: Int = android.R.layout.simple_dropdown_item_1line) : ArrayAdapter<BitaItem>(context, android.R.layout.simple_dropdown_item_1line, items) {
    var filteredItems = mutableListOf<BitaItem>()
    var allItems = mutableListOf<BitaItem>().apply { addAll(items) }
    private var filterObj: Filter = BitaItemFilter(this)
    override fun getFilter(): Filter {
        return filterObj
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var view = convertView
        if (view == null) {
            // Inflates layoutResId only when no row view is given for reuse; the superclass is
            // always built with the default dropdown layout.
            val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            view = inflater.inflate(layoutResId, parent, false)
        }

        val persona = items[position].asPersona().persona

        persona?.let {
            val nombres = it.nombres
            // Blank or null names fall back to the email, so names "" with email "ana@x" shows
            // "ana@x".
            val name = if (nombres.isNullOrBlank()) it.email else nombres
            view?.findViewById<TextView>(android.R.id.text1)?.text = name
        }

        return view!!

    }
}
