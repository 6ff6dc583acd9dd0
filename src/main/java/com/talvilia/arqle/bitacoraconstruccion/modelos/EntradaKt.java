/*
 * Helpers for entries: dropping empty ones, picking the climate reading nearest an hour, and
 * converting to and from EntradaData, which stores the whole entry as Gson JSON.
 */
package com.talvilia.arqle.bitacoraconstruccion.modelos;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class EntradaKt {

    /**
     * Returns a new list in the same order and leaves the input unchanged.
     */
    public static final List<Entrada> Clean(List<Entrada> entradas) {
        List<Entrada> noVacias = new ArrayList<>();
        for (Entrada entrada : entradas) {
            if (!entrada.getEmpty()) {
                noVacias.add(entrada);
            }
        }
        return CollectionsKt.toMutableList(noVacias);
    }

    // Climate reading whose hour is closest to the given one
    public static final Clima getClima(List<Clima> c, int time) {
        if (c.isEmpty()) {
            return null;
        }
        Clima clima = null;
        double d = Double.MAX_VALUE;

        for (Clima it : c) {
            // The squared hour difference picks the nearest reading, and a tie keeps the earlier
            // one. For hour 14 with readings at 12 and 15 the distances are 4 and 1, so 15 wins.
            double distance = Math.pow((double) time - (double) it.getHora(), 2.0D);
            if (distance < d) {
                clima = it;
                d = distance;
            }
        }

        return clima;
    }

    public static final EntradaData toData(Entrada $this$toData) {
        return new EntradaData($this$toData.get_id(), $this$toData.getTimestamp(), $this$toData.getModificado(), $this$toData.getValid(), $this$toData.getDescripcion(), $this$toData.getFecha(), $this$toData.getShort_fecha(), $this$toData.getProyectoId(), new Gson().toJson($this$toData), $this$toData.getSyncdate());
    }

    public static final Entrada toEntrada(EntradaData $this$toEntrada) {
        // Only the JSON column is read; the other EntradaData columns play no part.
        Object entrada = new Gson().fromJson($this$toEntrada.getJson(), Entrada.class);
        return (Entrada) entrada;
    }
}
