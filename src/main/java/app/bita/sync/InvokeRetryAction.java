/*
 * Zero-argument function that runs the retry action held by the given StatusCallback each time it
 * is invoked, then returns Unit.
 */
package app.bita.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InvokeRetryAction extends Lambda<kotlin.Unit> implements Function0<Unit> {
    public final StatusCallback source;

    @Override
    public Unit invoke() {
        // The retry action is looked up at invoke time, not at construction.
        source.getRetry().invoke();
        return Unit.INSTANCE;
    }

    public InvokeRetryAction(StatusCallback source) {
        super(0);
        this.source = source;
    }
}
