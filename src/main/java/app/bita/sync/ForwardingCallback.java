package app.bita.sync;

import r0.Unit;
import r0.q.b.Function1;
import r0.q.c.Intrinsics;
import r0.q.c.Lambda;

import e.g.d.r.q;

/**
 * Passes the user to the wrapped callback; a null user throws.
 */
public final class ForwardingCallback extends Lambda implements Function1<q, Unit> {
    public final Function1 callback;

    @Override
    public Object invoke(Object value) {
        q user = (q) value;
        Intrinsics.e(user, "it");
        this.callback.invoke(user);
        return Unit.a;
    }

    public ForwardingCallback(Function1 callback) {
        super(1);
        this.callback = callback;
    }
}
