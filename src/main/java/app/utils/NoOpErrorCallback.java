package app.utils;

import e.c.a.a.a.l0;

import r0.Unit;
import r0.q.b.Function3;
import r0.q.c.Intrinsics;
import r0.q.c.Lambda;

/**
 * Response handler that checks its arguments are non-null and does nothing else.
 */
public final class NoOpErrorCallback extends Lambda implements Function3<e.c.a.a.a.f0, l0, e.c.a.b.a<? extends String, ? extends e.c.a.a.a.x>, Unit> {
    public static final NoOpErrorCallback instance = new NoOpErrorCallback();

    public NoOpErrorCallback() {
        super(3);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        e.c.a.a.a.f0 err = (e.c.a.a.a.f0) p1;
        l0 result = (l0) p2;
        e.c.a.b.a data = (e.c.a.b.a) p3;
        Intrinsics.e(err, "err");
        Intrinsics.e(result, "result");
        Intrinsics.e(data, "data");
        return Unit.a;
    }
}
