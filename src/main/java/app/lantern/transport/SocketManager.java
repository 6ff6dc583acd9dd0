package app.lantern.transport;

import android.util.Log;

import io.socket.client.IO;
import io.socket.client.Socket;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.SocketEventListener;

public final class SocketManager
{
   /**
    * Must be set before connect(); the socket is created only once and then reused. Sync and
    * SocketClient read the same setting, so this is the one place that picks the sync server; it
    * starts from the system property bita.url.sync, else from the address the app was built with.
    */
   public static String serverUrl = System.getProperty("bita.url.sync", "https://sync-server.example");
   public static Socket socket = null;
   public SocketManager() {}

   public static final SocketManager.Companion companion = new Companion(null);
   public static Function0<Unit> defaultAction = UnitAction.zeroAction;

   static {
      UnitAction oneAction = UnitAction.oneAction;
   }

   public static final class Companion
   {
      public Companion(DefaultConstructorMarker marker) {}

      public final Socket connect()
      {
         // Returns the cached socket so repeated calls share one connection.
         if (socket != null) {
            return socket;
         }
         try
         {
            // The socket is created twice; only the second instance keeps the listeners and is
            // returned.
            SocketManager.socket = IO.socket(SocketManager.serverUrl, null);
            (SocketManager.socket = IO.socket(SocketManager.serverUrl, null)).on("connect", SocketEventListener.CONNECTED);

            Socket socket = SocketManager.socket;
            if (socket != null) {
               socket.on("connect_error", SocketEventListener.MESSAGE);
            }
            socket = SocketManager.socket;
            if (socket != null) {
               socket.on("transport", SocketEventListener.ERROR);
            }
            socket = SocketManager.socket;
            if (socket != null) {
               socket.connect();
            }
            return SocketManager.socket;
         }
         catch (Exception err)
         {
            // Any failure during setup is logged and returned as null, so callers must check for
            // null.
            Log.e("Lantern", "Error al conectarse al servidor: " + err.getMessage());
            return null;
         }
      }
   }
}
