package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona

/**
 * Reuses ResponsableAdapter, but inflates the "selected" row layout and uses a holder that toggles
 * its own selected state. Each call to notifySelected flips that state, reports the person through
 * onClick, which is wired here to the adapter's onSelect, and then redraws the e-mail.
 */
class ResponsableAdapter2( responsables: List<Persona>) : ResponsableAdapter(responsables) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponsableAdapter.ResponsableHolder {
        var view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tareas_responsable_selected, parent, false);
        var holder = ResponsableHolder(view)
        // Forwards the holder's click straight to the adapter's onSelect event.
        holder.onClick = { persona -> onSelect.invoke(persona) }
        return holder;
    }

    class ResponsableHolder(v: View) : ResponsableAdapter.ResponsableHolder(v) {

        var selected = false
        override fun notifySelected() {
            // Every call flips the state, so two calls restore it.
            selected = !selected
            onClick.invoke(persona)
            bindEmail()
        }
        // Shows the full e-mail when selected, otherwise at most its first 20 characters
        override fun bindEmail(){
            var emailN = 20
            // Clamps the cut so substring stays in range: a 12-character e-mail keeps all 12,
            // while a 30-character one is cut to 20.
            if(persona.email.length< emailN) emailN = persona.email.length

            if(selected)
                (itemView.findViewById<View>(R.id.seleccionar_responsable_email) as TextView).text = persona.email
            else
                (itemView.findViewById<View>(R.id.seleccionar_responsable_email) as TextView).text = persona.email.substring(0,emailN)
        }

    }
}
