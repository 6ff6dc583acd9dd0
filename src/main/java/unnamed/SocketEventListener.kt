/*
 * Socket.IO emitter listeners picked by kind: connect logs and runs SocketManager's default
 * action, message logs, and the third attaches TransportErrorHandler to a transport.
 */
package unnamed

import android.util.Log
import app.lantern.transport.SocketManager
import app.lantern.transport.TransportErrorHandler
import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport

class SocketEventListener(val kind: Int) : Emitter.Listener {
  override fun call(vararg args: Any?) {
    when (kind) {
      0 -> {
        Log.d("Lantern", "connected")
        SocketManager.defaultAction.invoke()
      }
      1 -> {
        Log.d("Lantern", args.toString())
      }
      // Expects args[0] to be an engine.io Transport and hooks the handler to that transport's own
      // error event.
      2 -> {
        (args[0] as Transport).on("error", TransportErrorHandler)
      }
      else -> throw kotlin.NullPointerException()
    }
  }

  /**
   * Shared instances, so the same listener object can be registered and removed by reference.
   */
  companion object {
    @JvmField val CONNECTED : SocketEventListener = SocketEventListener(0)

    @JvmField val MESSAGE : SocketEventListener = SocketEventListener(1)

    @JvmField val ERROR : SocketEventListener = SocketEventListener(2)
  }
}
