/*
 * A shared callback that does nothing and returns Unit. Use INSTANCE where a Function0 is required
 * but no follow-up action is wanted.
 */
package app.bita.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoopCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoopCallback INSTANCE = new NoopCallback();

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

    public NoopCallback() {
        super(0);
    }
}
