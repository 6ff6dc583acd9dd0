/*
 * Shared do-nothing click action, used as a BitaItemAdapter's onItemClick until the caller sets
 * its own. The single instance is created once when the class loads.
 */
package app.ui.editor;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopItemAction extends Lambda<Unit>
        implements Function1<BitaItem, Unit> {
    public static final NoopItemAction INSTANCE;

    @Override
    public Unit invoke(BitaItem it) {
        return Unit.INSTANCE;
    }

    public NoopItemAction() {
        super(1);
    }

    static {
        INSTANCE = new NoopItemAction();
    }
}
