package app.bitacora.data;

import android.util.Log;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class DownloadRetryHandler extends Lambda
        implements Function3<e.c.a.a.a.f0, e.c.a.a.a.l0, e.c.a.b.a<? extends byte[], ? extends e.c.a.a.a.x>, Unit> {

    public final int attempt;
    public final BitaNetwork client;
    public final File file;
    public final HashMap reportMap;
    public final Function1 callback;

    @Override
    public Unit invoke(e.c.a.a.a.f0 request, e.c.a.a.a.l0 response, e.c.a.b.a<? extends byte[], ? extends e.c.a.a.a.x> result) {
        // Any status other than exactly 200 counts as failure, including other 2xx codes.
        if (response.b != 200) {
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
                int nextAttempt = current + 1;

                BitaNetwork network = client;
                File target = file;
                HashMap report = reportMap;
                Function1 done = callback;
                // Resends the report map as JSON and writes the response to the same file; a new
                // handler with attempt+1 judges the result.
                e.c.a.a.a.f0 reportRequest = n0.t.h0.a.y(e.c.a.a.b.b_3, "https://server.example/reportar"
                        , null
                        , 2, null);

                String json = (new Gson()).toJson(report);
                n0.t.h0.a.i(n0.t.h0.a.v(reportRequest, json, null, 2).d(new Pair<>("Content-Type", "application/json"), new Pair<>("Accept", "application/json"))).q(new DownloadDestination(target)).z(new DownloadProgress(network)).j(new DownloadRetryHandler(nextAttempt, network, target, report, done));
            } else {
                callback.invoke(null);
            }
        } else {
            // On success the callback gets the file; on final failure it gets null.
            callback.invoke(file);
        }

        return Unit.INSTANCE;
    }


    public DownloadRetryHandler(int attempt, BitaNetwork client, File file, HashMap reportMap, Function1 callback) {
        super(3);
        this.attempt = attempt;
        this.client = client;
        this.file = file;
        this.reportMap = reportMap;
        this.callback = callback;

    }

}
