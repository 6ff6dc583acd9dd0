package app.ui;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared completion listener that logs the messaging token when the task succeeds; failures are
 * ignored.
 */
public final class FcmTokenListener<TResult> implements e.g.a.b.n.e_2<String> {
    public static final FcmTokenListener INSTANCE = new FcmTokenListener();

    public FcmTokenListener() {
    }

    @Override
    public final void a(e.g.a.b.n.j<String> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        if (it.r()) {
            Log.d("FIREBASEFCM", it.n());
        }
    }
}
