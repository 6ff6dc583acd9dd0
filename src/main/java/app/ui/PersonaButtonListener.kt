/*
 * Opens the modal activity with a freshly created persona serialized as JSON under the "persona"
 * extra.
 */
package app.ui

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import com.talvilia.arqle.bitacoraconstruccion.EditorLaboral
import com.talvilia.arqle.bitacoraconstruccion.ModalActivity
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem

/**
 * Persona button: opens the modal with a new persona.
 */
internal class PersonaButtonListener(private val editor: EditorLaboral) : View.OnClickListener {

    override fun onClick(view: View) {
        val intent = Intent(editor, ModalActivity::class.java)
        intent.putExtra("persona", Gson().toJson(BitaItem.crearPersona()))
        // Launching through the editor's result launcher routes the modal's result back to the
        // editor's callback.
        editor.intentLauncher.launch(intent)
    }
}
