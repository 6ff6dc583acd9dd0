/*
 * Text watcher for the responsable filter field. After each edit it passes the new text to
 * filterResponsables. It then shows the add button once the trimmed field text has two or more
 * characters and hides it below two. For text longer than six characters, it tints the button with
 * the dark text color when the text matches an email pattern, and with gris otherwise.
 */
package app.ui.editor

import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.view.SeleccionarResponsable

class ResponsableFilterWatcher(private val responsable: SeleccionarResponsable): TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(p0: Editable) {
        responsable.filterResponsables(p0.toString())
        val filtro = responsable.findViewById<EditText>(R.id.filtrar_responsables)
        val textoFiltro = filtro.text.toString().trim()
        val addButton = responsable.findViewById<ImageButton>(R.id.filtrar_responsables_add)

        if (textoFiltro.length >= 2 && addButton.visibility == View.GONE) addButton.visibility = View.VISIBLE
        else if (textoFiltro.length < 2 && addButton.visibility == View.VISIBLE) addButton.visibility = View.GONE
        // Text of six characters or fewer keeps whatever tint was set last.
        if (textoFiltro.length > 6) {
            if (Patterns.EMAIL_ADDRESS.matcher(textoFiltro).matches()) {
                addButton.imageTintList = ColorStateList.valueOf(responsable.resources.getColor(
                    R.color.gris_oscuro_texto, null))
            } else addButton.imageTintList = ColorStateList.valueOf(responsable.resources.getColor(R.color.gris, null))
        }
    }
}
