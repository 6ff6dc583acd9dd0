/*
 * Forwards a Proyecto to ProyectosAdapter's onItemClick for kind 0, onItemLongClick for 1 or
 * onMoreClick for 2. The owner is typed Any and cast per call, so a wrong owner fails only when
 * invoked.
 */
package unnamed

import app.adapter.ProyectosAdapter
import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto
import kotlin.jvm.internal.Lambda

// kind selects which of the owner's events receives the item.
class ProyectoCallback(val kind: Int, val owner: Any) : Lambda<Unit>(1), Function1<Proyecto, Unit> {
  override fun invoke(proyecto: Proyecto): Unit = when (kind) {
    0 -> (owner as ProyectosAdapter).onItemClick.invoke(proyecto)
    1 -> (owner as ProyectosAdapter).onItemLongClick.invoke(proyecto)
    2 -> (owner as ProyectosAdapter).onMoreClick.invoke(proyecto)
    else -> throw kotlin.NullPointerException()
  }
}
