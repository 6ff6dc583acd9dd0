package app.bita.sync;

import r0.q.c.j;
import r0.q.c.k;

/**
 * Config settings block that sets the minimum fetch interval.
 */
public final class FetchIntervalSetter extends k implements r0.q.b.l<e.g.d.j0.o.b, r0.l> {
    public static final FetchIntervalSetter INSTANCE = new FetchIntervalSetter();

    public FetchIntervalSetter() {
        super(1);
    }

    @Override
    public Object invoke(final Object o) {
        final e.g.d.j0.o.b b = (e.g.d.j0.o.b) o;
        j.e(b, "$receiver");
        // 600 seconds, so remote config is fetched again at most once every ten minutes.
        b.a = 600L;
        return r0.l.a;
    }
}
