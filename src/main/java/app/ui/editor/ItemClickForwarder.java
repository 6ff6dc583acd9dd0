/*
 * Passes a clicked BitaItem on to whatever onItemClick the adapter holds at the moment of the
 * click, so later changes to that field reach rows created earlier.
 */
package app.ui.editor;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ItemClickForwarder extends Lambda<Unit>
        implements
        Function1<BitaItem, Unit> {

    public final BitaItemAdapter adapter;

    public ItemClickForwarder(BitaItemAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(BitaItem it) {

        this.adapter.onItemClick.invoke(it);
        return Unit.INSTANCE;

    }
}
