package app.bitacora.data;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Adapts a three-argument request result into a two-argument callback taking the request and the
 * first value of the result.
 */
public final class RequestResultHandler extends Lambda
        implements Function3<e.c.a.a.a.f0, e.c.a.a.a.l0, e.c.a.b.a<? extends String, ? extends e.c.a.a.a.x>, Unit> {
    public final Function2 callback;

    public RequestResultHandler(Function2 function2) {
        super(3);
        this.callback = function2;
    }

    @Override
    public Unit invoke(e.c.a.a.a.f0 err, e.c.a.a.a.l0 result, e.c.a.b.a<? extends String, ? extends e.c.a.a.a.x> data) {
        handle(err, result, data);
        return Unit.INSTANCE;
    }

    public final void handle(e.c.a.a.a.f0 err, e.c.a.a.a.l0 result, e.c.a.b.a<? extends String, ? extends e.c.a.a.a.x> data) {
        Intrinsics.checkNotNullParameter(err, "err");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(data, "data");
        // Only the first value of the result pair is passed on; the response object is dropped.
        this.callback.invoke(err, data.a());
    }
}
