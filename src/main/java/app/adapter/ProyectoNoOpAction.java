/*
 * Shared default callbacks for ProyectoHolder. noOpInfo, noOpMore and noOpLongClick differ only by
 * index, and each branch null-checks the Proyecto and returns Unit.
 */
package app.adapter;

import com.talvilia.arqle.bitacoraconstruccion.modelos.Proyecto;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ProyectoNoOpAction extends Lambda<Unit> implements Function1<Proyecto, Unit>{
    @NotNull
    public static final ProyectoNoOpAction noOpInfo = new ProyectoNoOpAction(0);
    @NotNull
    public static final ProyectoNoOpAction noOpMore = new ProyectoNoOpAction(1);
    @NotNull
    public static final ProyectoNoOpAction noOpLongClick = new ProyectoNoOpAction(2);
    /**
     * Set from the constructor; 0, 1 and 2 are the values used by the static instances.
     */
    public final int index;

    public final Unit invoke(Proyecto value) {
        Proyecto it = (Proyecto) value;
        Unit result;
        // The three handled branches behave the same; the index only keeps the instances distinct.
        switch(this.index) {
            case 0:
                Intrinsics.checkParameterIsNotNull(it, "it");
                result = Unit.INSTANCE;
                break;
            case 1:
                Intrinsics.checkParameterIsNotNull(it, "it");
                result = Unit.INSTANCE;
                break;
            case 2:
                Intrinsics.checkParameterIsNotNull(it, "it");
                result = Unit.INSTANCE;
                break;
            default:
                throw (RuntimeException)null;
        }

        return result;
    }

    public ProyectoNoOpAction(int index) {
        // Arity 1 means the function takes one Proyecto argument.
        super(1);
        this.index = index;
    }
}
