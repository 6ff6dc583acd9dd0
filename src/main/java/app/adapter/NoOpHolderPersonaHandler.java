/*
 * Shared do-nothing Persona callback that each ResponsableHolder starts with as its click handler
 * until a real one is assigned. It returns Unit and still rejects a null argument.
 */
package app.adapter;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Persona;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpHolderPersonaHandler extends Lambda<Unit> implements Function1<Persona, Unit> {
    public static final NoOpHolderPersonaHandler INSTANCE = new NoOpHolderPersonaHandler();

    @Override
    public Unit invoke(Persona o) {
        Intrinsics.checkNotNullParameter(o, "it");
        return Unit.INSTANCE;
    }

    public NoOpHolderPersonaHandler() {
        super(1);
    }
}
