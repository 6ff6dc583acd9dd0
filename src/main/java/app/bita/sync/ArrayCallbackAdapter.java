package app.bita.sync;

import p0.f.b.a;

import kotlinx.coroutines.GlobalScope;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hands the socket data to a coroutine instead of handling it on the listener thread.
 */
public final class ArrayCallbackAdapter implements a {
    public final Function1 callback;

    @Override
    public void a(Object[] data) {
        Intrinsics.checkNotNullParameter(data, "data");
        o0.a.a.S(GlobalScope.INSTANCE,
        null, null, new InviteSecondJob(this, data, null), 3, null);
    }

    public ArrayCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
