/*
 * Pairs an Evento<T> with an Evento2<T, Integer>; both fields are final, so callers always see the
 * same two instances.
 */
package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento;
import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento2;

public final class EventHolder<T> {
    public final Evento<T> singleEvent = new Evento<>();
    public final Evento2<T, Integer> indexedEvent = new Evento2<>();
}
