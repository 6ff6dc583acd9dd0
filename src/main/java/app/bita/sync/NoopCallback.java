package app.bita.sync;

import r0.Unit;
import r0.q.b.Function0;
import r0.q.c.Lambda;

/**
 * Shared callback that takes no arguments and does nothing.
 */
public final class NoopCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopCallback INSTANCE = new NoopCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public NoopCallback() {
        super(0);
    }
}
