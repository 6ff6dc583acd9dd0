/*
 * Shared do-nothing Persona callback that ResponsableAdapter installs as its default onSelect, so
 * a click before a listener is set is ignored. Null is still rejected.
 */
package app.adapter;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpPersonaHandler extends Lambda<Unit> implements Function1<Persona, Unit> {
    public static final NoOpPersonaHandler INSTANCE = new NoOpPersonaHandler();

    @Override
    public Unit invoke(Persona o) {
        Intrinsics.checkNotNullParameter(o, "it");
        return Unit.INSTANCE;
    }

    public NoOpPersonaHandler() {
        super(1);
    }
}
