/*
 * Shared do-nothing Resource callback that each ResourceHolder starts with, until
 * onCreateViewHolder swaps in the adapter bridge. It returns Unit and rejects a null argument.
 */
package app.ui.editor;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpResourceHolderHandler extends Lambda<Unit> implements Function1<Resource, Unit> {
    public static final NoOpResourceHolderHandler INSTANCE = new NoOpResourceHolderHandler();

    @Override
    public Unit invoke(Resource o) {
        Intrinsics.checkNotNullParameter(o, "it");
        return Unit.INSTANCE;
    }

    public NoOpResourceHolderHandler() {
        super(1);
    }
}
