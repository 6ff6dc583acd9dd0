package app.ui;

import r0.Unit;
import r0.q.b.Function0;
import r0.q.c.Lambda;

/**
 * Empty callback with no arguments; shared through INSTANCE.
 */
public final class EmptyAction2 extends Lambda implements Function0<Unit> {
    public static final EmptyAction2 INSTANCE = new EmptyAction2();

    public EmptyAction2() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
