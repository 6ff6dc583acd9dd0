package app.bita.sync;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a retry request to the prompt's onRetry callback.
 */
public final class InvokeRetryAction extends Lambda implements Function0<Unit> {
    public final RetryPrompt source;

    @Override
    public Object invoke() {
        source.onRetry.invoke();
        return Unit.INSTANCE;
    }

    public InvokeRetryAction(RetryPrompt source) {
        super(0);
        this.source = source;
    }
}
