/*
 * Forwards a Resource from a row holder to the adapter's onItemClick. It reads the field at call
 * time, so whichever listener is current receives it.
 */
package app.ui.editor;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResourceSelectionBridge extends Lambda<Unit> implements Function1<Resource, Unit> {
    public final ResourceAdapter adapter;

    @Override
    public Unit invoke(Resource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.adapter.onItemClick.invoke(it);
        return Unit.INSTANCE;
    }

    public ResourceSelectionBridge(ResourceAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }
}
