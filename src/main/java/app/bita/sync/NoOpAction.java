/*
 * Shared do-nothing one-argument function: invoke checks only that its argument is non-null and
 * returns Unit.
 */
package app.bita.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<kotlin.Unit> implements Function1<Object, Unit> {
    public static final NoOpAction instance;

    @Override
    public Unit invoke(Object value) {
        // Passing null throws, so even this placeholder callback needs a value.
        Intrinsics.checkNotNullParameter(value, "it");
        return Unit.INSTANCE;
    }

    static {
        NoOpAction action = new NoOpAction();
        instance = action;
    }

    public NoOpAction() {
        super(1);
    }
}
