/*
 * Acts as a one-argument function that forwards a BitaItem to BitaItemAdapter's checkEvent for
 * kind 0 or clickEvent for kind 1, so one class serves as both callbacks.
 */
package unnamed

import app.adapter.BitaItemAdapter
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem
import kotlin.jvm.internal.Lambda

// kind selects which of the owner's events receives the item.
class BitaItemActionCallback(val kind: Int, val owner: Any) : Lambda<Unit>(1), Function1<BitaItem, Unit> {
  override fun invoke(item: BitaItem): Unit = when (kind) {
    0 -> (owner as BitaItemAdapter).checkEvent.invoke(item)
    1 -> (owner as BitaItemAdapter).clickEvent.invoke(item)
    else -> throw kotlin.NullPointerException()
  }
}
