/*
 * Fuel response handler that reduces an HTTP reply to a one-argument callback. It passes null when
 * the status is 200 and a fixed error message otherwise.
 */
package app.bitacora.data;

import android.util.Log;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportResponseHandler extends Lambda<Unit> implements Function3<Request, Response, Result<? extends byte[], ? extends FuelError>, Unit> {
    public final Function1 callback;

    public ReportResponseHandler(Function1 callback) {
        // The 3 is the arity reported to Kotlin's Lambda base class, matching Function3.
        super(3);
        this.callback = callback;
    }

    public final Unit invoke(Request req, Response res, Result<? extends byte[], ? extends FuelError> result) {
        Intrinsics.checkParameterIsNotNull(req, "req");
        Intrinsics.checkParameterIsNotNull(res, "res");
        Intrinsics.checkParameterIsNotNull(result, "result");
        // Only exactly 200 counts as success; 201 or 204 take the error path. The byte body in
        // result is never inspected, so a 200 with an unusable body still reports success.
        if (res.getStatusCode() == 200) {
            this.callback.invoke(null);
        } else {
            // The HTTP reason phrase is logged; the user-facing text passed to the callback is the
            // same for every failure.
            Log.e("BitaLog", res.getResponseMessage());
            this.callback.invoke("No ha sido posible generar el reporte, por favor trate nuevamente");
        }
        return Unit.INSTANCE;
    }
}
