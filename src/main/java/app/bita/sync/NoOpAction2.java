/*
 * Shared zero-argument action that does nothing and returns Unit, for places that require a
 * Function0 but need no work.
 */
package app.bita.sync;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction2 extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public static final NoOpAction2 INSTANCE = new NoOpAction2();

    public NoOpAction2() {
        super(0);
    }

    @Override
    public kotlin.Unit invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
