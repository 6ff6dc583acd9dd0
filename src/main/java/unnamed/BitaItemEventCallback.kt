/*
 * Forwards a BitaItem to one of TareasAdapter's handlers: onItemClick for kind 0, onItemCheck for
 * 1, onItemLongClick for 2. The owner is cast on every call, so it must be a TareasAdapter.
 */
package unnamed

import app.adapter.TareasAdapter
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import kotlin.jvm.internal.Lambda

// kind selects which of the owner's events receives the item.
class BitaItemEventCallback(val kind: Int, val owner: Any) : Lambda<Unit>(1), Function1<BitaItem, Unit> {
  override fun invoke(item: BitaItem): Unit = when (kind) {
    0 -> (owner as TareasAdapter).onItemClick.invoke(item)
    1 -> (owner as TareasAdapter).onItemCheck.invoke(item)
    2 -> (owner as TareasAdapter).onItemLongClick.invoke(item)
    else -> throw kotlin.NullPointerException()
  }
}
