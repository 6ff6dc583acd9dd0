/*
 * Holds one Evento of Integer values, reachable through the final field intEvents.
 */
package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento;

public final class IntEventHolder {
    public final Evento<Integer> intEvents = new Evento<>();

    public IntEventHolder() {
        new Evento<>();
        new Evento<>();
    }
}
