/*
 * Holds a public AppDatabase reference that the constructor sets, plus one static Evento<String>
 * instance shared by every caller; the constructor ignores its Kotlin marker argument.
 */
package app.bitacora.data;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Evento;

import com.talvilia.arqle.bitacoraconstruccion.controller.AppDatabase;

public final class EventoStore {

    public static final EventoStore NONE = null;
    
    public AppDatabase appDatabase;
    public static final Evento<String> eventos = new Evento<String>();

    public EventoStore(AppDatabase appDatabase, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.appDatabase = appDatabase;
    }
}
