/*
 * Kotlin function object that takes a BitaItem and returns Unit. Its two shared instances are the
 * default tap and long-press handlers of BitaViewHolder. The variant number picks the branch in
 * invoke.
 */
package app.adapter;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BitaItemAction extends Lambda<Unit> implements Function1<BitaItem, Unit> {
    public static final BitaItemAction NO_OP = new BitaItemAction(0);
    public static final BitaItemAction CLICK_NOOP = new BitaItemAction(1);
    /**
     * Set once at construction. Only 0 and 1 are handled; any other value makes invoke throw a
     * NullPointerException.
     */
    public final int variant;

    public BitaItemAction(int variant) {
        super(1);
        this.variant = variant;
    }

    // Both variants are default handlers that do nothing.
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(BitaItem it) {
        switch (this.variant) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
