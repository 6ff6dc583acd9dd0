package app.bita.sync;

import r0.Unit;
import r0.q.b.Function1;
import r0.q.c.Intrinsics;
import r0.q.c.Lambda;

/**
 * A shared callback that accepts any value other than null and does nothing with it.
 */
public final class NoOpAction extends Lambda implements Function1<Object, Unit> {
    public static final NoOpAction instance;

    @Override
    public Object invoke(Object value) {
        Intrinsics.e(value, "it");
        return Unit.a;
    }

    static {
        NoOpAction action = new NoOpAction();
        instance = action;
    }

    public NoOpAction() {
        super(1);
    }
}
