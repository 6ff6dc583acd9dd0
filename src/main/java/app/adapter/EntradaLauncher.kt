/*
 * Serialises a report entry to JSON and opens whatever screen the given intent points to.
 */
package app.adapter

import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada

/** Report card -> PDF preview (ReporteClickListener 5): the day's Entrada goes as JSON in extra "entrada". */
class EntradaLauncher(private val fragment: Fragment, private val intent: Intent) : (Entrada) -> Unit {
    override fun invoke(entrada: Entrada) {
        // The same intent is reused, so each call overwrites the previous entry's extra.
        intent.putExtra("entrada", Gson().toJson(entrada))
        fragment.startActivity(intent)
    }
}
