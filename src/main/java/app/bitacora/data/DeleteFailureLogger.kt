/*
 * Logs the message of a failed deletion; it neither rethrows nor notifies anyone.
 */
package app.bitacora.data;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

object DeleteFailureLogger: OnFailureListener {
   override fun onFailure(e: Exception) {
      Log.e("Store", "Error al eliminar el item : ${e.message}")
   }
}
