/*
 * Lists Persona rows by email and forwards every row tap to the adapter's personaClicked event, so
 * outside code subscribes once on the adapter instead of per holder.
 */
package app.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona

class PersonaAdapter(lista: List<Persona>) :
    RecyclerView.Adapter<PersonaAdapter.PersonaViewHolder>() {

    private var personas: List<Persona>  = lista

    val personaClicked = Evento<Persona>()

    /**
     * Read in onCreateViewHolder, so a new value applies only to holders created afterwards, and
     * the layout must contain email_label.
     */
    var layoutId = R.layout.list_item_proyecto_email

    override fun getItemCount(): Int {
        return personas.size
    }

    override fun onBindViewHolder(holder: PersonaViewHolder, position: Int) {

        if(this.personas.size < position) {
            Log.e("BitaLog", this.personas.toString())
        }

        val persona = this.personas[position]

        holder.persona = persona
        holder.itemView.findViewById<TextView>(R.id.email_label) .text = persona.email
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonaViewHolder {

        val rowView = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        val holder = PersonaViewHolder(rowView)

        // Each new holder's clickEvent is wired here once per holder, not per bind, so recycled
        // holders keep a single forwarder.
        holder.clickEvent += {
            this.personaClicked(it)
        }

        return holder
    }

    class PersonaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Assigned in onBindViewHolder, and the click handler asserts it is non-null.
         */
        var persona: Persona? = null
        val clickEvent = Evento<Persona>()

        init {
            itemView.setOnClickListener {
                this.clickEvent(persona!!)
            }
        }
    }
}
