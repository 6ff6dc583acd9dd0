package app.bita.sync;

import p0.f.b.a;

import j0.a.GlobalScope;
import r0.q.b.Function1;
import r0.q.c.Intrinsics;

/**
 * Hands the socket data to a coroutine instead of handling it on the listener thread.
 */
public final class ArrayCallbackAdapter implements a {
    public final Function1 callback;

    @Override
    public void a(Object[] data) {
        Intrinsics.e(data, "data");
        o0.a.a.S(GlobalScope.p,
        null, null, new InviteSecondJob(this, data, null), 3, null);
    }

    public ArrayCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }
}
