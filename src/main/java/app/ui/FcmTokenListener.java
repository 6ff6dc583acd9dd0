/*
 * Completion callback for a Task that yields a String, shared through one static instance. On
 * success it logs the result under the FIREBASEFCM tag, and on failure or cancellation it does
 * nothing.
 */
package app.ui;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenListener<TResult> implements OnCompleteListener<String> {
    public static final FcmTokenListener INSTANCE = new FcmTokenListener();

    public FcmTokenListener() {
    }

    @Override
    public final void onComplete(Task<String> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.isSuccessful()) {
            Log.d("FIREBASEFCM", it.getResult());
        }
    }
}
