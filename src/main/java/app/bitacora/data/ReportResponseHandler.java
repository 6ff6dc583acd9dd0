package app.bitacora.data;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles the report request's response and reports success as a null message to the callback.
 */
public final class ReportResponseHandler extends Lambda implements Function3<e.c.a.a.a.f0, e.c.a.a.a.l0, e.c.a.b.a<? extends byte[], ? extends e.c.a.a.a.x>, Unit> {
    public final Function1 callback;

    public ReportResponseHandler(Function1 callback) {
        super(3);
        this.callback = callback;
    }

    public final Unit invoke(e.c.a.a.a.f0 req, e.c.a.a.a.l0 res, e.c.a.b.a<? extends byte[], ? extends e.c.a.a.a.x> result) {
        Intrinsics.checkParameterIsNotNull(req, "req");
        Intrinsics.checkParameterIsNotNull(res, "res");
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Only status 200 counts as success; any other status, including other 2xx codes, sends
        // the user-facing error text.
        if (res.b == 200) {
            this.callback.invoke(null);
        } else {
            // Logs the response message before the fixed error text goes to the callback.
            Log.e("BitaLog", res.c);
            this.callback.invoke("No ha sido posible generar el reporte, por favor trate nuevamente");
        }
        return Unit.INSTANCE;
    }
}
