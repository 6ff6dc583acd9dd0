/*
 * Handler for removing an image from the report. It drops the item from the adapter and from the
 * fragment's photo list, redraws the list and syncs the report.
 */
package app.adapter;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemRemovedHandler extends Lambda<Unit> implements Function1<BitaItem, Unit> {
    public final ReporteFragment owner;
    public final ImageAdapter adapter;

    public ItemRemovedHandler(ReporteFragment reporteFragment, ImageAdapter imageAdapter) {
        super(1);
        this.owner = reporteFragment;
        this.adapter = imageAdapter;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(BitaItem bitaItem) {
        BitaItem it = bitaItem;
        this.adapter.items.remove(it);
        this.owner.fotos.remove(it);
        this.adapter.notifyDataSetChanged();
        // EmptyAction as the callback means nothing runs after the sync finishes.
        this.owner.syncReporte(new EmptyAction());
        return Unit.INSTANCE;
    }
}
