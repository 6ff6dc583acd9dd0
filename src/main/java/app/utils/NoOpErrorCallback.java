/*
 * A shared Fuel string-response handler that only checks the request, response and result are
 * non-null and then discards them; RecordFailureListener passes it, so the reply to its failure
 * report, success or error, is ignored.
 */
package app.utils;

import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpErrorCallback extends Lambda<Unit> implements Function3<Request, Response, Result<? extends String, ? extends FuelError>, Unit> {
    public static final NoOpErrorCallback instance = new NoOpErrorCallback();

    public NoOpErrorCallback() {
        super(3);
    }

    @Override
    public Unit invoke(Request p1, Response p2, Result<? extends String, ? extends FuelError> p3) {
        Request err = (Request) p1;
        Response result = (Response) p2;
        Result data = (Result) p3;
        // A null argument makes these checks throw instead of returning Unit.
        Intrinsics.checkNotNullParameter(err, "err");
        Intrinsics.checkNotNullParameter(result, "result");
        Intrinsics.checkNotNullParameter(data, "data");
        return Unit.INSTANCE;
    }
}
