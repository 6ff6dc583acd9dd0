/*
 * Parses the body of a weather reply with Gson into a ClimaResponse. It stores the results in
 * LocalStore against the parent loader's Entrada, then passes them to the parent's callback. The
 * two-argument invoke is the form called through RequestResultHandler; it drops its first argument
 * and delegates to the one-argument form.
 */
package app.bitacora.data;

import com.google.gson.Gson;
import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.LocalStore;
import com.talvilia.arqle.bitacoraconstruccion.modelos.ClimaResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClimaResponseHandler extends Lambda<Unit> implements Function2<Object, String, Unit> {
    public final ClimaLoader parent;

    @Override
    public Unit invoke(Object obj, String data) {
        invoke(data);
        return Unit.INSTANCE;
    }

    public ClimaResponseHandler(ClimaLoader climaLoader) {
        super(2);
        this.parent = climaLoader;
    }

    public final void invoke(String data) {
        // A failed request arrives here with a null body, so this check throws and neither the
        // store nor the callback is reached.
        Intrinsics.checkNotNullParameter(data, "data");
        DebugLogKt.log("Clima", "se han recivido nuevos datos climaticos");
        DebugLogKt.log(data);
        // Gson returns null for empty input, so that case is skipped.
        ClimaResponse results = (ClimaResponse) new Gson().fromJson(data, ClimaResponse.class);
        if (results == null) {
            DebugLogKt.log("Clima", "no se han recibido datos climaticos");
            return;
        }
        LocalStore.Companion.setClima(this.parent.entrada, results.getResults());
        // Coordinates are read with longitude first: index 1 is logged as latitude and index 0 as
        // longitude.
        DebugLogKt.log("lat " + ((Number) this.parent.entrada.getProyecto().getLocation().getCoords().get(1)).doubleValue() + " long  " + ((Number) this.parent.entrada.getProyecto().getLocation().getCoords().get(0)).doubleValue());
        StringBuilder sb = new StringBuilder();
        sb.append("la informacion climatica ha sido escrita en la base de datos consistente en ");
        sb.append(results.getResults().size());
        sb.append(" nuevos itemes");
        DebugLogKt.log("Clima", sb.toString());
        this.parent.callback.invoke(results.getResults());
    }
}
