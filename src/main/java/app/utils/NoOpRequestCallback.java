/*
 * A shared Fuel string-response handler that accepts the request, the response and the
 * success-or-error result, checks that all three are non-null and returns Unit without acting on
 * any of them.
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

public final class NoOpRequestCallback extends Lambda<Unit> implements Function3<Request, Response, Result<? extends String, ? extends FuelError>, Unit> {
    public static final NoOpRequestCallback instance = new NoOpRequestCallback();

    public NoOpRequestCallback() {
        super(3);
    }

    @Override
    public Unit invoke(Request p1, Response p2, Result<? extends String, ? extends FuelError> p3) {
        Request req = (Request) p1;
        Response res = (Response) p2;
        Result result = (Result) p3;
        // A null argument makes these checks throw; otherwise the outcome of the request, even a
        // FuelError, passes silently.
        Intrinsics.checkNotNullParameter(req, "req");
        Intrinsics.checkNotNullParameter(res, "res");
        Intrinsics.checkNotNullParameter(result, "result");
        return Unit.INSTANCE;
    }
}
