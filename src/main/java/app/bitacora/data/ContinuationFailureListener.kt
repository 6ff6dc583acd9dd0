/*
 * Resumes a suspended coroutine by throwing the failed task's exception at its suspension point.
 */
package app.bitacora.data;

import com.google.android.gms.tasks.OnFailureListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.resumeWithException;

class ContinuationFailureListener(val continuation: Continuation<Any?>): OnFailureListener {
   override fun onFailure(exception: Exception) {
      continuation.resumeWithException(exception)
   }
}
