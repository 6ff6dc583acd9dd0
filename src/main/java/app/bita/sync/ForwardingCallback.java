package app.bita.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import e.g.d.r.q;

/**
 * Passes the user to the wrapped callback; a null user throws.
 */
public final class ForwardingCallback extends Lambda implements Function1<q, Unit> {
    public final Function1 callback;

    @Override
    public Object invoke(Object value) {
        q user = (q) value;
        Intrinsics.checkNotNullParameter(user, "it");
        this.callback.invoke(user);
        return Unit.INSTANCE;
    }

    public ForwardingCallback(Function1 callback) {
        super(1);
        this.callback = callback;
    }
}
