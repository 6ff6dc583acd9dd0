package app.bita.sync;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Config settings block that sets the minimum fetch interval.
 */
public final class FetchIntervalSetter extends Lambda implements kotlin.jvm.functions.Function1<e.g.d.j0.o.b, r0.l> {
    public static final FetchIntervalSetter INSTANCE = new FetchIntervalSetter();

    public FetchIntervalSetter() {
        super(1);
    }

    @Override
    public Object invoke(final Object o) {
        final e.g.d.j0.o.b b = (e.g.d.j0.o.b) o;
        Intrinsics.checkNotNullParameter(b, "$receiver");
        // 600 seconds, so remote config is fetched again at most once every ten minutes.
        b.a = 600L;
        return kotlin.Unit.INSTANCE;
    }
}
