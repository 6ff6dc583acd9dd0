/*
 * Handles the add and close buttons of the SeleccionarResponsable screen. Adding reads the filter
 * field and, if it holds a valid e-mail, clears it and either selects the known person with that
 * address or inserts a new Persona at the top.
 */
package unnamed

import android.util.Patterns
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ResponsableAdapter
import com.talvilia.arqle.bitacoraconstruccion.R
import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona
import com.talvilia.arqle.bitacoraconstruccion.view.SeleccionarResponsable
import java.util.Locale

// kind 0 adds the typed e-mail as a responsible person, kind 1 closes the screen.
class SeleccionarResponsableClickListener(
  val kind: Int,
  val owner: Any,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> with(owner as SeleccionarResponsable) {
        var responsableAdapter: ResponsableAdapter
        // Validation runs on the raw text while matching uses the trimmed, lower-cased copy;
        // invalid input leaves the field untouched.
        if (Patterns.EMAIL_ADDRESS.matcher((findViewById<EditText>(R.id.filtrar_responsables)).text.toString()).matches()) {
          val targetEmail = (findViewById<EditText>(R.id.filtrar_responsables)).text.toString().trim().lowercase(Locale.getDefault())
          (findViewById<EditText>(R.id.filtrar_responsables)).setText("")
          val newTarget = Persona()
          newTarget.email = targetEmail

          // Exact string equality, so a stored address with capitals is not matched by the
          // lower-cased input.
          val targetIndex = allPersonas.indexOfFirst { it.email == newTarget.email }
          if (targetIndex >= 0) {
            addSelected(allPersonas[targetIndex])
          } else {
            // The new person goes to index 0 of allPersonas, selectedPersonas and the adapter's
            // list, and notifyItemInserted(0) must follow that insert.
            allPersonas.add(0, newTarget)
            selectedPersonas.add(0, newTarget)
            responsableAdapter = findViewById<RecyclerView>(R.id.tarea_responsables_seleccionados_recyclerview).adapter as ResponsableAdapter
            responsableAdapter.responsables.add(0, newTarget)
            responsableAdapter.notifyItemInserted(0)
            applyCurrentFilter()
          }
        }
      }
      1 -> {
        (owner as SeleccionarResponsable).finish()
      }
      else -> throw kotlin.NullPointerException()
    }
  }
}
