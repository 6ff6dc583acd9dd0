/*
 * Adapts Fuel's three-argument responseString callback into a two-argument one. The request, held
 * in the parameter named err, and the result's success value are passed on. The response is
 * dropped after a null check. The arity 3 given to Lambda matches invoke, which forwards to
 * handle.
 */
package app.bitacora.data;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RequestResultHandler extends Lambda<Unit>
        implements Function3<Request, Response, Result<? extends String, ? extends FuelError>, Unit> {
    public final Function2 callback;

    public RequestResultHandler(Function2 function2) {
        super(3);
        this.callback = function2;
    }

    @Override
    public Unit invoke(Request err, Response result, Result<? extends String, ? extends FuelError> data) {
        handle(err, result, data);
        return Unit.INSTANCE;
    }

    public final void handle(Request err, Response result, Result<? extends String, ? extends FuelError> data) {
        Intrinsics.checkNotNullParameter(err, "err");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(data, "data");
        // component1 gives the body string on success and null on failure, so the wrapped callback
        // receives null as its second argument when the request fails.
        this.callback.invoke(err, data.component1());
    }
}
