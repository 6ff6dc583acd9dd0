/*
 * Binds each crew member's name and hours to an editable row and writes typed hours straight onto
 * that Persona. Binding unsets the holder's persona while it sets the text. Typed text is accepted
 * as a plain decimal or as a number in the device's locale.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona
import java.text.NumberFormat
import java.text.ParsePosition

/**
 * The crew of a labour item: one row per person with the name and the hours worked. Editing the
 * hours of a row stores them on that person and reports it through [onHorasChanged].
 * [items] and [personas] name the same list, the one the labour item keeps as its members.
 */
class NominaPersonaAdapter(miembros: MutableList<Persona>) : RecyclerView.Adapter<NominaPersonaAdapter.Holder>() {

    @JvmField var items: MutableList<Persona> = miembros
    @JvmField var personas: MutableList<Persona> = miembros

    /**
     * Called after the hours are stored on the person; the default does nothing.
     */
    var onHorasChanged: (Persona) -> Unit = {}

    fun setPersonas(lista: MutableList<Persona>) {
        items = lista
        personas = lista
        notifyDataSetChanged()
    }

    fun setMiembros(lista: MutableList<Persona>) = setPersonas(lista)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_nomina_persona, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val persona = items[position]
        // Cleared first because setText below fires the watcher, which returns early while no
        // persona is bound.
        holder.persona = null
        val nombres = persona.nombres
        holder.nombre.text = if (nombres.isNullOrBlank()) persona.email else nombres
        // Zero shows as an empty field; other values are formatted for the locale, e.g. 7.5 as
        // "7,5" in a decimal-comma locale.
        holder.horas.setText(if (persona.horas == 0.0) "" else NumberFormat.getInstance().format(persona.horas))
        holder.persona = persona
    }

    inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var persona: Persona? = null
        val nombre: TextView = itemView.findViewById(R.id.nomina_persona_nombre)
        val horas: EditText = itemView.findViewById(R.id.nomina_persona_horas)

        init {
            horas.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Only a bound row and a complete number change the person.
                    val p = persona ?: return
                    val texto = s?.toString() ?: return
                    // The dot form is tried first. In a decimal-comma locale "7,5" fails it and
                    // parseLocal gives 7.5, while text that neither parse accepts changes nothing.
                    val valor = texto.toDoubleOrNull() ?: parseLocal(texto) ?: return
                    // Equal values, such as "7.50" typed after "7.5", change nothing and report
                    // nothing.
                    if (valor != p.horas) {
                        p.horas = valor
                        onHorasChanged(p)
                    }
                }
            })
        }

        private fun parseLocal(texto: String): Double? {
            val pos = ParsePosition(0)
            val numero = NumberFormat.getInstance().parse(texto, pos) ?: return null
            // All of the text must be consumed: in "7,5h" parsing stops at index 3, short of the
            // length 4, so it is rejected.
            return if (pos.index == texto.length) numero.toDouble() else null
        }
    }
}
