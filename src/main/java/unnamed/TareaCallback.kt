/*
 * Forwards a Tarea to TareaAdapter's onEdit for kind 0, onDelete for 1 or onToggle for 2, so one
 * class can stand in for all three callbacks; the owner is cast on each call.
 */
package unnamed

import app.adapter.TareaAdapter
import com.talvilia.arqle.bitacoraconstruccion.modelos.Tarea
import kotlin.jvm.internal.Lambda

// kind selects which of the owner's events receives the item.
class TareaCallback(val kind: Int, val owner: Any) : Lambda<Unit>(1), Function1<Tarea, Unit> {
  override fun invoke(tarea: Tarea): Unit = when (kind) {
    0 -> (owner as TareaAdapter).onEdit.invoke(tarea)
    1 -> (owner as TareaAdapter).onDelete.invoke(tarea)
    2 -> (owner as TareaAdapter).onToggle.invoke(tarea)
    else -> throw kotlin.NullPointerException()
  }
}
