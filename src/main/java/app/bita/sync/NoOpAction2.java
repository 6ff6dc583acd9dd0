package app.bita.sync;

import r0.q.b.a;
import r0.q.c.k;

/**
 * Shared action that does nothing; reuse INSTANCE rather than creating new ones.
 */
public final class NoOpAction2 extends k implements a<r0.l> {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public Object invoke() {
        return r0.l.a;
    }
}
