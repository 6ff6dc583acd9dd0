/*
 * Takes the climate list loaded for an entry, stores it on that entry, and then passes the entry's
 * project company to the wrapped callback. This lets ensureClimaInfo continue only once the data
 * is attached.
 */
package com.talvilia.arqle.bitacoraconstruccion;

import android.util.Log;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Clima;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Entrada;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClimaCallback extends Lambda<Unit> implements Function1<List<Clima>, Unit> {

    public ClimaCallback(Entrada entrada, Function1 callback) {
        super(1);
        this.entrada = entrada;
        this.callback = callback;
    }

    @Override
    public Unit invoke(List<Clima> it) {
        Log.d("BitaLog", "se han recivido listas de informacion climatica, asignandolas a la entrada");
        entrada.setInformacion_climatica(it);
        // The callback runs even when the received list is empty, so an empty result is only
        // retried on a later call to ensureClimaInfo.
        callback.invoke(entrada.getProyecto().getEmpresa());
        return Unit.INSTANCE;
    }

    public final Entrada entrada;
    public final Function1 callback;
}
