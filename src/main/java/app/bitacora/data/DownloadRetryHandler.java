/*
 * Handles each retried download of a file. On status 200 the file goes to the callback. Otherwise
 * it logs the error and, while the attempt number is below 3, posts the report map again and
 * chains a new handler with the next number. Once attempt 3 fails, the callback gets null instead
 * of a file, so callers must accept null. With the chain starting at 1, three retry requests
 * follow the first failure before it gives up.
 */
package app.bitacora.data;

import android.util.Log;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.fuel.core.Request;
import com.github.kittinunf.fuel.core.Response;
import com.github.kittinunf.fuel.core.requests.DownloadRequestKt;
import com.github.kittinunf.result.Result;
import com.google.gson.Gson;

import app.utils.ReportServers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DownloadRetryHandler extends Lambda<Unit>
        implements Function3<Request, Response, Result<? extends byte[], ? extends FuelError>, Unit> {

    /**
     * Number of the request whose response this handler sees; 1 for the first retry.
     */
    public final int attempt;
    public final IntEventHolder client;
    public final File file;
    public final HashMap reportMap;
    public final Function1 callback;

    @Override
    public Unit invoke(Request request, Response response, Result<? extends byte[], ? extends FuelError> result) {
        if (response.getStatusCode() != 200) {
            String text = "Error, no se pudo descargar el archivo";
            Object[] arguments = new Object[]{text};
            String message = "";

            for (int i = 0; i < 1; ++i) {
                Object element = arguments[i];
                message = message + element + "\t";
            }

            Log.e("BitaLog", message);

            int current = this.attempt;
            // report again, at most three attempts
            if (current < 3) {
                // For example, a failure at attempt 2 sends request 3, and a failure at attempt 3
                // ends the chain.
                int nextAttempt = current + 1;

                IntEventHolder network = client;
                File target = file;
                HashMap report = reportMap;
                Function1 done = callback;
                Request reportRequest = Fuel.INSTANCE.post(ReportServers.reintentos
                        , null);

                String json = (new Gson()).toJson(report);
                DownloadRequestKt.download(reportRequest.body(json, StandardCharsets.UTF_8).header(new Pair<>("Content-Type", "application/json"), new Pair<>("Accept", "application/json"))).fileDestination(new FileResolver(target)).progress(new DownloadProgress(network)).response(new DownloadRetryHandler(nextAttempt, network, target, report, done));
            } else {
                // The caller learns of the final failure only through this null; the file on disk
                // is left as it is here.
                callback.invoke(null);
            }
        } else {
            callback.invoke(file);
        }

        return Unit.INSTANCE;
    }


    public DownloadRetryHandler(int attempt, IntEventHolder client, File file, HashMap reportMap, Function1 callback) {
        super(3);
        this.attempt = attempt;
        this.client = client;
        this.file = file;
        this.reportMap = reportMap;
        this.callback = callback;

    }

}
