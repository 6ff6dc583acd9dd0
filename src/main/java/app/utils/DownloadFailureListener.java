/*
 * Handles a failed download-URL lookup after an upload has succeeded. It logs the error, prints
 * the stack trace and passes "Error al descargar la URL: " plus the exception text to the shared
 * callback, with a null item.
 */
package app.utils;

import android.util.Log;

public final class DownloadFailureListener implements com.google.android.gms.tasks.OnFailureListener {
   public final DownloadCoroutine parent;

   public DownloadFailureListener(DownloadCoroutine parent) {
      this.parent = parent;
   }

   @Override
   public final void onFailure(Exception it) {
      Object[] args = new Object[]{"Error al descargar DOWNLOAD URL", it.toString()};
      String message = "";

      // The log text becomes "Error al descargar DOWNLOAD URL\t<exception>\t".
      for(int i = 0; i < 2; ++i) {
         StringBuilder builder = new StringBuilder();
         builder.append(message);
         builder.append(args[i]);
         builder.append("\t");
         message = builder.toString();
      }

      Log.e("BitaLog", message);
      it.printStackTrace();
      FileDownloader state = this.parent.state;
      StringBuilder error = new StringBuilder();
      error.append("Error al descargar la URL: ");
      error.append(it.toString());
      state.callback.invoke(error.toString(), null);
   }
}
