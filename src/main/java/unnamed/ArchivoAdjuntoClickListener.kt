/*
 * Routes a click on an attachment row to an AdjuntoAdapter event, reading the attachment from the
 * holder at click time so it is whatever the holder shows then.
 */
package unnamed

import android.view.View
import app.adapter.AdjuntoAdapter

// kind 0 deletes the holder's attachment, kind 1 opens its image.
class ArchivoAdjuntoClickListener(
  val kind: Int,
  val owner: Any,
  val holder: Any,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        val adapter = (owner as AdjuntoAdapter)
        val adjunto = (holder as AdjuntoAdapter.AdjuntoHolder).adjunto
        val index = adapter.adjuntos.indexOf(adjunto)
        // The delete event fires only while the attachment is still in the adapter's list, and
        // this listener removes nothing itself.
        if (index >= 0) {
          adapter.deleteEvent.invoke(adjunto)
        }
      }
      1 -> {
        val adjunto = (holder as AdjuntoAdapter.AdjuntoHolder).adjunto
        (owner as AdjuntoAdapter).imageClickEvent.invoke(adjunto)
      }
      else -> throw kotlin.NullPointerException()
    }
  }
}
