/*
 * Holds two no-op Kotlin callbacks for Java callers.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * What ImageRemoveHandler runs once the picker's selection strip has settled after a tap on a
 * selected photo: the adapters were already updated before, so nothing is left to do, whether the
 * photo was removed (ON_REMOVED) or was no longer in the selection (ON_MISSING).
 */
public final class SelectionActions {
    /**
     * No instances are made.
     */
    private SelectionActions() {}

    /**
     * Unit.INSTANCE is what a Kotlin () -> Unit must return when written in Java.
     */
    public static final Function0<Unit> ON_REMOVED = () -> Unit.INSTANCE;
    public static final Function0<Unit> ON_MISSING = () -> Unit.INSTANCE;
}
