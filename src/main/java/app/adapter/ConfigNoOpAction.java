/*
 * Shared default callbacks for the dialog's zero-argument option fields. The three singletons
 * differ only by index, and indices 0 to 2 all just return Unit.
 */
package app.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ConfigNoOpAction extends Lambda<Unit> implements Function0<Unit> {
    @NotNull
    public static final ConfigNoOpAction noOpGaleria = new ConfigNoOpAction(0);
    @NotNull
    public static final ConfigNoOpAction noOpConfigurar = new ConfigNoOpAction(1);
    @NotNull
    public static final ConfigNoOpAction noOpInvitar = new ConfigNoOpAction(2);
    public final int index;

    public ConfigNoOpAction(int index) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.index = index;
    }

    public final Unit invoke() {
        Unit result;
        switch(this.index) {
            // Galeria (0) and configurar (1) share one branch; invitar (2) has its own branch with
            // the same result.
            case 0:
            case 1:
                result = Unit.INSTANCE;
                break;
            case 2:
                result = Unit.INSTANCE;
                break;
            default:
                throw (RuntimeException)null;
        }

        return result;
    }
}
