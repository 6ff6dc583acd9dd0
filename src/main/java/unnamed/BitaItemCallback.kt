package unnamed

import app.adapter.NotasAdapter
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import kotlin.jvm.internal.Lambda

// kind selects which of the owner's events receives the item.
class BitaItemCallback(val kind: Int, val owner: Any) : Lambda<Unit>(1), Function1<BitaItem, Unit> {
  /**
   * Kind 0 forwards clicks and kind 1 long clicks; any other kind throws, and owner must be a
   * NotasAdapter.
   */
  override fun invoke(item: BitaItem): Unit = when (kind) {
    0 -> (owner as NotasAdapter).onItemClick.invoke(item)
    1 -> (owner as NotasAdapter).onItemLongClick.invoke(item)
    else -> throw kotlin.NullPointerException()
  }
}
