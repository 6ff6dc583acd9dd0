package app.utils;

import e.c.a.a.a.l0;

import r0.Unit;
import r0.q.b.Function3;
import r0.q.c.Intrinsics;
import r0.q.c.Lambda;

/**
 * Request callback that checks its three arguments are non-null and discards them.
 */
public final class NoOpRequestCallback extends Lambda implements Function3<e.c.a.a.a.f0, l0, e.c.a.b.a<? extends String, ? extends e.c.a.a.a.x>, Unit> {
    public static final NoOpRequestCallback instance = new NoOpRequestCallback();

    public NoOpRequestCallback() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        e.c.a.a.a.f0 req = (e.c.a.a.a.f0) p1;
        l0 res = (l0) p2;
        e.c.a.b.a result = (e.c.a.b.a) p3;
        Intrinsics.e(req, "req");
        Intrinsics.e(res, "res");
        Intrinsics.e(result, "result");
        return Unit.a;
    }
}
