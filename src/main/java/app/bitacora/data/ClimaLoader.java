/*
 * Answers a weather request for an Entrada. A non-empty list is handed straight to the callback.
 * An empty list makes it post the Entrada, serialized by Gson, as JSON to ReportServers.clima. The
 * reply passes through RequestResultHandler into ClimaResponseHandler, which reads entrada and
 * callback back from this loader.
 */
package app.bitacora.data;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;
import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;

import org.json.JSONObject;

import java.util.List;

import app.utils.ReportServers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;

public final class ClimaLoader extends Lambda<Unit> implements Function1<List<Clima>, Unit> {
    public final Entrada entrada;
    public final Function1 callback;

    @Override
    public Unit invoke(List<Clima> it) {
        // The try is needed because new JSONObject declares the checked JSONException. Anything
        // caught is rethrown unchanged.
        try {
            Intrinsics.checkNotNullParameter(it, "it");
            DebugLogKt.log("Clima", "de la base de datos fueron extraidos " + it.size() + " itemes");
            if (it.size() == 0) {
                JSONObject climaData = new JSONObject(new Gson().toJson(this.entrada));
                ClimaResponseHandler responseHandler = new ClimaResponseHandler(this);
                Request request = Fuel.INSTANCE.post(ReportServers.clima, null);
                request.body(climaData.toString(), Charsets.UTF_8);
                request.header("Content-Type", "application/json");
                // responseString returns at once and the handler runs when the reply arrives. So
                // invoke returns Unit before any fetched data reaches the callback.
                request.responseString(new RequestResultHandler(responseHandler));
                return Unit.INSTANCE;
            }
            DebugLogKt.log("Clima", "respondiendo con informacion local " + it.size());
            DebugLogKt.log(new Gson().toJson(it));
            this.callback.invoke(it);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ClimaLoader(Entrada entrada, Function1 function1) {
        // The 1 given to Lambda is its arity, matching the single list argument of invoke.
        super(1);
        this.entrada = entrada;
        this.callback = function1;
    }

    // Passes checked exceptions through unchanged, without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
