/*
 * Shared do-nothing Resource callback that ResourceAdapter uses as its default onItemClick, so
 * taps are ignored until a listener is set. A null argument is still rejected.
 */
package app.ui.editor;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpResourceHandler extends Lambda<Unit> implements Function1<Resource, Unit> {
    public static final NoOpResourceHandler INSTANCE = new NoOpResourceHandler();

    @Override
    public Unit invoke(Resource o) {
        Intrinsics.checkNotNullParameter(o, "it");
        return Unit.INSTANCE;
    }

    public NoOpResourceHandler() {
        super(1);
    }
}
