/*
 * Shared default callbacks for BitaItem holders. The two singleton instances differ only by index,
 * and each returns Unit after a Kotlin null check on the item it receives.
 */
package app.adapter;

import com.talvilia.arqle.bitacoraconstruccion.bita.modelos.BitaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class BitaItemNoOpAction extends Lambda<Unit> implements Function1<BitaItem, Unit> {
    @NotNull
    public static final BitaItemNoOpAction noOpClick = new BitaItemNoOpAction(0);
    @NotNull
    public static final BitaItemNoOpAction noOpLongClick = new BitaItemNoOpAction(1);
    /**
     * Chooses the switch branch; 0 and 1 are the values used by the two static instances.
     */
    public final int index;

    public final Unit invoke(BitaItem value) {
        BitaItem it = (BitaItem) value;
        Unit result;
        // Both handled branches do the same work; the index only keeps the two instances distinct.
        switch(this.index) {
            case 0:
                // checkParameterIsNotNull throws if the holder passes a null item.
                Intrinsics.checkParameterIsNotNull(it, "it");
                result = Unit.INSTANCE;
                break;
            case 1:
                Intrinsics.checkParameterIsNotNull(it, "it");
                result = Unit.INSTANCE;
                break;
            default:
                throw (RuntimeException)null;
        }

        return result;
    }

    public BitaItemNoOpAction(int index) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.index = index;
    }
}
