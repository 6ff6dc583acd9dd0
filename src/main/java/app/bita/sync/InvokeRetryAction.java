package app.bita.sync;

import r0.Unit;
import r0.q.b.Function0;
import r0.q.c.Lambda;

/**
 * Forwards a retry request to the prompt's onRetry callback.
 */
public final class InvokeRetryAction extends Lambda implements Function0<Unit> {
    public final RetryPrompt source;

    @Override
    public Object invoke() {
        source.onRetry.invoke();
        return Unit.a;
    }

    public InvokeRetryAction(RetryPrompt source) {
        super(0);
        this.source = source;
    }
}
