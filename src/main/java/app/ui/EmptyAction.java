/*
 * Shared zero-argument function that does nothing and returns Unit, for places that require a
 * callback but need no action.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda<Unit> implements Function0<Unit> {
    public static final EmptyAction instance;

    static {
        EmptyAction emptyAction = new EmptyAction();
        instance = emptyAction;
    }

    public EmptyAction() {
        super(0);
    }

    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
